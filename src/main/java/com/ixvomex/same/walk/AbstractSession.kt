package com.ixvomex.same.walk

abstract class AbstractSession
