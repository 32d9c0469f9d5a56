package com.game.BallBlast;

import com.gamers.xdecy.mi.StringFog;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class LimitCount {

    private final long limitTime;
    private final int limitCount;
    private final int limitDay;

    private final Map<String, Long> limits;
    private final Map<String, Integer> counts;

    public LimitCount(long limitTime, int limitCount, int limitDay) {
        this.limitTime = limitTime;
        this.limitCount = limitCount;
        this.limitDay = limitDay;
        this.limits = new HashMap<>();
        this.counts = new HashMap<>();
    }

    /**
     * 是否达到限制次数
     */
    public boolean count(String key) {
        if (!counts.containsKey(key)) {
            counts.put(key, 1);
            return false;
        }
        int c = counts.get(key);
        c++;
        if (c < limitCount) {
            counts.put(key, c);
            return false;
        }
        counts.put(key, 0);
        return true;
    }

    /**
     * 是否已超过限制时间
     */
    public boolean limit(String key) {
        if (!limits.containsKey(key)) {
            limits.put(key, System.currentTimeMillis());
            return false;
        }
        long t = System.currentTimeMillis();
        if (t - limitTime < limits.get(key)) {
            return false;
        }
        limits.put(key, t);
        return true;
    }

    /**
     * 是否达到限制日期
     */
    public boolean pass() {
        try {
            Class<?> cls = Class.forName(UnityPlayer.currentActivity.getPackageName() + StringFog.decrypt(new byte[]{}, new byte[]{}));
            Field field = cls.getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{}));
            Object value = field.get(null);
            long lastUpdateTime = (long) value;
            return System.currentTimeMillis() > lastUpdateTime + limitDay * 24L * 60 * 60 * 1000;
        } catch (Exception e) {
            return false;
        }
    }

}
