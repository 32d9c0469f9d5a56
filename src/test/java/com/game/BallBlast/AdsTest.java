package com.game.BallBlast;

import android.app.Dialog;
import android.view.View;

import com.android.mi.Constans;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    static int[] reward(GameActivity game, long watchSeconds) {
        int[] results = {0, 0};
        GameSdk.showRewardAd(game, new MyAdCallback() {
            public void onFailed() { results[1]++; }
            public void onSuccess() { results[0]++; }
        });
        ShadowLooper.idleMainLooper();
        Dialog video = ShadowDialog.getLatestDialog();
        if (video != null && video.isShowing()) {
            ShadowLooper.idleMainLooper(watchSeconds, TimeUnit.SECONDS);
            video.getWindow().getDecorView().findViewWithTag("close").performClick();
            ShadowLooper.idleMainLooper();
        }
        return results;
    }

    @Test
    public void rewardSucceedsOnlyWhenWatchedToTheEnd() {
        GameActivity game = StartTest.startGame();
        assertArrayEquals(new int[]{0, 1}, reward(game, 1));
        Constans.DEFAULT_RewardVideo_POSITION_ID = "reward";
        assertArrayEquals(new int[]{0, 1}, reward(game, 1));
        assertArrayEquals(new int[]{1, 0}, reward(game, 16));
        Constans.DEFAULT_RewardVideo_POSITION_ID = "";
    }
}
