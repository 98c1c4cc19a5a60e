/*
 * Iterates a ShortArray from front to back, returning one element per nextShort call.
 */
package com.ixvomex.same.walk

import java.util.NoSuchElementException

class ShortArrayIterator(private val array: ShortArray) : ShortIterator() {
    private var index = 0

    override fun hasNext() = index < array.size

    override fun nextShort(): Short {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment on overrun, so index stays at size and hasNext stays false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
