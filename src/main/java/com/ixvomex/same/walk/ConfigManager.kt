package com.ixvomex.same.walk

/** The remote config's parts by key: each is the ad rule of the placement of the same name. */
object ConfigManager {
    fun getConfig(key: RemoteConfig.Key): AdConfigManager.AdRule = when (key) {
        RemoteConfig.Key.CHAONENG_CONFIG -> AdConfigManager.getConfig(AdPlacements.AdPlacementTable.CHAONENG_CONFIG)
    }
}
