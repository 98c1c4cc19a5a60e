package com.ixvomex.same.walk

import android.content.res.Resources

object GlobalResources {
    @JvmStatic
    fun current(): Resources? = ResourceHelper.getCustomResources()
}
