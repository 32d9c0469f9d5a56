package com.android.mi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

import com.game.BallBlast.R;

/**
 * The game's entry to the ads: splash, banner, interstitial, reward video, and the exit dialog.
 */
public class MiAdManager {

    private static final MiAdManager INSTANCE = new MiAdManager();

    public static MiAdManager getInstance() {
        return INSTANCE;
    }

    public void initApp(Application application, String appId, String appKey, String channel, String configKey) {
    }

    public void init(Activity activity, int gravity, int slotHeight) {
    }

    public void showAdSplash(Activity activity) {
    }

    public void showInsert() {
    }

    public void displayRewardVideoAd(Activity activity, MiAdCallback callback) {
    }

    public void exit(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.exit_title)
                .setPositiveButton(R.string.exit_yes, (dialog, which) -> activity.finish())
                .setNegativeButton(R.string.exit_no, null)
                .show();
    }
}
