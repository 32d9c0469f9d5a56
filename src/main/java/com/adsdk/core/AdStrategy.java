package com.adsdk.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Show rules from the online config: a rule is the share, in percent, of loads that it lets through.
 */
public class AdStrategy {

    public String cacheKey = "";
    public String ruleKey = "";
    public final Map<String, Integer> ruleMap = new HashMap<>();
    private final Random random = new Random();

    public boolean isValidRule(int percent) {
        return random.nextInt(100) < percent;
    }
}
