/*
 * Draws random values from the calling thread's own ThreadLocalRandom; nextInt2 includes from and
 * excludes until.
 */
package com.ixvomex.same.walk

import java.util.concurrent.ThreadLocalRandom

import java.util.Random

class RandomProvider : bQ() {
    override val random: Random
        get() = ThreadLocalRandom.current()

    override fun nextInt2(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }
}
