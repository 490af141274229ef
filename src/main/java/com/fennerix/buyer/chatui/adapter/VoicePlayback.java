/*
 * Shared state of the single voice message player, set and cleared by AudioPlayListener.
 */
package com.fennerix.buyer.chatui.adapter;

import android.media.MediaPlayer;

/**
 * 当前的语音播放, 同一时间只播放一条
 */
public class VoicePlayback {

    public static boolean playing = false;

    public static MediaPlayer player;
}
