package com.ixvomex.same.walk

class RedPkgUpdateEvent
