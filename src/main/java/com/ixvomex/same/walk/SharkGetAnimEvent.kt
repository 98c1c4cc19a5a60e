package com.ixvomex.same.walk

class SharkGetAnimEvent
