package com.ixvomex.same.walk

class CashChangedEvent
