package com.game.BallBlast;

import android.app.Application;
import android.view.Gravity;

import com.android.mi.MiAdCallback;
import com.android.mi.MiAdManager;
import com.android.mi.StartActivity;
import com.game.privacy.PrivacyManager;
import com.gamers.xdecy.mi.StringFog;
import com.selvario.cxy.PrivacyAgreedCallback;

public class GameSdk {
    //初始化
    public static void initialization(Application application, Runnable runnable) {
        StartActivity.sUserAgreedPrivacyCallback = new PrivacyAgreedCallback(runnable);
        StartActivity.onlineStartTimeCallback = () ->  (System.currentTimeMillis() > (1756137600* 1000L));

        com.android.mi.Constans.SPLASH_POSITION_ID = Constans.SPLASH_POSITION_ID;
        com.android.mi.Constans.DEFAULT_BANNER_POSITION_ID = StringFog.decrypt(new byte[]{}, new byte[]{});//banner
        com.android.mi.Constans.SUPPLY_BANNER_POSITION_ID = StringFog.decrypt(new byte[]{}, new byte[]{});
        com.android.mi.Constans.DEFAULT_INTERSTIAL_POSITION_ID = StringFog.decrypt(new byte[]{}, new byte[]{});//插屏
        com.android.mi.Constans.SUPPLY_INTERSTIAL_POSITION_ID = StringFog.decrypt(new byte[]{}, new byte[]{});
        com.android.mi.Constans.DEFAULT_RewardVideo_POSITION_ID = StringFog.decrypt(new byte[]{}, new byte[]{});//激励
        //初始化小米sdk
        MiAdManager.getInstance().initApp(application, Constans.AppId, Constans.AppKey, StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    //自定义：激活
    public static void activityOnCreate(GameActivity activity) {
        //隐私弹窗
        PrivacyManager.getInstance().showFloatPrivacy(activity);
        //初始化
        MiAdManager.getInstance().init(activity, Gravity.BOTTOM, 75);

        //显示开屏
        MiAdManager.getInstance().showAdSplash(activity);
    }

    //自定义：退出游戏
    public static void exit(GameActivity activity) {
        MiAdManager.getInstance().exit(activity);
    }

    //显示插屏
    public static void showInterstitial() {
        MiAdManager.getInstance().showInsert();
    }

    //激励视频
    public static void showRewardAd(GameActivity activity, MyAdCallback myAdCallback) {
        MiAdManager.getInstance().displayRewardVideoAd(activity, new MiAdCallback() {
            @Override
            public void onFailed() {
                myAdCallback.onFailed();
            }

            @Override
            public void onSuccess() {
                myAdCallback.onSuccess();
            }
        });

    }

    public static void runCallback(Runnable callback){
        callback.run();
    }
}
