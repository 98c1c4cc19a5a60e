package com.ixvomex.same.walk

import kotlin.jvm.JvmField

object Symbols {
    @JvmField
    val NULL = VU("NULL")
}
