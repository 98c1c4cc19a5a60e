package com.ixvomex.same.walk

class UserInfoEvent(val userInfo: Any?)
