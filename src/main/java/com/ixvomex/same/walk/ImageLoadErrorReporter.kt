package com.ixvomex.same.walk

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tencent.bugly.crashreport.CrashReport

class ImageLoadErrorReporter<T : Any>(private val imageUrl: Any?) : RequestListener<T> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<T>,
        isFirstResource: Boolean
    ): Boolean {
        val msg = StringDecoder.decode("") + imageUrl +
                StringDecoder.decode("") + e?.message
        CrashReport.postCatchedException(Exception(msg))
        return false
    }

    override fun onResourceReady(
        resource: T,
        model: Any,
        target: Target<T>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
