package com.ixvomex.same.walk

import java.util.Comparator

/** The reverse of the natural order of comparables; reversed again it is ComparableComparator. */
object ReverseComparableComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = ComparableComparator
}
