package com.game.BallBlast;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.gamers.xdecy.mi.StringFog;
import com.unity3d.player.UnityPlayer;

public class UnitySplashSDK {
    public interface ICreateCallback
    {
        void created();
    }

    public ICreateCallback callback;

    private int dpToPx(int dp)
    {
        float dis = UnityPlayer.currentActivity.getResources().getDisplayMetrics().density;
        return (int) (dp * dis + 0.5f);
    }


    public ImageView bgView = null;
    public UnityPlayer mUnityPlayer = null;
    public static UnitySplashSDK mInstance;
    public static UnitySplashSDK getInstance() {
        if (mInstance == null) {
            synchronized (UnitySplashSDK.class) {
                if (mInstance == null) {
                    mInstance = new UnitySplashSDK();
                }
            }
        }
        return mInstance;

    }
    public ProgressBar progressBar;
    public void SetProgressBar(Activity context) {
        if (bgView == null)
            return;

        StringFog.decrypt(new byte[0], new byte[0]);
        StringFog.decrypt(new byte[0], new byte[0]);
        context.getLocalClassName();
        progressBar = new ProgressBar(UnityPlayer.currentActivity, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(false);
        int width = dpToPx(40);
        int height = dpToPx(40);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.gravity=Gravity.CENTER;

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);


        // Place the spinner below the screen center; less offset in landscape.
        int orientation = context.getResources().getConfiguration().orientation;
        int dp = dpToPx(200);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            dp = dpToPx(120);
        }
        lp.bottomMargin =    -dp;
        progressBar.setLayoutParams(lp);
        mUnityPlayer.addView(progressBar);
        mUnityPlayer.bringChildToFront(progressBar);
    }

    public void onCreate(Activity context,ICreateCallback callback){
        mUnityPlayer = ((UnityPlayerActivity)context).mUnityPlayer;
        onShowSplash();
        SetProgressBar(context);
        this.callback = callback;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (callback != null)
                        callback.created();
                } catch (Exception e) {
                }
                onHideSplash();
            }
        },3000);
    }
    public void onHideSplash() {
        try {
            if (bgView == null)
                return;

            StringFog.decrypt(new byte[0], new byte[0]);
            StringFog.decrypt(new byte[0], new byte[0]);
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bgView.setVisibility(View.GONE);
                    mUnityPlayer.removeView(bgView);
                    bgView = null;

                    if (progressBar != null)
                    {
                        progressBar.setVisibility(View.GONE);
                        mUnityPlayer.removeView(progressBar);
                        progressBar = null;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onShowSplash() {
        if (bgView != null)
            return;

        try {
            String resName = StringFog.decrypt(new byte[0], new byte[0]);
            String resType = StringFog.decrypt(new byte[0], new byte[0]);
            int drawable = UnityPlayer.currentActivity.getResources().getIdentifier(resName,
                    resType, UnityPlayer.currentActivity.getPackageName());
            if (drawable == 0)
                return;
            StringFog.decrypt(new byte[0], new byte[0]);
            StringFog.decrypt(new byte[0], new byte[0]);
            bgView = new ImageView(UnityPlayer.currentActivity);
            bgView.setBackgroundColor(Color.parseColor(StringFog.decrypt(new byte[0], new byte[0])));
            bgView.setImageResource(drawable);
            bgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mUnityPlayer.addView(bgView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mUnityPlayer.bringChildToFront(bgView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
