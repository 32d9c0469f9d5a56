/*
 * Robolectric tests that drive the game's ad flows on the main looper: reward videos, the splash,
 * interstitials with their preload and supply fallback, the start-date gate, and the banner and
 * floating feed. Position IDs are static fields on Constans that the tests set and clear between
 * steps, so the order of steps inside a test matters. The helpers run the main looper after each
 * call, so posted ad callbacks land before the assertions read the screen, dialogs or log.
 */
package com.game.BallBlast;

import android.app.Dialog;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.mi.Constans;
import com.android.mi.MiAdManager;
import com.android.mi.StartActivity;
import com.selvario.cxy.ImageLoader;
import com.selvario.cxy.ViewUtil;
import com.wc.ads.AdManager;
import com.wc.ads.AdPopupWindow;
import com.wc.ads.FeedAdContainer;
import com.wc.ads.InterstitialLoadListener;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;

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

    /**
     * Returns {successes, failures}. When a video dialog shows, it lets watchSeconds of fake time
     * pass before pressing the close view, so the outcome depends on how long the clock ran.
     */
    static int[] reward(GameActivity game, long watchSeconds) {
        int[] results = {0, 0};
        GameSdk.showRewardAd(game, new MyAdCallback() {
            public void onFailed() { results[1]++; }
            public void onSuccess() { results[0]++; }
        });
        // Runs posted tasks so the dialog exists before it is looked up.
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
        // Without the position ID set below, the request counts one failure.
        assertArrayEquals(new int[]{0, 1}, reward(game, 1));
        Constans.DEFAULT_RewardVideo_POSITION_ID = "reward";
        assertArrayEquals(new int[]{0, 1}, reward(game, 1));
        // Same ID, but 16 seconds of fake time before closing turns the result into one success,
        // where 1 second gave a failure.
        assertArrayEquals(new int[]{1, 0}, reward(game, 16));
        // Cleared because the field is static and would carry into later tests.
        Constans.DEFAULT_RewardVideo_POSITION_ID = "";
    }
    static boolean logged(String message) {
        // Matches whole messages only, under MiAdManager's tag.
        return ShadowLog.getLogsForTag(MiAdManager.TAG).stream().anyMatch(log -> log.msg.equals(message));
    }

    static Dialog interstitial(GameActivity game) {
        // Reset first, so a dialog left from an earlier step is not returned as the latest.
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
        // The splash sits in the decor under tag "ad" and is gone once its close view is clicked.
        assertNotNull(decor.findViewWithTag("ad"));
        decor.findViewWithTag("close").performClick();
        assertNull(decor.findViewWithTag("ad"));

        Dialog ad = interstitial(game);
        assertTrue(ad.isShowing());
        ad.getWindow().getDecorView().findViewWithTag("close").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(logged("interstitial result 2"));

        ShadowDialog.reset();
        // Loads directly through a load listener with a null callback; the assertion below shows
        // that such a load opens no dialog.
        new MMAdFullScreenInterstitial("interstitial").load(new MMAdConfig(), new InterstitialLoadListener(
                MiAdManager.getInstance().adManager, "interstitial", null, game, "interstitial", false, 0));
        ShadowLooper.idleMainLooper();
        assertNull("a preload shows nothing", ShadowDialog.getLatestDialog());

        Constans.DEFAULT_INTERSTIAL_POSITION_ID = "";
        // With the default ID cleared and no supply ID, nothing shows and result 3 is logged;
        // setting the supply ID then makes the same call show a dialog.
        assertNull(interstitial(game));
        assertTrue(logged("interstitial result 3"));
        Constans.SUPPLY_INTERSTIAL_POSITION_ID = "supply";
        assertTrue(interstitial(game).isShowing());
    }

    @Test
    public void noAdShowsBeforeTheStartDate() {
        GameActivity game = StartTest.startGame();
        // The start-time check is replaced with one that always fails, so neither the interstitial
        // nor the splash appears even with IDs set.
        StartActivity.onlineStartTimeCallback = () -> false;
        Constans.DEFAULT_INTERSTIAL_POSITION_ID = "interstitial";
        assertNull(interstitial(game));
        Constans.SPLASH_POSITION_ID = "splash";
        MiAdManager.getInstance().showAdSplash(game);
        assertNull(game.getWindow().getDecorView().findViewWithTag("ad"));
    }
    @Test
    public void bannerShowsAtTheBottomAndClosesThenFloatingFeedIsDraggedAndClosed() throws Exception {
        Constans.DEFAULT_BANNER_POSITION_ID = "banner";
        GameActivity game = StartTest.startGame();
        AdManager ads = MiAdManager.getInstance().adManager;
        ViewGroup strip = (ViewGroup) ads.adContainer.getParent();
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) strip.getLayoutParams()).gravity);
        // The FeedAdContainer is the first child of the container's first child; inside it, index
        // 0 is the image and index 1 the close button, in the order bind adds them.
        FeedAdContainer banner = (FeedAdContainer) ((ViewGroup) ads.adContainer.getChildAt(0)).getChildAt(0);
        // The image height equals 75 dp converted to pixels.
        assertEquals(ViewUtil.dp2px(game, 75), banner.getChildAt(0).getLayoutParams().height);
        banner.getChildAt(1).performClick();
        assertEquals(0, strip.getChildCount());

        Constans.DEFAULT_BANNER_POSITION_ID = "";
        Constans.SUPPLY_BANNER_POSITION_ID = "floating";
        // Running init again with only the supply ID set puts a floating feed popup on screen.
        MiAdManager.getInstance().init(game, Gravity.BOTTOM, 75);
        ShadowLooper.idleMainLooper();
        AdPopupWindow popup = ads.popupWindow;
        assertTrue(popup.isShowing());
        // Waits on an empty task on the image loader's executor and then runs the looper, so the
        // image the loader posts back is in place before the check.
        ImageLoader.with(game).engine.executor.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        ImageView image = (ImageView) ((ViewGroup) popup.feedView.getChildAt(0)).getChildAt(0);
        assertNotNull(image.getDrawable());

        int x = popup.xOffset, y = popup.yOffset;
        // Press at (100, 100) and move to (60, 150): dx = -40 and dy = 50, both past the 5-pixel
        // slop, so the offsets shift by exactly that.
        popup.feedView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        popup.feedView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 150, 0));
        assertEquals(x - 40, popup.xOffset);
        assertEquals(y + 50, popup.yOffset);
        // The close button is the feed view's last child.
        popup.feedView.getChildAt(popup.feedView.getChildCount() - 1).performClick();
        assertFalse(popup.isShowing());
    }
}
