/*
 * Abstract source that maps each Throwable subclass to a function from Throwable to Throwable.
 */
package com.ixvomex.same.walk

abstract class ExceptionFactory {
    abstract fun constructorFor(cls: Class<out Throwable>): (Throwable) -> Throwable
}
