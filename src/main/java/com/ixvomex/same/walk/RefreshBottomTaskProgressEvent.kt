package com.ixvomex.same.walk

class RefreshBottomTaskProgressEvent
