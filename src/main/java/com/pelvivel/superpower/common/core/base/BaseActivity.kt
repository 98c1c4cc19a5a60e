/*
 * A base activity that routes resources, one system service and one activity-result code through
 * helper objects, and ties extra setup to annotations on the subclass. getResources uses
 * ResourceProvider's current Resources when it returns one and the framework's otherwise.
 * getSystemService returns a single cached LayoutInflater wrapped by InflaterWrapper when the
 * requested name matches the resolved name; every other name goes to the framework. Subclasses
 * marked BindEventBus are passed to cacheObject in onCreate and to releaseObject in onDestroy, so
 * each registration is paired. BindStatusBar only adds ScreenUtils cleanup on destroy.
 */
package com.pelvivel.superpower.common.core.base

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity

import com.pelvivel.superpower.common.core.base.annotation.BindEventBus
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.ixvomex.same.walk.ActivityResultHandler
import com.ixvomex.same.walk.InflaterWrapper
import com.ixvomex.same.walk.ResourceProvider
import com.ixvomex.same.walk.ScreenUtils
import com.ixvomex.same.walk.StringResolver
import com.ixvomex.same.walk.cacheObject
import com.ixvomex.same.walk.releaseObject

open class BaseActivity : AppCompatActivity() {

    private val mTAG = this::class.java.simpleName

    private var layoutInflater: LayoutInflater? = null

    override fun getResources(): Resources {
        return ResourceProvider.currentResources() ?: super.getResources()
    }

    /**
     * Only results that carry this request code reach ActivityResultHandler; all others get just
     * the default handling.
     */
    val activityResultRequestCode = 100111

    // Hands out a wrapped LayoutInflater, created once per activity
    override fun getSystemService(name: String): Any? {
        if (StringResolver.resolve("") == name) {
            // Built on first request, so every later inflation in this activity shares one
            // wrapper.
            if (layoutInflater == null) {
                layoutInflater =
                    InflaterWrapper.wrap(super.getSystemService(name) as LayoutInflater, this)
            }
            return layoutInflater!!
        }
        return super.getSystemService(name)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (activityResultRequestCode == requestCode) {
            ActivityResultHandler.handle(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            cacheObject(this)
        }

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            releaseObject(this)
        }
        if (javaClass.isAnnotationPresent(BindStatusBar::class.java)) {
            ScreenUtils.with(this).destroy()
        }
    }
}
