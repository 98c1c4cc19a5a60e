package com.ixvomex.same.walk

import java.util.Locale
import kotlin.random.Random

/**
 * The lines of the shake screen's winners marquee: masked phone numbers as names ([ITEMS], one marquee line each)
 * and amounts in yuan, picked at random.
 */
object MarqueeData {
    @JvmField
    val ITEMS: Array<String> = Array(10) { maskedNumber() }

    val items: Array<String> get() = ITEMS

    @JvmStatic
    fun getName(): String = ITEMS[Random.nextInt(ITEMS.size)]

    @JvmStatic
    fun getAmount(): String = String.format(Locale.US, "%.2f", Random.nextInt(1, 1000) / 100.0)

    fun randomName(): String = getName()

    fun randomAmount(): String = getAmount()

    private fun maskedNumber(): String =
        "1" + Random.nextInt(30, 90) + "****" + String.format(Locale.US, "%04d", Random.nextInt(10000))
}
