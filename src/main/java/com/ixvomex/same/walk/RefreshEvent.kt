package com.ixvomex.same.walk

class RefreshEvent
