/*
 * Orders any two Comparable values by calling the first one's compareTo, and its reverse is
 * ReverseComparableComparator.
 */
package com.ixvomex.same.walk

import java.util.Comparator

object ComparableComparator: Comparator<Comparable<Any>> {
	override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
	override fun reversed(): Comparator<Comparable<Any>> = ReverseComparableComparator
}
