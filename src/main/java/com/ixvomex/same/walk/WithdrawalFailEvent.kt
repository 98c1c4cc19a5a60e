package com.ixvomex.same.walk

class WithdrawalFailEvent @JvmOverloads constructor(val confirmed: Boolean, val code: Int = 0)
