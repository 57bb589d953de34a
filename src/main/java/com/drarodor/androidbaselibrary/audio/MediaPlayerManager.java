/*
 * Plays one voice clip at a time through a single shared MediaPlayer. Each playSound call releases
 * the previous player, builds a new one tagged as speech, and prepares the file or URL
 * asynchronously, starting playback once it is ready. The caller's completion listener fires when
 * the clip ends, when the player reports an error, or when setup throws. pause, resume and release
 * act on whichever player is current.
 */
package com.drarodor.androidbaselibrary.audio;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * 语音播放，同一时间只播放一条
 */
public class MediaPlayerManager {
    /**
     * Static state shared by every caller; each method touches it without synchronisation, so
     * calls are expected on one thread.
     */
    private static MediaPlayer mMediaPlayer;
    private static boolean isPause;

    /*播放本地文件或网络地址，播放完成回调onCompletionListener*/
    public static void playSound(String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        release();
        mMediaPlayer = new MediaPlayer();
        // Returning false makes MediaPlayer call the OnCompletionListener after an error, so
        // callers clear their playing state for failed clips too.
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mp.reset();
            return false;
        });
        try {
            mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(path);
            // Playback starts only after asynchronous preparation, so playSound returns before any
            // sound is heard.
            mMediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            if (onCompletionListener != null) {
                MediaPlayer player = mMediaPlayer;
                // Posted to the main looper so the listener runs later on the main thread and not
                // inside playSound itself, which the chat adapter calls during binding.
                new Handler(Looper.getMainLooper()).post(() -> onCompletionListener.onCompletion(player));
            }
        }
    }

    public static void pause() {
        // isPause is set only when something was actually playing, so resume after a pause of an
        // idle player does nothing.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    public static void resume() {
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isPause = false;
    }
}
