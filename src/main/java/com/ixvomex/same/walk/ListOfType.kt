/*
 * Builds a reflective ParameterizedType for a mutable list whose single element type is the given
 * class.
 */
package com.ixvomex.same.walk

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ListOfType(private val clazz: Class<*>) : ParameterizedType {

    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(clazz)
    }

    /**
     * Null because the list type is top-level, not nested in another type.
     */
    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return MutableList::class.java
    }

}
