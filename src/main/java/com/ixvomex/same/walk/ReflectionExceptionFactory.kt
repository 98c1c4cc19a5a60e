/*
 * Singleton ExceptionFactory that answers constructorFor from a ClassValue, which computes one
 * entry per class on first request; that computation throws AbstractMethodError, and the error
 * reaches the caller.
 */
package com.ixvomex.same.walk

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

@IgnoreJRERequirement
class ReflectionExceptionFactory private constructor() : ExceptionFactory() {

    companion object {
        val instance = ReflectionExceptionFactory()

        private val constructors = object : ClassValue<(Throwable) -> Throwable>() {
            override fun computeValue(type: Class<*>): (Throwable) -> Throwable {
                throw AbstractMethodError()
            }
        }
    }

    override fun constructorFor(cls: Class<out Throwable>): (Throwable) -> Throwable {
        return constructors[cls]
    }
}
