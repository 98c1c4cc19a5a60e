/*
 * Declares one dispose operation that each implementer supplies.
 */
package com.ixvomex.same.walk

interface Disposable2 {
    fun dispose()
}
