/*
 * Loads question data for a screen and publishes it through LiveData. subscribeQuestions builds an
 * RxJava Observable that runs fetchQuestions on the io scheduler. With useCache set,
 * fetchQuestions emits the questions parsed from the JSON in QuestionCache when that JSON is
 * non-empty and holds questions. With an empty cache string or useCache false, it calls
 * requestQuestions, whose RequestCallback stores the response JSON in one of two cache slots and
 * emits it. Results arrive on the main thread in onRequestResult, which forwards success data to
 * updateLiveData and failures to handleError.
 */
package com.pelvivel.superpower.ui.question

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixvomex.same.walk.ErrorMessage
import com.ixvomex.same.walk.JsonUtils
import com.ixvomex.same.walk.Outcome
import com.ixvomex.same.walk.OutcomeFactory
import com.ixvomex.same.walk.PlaylistNavigator
import com.ixvomex.same.walk.QuestionApi
import com.ixvomex.same.walk.QuestionCache
import com.ixvomex.same.walk.QuestionData
import com.ixvomex.same.walk.ResultHandler
import com.ixvomex.same.walk.StringDecoder
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * apiServerTimeOut is in seconds and feeds the timeout operator in subscribeQuestions, so a slow
 * source ends the stream with a TimeoutException delivered to onRequestError.
 */
class GameQuestionViewModel(private val apiServerTimeOut: Long = 10L) : ViewModel() {

    private val questionData = MutableLiveData<QuestionData>()

    fun getQuestionData(): MutableLiveData<QuestionData> = questionData

    /**
     * Both cache slots are overwritten before subscribing with useCache true, so the fetch starts
     * from freshly written slots.
     */
    fun loadQuestion(index: Int) {
        QuestionCache.saveQuestions("")
        QuestionCache.saveResetQuestions("")
        subscribeQuestions(useCache = true, index = index)
    }

