package com.ixvomex.same.walk

import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

/** Glide's request options and app module, under the names the app's image code uses. */
typealias ImageOptions = RequestOptions
typealias ImageLoadOptions = RequestOptions
typealias GlideModuleBase = AppGlideModule
