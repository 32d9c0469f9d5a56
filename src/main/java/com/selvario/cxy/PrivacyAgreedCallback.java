package com.selvario.cxy;

import com.android.mi.StartActivity;

/**
 * Runs the game's start once the user has agreed to the privacy policy.
 */
public class PrivacyAgreedCallback implements StartActivity.UserAgreedPrivacyCallback {

    public final Runnable runnable;

    public PrivacyAgreedCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onUserAgreedPrivacy() {
        if (runnable != null)
            runnable.run();
    }
}
