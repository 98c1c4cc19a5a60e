/*
 * Inflates DialogAnswerQuestionBinding as a function object by passing the inflater, the parent
 * and the attach flag straight to the generated inflate method. AnswerQuestionDialog returns it
 * from getBindingInflater.
 */
package com.pelvivel.superpower.ui.question.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelvivel.superpower.databinding.DialogAnswerQuestionBinding

object DialogBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogAnswerQuestionBinding {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogAnswerQuestionBinding {
        return DialogAnswerQuestionBinding.inflate(inflater, parent, attachToParent)
    }
}
