/*
 * Shows a splash screen. After 500 ms it opens the guide on first run; otherwise it swaps the
 * launcher image for a full-screen video from raw resources. When the video completes, or the skip
 * text is tapped, playback stops, MainActivity opens and this screen finishes. The back key is
 * ignored here.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.melmerex.www.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @description app启动页
 */
public class LaunchActivity extends BaseActivity {

    @BindView(R.id.rl_advertisement)
    RelativeLayout rl_ad;

    @BindView(R.id.iv_launcher)
    ImageView iv_launcher;

    @BindView(R.id.videoView)
    VideoView mVideoView;

    @Override
    protected void initData() {
        // The Timer runs its task on its own thread, so the view changes are posted with
        // runOnUiThread. The first-run branch starts the guide directly from that thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (UserEntry.isFirstIn()) {
                    startActivity(GuideActivity.class);
                    finish();
                } else {
                    runOnUiThread(() -> {
                        // The URI names the raw video by its numeric resource id under the app's
                        // package.
                        String uriPath = "android.resource://" + getPackageName() + "/raw/" + R.raw.launch;
                        iv_launcher.setVisibility(View.GONE);
                        rl_ad.setVisibility(View.VISIBLE);
                        mVideoView.setVideoURI(Uri.parse(uriPath));
                        //开始播放视频
                        mVideoView.start();
                    });
                }
                // The one task has run; cancelling lets the timer's thread end.
                timer.cancel();
            }
        }, 500);
    }

    @Override
    protected void initView() {
        // The layout pins the video to all four sides of its parent so it fills the area.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mVideoView.setLayoutParams(params);
        mVideoView.setOnCompletionListener(player -> {
            // Both this listener and the skip click null mVideoView after stopping it. The check
            // keeps a later call from using a view that was already cleared.
            if (mVideoView != null) {
                mVideoView.stopPlayback();
                mVideoView = null;
            }
            startActivity(MainActivity.class);
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    /**
     * The empty body keeps the back key from leaving the splash.
     */
    @Override
    public void onBackPressed() {

    }

    @OnClick({R.id.tv_jump})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_jump) {
            if (mVideoView != null) {
                mVideoView.stopPlayback();
                mVideoView = null;
            }
            startActivity(MainActivity.class);
            finish();
        }
    }

}
