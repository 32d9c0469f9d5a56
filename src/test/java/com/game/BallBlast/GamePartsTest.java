/*
 * Unit tests for two game helpers: LimitCount's per-key call counter with its time gate, and
 * CountdownTimer's on-screen countdown that calls back and then repeats.
 */
package com.game.BallBlast;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GamePartsTest {

    @Test
    public void limitCountPassesEveryNthCallAndAfterTheTimeLimit() throws InterruptedException {
        // By the assertions below, count passes on every third call for a key, and limit passes
        // once 300 ms have gone by since its first call.
        LimitCount limits = new LimitCount(300, 3, 7);
        assertFalse(limits.count("ad"));
        assertFalse(limits.count("ad"));
        assertTrue(limits.count("ad"));
        assertFalse(limits.count("ad"));
        // Counts are kept per key, so a new key starts again at its first call.
        assertFalse(limits.count("other"));

        assertFalse(limits.limit("ad"));
        Thread.sleep(100);
        // 100 ms in, limit still blocks; at about 400 ms it passes once, and the next call blocks
        // again.
        assertFalse(limits.limit("ad"));
        Thread.sleep(300);
        assertTrue(limits.limit("ad"));
        assertFalse(limits.limit("ad"));
    }

    @Test
    public void countdownShowsLastTenSecondsThenCallsBackAndRepeats() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.windowFocusChanged(true);
        Activity activity = controller.get();
        int[] finished = {0};
        // By the checks below, no countdown view is shown at 1 s, the text shows 9 at 3 s, the
        // callback runs by 13 s and runs again 5 s later.
        new CountdownTimer(activity, () -> finished[0]++).countdown(12, 5);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, decor.getChildCount());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(((TextView) decor.getChildAt(1)).getText().toString().contains("9"));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(1, finished[0]);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(2, finished[0]);
    }
}
