package com.ixvomex.same.walk

open class StepPermissionGrantEvent
