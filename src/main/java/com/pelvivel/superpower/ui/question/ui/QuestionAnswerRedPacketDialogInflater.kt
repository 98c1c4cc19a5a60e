/*
 * Supplies the view-binding inflate function for the answer red-packet dialog as a reusable
 * function object.
 */
package com.pelvivel.superpower.ui.question.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelvivel.superpower.databinding.DialogQuestionAnswerRedPacketBinding

internal class QuestionAnswerRedPacketDialogInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogQuestionAnswerRedPacketBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogQuestionAnswerRedPacketBinding {
        return DialogQuestionAnswerRedPacketBinding.inflate(inflater, parent, attachToParent)
    }

    companion object {
        /**
         * One shared instance, since the object holds no state.
         */
        val INSTANCE = QuestionAnswerRedPacketDialogInflater()
    }
}
