package com.ixvomex.same.walk

class RefreshTotalNumberEvent(val total: Long)
