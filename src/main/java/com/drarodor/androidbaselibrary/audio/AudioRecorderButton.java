/*
 * Press-and-hold button that records microphone audio to an AMR file in the app's external files
 * directory. Pressing starts a MediaRecorder and sets the recording flag. While the finger moves,
 * sliding well above the button arms cancellation. Lifting stops and releases the recorder, then
 * either deletes the file (cancelled, or under one second) or hands its duration and path to the
 * callback. The callback is optional; without one a finished recording stays on disk unreported.
 */
package com.drarodor.androidbaselibrary.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.untils.WebSocketHelp;

import java.io.File;

/**
 * 按住说话：按下开始录音，松开结束；上滑超过按钮高度松开则取消，录音不足1秒不发送
 */
public class AudioRecorderButton extends AppCompatButton {
    private static final String TEXT_NORMAL = "按住 说话";
    private static final String TEXT_RECORDING = "松开 结束";
    private static final String TEXT_CANCEL = "松开手指，取消发送";

    /**
     * Optional; each call site checks it for null.
     */
    private AudioFinishRecorderCallBack finishRecorderCallBack;
    private String voiceDir = "voice";
    private MediaRecorder mediaRecorder;
    /**
     * Path of the current or last recording; set before the recorder is created, so deleteFile can
     * remove a file left by a failed start.
     */
    private String filePath;
    private long startTime;
    /**
     * True only between a successful start and finshRecorder; MOVE, UP and CANCEL are ignored
     * while it is false.
     */
    private boolean isRecording;
    private boolean wantToCancel;

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(TEXT_NORMAL);
    }

    public interface AudioFinishRecorderCallBack {
        /*录音完成，seconds为时长（秒）*/
        void onFinish(float seconds, String filePath);

        /*开始录音*/
        void onStartRecord();
    }

    public void setFinishRecorderCallBack(AudioFinishRecorderCallBack finishRecorderCallBack) {
        this.finishRecorderCallBack = finishRecorderCallBack;
    }

    /*录音文件放在该名称的目录下*/
    public void setVoiceDir(String voiceDir) {
        // Null or empty names keep the previous directory.
        if (voiceDir != null && voiceDir.length() > 0) {
            this.voiceDir = voiceDir;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecorder();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    // getY is relative to the button top, so for a 120 px button y = -130 arms
                    // cancel and y = -100 does not; moving back down disarms it.
                    wantToCancel = event.getY() < -getHeight();
                    setText(wantToCancel ? TEXT_CANCEL : TEXT_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isRecording) {
                    // Duration is read before finshRecorder, which resets state; 850 ms gives 0.85
                    // and counts as too short.
                    float seconds = (SystemClock.elapsedRealtime() - startTime) / 1000f;
                    // Copied because finshRecorder clears wantToCancel.
                    boolean cancel = wantToCancel;
                    finshRecorder();
                    if (cancel) {
                        deleteFile();
                    } else if (seconds < 1f) {
                        ToastUtils.showShort("录音时间太短");
                        deleteFile();
                    } else if (finishRecorderCallBack != null) {
                        finishRecorderCallBack.onFinish(seconds, filePath);
                    }
                }
                break;
            // The system cancels the gesture, for example when a parent takes the touch; the
            // recording is discarded without a callback.
            case MotionEvent.ACTION_CANCEL:
                if (isRecording) {
                    finshRecorder();
                    deleteFile();
                }
                break;
        }
        // Consuming every event keeps MOVE and UP arriving after DOWN; no click handling runs.
        return true;
    }

    private void startRecorder() {
        // mkdirs result is not checked; a missing directory surfaces as a failure in prepare and
        // hits the catch.
        File dir = new File(getContext().getExternalFilesDir(null), voiceDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name comes from WebSocketHelp.getMsgId(), giving one new file per recording.
        filePath = new File(dir, WebSocketHelp.getMsgId() + ".amr").getAbsolutePath();
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("无法录音，请检查录音权限");
            releaseRecorder();
            return;
        }
        isRecording = true;
        wantToCancel = false;
        // elapsedRealtime is monotonic, so a clock change during recording cannot distort the
        // duration.
        startTime = SystemClock.elapsedRealtime();
        setText(TEXT_RECORDING);
        if (finishRecorderCallBack != null) {
            finishRecorderCallBack.onStartRecord();
        }
    }

    /*结束录音（界面不可见时也调用）*/
    public void finshRecorder() {
        if (isRecording && mediaRecorder != null) {
            try {
                // MediaRecorder.stop throws RuntimeException when no valid audio was captured,
                // such as when stopping right after start; the exception is swallowed so release
                // still runs.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        // Released even when not recording, which is why finshRecorder is safe to call from
        // outside at any time.
        releaseRecorder();
        isRecording = false;
        wantToCancel = false;
        setText(TEXT_NORMAL);
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    private void deleteFile() {
        if (filePath != null) {
            new File(filePath).delete();
        }
    }
}
