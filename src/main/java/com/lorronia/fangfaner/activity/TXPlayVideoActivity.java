/*
 * Plays the video from the "videoUrl" extra in a VideoView with media controls, showing the
 * "image" extra as a cover picture until the player is prepared. The prepared listener hides the
 * cover and starts playback, so the video begins by itself once the source is ready. With no URL
 * nothing is loaded and the cover stays. The video is paused when the activity pauses and stopped
 * before the activity is destroyed.
 */
package com.lorronia.fangfaner.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.utils.AppCommonUtils;

/**
 * 视频看房：播放 "videoUrl"，准备好之前显示封面 "image"
 */
public class TXPlayVideoActivity extends BaseActivity {

    private VideoView videoView;
    private ImageView coverImage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_play_video;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        setTittile("视频看房");
        String videoUrl = getIntent().getStringExtra("videoUrl");
        String image = getIntent().getStringExtra("image");
        videoView = findViewById(R.id.video_view);
        coverImage = findViewById(R.id.video_cover);
        if (!StringUtils.isEmpty(image)) {
            AppCommonUtils.loadImage(this, image, coverImage);
        }
        videoView.setMediaController(new MediaController(this));
        // Set before the URI is given, so the listener is already in place when setVideoURI starts
        // preparing the source.
        videoView.setOnPreparedListener(mp -> {
            coverImage.setVisibility(View.GONE);
            videoView.start();
        });
        if (!StringUtils.isEmpty(videoUrl)) {
            videoView.setVideoURI(Uri.parse(videoUrl));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        videoView.stopPlayback();
        super.onDestroy();
    }
}
