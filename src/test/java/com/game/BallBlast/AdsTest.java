package com.game.BallBlast;

import android.app.Dialog;
import android.view.View;

import com.android.mi.Constans;
import com.android.mi.MiAdManager;
import com.android.mi.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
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
    static boolean logged(String message) {
        return ShadowLog.getLogsForTag(MiAdManager.TAG).stream().anyMatch(log -> log.msg.equals(message));
    }

    static Dialog interstitial(GameActivity game) {
        ShadowDialog.reset();
        game.showInterstitial();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void splashShowsAtStartAndInterstitialFallsBackToSupplyVideo() {
        Constans.SPLASH_POSITION_ID = "splash";
        Constans.DEFAULT_INTERSTIAL_POSITION_ID = "interstitial";
        GameActivity game = StartTest.startGame();
        View decor = game.getWindow().getDecorView();
        assertNotNull(decor.findViewWithTag("ad"));
        decor.findViewWithTag("close").performClick();
        assertNull(decor.findViewWithTag("ad"));

        Dialog ad = interstitial(game);
        assertTrue(ad.isShowing());
        ad.getWindow().getDecorView().findViewWithTag("close").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(logged("interstitial result 2"));

        Constans.DEFAULT_INTERSTIAL_POSITION_ID = "";
        assertNull(interstitial(game));
        assertTrue(logged("interstitial result 3"));
        Constans.SUPPLY_INTERSTIAL_POSITION_ID = "supply";
        assertTrue(interstitial(game).isShowing());
    }

    @Test
    public void noAdShowsBeforeTheStartDate() {
        GameActivity game = StartTest.startGame();
        StartActivity.onlineStartTimeCallback = () -> false;
        Constans.DEFAULT_INTERSTIAL_POSITION_ID = "interstitial";
        assertNull(interstitial(game));
        Constans.SPLASH_POSITION_ID = "splash";
        MiAdManager.getInstance().showAdSplash(game);
        assertNull(game.getWindow().getDecorView().findViewWithTag("ad"));
    }
}
