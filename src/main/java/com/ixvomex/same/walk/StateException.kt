package com.ixvomex.same.walk

class StateException(message: String?) : IllegalStateException(message)
