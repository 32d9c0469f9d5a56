package com.game.privacy;

import android.app.Activity;

import com.game.BallBlast.ProbNotice;
import com.game.BallBlast.R;

/**
 * Floating privacy button on the game screen; a tap opens the privacy text.
 */
public class PrivacyManager {

    private static final PrivacyManager INSTANCE = new PrivacyManager();

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    public void showFloatPrivacy(Activity activity) {
        new ProbNotice(activity, activity.getString(R.string.privacy_text)).show();
    }
}
