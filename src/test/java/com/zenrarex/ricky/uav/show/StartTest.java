package com.zenrarex.ricky.uav.show;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.zenrarex.ricky.uav.show.activity.GuideActivity;
import com.zenrarex.ricky.uav.show.activity.LaunchActivity;
import com.zenrarex.ricky.uav.show.activity.MainActivity;
import com.zenrarex.ricky.uav.show.util.UserEntry;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {

    @Test
    public void firstStartOpensGuide() {
        LaunchActivity launch = start(LaunchActivity.class);
        waitUntil(launch::isFinishing);
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void laterStartSkipsToMain() {
        UserEntry.setIsFirstIn(false);
        LaunchActivity launch = start(LaunchActivity.class);
        waitUntil(() -> launch.findViewById(R.id.rl_advertisement).getVisibility() == View.VISIBLE);
        click(launch, R.id.tv_jump);
        follow(MainActivity.class);
        assertTrue(launch.isFinishing());
    }

    @Test
    public void laterStartPlaysLaunchVideoThenMain() throws IOException {
        UserEntry.setIsFirstIn(false);
        LaunchActivity launch = start(LaunchActivity.class);
        ShadowVideoView video = shadowOf((VideoView) launch.findViewById(R.id.videoView));
        waitUntil(() -> video.getCurrentVideoState() == ShadowVideoView.START);
        Uri uri = Uri.parse(video.getVideoURIString());
        // As Android resolves it: the numeric name of raw/<name> is the resource id.
        assertTrue(launch.getResources().openRawResource(Integer.parseInt(uri.getLastPathSegment())).read() >= 0);
        video.getOnCompletionListener().onCompletion(null);
        follow(MainActivity.class);
    }

    @Test
    public void guideAgreementThenLastPageOpensMain() {
        GuideActivity guide = start(GuideActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView confirm = dialog.findViewById(R.id.tv_confirm);
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertFalse(confirm.isEnabled());
        assertEquals("请先阅读协议，1秒后可点击", confirm.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(confirm.isEnabled());
        click(confirm);
        assertFalse(dialog.isShowing());
        assertFalse(UserEntry.isFirstIn());
        assertFalse(UserEntry.isAgreementShow());

        ViewPager pager = guide.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        assertEquals(View.GONE, guide.findViewById(R.id.tv_go).getVisibility());
        pager.setCurrentItem(2);
        click(guide, R.id.tv_go);
        follow(MainActivity.class);
    }

    @Test
    public void guideExitKeepsBothFlags() {
        GuideActivity guide = start(GuideActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit_app));
        assertTrue(guide.isFinishing());
        assertTrue(UserEntry.isFirstIn());
        assertTrue(UserEntry.isAgreementShow());
    }
}
