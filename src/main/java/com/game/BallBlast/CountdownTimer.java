package com.game.BallBlast;

import android.app.Activity;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gamers.xdecy.mi.StringFog;

public class CountdownTimer {
    private final Activity activity;
    private final ViewGroup unityLayout;
    private final TextView overlayTextView;
    private final FrameLayout.LayoutParams params;
    private boolean isAdded = false;
    private final TimerCallback callback;
    private CountDownTimer timer;

    public interface TimerCallback {
        void onTimerFinish();
    }

    public CountdownTimer(Activity activity, TimerCallback callback) {
        this.activity = activity;
        this.callback = callback;
        unityLayout = (ViewGroup) activity.getWindow().getDecorView();

        overlayTextView = new TextView(activity);
        overlayTextView.setTextSize(14);
        overlayTextView.setTypeface(null, android.graphics.Typeface.BOLD);
        overlayTextView.setTextColor(android.graphics.Color.RED);
        overlayTextView.setGravity(android.view.Gravity.START | android.view.Gravity.TOP);

        params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = android.view.Gravity.START | android.view.Gravity.TOP;
        params.leftMargin = 20;
        params.topMargin = 20;
    }

    private String i18n(String origString) {
        Resources resources = activity.getResources();
        int resId = resources.getIdentifier(StringFog.decrypt(new byte[]{}, new byte[]{}) + origString.toLowerCase().replace(" ", StringFog.decrypt(new byte[]{}, new byte[]{})), StringFog.decrypt(new byte[]{}, new byte[]{}), activity.getPackageName());
        if (resId > 0) {
            return resources.getString(resId);
        } else {
            return origString;
        }
    }

    public void countdown(int start, int interval) {
        if (timer != null) timer.cancel();
        if (isAdded) {
            unityLayout.removeView(overlayTextView);
            isAdded = false;
        }

        timer = new CountDownTimer(start * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int endSeconds = (int) (millisUntilFinished / 1000);
                if (endSeconds <= 10) {
                    if (isActivityVisible()) {
                        if (!isAdded) {
                            unityLayout.addView(overlayTextView, params);
                            isAdded = true;
                        }
                        overlayTextView.setText(i18n(StringFog.decrypt(new byte[]{}, new byte[]{})) + endSeconds + StringFog.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onFinish() {
                if (isAdded && isActivityVisible()) {
                    unityLayout.removeView(overlayTextView);
                    isAdded = false;
                }
                if (isActivityVisible()) {
                    callback.onTimerFinish();
                }
                if (!activity.isFinishing() && !activity.isDestroyed())
                    countdown(interval, interval);
            }
        };
        timer.start();
    }

    public boolean isActivityVisible() {
        return !activity.isFinishing() && !activity.isDestroyed() && activity.hasWindowFocus();
    }
}
