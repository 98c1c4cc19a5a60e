package com.ixvomex.same.walk

/** A title and its text. */
class TextPair(private val first: String, private val second: String) {
    fun first() = first

    fun second() = second
}
