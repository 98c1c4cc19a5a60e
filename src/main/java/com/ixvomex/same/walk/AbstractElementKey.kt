package com.ixvomex.same.walk

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

/**
 * A [Key] for elements of type [E] that also matches the base key it was created from.
 *
 * When [baseKey] is itself an [AbstractElementKey], its base key is used instead.
 *
 * @param B the base element type for the key.
 * @param E the element type for the key.
 * @param baseKey the key associated with the base element type.
 * @param safeCast the function that tries to cast an arbitrary [Element] into [E].
 * It should return `null` on unsuccess.
 */
@SinceKotlin("1.3")
@ExperimentalStdlibApi
public abstract class AbstractElementKey<B : Element, E : B>(
    baseKey: Key<B>,
    private val safeCast: (element: Element) -> E?,
) : Key<E> {
    private val baseKey: Key<*> = if (baseKey is AbstractElementKey<*, *>) baseKey.baseKey else baseKey

    /**
     * Returns `true` if [key] is this key or the base key of this key.
     */
    public fun isSubKeyOf(key: Key<*>): Boolean = key === this || baseKey === key

    /**
     * Returns the result of invoking `safeCast` on the given [element].
     */
    public fun tryCast(element: Element): E? = safeCast(element)
}
