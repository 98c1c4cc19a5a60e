package com.ixvomex.same.walk

class WithdrawalClosedEvent
