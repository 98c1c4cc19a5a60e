package com.ixvomex.same.walk

class DelayedTaskChannel() : ChannelBase<DelayedTask>(false)
