/*
 * Iterates a BooleanArray front to back as a BooleanIterator.
 */
package com.ixvomex.same.walk

import java.util.NoSuchElementException

internal class BooleanArrayIterator(private val array: BooleanArray) : BooleanIterator() {
    private var index = 0
    override fun hasNext() = index < array.size
    override fun nextBoolean(): Boolean {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoing the increment keeps the index at the array size, so hasNext stays false
            // after a failed read.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
