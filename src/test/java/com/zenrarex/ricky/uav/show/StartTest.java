package com.zenrarex.ricky.uav.show;

import com.zenrarex.ricky.uav.show.activity.GuideActivity;
import com.zenrarex.ricky.uav.show.activity.LaunchActivity;
import com.zenrarex.ricky.uav.show.activity.MainActivity;
import com.zenrarex.ricky.uav.show.util.UserEntry;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

public class StartTest extends AppTestCase {

    @Test
    public void firstStartOpensGuide() {
        start(LaunchActivity.class);
        waitUntil(() -> shadowNext() != null);
    }

    @Test
    public void laterStartSkipsToMain() {
        UserEntry.setIsFirstIn(false);
        LaunchActivity launch = start(LaunchActivity.class);
        waitUntil(() -> launch.findViewById(R.id.rl_advertisement).getVisibility() == android.view.View.VISIBLE);
        click(launch, R.id.tv_jump);
        assertNotNull(follow(MainActivity.class));
    }

    private static android.content.Intent next;

    private static android.content.Intent shadowNext() {
        next = nextStarted();
        if (next != null) {
            org.junit.Assert.assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        }
        return next;
    }
}
