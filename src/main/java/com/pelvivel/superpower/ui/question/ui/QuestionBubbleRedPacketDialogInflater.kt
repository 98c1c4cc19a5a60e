package com.pelvivel.superpower.ui.question.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelvivel.superpower.databinding.DialogQuestionBubbleRedPacketBinding

/**
 * Wraps the generated inflate of the bubble red-packet binding as a function object that the
 * dialog's getBindingInflater returns.
 */
internal class QuestionBubbleRedPacketDialogInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogQuestionBubbleRedPacketBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogQuestionBubbleRedPacketBinding {
        return DialogQuestionBubbleRedPacketBinding.inflate(inflater, parent, attachToParent)
    }

    companion object {
        /**
         * A stateless singleton shared by every dialog instance.
         */
        val INSTANCE = QuestionBubbleRedPacketDialogInflater()
    }
}
