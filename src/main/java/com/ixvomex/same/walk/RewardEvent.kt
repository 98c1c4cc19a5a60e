package com.ixvomex.same.walk

class RewardEvent
