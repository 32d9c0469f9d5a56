/*
 * Wires the game to two ad stacks. initApp starts the mediation SDK, builds the banner and
 * interstitial manager and the video manager, and starts the online config fetch. init then stores
 * the activity and gravity and loads the default banner, falling back to the supply banner on
 * failure. showInsert loads the default interstitial and, if it fails, tries a full-screen video
 * at the supply position. Call initApp before anything else, because adManager and videoManager
 * are null until it runs. init, showAdSplash, showInsert and displayRewardVideoAd each check
 * StartActivity.isOnline first.
 */
package com.android.mi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.gs.mi.AdCallback;
import com.game.BallBlast.R;
import com.selvario.cxy.AdResultRouter;
import com.wc.ads.AdManager;
import com.wc.ads.FeedAdLoader;
import com.wc.ads.FeedLoadListener;
import com.wc.ads.InterstitialLoadListener;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.splash.MMAdSplash;

/**
 * The game's entry to the ads: splash, banner, interstitial, reward video, and the exit dialog.
 * No ad loads or shows while StartActivity's date gate answers false.
 */
public class MiAdManager {

    public static final String TAG = "MiAdManager";
    /**
     * Created eagerly, so getInstance never returns null, but the instance fields below stay null
     * until initApp and init run.
     */
    private static final MiAdManager INSTANCE = new MiAdManager();

    public AdManager adManager;
    public com.selvario.cxy.AdManager videoManager;
    public Activity activity;
    /** The online config, or the stored one when the fetch has no answer. */
    public String onlineConfig;

    public static MiAdManager getInstance() {
        return INSTANCE;
    }

    public void initApp(Application application, String appId, String appKey, String appName, String configKey) {
        MMAdSdk.init(application, appId);
        adManager = new AdManager();
        videoManager = new com.selvario.cxy.AdManager(application, appId);
        // The lambda runs later on the main thread, so onlineConfig is null until the fetch
        // finishes and any reader must allow for that.
        videoManager.fetchConfig(application.getString(R.string.config_url), configKey, value -> onlineConfig = value);
    }

    public void init(Activity activity, int gravity, int slotHeight) {
        this.activity = activity;
        // The activity and gravity are stored before the gate check, so showInsert can still work
        // later, once isOnline turns true, even if no banner loads now.
        adManager.gravity = gravity;
        if (!StartActivity.isOnline())
            return;
        FeedLoadListener banner = new FeedLoadListener(adManager, Constans.DEFAULT_BANNER_POSITION_ID, new AdCallback() {
            @Override
            public void result(int result) {
                Log.d(TAG, "banner result " + result);
                // Result 3 means the default banner failed. The supply banner is then tried once
                // with a null callback, so its own failure goes no further.
                if (result == 3)
                    loadFeed(new FeedAdLoader(adManager, Constans.SUPPLY_BANNER_POSITION_ID, null, activity,
                            Constans.SUPPLY_BANNER_POSITION_ID, 9, 100, 70));
            }
        }, activity, Constans.DEFAULT_BANNER_POSITION_ID, slotHeight);
        MMAdConfig config = new MMAdConfig();
        // Converts dp to px with rounding: a 50 dp slot at density 3.0 gives 50*3+0.5 = 150.5,
        // which the cast cuts to 150.
        config.viewHeight = (int) (slotHeight * activity.getResources().getDisplayMetrics().density + 0.5f);
        // The position is set before load, so it is in place by the time any load callback runs.
        banner.slotId = Constans.DEFAULT_BANNER_POSITION_ID;
        new MMAdFeed(activity, Constans.DEFAULT_BANNER_POSITION_ID).load(config, banner);
    }

    private void loadFeed(FeedAdLoader loader) {
        loader.slotId = loader.positionId;
        new MMAdFeed(activity, loader.positionId).load(new MMAdConfig(), loader);
    }

    public void showAdSplash(Activity activity) {
        if (!StartActivity.isOnline())
            return;
        // The full-screen frame over the decor view holds the splash, and close removes it again.
        FrameLayout container = new FrameLayout(activity);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        MMAdConfig config = new MMAdConfig();
        config.setSplashActivity(activity);
        config.setSplashContainer(container);
        // Skip, dismiss and error each remove the container, while show and click leave it in
        // place.
        Runnable close = () -> decor.removeView(container);
        new MMAdSplash(Constans.SPLASH_POSITION_ID).load(config, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "splash shown");
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "splash clicked");
            }

            @Override
            public void onAdSkip() {
                close.run();
            }

            @Override
            public void onAdDismissed() {
                close.run();
            }

            @Override
            public void onError(MMAdError error) {
                Log.d(TAG, "splash failed " + error.errorCode);
                close.run();
            }
        });
    }

    public void showInsert() {
        // Returns quietly while the gate is closed or before init has supplied an activity.
        if (!StartActivity.isOnline() || activity == null)
            return;
        InterstitialLoadListener listener = new InterstitialLoadListener(adManager, Constans.DEFAULT_INTERSTIAL_POSITION_ID, new AdCallback() {
            @Override
            public void result(int result) {
                Log.d(TAG, "interstitial result " + result);
                // On failure, the supply position is tried as a full-screen video through the
                // other SDK instead of as a second interstitial, and its result is only logged.
                if (result == 3)
                    videoManager.loadFullScreenVideoAd(activity, Constans.SUPPLY_INTERSTIAL_POSITION_ID, new AdCallback() {
                        @Override
                        public void result(int result) {
                            Log.d(TAG, "supply interstitial result " + result);
                        }
                    });
            }
        }, activity, Constans.DEFAULT_INTERSTIAL_POSITION_ID, true, 0);
        listener.placeId = Constans.DEFAULT_INTERSTIAL_POSITION_ID;
        new MMAdFullScreenInterstitial(Constans.DEFAULT_INTERSTIAL_POSITION_ID).load(new MMAdConfig(), listener);
    }

    /** Success once the video was watched to the end and the ad ended; anything else fails, once. */
    public void displayRewardVideoAd(Activity activity, MiAdCallback callback) {
        // With the gate closed this fails at once and synchronously, so the caller is not left
        // waiting.
        if (!StartActivity.isOnline()) {
            callback.onFailed();
            return;
        }
        videoManager.loadAltFullScreenVideoAd(activity, Constans.DEFAULT_RewardVideo_POSITION_ID,
                new AdResultRouter(videoManager.eventDispatcher, new AdCallback() {
                    // Held per callback instance, so each displayRewardVideoAd call tracks its own
                    // video.
                    private boolean complete;

                    @Override
                    public void result(int result) {
                        Log.d(TAG, "reward result " + result);
                        // Trace: results 1, 5, 8 give onSuccess, and 1, 8 give onFailed. Any other
                        // result only logs, and if 8 never arrives neither callback runs.
                        if (result == 5)
                            complete = true;
                        else if (result == 8 && complete)
                            callback.onSuccess();
                        else if (result == 8)
                            callback.onFailed();
                    }
                }, 0));
    }

    public void exit(Activity activity) {
        // Only the positive button finishes the activity. The negative button has no listener, so
        // it just dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.exit_title)
                .setPositiveButton(R.string.exit_yes, (dialog, which) -> activity.finish())
                .setNegativeButton(R.string.exit_no, null)
                .show();
    }
}
