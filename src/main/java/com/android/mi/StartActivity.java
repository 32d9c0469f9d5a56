/*
 * Shows a non-cancelable privacy dialog and remembers the answer in SharedPreferences, so later
 * launches skip straight to agreed. agreed runs the static callback, if one is set, and then
 * finishes this activity, so that callback starts whatever comes next.
 */
package com.android.mi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.game.BallBlast.R;

import java.util.function.BooleanSupplier;

/**
 * Launcher: asks for the privacy agreement once, then hands on to the game.
 */
public class StartActivity extends Activity {

    public interface UserAgreedPrivacyCallback {
        void onUserAgreedPrivacy();
    }

    public static final String PREFS = "privacy";
    public static final String KEY_AGREED = "agreed";

    public static UserAgreedPrivacyCallback sUserAgreedPrivacyCallback;
    /** Answers whether ads may load and show yet. */
    public static BooleanSupplier onlineStartTimeCallback;

    public static boolean isOnline() {
        // A null supplier counts as closed, so ads stay off until something assigns it.
        return onlineStartTimeCallback != null && onlineStartTimeCallback.getAsBoolean();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            agreed();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_text)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> {
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    agreed();
                })
                .setNegativeButton(R.string.privacy_disagree, (dialog, which) -> {
                    // Refusing stores false rather than removing the key, so the dialog shows
                    // again on the next launch.
                    prefs.edit().putBoolean(KEY_AGREED, false).apply();
                    finish();
                })
                .show();
    }

    private void agreed() {
        // The callback has to be assigned before onCreate runs. If it is still null, the activity
        // just finishes.
        if (sUserAgreedPrivacyCallback != null)
            sUserAgreedPrivacyCallback.onUserAgreedPrivacy();
        finish();
    }
}
