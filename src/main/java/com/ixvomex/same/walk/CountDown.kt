package com.ixvomex.same.walk

class CountDown @JvmOverloads constructor(val countDown: Int = -1) : BaseEvent()
