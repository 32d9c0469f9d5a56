package com.game.BallBlast;

import com.gamers.xdecy.mi.StringFog;

public class Constans {

    public static final String MI_FLOAT_ICON_ID =  StringFog.decrypt(new byte[]{}, new byte[]{});
    public static final String DEFAULT_BANNER_POSITION_ID =  StringFog.decrypt(new byte[]{}, new byte[]{});  //banner 横幅
    public static final String DEFAULT_INTERSTIAL_POSITION_ID =  StringFog.decrypt(new byte[]{}, new byte[]{});  //Interstitial  插屏广告
    public static final String SUPPLY_BANNER_POSITION_ID =  StringFog.decrypt(new byte[]{}, new byte[]{});  //补充ID
    public static final String SUPPLY_INTERSTIAL_POSITION_ID =  StringFog.decrypt(new byte[]{}, new byte[]{});  //补充ID 插屏
    public static final String DEFAULT_RewardVideo_POSITION_ID =  StringFog.decrypt(new byte[]{}, new byte[]{});  //ID 激励
    public static String AppId =  StringFog.decrypt(new byte[]{}, new byte[]{});
    public static String AppKey =  StringFog.decrypt(new byte[]{}, new byte[]{});
    public static String APP_ID =  "";
    public static String SPLASH_POSITION_ID =  StringFog.decrypt(new byte[]{}, new byte[]{});    //开屏ID

}
