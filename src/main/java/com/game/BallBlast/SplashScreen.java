package com.game.BallBlast;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.gamers.xdecy.mi.StringFog;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.Objects;

public class SplashScreen {

    private static final Object LOCKER = new Object();
    private static SplashScreen instance;
    private SplashListener splashListener;

    public static SplashScreen getInstance() {
        if (Objects.isNull(instance)) {
            synchronized (LOCKER) {
                if (Objects.isNull(instance))
                    instance = new SplashScreen();
            }
        }
        return instance;
    }

    public static SplashScreen attach(Activity activity) {
        try {
            Class<?> upCls = activity.getClass().getSuperclass();
            Field mUnityPlayerField = upCls.getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{}));
            mUnityPlayerField.setAccessible(true);
            UnityPlayer unityPlayer = (UnityPlayer) mUnityPlayerField.get(activity);

            Field mViewField = unityPlayer.getClass().getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{}));
            mViewField.setAccessible(true);
            View view = (View) mViewField.get(unityPlayer);

            if (view != null) {
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        dispatchShow();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        dispatchHide();
                    }
                });
            } else {
                throw new IllegalAccessException();
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
            onShow();
            new Handler(UnityPlayer.currentActivity.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    dispatchHide();
                }
            }, 3000);
        }
        return getInstance();
    }

    public void setSplashListener(SplashListener splashListener) {
        this.splashListener = splashListener;
    }

    public static void dispatchShow() {
        onShow();
    }

    public static void dispatchHide() {
        onHide();
    }

    private static void onHide() {
        SplashListener listener = getInstance().splashListener;
        if (listener != null) listener.onSplashHide();
    }

    private static void onShow() {
        SplashListener listener = getInstance().splashListener;
        if (listener != null) listener.onSplashShow();
    }

    public interface SplashListener {

        default void onSplashShow() {
        }

        void onSplashHide();

    }

}
