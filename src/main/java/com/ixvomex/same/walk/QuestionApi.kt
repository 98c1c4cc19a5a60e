package com.ixvomex.same.walk

/**
 * The quiz endpoint: questions page by page (pages count from 1).
 */
object QuestionApi {
    fun fetch(page: Int, size: Int, handler: ResultHandler<QuestionData>) {
        ApiClient.deliver(ApiClient.getInstance().service.getQuestions(page, size), handler)
    }
}
