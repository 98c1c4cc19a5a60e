package com.ixvomex.same.walk

/**
 * The red-packet sources the loading dialog knows, and those of them that send the user back to review (the cached
 * session is dropped). Their names are hidden strings, so no source the app builds matches them; an empty name never
 * does.
 */
object SourceRules {
    private val knownSources = setOf(StringDecoder.decode(""))
    private val forcedSources = setOf(StringDecoder.decode(""))

    fun isKnown(source: String) = source.isNotEmpty() && source in knownSources

    fun isForced(source: String) = source.isNotEmpty() && source in forcedSources
}
