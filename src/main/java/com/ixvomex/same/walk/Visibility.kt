/*
 * Enumerates four visibility levels, from PUBLIC through PRIVATE.
 */
package com.ixvomex.same.walk

import kotlin.SinceKotlin

@SinceKotlin("1.1")
internal enum class Visibility {
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
