package com.ixvomex.same.walk

/** The remote config's parts, by key. */
object RemoteConfig {
    enum class Key {
        CHAONENG_CONFIG,
    }
}
