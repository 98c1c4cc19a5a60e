package com.ixvomex.same.walk

class NetChangeEvent
