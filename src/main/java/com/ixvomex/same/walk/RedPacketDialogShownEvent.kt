package com.ixvomex.same.walk

class RedPacketDialogShownEvent
