package com.ixvomex.same.walk

/** Picks from a list: its first element, or null when it is empty. */
object DistinctSetHelper {
    fun <T> pickOrNull(list: List<T>): T? = list.firstOrNull()
}
