package com.game.BallBlast;

import android.os.Bundle;
import android.view.Window;

import com.gamers.xdecy.mi.StringFog;

public class GameActivity extends UnityPlayerActivity {

    @Override
    public void AD_QuitGame() {
        //标记：点击退出
        GameSdk.exit(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        GameSdk.activityOnCreate(this);
        //开屏启动
        UnitySplashSDK.getInstance().onCreate(this, null);

    }

    public void showInterstitial() {

        //显示插屏
        StringFog.decrypt(new byte[]{}, new byte[]{});
        StringFog.decrypt(new byte[]{}, new byte[]{});


        GameSdk.showInterstitial();

    }

}
