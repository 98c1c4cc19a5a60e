package com.ixvomex.same.walk

internal abstract class DispatcherBase : oR()
