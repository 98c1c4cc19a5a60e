package com.ixvomex.same.walk

class RewardReceivedEvent
