package com.pelvivel.superpower.common.core.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixvomex.same.walk.cacheObject
import com.ixvomex.same.walk.releaseObject
import com.pelvivel.superpower.common.core.base.annotation.BindEventBus

/**
 * The app's fragment base: registered on the event bus while it lives when marked [BindEventBus]; the hooks below
 * are run by the subclasses themselves when their views are ready.
 */
open class BaseFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            cacheObject(this)
        }
    }

    /** The tag this fragment logs under: its class's simple name. */
    fun logTag(): String = javaClass.simpleName

    open fun onLazyLoad() {
    }

    open fun onFirstResume() {
    }

    open fun initView() {
    }

    override fun onDestroy() {
        super.onDestroy()
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            releaseObject(this)
        }
    }
}
