package com.ixvomex.same.walk

open class BaseHandler
