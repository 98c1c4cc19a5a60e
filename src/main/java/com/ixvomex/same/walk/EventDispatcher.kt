package com.ixvomex.same.walk

/**
 * Posts the app's events on its one event bus (vX). The code reaches it under several names:
 * EventBus, EventBusProxy, EventHub and AppEventBus are this same dispatcher.
 */
object EventDispatcher {
    @JvmStatic
    fun getDefault(): EventDispatcher = this

    @JvmStatic
    fun instance(): EventDispatcher = this

    fun post(event: Any) = vX.c().l(event)

    fun send(event: Any) = post(event)
}

typealias EventBus = EventDispatcher
typealias EventBusProxy = EventDispatcher
typealias EventHub = EventDispatcher
typealias AppEventBus = EventDispatcher
