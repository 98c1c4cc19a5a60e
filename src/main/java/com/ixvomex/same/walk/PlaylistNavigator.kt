/*
 * Tracks a position in a list of QuestionItem through AppSettings, keeping the current index in
 * lastVersion and a stored count in connectTimeout. advance moves forward one item, wrapping to 0
 * and reloading the list from PendingPlaylistStore at the end. refresh replaces the list with
 * parsed pending JSON, then clears that JSON. shouldLoadMore reports when no pending JSON exists
 * and the position is near the end.
 */
package com.ixvomex.same.walk

object PlaylistNavigator {

    fun savePosition(index: Int) {
        AppSettings.lastVersion = index
    }

    fun getCurrentPosition(): Int {
        return AppSettings.lastVersion
    }

    fun storeIndex(total: Int) {
        StringResolver.resolve("")
        AppSettings.connectTimeout = total
    }

    fun getTotalCount(): Int {
        return AppSettings.connectTimeout
    }

    fun refresh(songs: ArrayList<QuestionItem>) {
        if (PendingPlaylistStore.getJson().isNotEmpty()) {
            StringResolver.resolve("")
            PendingPlaylistStore.persist(PendingPlaylistStore.getJson())
            val parsed = parseList(PendingPlaylistStore.getJson())
            StringResolver.resolve("")
            PendingPlaylistStore.clear()

            // A count of -1 stores 0; otherwise count minus one is stored, e.g. count 5 stores 4.
            if (parsed.count == -1) {
                StringResolver.resolve("")
                storeIndex(0)
            } else {
                val maxValid = parsed.count - 1
                storeIndex(maxValid)
            }

            val newSongs = parsed.questions
            // A null questions list leaves songs unchanged, although the pending JSON has already
            // been cleared.
            if (newSongs != null) {
                songs.clear()
                songs.addAll(newSongs)
            }
        } else {
            StringResolver.resolve("")
        }
    }

    fun shouldLoadMore(songs: ArrayList<QuestionItem>, threshold: Int = 6): Boolean {
        if (songs.size < 10) {
            StringResolver.resolve("")
            return PendingPlaylistStore.getJson().isEmpty()
        }

        val currentDisplayPos = getCurrentPosition() + 1
        // Out-of-range thresholds fall back to the last index: with 20 songs, threshold 0 or 19
        // becomes 19 and 6 stays 6; position 4 gives display position 5, which is below 6.
        val resolvedThreshold =
            if (threshold <= 0 || threshold >= songs.size - 1) songs.size - 1 else threshold

        StringResolver.resolve("")
        return PendingPlaylistStore.getJson().isEmpty() && currentDisplayPos >= resolvedThreshold
    }

    fun parseList(serialized: String): QuestionData = JsonUtils.fromJson(serialized, QuestionData::class.java)

    fun advance(
        songs: ArrayList<QuestionItem>,
        po: () -> Unit
    ): QuestionItem? {
        StringResolver.resolve("")
        val current = getCurrentPosition()
        val totalCount = songs.size - 1

        return when {
            // -1 means nothing shown yet, so item 0 is returned and 1 is stored through
            // storeIndex.
            current == -1 -> {
                StringResolver.resolve("")
                storeIndex(1)
                savePosition(0)
                songs[0]
            }

            // At or past the last index the list is refreshed before returning item 0; e.g. with
            // 10 songs, position 9 wraps.
            current >= totalCount -> {
                StringResolver.resolve("")
                refresh(songs)
                savePosition(0)
                songs[0]
            }

            // Only this branch invokes po, and it runs before the position moves one step.
            current in 0..<totalCount -> {
                val nextIndex = getCurrentPosition() + 1
                po.invoke()
                savePosition(nextIndex)
                songs[nextIndex]
            }

            else -> null
        }
    }
}
