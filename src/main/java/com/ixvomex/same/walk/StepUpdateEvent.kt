package com.ixvomex.same.walk

class StepUpdateEvent
