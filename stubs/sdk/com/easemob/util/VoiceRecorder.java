package com.easemob.util;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stands in for the Easemob chat SDK's VoiceRecorder, over a silent microphone: it writes an AMR
 * file of silence as long as the recording ran, and tells its handler the sound level (0, silence)
 * when recording starts.
 */
public class VoiceRecorder {

	// AMR-NB: file header, then one 20 ms frame per byte for a "no data" frame (type 15).
	private static final byte[] AMR_HEADER = "#!AMR\n".getBytes();
	private static final int NO_DATA_FRAME = 0x7C;
	private static final int FRAMES_PER_SECOND = 50;

	private final Handler handler;

	private File file;

	private long startTime;

	private boolean recording;

	public VoiceRecorder(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Starts recording into dir (the app's files folder when null) under a name made of name and
	 * the time; returns the file's path.
	 */
	public String startRecording(String dir, String name, Context context) throws IOException {
		File folder = dir != null ? new File(dir) : context.getFilesDir();
		folder.mkdirs();
		file = new File(folder, name + System.currentTimeMillis() + ".amr");
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(AMR_HEADER);
		} finally {
			out.close();
		}
		startTime = SystemClock.elapsedRealtime();
		recording = true;
		if (handler != null) {
			handler.sendEmptyMessage(0);
		}
		return file.getPath();
	}

	public void discardRecording() {
		recording = false;
		if (file != null) {
			file.delete();
			file = null;
		}
	}

	/**
	 * Ends the recording and returns its whole seconds; under a second the file is dropped.
	 */
	public int stopRecoding() throws IOException {
		if (!recording) {
			return 0;
		}
		recording = false;
		long millis = SystemClock.elapsedRealtime() - startTime;
		int seconds = (int) (millis / 1000);
		if (seconds == 0) {
			discardRecording();
			return 0;
		}
		FileOutputStream out = new FileOutputStream(file, true);
		try {
			byte[] frames = new byte[(int) (millis * FRAMES_PER_SECOND / 1000)];
			java.util.Arrays.fill(frames, (byte) NO_DATA_FRAME);
			out.write(frames);
		} finally {
			out.close();
		}
		return seconds;
	}

	public String getVoiceFilePath() {
		return file == null ? null : file.getPath();
	}
}
