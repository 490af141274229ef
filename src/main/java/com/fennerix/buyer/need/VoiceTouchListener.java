/*
 * Runs press-and-hold voice recording for NeedAddAty. A press checks for an SD card, takes the
 * wake lock, stops any playing voice, locks scrolling, shows the recording overlay and starts the
 * recorder, undoing all of this if any step throws. Dragging above the button's top switches the
 * overlay to a cancel prompt. Releasing there discards the recording; releasing elsewhere stops
 * the recorder and, for a positive duration, keeps the file and binds playback to it. Any other
 * action resets the same state and discards.
 */
package com.fennerix.buyer.need;

import android.view.MotionEvent;
import android.view.View;

import com.fennerix.buyer.R;
import com.fennerix.buyer.chatui.adapter.AudioPlayListener;
import com.fennerix.buyer.chatui.adapter.VoicePlayback;
import com.fennerix.buyer.chatui.utils.FileUtils;
import com.fennerix.buyer.net.ToastUtils;

class VoiceTouchListener implements View.OnTouchListener {

	final NeedAddAty activity;

	VoiceTouchListener(NeedAddAty aty) {
		this.activity = aty;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!FileUtils.isSdcardExist()) {
				ToastUtils.showToast(R.string.Send_voice_need_sdcard_support);
				// Returning false from ACTION_DOWN means this view gets no further events of the
				// gesture, so the MOVE and UP branches never run for it; returning true below
				// keeps them coming.
				return false;
			}
			try {
				v.setPressed(true);
				activity.wakeLock.acquire();
				if (VoicePlayback.playing)
					VoicePlayback.player.stop();
				activity.scrollView.setScrollable(false);
				activity.voiceRecordingView.setVisibility(View.VISIBLE);
				activity.voiceTimeText.setText(activity.getString(R.string.need_add_rotate));
				activity.voiceTimeText.setBackgroundColor(0);
				activity.voiceCancelHint.setVisibility(View.VISIBLE);
				activity.voiceCancelView.setVisibility(View.GONE);
				// The recorder starts last, so a failure in it or in any earlier step reaches the
				// catch, which resets each piece set up above.
				activity.voiceRecorder.startRecording(null, "NeedAdd", activity.getBaseContext());
			} catch (Exception e) {
				e.printStackTrace();
				v.setPressed(false);
				// The check is needed because the exception may have been thrown before the lock
				// was acquired.
				if (activity.wakeLock.isHeld()) {
					activity.wakeLock.release();
				}
				if (activity.voiceRecorder != null) {
					activity.voiceRecorder.discardRecording();
				}
				activity.voiceRecordingView.setVisibility(View.INVISIBLE);
				activity.scrollView.setScrollable(true);
				ToastUtils.showToast(R.string.send_voice_failed);
				return false;
			}
			return true;

		case MotionEvent.ACTION_MOVE:
			// getY is relative to the view, so a negative value means the finger is above the
			// button's top edge.
			if (event.getY() < 0) {
				activity.voiceTimeText.setText(activity.getString(R.string.voice_cancel));
				activity.voiceTimeText.setBackgroundResource(R.drawable.clipcamera_onbackground);
				activity.voiceCancelHint.setVisibility(View.GONE);
				activity.voiceCancelView.setVisibility(View.VISIBLE);
			} else {
				activity.voiceTimeText.setText(activity.getString(R.string.move_up_to_cancel));
				activity.voiceTimeText.setBackgroundColor(0);
				activity.voiceCancelHint.setVisibility(View.VISIBLE);
				activity.voiceCancelView.setVisibility(View.GONE);
			}
			return true;

		case MotionEvent.ACTION_UP:
			// 手指抬起
			v.setPressed(false);
			activity.voiceRecordingView.setVisibility(View.INVISIBLE);
			activity.scrollView.setScrollable(true);
			if (activity.wakeLock.isHeld()) {
				activity.wakeLock.release();
			}
			// Uses the same test as ACTION_MOVE, so the release matches the prompt last shown.
			if (event.getY() < 0) {
				// 放弃录音
				activity.voiceRecorder.discardRecording();
			} else {
				// 保存录音
				try {
					// A positive duration means the recording is kept. Example: a duration of 5
					// sets the hint to 5" and makes the composition layout play that file.
					int duration = activity.voiceRecorder.stopRecoding();
					if (duration > 0) {
						activity.audioPath = activity.voiceRecorder.getVoiceFilePath();
						activity.voiceLayout.setVisibility(View.GONE);
						activity.textInputLayout.setVisibility(View.VISIBLE);
						activity.compositionLayout.setOnClickListener(new AudioPlayListener(activity.getBaseContext(),
								activity.audioPath, activity.voiceIcon, R.drawable.voice_play_anim, R.anim.param_record_playing));
						activity.voiceHintText.setText(duration + "\"");
					} else if (duration == -1011) {
						ToastUtils.showToast(R.string.send_voice_exceed_time);
					} else {
						ToastUtils.showToast(R.string.send_voice_too_short);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.showToast(R.string.send_voice_failed);
				}
			}
			return true;
		// Reached for ACTION_CANCEL and any other action; it clears the same state as ACTION_UP
		// but always discards the recording, and returns false.
		default:
			v.setPressed(false);
			activity.voiceRecordingView.setVisibility(View.INVISIBLE);
			activity.scrollView.setScrollable(true);
			if (activity.wakeLock.isHeld()) {
				activity.wakeLock.release();
			}
			if (activity.voiceRecorder != null) {
				activity.voiceRecorder.discardRecording();
			}
			return false;
		}
	}

}
