package com.ixvomex.same.walk

/** Two values read as first() and second(). */
class ValuePair<A, B>(private val first: A, private val second: B) {
    fun first(): A = first

    fun second(): B = second
}
