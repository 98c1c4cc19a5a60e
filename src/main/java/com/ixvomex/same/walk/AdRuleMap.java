package com.ixvomex.same.walk;

import java.util.EnumMap;

/** The rule of each ad scene. */
public class AdRuleMap extends EnumMap<AdPlacements.Scene, AdConfigManager.AdRule> {
    public AdRuleMap() {
        super(AdPlacements.Scene.class);
    }
}
