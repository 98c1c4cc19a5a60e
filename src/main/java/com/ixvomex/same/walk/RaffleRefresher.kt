package com.ixvomex.same.walk

/**
 * Tells the screens that show the raffle progress (chances collected of the target) that it changed: they
 * [register] a [Listener], and [unregister] it when they go; the raffle announces a change with [notifyChanged].
 */
object RaffleRefresher {
    interface Listener {
        fun onChanged()
    }

    private val listeners = ArrayList<Listener>()

    fun register(listener: Listener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun unregister(listener: Listener) {
        listeners.remove(listener)
    }

    fun notifyChanged() = listeners.toList().forEach { it.onChanged() }
}

/** The raffle's name for [RaffleRefresher]. */
typealias ChanceObserver = RaffleRefresher
