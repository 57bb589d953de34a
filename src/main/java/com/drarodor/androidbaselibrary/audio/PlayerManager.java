/*
 * Switches audio output between loudspeaker, earpiece and the normal route used by headsets,
 * through a lazily created singleton holding the system AudioManager. init must be called with any
 * Context first; until then each mode method returns without effect.
 */
package com.drarodor.androidbaselibrary.audio;

import android.content.Context;
import android.media.AudioManager;

/**
 * 语音播放的声音通道：扬声器、听筒、耳机
 */
public class PlayerManager {
    private static PlayerManager playerManager;
    private AudioManager audioManager;

    public static PlayerManager getManager() {
        if (playerManager == null) {
            synchronized (PlayerManager.class) {
                if (playerManager == null) {
                    playerManager = new PlayerManager();
                }
            }
        }
        return playerManager;
    }

    public void init(Context context) {
        // Only the application context is used to look up the service; the passed context is not
        // stored.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /*耳机*/
    public void changeToHeadsetMode() {
        if (audioManager == null) {
            return;
        }
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }

    /*听筒*/
    public void changeToEarpieceMode() {
        if (audioManager == null) {
            return;
        }
        audioManager.setSpeakerphoneOn(false);
        // MODE_IN_COMMUNICATION with the speakerphone off routes audio to the earpiece.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    /*扬声器*/
    public void changeToSpeakerMode() {
        if (audioManager == null) {
            return;
        }
        // Mode is set back to normal before enabling the speakerphone.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
    }
}
