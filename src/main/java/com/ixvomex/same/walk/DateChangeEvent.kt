package com.ixvomex.same.walk

class DateChangeEvent
