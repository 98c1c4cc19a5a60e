package com.ixvomex.same.walk

/** Three values together (a healthy-life tip's title, text and icon); a(), b() and c() read them in order. */
class QM<A, B, C>(private val first: A, private val second: B, private val third: C) {
    fun a(): A = first
    fun b(): B = second
    fun c(): C = third
}
