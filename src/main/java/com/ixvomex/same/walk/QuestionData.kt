package com.ixvomex.same.walk

/** One page of quiz questions. */
class QuestionData(val questions: List<QuestionItem> = emptyList())

/** A quiz question with its right and wrong answer, and a voice clip to play (empty when it has none). */
class QuestionItem(
    val question: String = "",
    val rightAnswer: String = "",
    val wrongAnswer: String = "",
    val voiceUrl: String = "",
)
