package com.ixvomex.same.walk

/** One page of quiz questions; [count] is the number of the page after it, -1 after the last page. */
class QuestionData(val questions: List<QuestionItem> = emptyList(), val count: Int = -1)

/** A quiz question with its right and wrong answer, and a voice clip to play (empty when it has none). */
class QuestionItem(
    val question: String = "",
    val rightAnswer: String = "",
    val wrongAnswer: String = "",
    val voiceUrl: String = "",
)
