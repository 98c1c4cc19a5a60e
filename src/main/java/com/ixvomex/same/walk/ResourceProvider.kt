package com.ixvomex.same.walk

import android.content.res.Resources

object ResourceProvider {
    @JvmStatic
    fun currentResources(): Resources? = ResourceHelper.getCustomResources()
}
