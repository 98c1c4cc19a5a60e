package com.pelvivel.superpower.common.core

import com.bumptech.glide.annotation.GlideModule
import com.ixvomex.same.walk.GlideModuleBase

/**
 * Application 声明自定义GlideModule的标志
 */
@GlideModule
class MyGlideModule : GlideModuleBase()
