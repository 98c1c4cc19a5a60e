package com.ixvomex.same.walk

class SharkRewardEvent
