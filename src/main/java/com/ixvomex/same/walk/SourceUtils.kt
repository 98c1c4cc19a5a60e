package com.ixvomex.same.walk

/**
 * The red-packet sources whose result goes straight back to its caller, without the raffle progress and the guides
 * that follow. Their names are hidden strings, so no source the app builds matches them; an empty name never does.
 */
object SourceUtils {
    private val directSources = setOf(StringDecoder.decode(""))

    fun isDirectSource(source: String) = source.isNotEmpty() && source in directSources
}
