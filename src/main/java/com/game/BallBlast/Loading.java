package com.game.BallBlast;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gamers.xdecy.mi.StringFog;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Objects;

public class Loading {

    private UnityPlayer mUnityPlayer;

    public Loading() {
        Class<?> temp = UnityPlayer.currentActivity.getClass();
        try {
            while (temp != null && !Objects.equals(temp.getName(), StringFog.decrypt(new byte[]{}, new byte[]{}))) {
                temp = temp.getSuperclass();
            }
            Field mUnityPlayerField = Objects.requireNonNull(temp).getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{}));
            mUnityPlayerField.setAccessible(true);
            mUnityPlayer = (UnityPlayer) mUnityPlayerField.get(UnityPlayer.currentActivity);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {

        }
    }

    private FrameLayout loadingView;
    private boolean isLoading = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable delayTask = new Runnable() {
        @Override
        public void run() {
            hideLoadingView(true);
        }
    };

    private void createLoadingView() {
        mUnityPlayer.pause();

        loadingView = new FrameLayout(UnityPlayer.currentActivity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        loadingView.setLayoutParams(params);

        loadingView.setBackgroundColor(UnityPlayer.currentActivity.getResources().getColor(android.R.color.transparent));

        ProgressBar progressBar = new ProgressBar(UnityPlayer.currentActivity, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(true);

        Resources resources = UnityPlayer.currentActivity.getResources();
        int d = resources.getIdentifier(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}), UnityPlayer.currentActivity.getPackageName());
        if (d > 0) progressBar.setIndeterminateDrawable(resources.getDrawable(d));

        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(progressParams);

        loadingView.addView(progressBar);

        TextView textView = new TextView(UnityPlayer.currentActivity);
        if (Locale.ENGLISH.getLanguage().equals(resources.getConfiguration().getLocales().get(0).getLanguage())) {
            textView.setText(StringFog.decrypt(new byte[]{}, new byte[]{}));
        } else {
            textView.setText(StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        textView.setTextColor(resources.getColor(android.R.color.white));
        textView.setTextSize(18f);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;
        textParams.setMargins(0, 80, 0, 0);
        textView.setLayoutParams(textParams);

        loadingView.addView(textView);

        loadingView.setClickable(true);

        ViewGroup decorView = decorView();
        decorView.addView(loadingView);
        loadingView.setVisibility(View.VISIBLE);
    }

    private synchronized void hideLoadingView(boolean resume) {
        if (loadingView == null) return;
        loadingView.setVisibility(View.GONE);
        if (mUnityPlayer != null) {
            if (resume) mUnityPlayer.resume();
            ViewGroup decorView = decorView();
            decorView.removeView(loadingView);
        }
        loadingView = null;
    }

    private ViewGroup decorView() {
        return (ViewGroup) UnityPlayer.currentActivity.getWindow().getDecorView();
    }

    public static Loading getInstance() {
        if (Objects.isNull(instance)) {
            synchronized (LOCKER) {
                if (Objects.isNull(instance))
                    instance = new Loading();
            }
        }
        return instance;
    }

    private static final Object LOCKER = new Object();

    private static Loading instance;

    public void hide() {
        hide(true);
    }

    public String i18n(String text) {
        Resources resources = UnityPlayer.currentActivity.getResources();
        int id = resources.getIdentifier(StringFog.decrypt(new byte[]{}, new byte[]{}) + text.toLowerCase().replace(" ", StringFog.decrypt(new byte[]{}, new byte[]{})), StringFog.decrypt(new byte[]{}, new byte[]{}), UnityPlayer.currentActivity.getPackageName());
        return id > 0 ? resources.getString(id) : text;
    }

    public boolean observe() {
        ViewGroup rootView = (ViewGroup) UnityPlayer.currentActivity.getWindow().getDecorView();
        if (rootView == null) {
            return false;
        }
        rootView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // the first added child ends the wait
                rootView.setOnHierarchyChangeListener(null);
                hide(true);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return true;
    }

    public Loading show() {
        if (mUnityPlayer == null) return this;
        if (loadingView != null) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoadingView(false);
                    createLoadingView();
                }
            });
            return this;
        }
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                createLoadingView();
            }
        });
        timeout(5000);
        return this;
    }

    public Loading timeout(int t) {
        handler.removeCallbacks(delayTask);
        handler.postDelayed(delayTask, t);
        return this;
    }

    public void hide(boolean resume) {
        isLoading = false;
        if (loadingView == null) return;
        handler.removeCallbacks(delayTask);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingView(resume);
            }
        });
    }

    public void show(LoadingCallback callback) {
        if (isLoading) return;
        synchronized (LOCKER) {
            if (isLoading) return;
            isLoading = true;
            show();
            callback.onLoading(this);
        }
    }

    public interface LoadingCallback {

        void onLoading(Loading loading);

    }

}
