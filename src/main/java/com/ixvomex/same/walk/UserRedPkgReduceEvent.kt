package com.ixvomex.same.walk

class UserRedPkgReduceEvent
