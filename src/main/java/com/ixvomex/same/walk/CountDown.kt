/*
 * An event that carries a count, which is -1 when none is given.
 */
package com.ixvomex.same.walk

class CountDown @JvmOverloads constructor(val count: Int = -1) : BaseEvent()
