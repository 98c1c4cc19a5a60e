package com.ixvomex.same.walk

class DestroyAccountEvent
