/*
 * Compares values that may be null, ordering null first and treating identical references as
 * equal; otherwise it uses the first value's compareTo.
 */
package com.ixvomex.same.walk

import java.util.Comparator

object NullableComparators {
    @JvmStatic
    fun <T: Comparable<*>> compareNullable(t1: T?, t2: T?): Int {
        if (t1 === t2) {
            return 0
        } else if (t1 === null) {
            return -1
        } else {
            // For example, (null, x) gives -1, (x, null) gives 1 and (null, null) gives 0.
            return if (t2 === null) 1 else (t1 as Comparable<T>).compareTo(t2)
        }
    }

    @JvmStatic
    fun <T: Comparable<T>> nullsFirst(): Comparator<T> {
        return gO.a as Comparator<T>
    }

    @JvmStatic
    fun <T: Comparable<T>> nullsLast(): Comparator<T> {
        return hO.a as Comparator<T>
    }
}
