package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.MsgVoiceBean;
import com.lorronia.fangfaner.entity.VoiceBean;

/**
 * Results of asking for a voice verification code and its phrase.
 */
public interface VoiceCallback {
    void onVoice(VoiceBean bean);

    void onMessageVoice(MsgVoiceBean bean);
}
