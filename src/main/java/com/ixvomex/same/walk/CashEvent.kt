package com.ixvomex.same.walk

class CashEvent
