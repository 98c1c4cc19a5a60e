package com.ixvomex.same.walk

/** List building under its obfuscated name: c(...) is a read-only list of the given elements. */
object vN {
    fun <T> c(vararg elements: T): List<T> = elements.toList()
}
