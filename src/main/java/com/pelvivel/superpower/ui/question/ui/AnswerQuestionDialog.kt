/*
 * Shows a quiz dialog that cannot be cancelled and has two options. It asks GameQuestionViewModel
 * for questions and binds the item that PlaylistNavigator returns, with the right answer placed at
 * random. When an option is tapped, the dialog colours it, animates a result icon, opens
 * CommonRedPacketLoadingDialog 800 ms later and then dismisses itself. That dialog carries the
 * amount and any listener set through setListener. If no question comes back, the dialog goes
 * straight to the reward dialog.
 */
package com.pelvivel.superpower.ui.question.ui

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogAnswerQuestionBinding
import com.pelvivel.superpower.ui.dialog.common.CommonRedPacketLoadingDialog
import com.pelvivel.superpower.ui.question.GameQuestionViewModel
import com.ixvomex.same.walk.AdInteractionCallback
import com.ixvomex.same.walk.Analytics
import com.ixvomex.same.walk.PlaylistNavigator
import com.ixvomex.same.walk.QuestionItem
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.StateStore
import com.ixvomex.same.walk.StringResolver
import com.ixvomex.same.walk.TimeUtils
import com.ixvomex.same.walk.show
import java.util.Random

class AnswerQuestionDialog : BaseCommonDialog<DialogAnswerQuestionBinding>() {

    private val viewModel: GameQuestionViewModel by viewModels()
    private var questions: ArrayList<QuestionItem> = ArrayList()
    private var answered = false

    /**
     * Read once from the arguments that newInstance fills, and 0f when the dialog has no
     * arguments.
     */
    private val amount: Float by lazy {
        arguments?.getFloat(StringResolver.resolve("")) ?: 0f
    }

    private var listener: AdInteractionCallback? = null

