package com.ixvomex.same.walk

/**
 * The quiz pages as JSON, kept across starts: the page being answered, and the next page fetched ahead of time (the
 * "reset" slot), which [PendingPlaylistStore] moves into the first slot when the current page runs out.
 */
object QuestionCache {
    private var currentPage: String by Pref("", "")
    internal var nextPage: String by Pref("", "")

    fun getQuestions(): String = currentPage

    fun saveQuestions(json: String) {
        currentPage = json
    }

    fun saveResetQuestions(json: String) {
        nextPage = json
    }
}

/** The next quiz page waiting in [QuestionCache] for PlaylistNavigator. */
object PendingPlaylistStore {
    fun getJson(): String = QuestionCache.nextPage

    /** Makes [json] the page being answered. */
    fun persist(json: String) = QuestionCache.saveQuestions(json)

    fun clear() = QuestionCache.saveResetQuestions("")
}
