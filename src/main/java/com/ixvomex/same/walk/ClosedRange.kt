/*
 * Declares a range that includes both of its ends, with static helpers that test membership and
 * emptiness using only compareTo.
 */
package com.ixvomex.same.walk

interface ClosedRange<T : Comparable<in T>> {
	val endInclusive: T
	val start: T

	object ClosedRangeUtil {
		@JvmStatic
		fun <T: Comparable<in T>> contains(range: ClosedRange<T>, value: T): Boolean {
			return value >= range.start && value <= range.endInclusive
		}
		@JvmStatic
		fun <T: Comparable<in T>> isEmpty(range: ClosedRange<T>): Boolean {
			return range.start > range.endInclusive
		}
	}
}
