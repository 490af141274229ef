/*
 * Click handler for a voice message icon: it plays the audio file and animates the icon while
 * playing. The static current and the shared VoicePlayback fields hold the one active player and
 * its listener, so a click on any icon first stops whatever is playing. Clicking the icon that is
 * already playing only stops it. Playback ends through stop, either on completion or on the next
 * click, which restores the still image and releases the player.
 */
package com.fennerix.buyer.chatui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

/**
 * 点击播放语音文件, 播放时图标显示动画; 再次点击停止
 */
public class AudioPlayListener implements View.OnClickListener, MediaPlayer.OnCompletionListener {

    /**
     * 正在播放的那一个
     */
    private static AudioPlayListener current;

    private final String path;
    private final ImageView icon;
    private final int drawableRes;
    private final int animRes;

    /**
     * @param drawableRes 停止时的图标
     * @param animRes     播放时的帧动画
     */
    public AudioPlayListener(Context context, String path, ImageView icon, int drawableRes, int animRes) {
        this.path = path;
        this.icon = icon;
        this.drawableRes = drawableRes;
        this.animRes = animRes;
    }

    @Override
    public void onClick(View v) {
        AudioPlayListener playing = current;
        // Both conditions are needed, because playing alone does not say which listener owns the
        // player.
        if (VoicePlayback.playing && playing != null) {
            playing.stop();
            if (playing == this) {
                return;
            }
        }
        MediaPlayer player = new MediaPlayer();
        try {
            // A path that cannot be opened or prepared releases the player and leaves nothing
            // playing.
            player.setDataSource(path);
            player.prepare();
        } catch (Exception e) {
            player.release();
            return;
        }
        player.setOnCompletionListener(this);
        player.start();
        VoicePlayback.player = player;
        VoicePlayback.playing = true;
        current = this;
        icon.setImageResource(animRes);
        Drawable drawable = icon.getDrawable();
        // Only an animation-list drawable is started; any other kind is simply shown.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stop();
    }

    private void stop() {
        Drawable drawable = icon.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        icon.setImageResource(drawableRes);
        if (VoicePlayback.player != null) {
            VoicePlayback.player.stop();
            VoicePlayback.player.release();
            VoicePlayback.player = null;
        }
        VoicePlayback.playing = false;
        current = null;
    }
}
