package com.ixvomex.same.walk

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.BaseRequestOptions

/** The app's image loads, through Glide: [with] ties the load to a screen's lifecycle, [load] starts a drawable request. */
class ImageLoader private constructor(private val requests: RequestManager) {

    fun load(url: String?): ImageRequest<Drawable> = ImageRequest(Drawable::class.java, requests.asDrawable().load(url))

    companion object {
        @JvmStatic
        fun with(context: Context) = ImageLoader(Glide.with(context))

        @JvmStatic
        fun with(view: View) = ImageLoader(Glide.with(view))
    }
}

/** A Glide request that also takes the app's options in one call ([options]). */
class ImageRequest<T> internal constructor(private val type: Class<T>, other: RequestBuilder<*>) : RequestBuilder<T>(type, other) {

    fun options(options: BaseRequestOptions<*>): ImageRequest<T> = ImageRequest(type, apply(options))
}