    fun handleError(throwable: Throwable) {
        if (throwable is TimeoutException) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }
    }

    /**
     * The value is published only when the subscription was started with useCache true, because
     * subscribeQuestions passes useCache through as isRefresh; setValue is safe here because
     * results are observed on the main thread.
     */
    fun updateLiveData(isRefresh: Boolean, data: QuestionData?) {
        StringDecoder.decode("")
        if (isRefresh) {
            questionData.setValue(data)
        }
    }

    /**
     * The response comes back asynchronously through RequestCallback, which takes over the emitter
     * and is responsible for emitting and completing it.
     */
    fun requestQuestions(emitter: ObservableEmitter<Outcome<QuestionData>>, index: Int) {
        StringDecoder.decode("")
        QuestionApi.fetch(index, 10, RequestCallback(index, emitter))
    }

    /**
     * The caller owns the returned Disposable. subscribeOn(io) keeps cache parsing and the request
     * off the main thread, and observeOn(mainThread) brings results back before LiveData is
     * touched.
     */
    fun subscribeQuestions(useCache: Boolean, index: Int = 1): Disposable {
        val disposable = Observable.create<Outcome<QuestionData>> { emitter ->
            fetchQuestions(this@GameQuestionViewModel, useCache, index, emitter)
        }
            .timeout(apiServerTimeOut, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    onRequestResult(this@GameQuestionViewModel, useCache, result)
                },
                { error ->
                    onRequestError(this@GameQuestionViewModel, error)
                }
            )
        return disposable
    }

    /**
     * Bridges the callback API to the Rx emitter. onSuccess and onFailure each emit one Outcome
     * and then complete, while onMessage emits nothing.
     */
    private class RequestCallback(
        private val index: Int,
        private val emitter: ObservableEmitter<Outcome<QuestionData>>
    ) : ResultHandler<QuestionData> {
        override fun onSuccess(request: QuestionData) {
            StringDecoder.decode("")
            val navigator = PlaylistNavigator
            // Decides which cache slot receives the fetched questions
            val isReset = (index > navigator.getTotalCount() && navigator.getTotalCount() != 0) ||
                (navigator.getTotalCount() > index && index == 1)
            StringDecoder.decode("")
            // Worked cases with getTotalCount() = 5: index 6 goes to the reset slot via the first
            // clause, index 1 goes there via the second clause, and index 3 goes to the normal
            // slot. With a total of 0, both clauses are false.
            if (isReset) {
                QuestionCache.saveResetQuestions(JsonUtils.toJson(request))
            } else {
                QuestionCache.saveQuestions(JsonUtils.toJson(request))
                StringDecoder.decode("")
            }
            Outcome.create(request)
            emitter.onNext(Outcome.box(request))
            emitter.onComplete()
        }

        /**
         * The failure is emitted through onNext rather than onError, so it reaches
         * onRequestResult, not onRequestError. A null ErrorMessage yields a Throwable with a null
         * message.
         */
        override fun onFailure(exception: ErrorMessage?) {
            StringDecoder.decode("")
            val failure = OutcomeFactory.failure(Throwable(exception?.message))
            Outcome.create(failure)
            emitter.onNext(Outcome.box(failure))
            emitter.onComplete()
        }

        override fun onMessage(extra: String?) {
            StringDecoder.decode("")
        }
    }

    companion object {
        // Emits cached questions when allowed and valid, otherwise requests them
        private fun fetchQuestions(
            viewModel: GameQuestionViewModel,
            useCache: Boolean,
            index: Int,
            emitter: ObservableEmitter<Outcome<QuestionData>>
        ) {
            // A subscriber that has already been disposed gets no cache read or request.
            if (emitter.isDisposed) {
                StringDecoder.decode("")
                return
            }
            StringDecoder.decode("")
            if (useCache) {
                QuestionCache.getQuestions()
                val isCacheEmpty = QuestionCache.getQuestions().isEmpty()
                if (!isCacheEmpty) {
                    StringDecoder.decode("")
                    try {
                        val cached = JsonUtils.fromJson(QuestionCache.getQuestions(), QuestionData::class.java)
                        // Only a parsed object with a non-null, non-empty questions list counts as
                        // a usable cache hit.
                        val isValid = cached?.questions != null && cached.questions.isNotEmpty()
                        if (isValid) {
                            Outcome.create(cached)
                            emitter.onNext(Outcome.box(cached))
                            emitter.onComplete()
                        } else {
                            StringDecoder.decode("")
                            viewModel.loadQuestion(index)
                        }
                    } catch (ex: Exception) {
                        viewModel.loadQuestion(index)
                        StringDecoder.decode("")
                    }
                }
                // The network request is reached only when the cached string is empty; a non-empty
                // cache never calls requestQuestions from this branch.
                if (isCacheEmpty) {
                    StringDecoder.decode("")
                    viewModel.requestQuestions(emitter, index)
                }
            } else {
                viewModel.requestQuestions(emitter, index)
            }
        }

        /**
         * The success and error checks are independent, so whichever one the unboxed value
         * satisfies is handled; success data is cast to QuestionData before updateLiveData is
         * called.
         */
        private fun onRequestResult(viewModel: GameQuestionViewModel, isRefresh: Boolean, result: Outcome<QuestionData>) {
            val data = result.unbox()
            val dataExtracted = Outcome.isSuccess(data)
            if (dataExtracted) {
                viewModel.updateLiveData(isRefresh, data as QuestionData)
            }
            val error = Outcome.exceptionOrNull(result.unbox())
            if (error != null) {
                viewModel.handleError(error)
            }
        }

        /**
         * This receives stream-level errors such as the timeout, as opposed to failures wrapped in
         * an Outcome.
         */
        private fun onRequestError(viewModel: GameQuestionViewModel, throwable: Throwable) {
            viewModel.handleError(throwable)
        }
    }
}
