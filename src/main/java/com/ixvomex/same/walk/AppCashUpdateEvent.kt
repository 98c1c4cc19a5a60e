package com.ixvomex.same.walk

class AppCashUpdateEvent