    companion object {
        init {
            StringResolver.resolve("")
        }

        fun newInstance(amount: Float) = AnswerQuestionDialog().apply {
            arguments = bundleOf(StringResolver.resolve("") to amount)
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogAnswerQuestionBinding {
        return DialogBindingInflater
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so only the answer or no-question
        // paths dismiss it.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener { }
        Analytics.instance.onEvent(StringResolver.resolve(""), StringResolver.resolve(""))
        resetTitle()
        observeViewModel()
        bindClickListeners()
    }

    private fun observeViewModel() {
        // Each delivery replaces the whole question list and binds one item chosen by the
        // navigator, which also receives nextQuestionAction.
        viewModel.getQuestionData().observe(viewLifecycleOwner) { result ->
            questions = result.questions as ArrayList<QuestionItem>
            bindQuestion(PlaylistNavigator.advance(questions, nextQuestionAction))
        }
        // The observer is registered before this first request, so the loaded page reaches
        // bindQuestion.
        viewModel.subscribeQuestions(true)
    }

    // Loads the next page when the current list runs low; the resolved strings are not used further
    private val nextQuestionAction: () -> Unit = {
        StringResolver.resolve("")
        val statusEmpty = StateStore.currentValue().isEmpty()
        if (statusEmpty) {
            // This runs only while the StateStore value is empty.
            val loadMore = PlaylistNavigator.shouldLoadMore(questions)
            StringResolver.resolve("")
            if (loadMore) {
                // The next page number is one past the navigator's total count, so a total of 3
                // requests page 4.
                val page = PlaylistNavigator.getTotalCount() + 1
                StringResolver.resolve("")
                viewModel.subscribeQuestions(false, page)
            }
        }
        if (!statusEmpty) {
            StringResolver.resolve("")
        }
    }

    private fun bindClickListeners() = with(binding) {
        // Both options share one handler and differ only in which text and layout they pass.
        optionOneLayout.setOnClickListener {
            showAnswerResult(optionOneText, optionOneLayout)
        }
        optionTwoLayout.setOnClickListener {
            showAnswerResult(optionTwoText, optionTwoLayout)
        }
    }

    private fun showAnswerResult(answerText: TextView, bgView: LinearLayout): Boolean {
        // Both options are disabled first, so a second tap during the 800 ms delay cannot run this
        // again.
        binding.optionOneLayout.isEnabled = false
        binding.optionTwoLayout.isEnabled = false
        // This drops the first two characters of the shown text, which removes the prefix that
        // bindQuestion prepends.
        val text = answerText.text.toString().substring(2)
        answerText.text = text
        answerText.setTextColor(Color.WHITE)
        // The tag is the Boolean that bindQuestion stored, with true marking the right answer.
        val correct = answerText.tag as Boolean
        if (correct) {
            bgView.setBackgroundResource(R.mipmap.d)
            val drawable = SuperPowerApplication.getInstance().resources.getDrawable(R.mipmap.ji)
            answerText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            bgView.setBackgroundResource(R.mipmap.h)
            val drawable = SuperPowerApplication.getInstance().resources.getDrawable(R.mipmap.j0)
            answerText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
        showResultIcon(correct)
        // The result is postDelayed's Boolean, which tells whether the reward step was queued on
        // the application handler.
        return SuperPowerApplication.getInstance().handler.postDelayed({
            showRewardDialog()
        }, 800)
    }

    private fun bindQuestion(question: QuestionItem?) {
        // A null item means there is nothing to ask, so the reward dialog opens at once.
        question?.let {
            with(binding) {
                questionText.text = it.question
                // One coin flip sets both slots. For example, true puts the right answer in option
                // one and tags it true, while option two gets the wrong answer and the tag false.
                val draw = Random().nextBoolean()
                optionOneText.text = StringResolver.resolve("") + (if (draw) it.rightAnswer else it.wrongAnswer)
                optionOneText.tag = draw
                optionTwoText.tag = !draw
                optionTwoText.text = StringResolver.resolve("") + (if (draw) it.wrongAnswer else it.rightAnswer)
                animateQuestionIn()
            }
        } ?: run {
            showRewardDialog()
            dismiss()
        }
    }

    fun setListener(listener: AdInteractionCallback) {
        this.listener = listener
    }

    fun setAnswered(answered: Boolean) {
        this.answered = answered
    }

    private fun showRewardDialog() {
        // Nothing is shown or dismissed when the fragment is not attached to an activity.
        activity?.let { hostActivity ->
            val dialog =
                CommonRedPacketLoadingDialog.create(TimeUtils.today(), TimeUtils.dayOffset(0), StringResolver.resolve(""), amount)
            // The reward dialog gets the callback only if setListener was called earlier.
            listener?.let { dialog.setCallback(it) }
            setAnswered(answered)
            // The current time in milliseconds serves as the fragment tag, giving each shown
            // dialog its own tag.
            dialog.show(hostActivity.supportFragmentManager, System.currentTimeMillis().toString())
            dismiss()
        }
    }

    private fun animateQuestionIn(): Unit = with(binding) {
        // The camera distance grows with screen density, so at density 3 it is 30000.
        val scale = SuperPowerApplication.getInstance().resources.displayMetrics.density * 10000
        questionCard.cameraDistance = scale
        // A property named by the resolver is animated from 60 to 0 over 600 ms, and the card and
        // hint are made visible as it starts.
        val flipAnim = ObjectAnimator.ofFloat(questionCard, StringResolver.resolve(""), 60f, 0f)
        flipAnim.duration = 600
        flipAnim.start()
        questionCard.show()
        rewardHint.show()
    }

    private fun showResultIcon(correct: Boolean) {
        // This returns without changes when the fragment is detached, because loading the
        // animation needs a context.
        val context = context ?: return
        binding.resultIcon.show()
        // The image chosen depends on whether the answer was correct.
        binding.resultIcon.setImageResource(if (correct) R.mipmap.ju else R.mipmap.j4)
        binding.resultIcon.show()
        val animation = AnimationUtils.loadAnimation(context, R.anim.dz)
        binding.resultIcon.startAnimation(animation)
    }

    private fun resetTitle() {
        binding.titleText.text = StringResolver.resolve("")
    }
}
