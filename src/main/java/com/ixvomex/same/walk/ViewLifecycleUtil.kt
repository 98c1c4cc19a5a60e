package com.ixvomex.same.walk

import android.view.View
import androidx.lifecycle.LifecycleOwner

object ViewLifecycleUtil {
    /** The guide view pulses while [owner] is resumed. */
    @JvmStatic
    fun bindLifecycle(view: View, owner: LifecycleOwner) = view.startScaleAnim(owner)
}
