package com.ixvomex.same.walk

import kotlinx.coroutines.CoroutineDispatcher

internal abstract class DispatcherBase : CoroutineDispatcher()
