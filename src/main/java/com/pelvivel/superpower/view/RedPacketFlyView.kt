/*
 * Plays a staggered flight of the inflated layout's child views from this view toward a source
 * view's on-screen rect. attachSource records the source rect in a posted runnable. start posts
 * resetAndStart, which hides every child, measures this view's own screen rect and sends the first
 * message to a main-looper Handler. Each message animates the next child with createFlyAnimator
 * and schedules the next one 100 ms later; the start callback fires when the first child's
 * animation ends, and the end callback fires when the last one ends. Nothing flies until
 * attachSource has run, because the handler returns early while sourceRect is null.
 */
package com.pelvivel.superpower.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.get
import com.pelvivel.superpower.R
import com.pelvivel.superpower.databinding.LayoutRedPacketFlyBinding
import com.ixvomex.same.walk.StringDecoder

class RedPacketFlyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The root's children are the views that fly, so their count sets how many handler steps run.
     */
    private val binding = LayoutRedPacketFlyBinding.inflate(LayoutInflater.from(context), this, true)

    private var startCallback: (() -> Unit)? = null
    private var endCallback: (() -> Unit)? = null

    /**
     * Set by cancel and cleared by resetAndStart; every handler step checks it first.
     */
    private var cancelled = false
    private var sourceRect: Rect? = null
    private var selfRect: Rect? = null
    /**
     * The most recently started child animation, kept so the start and end callbacks can wait for
     * it to finish.
     */
    private var currentAnimator: AnimatorSet? = null
    /**
     * Index of the next child to animate; resetAndStart sets it back to 0.
     */
    private var childIndex = 0
    private var flyDrawable: android.graphics.drawable.Drawable? = null

    /**
     * Bound to the main looper so every step and animator start runs on the UI thread; steps use
     * message code 1.
     */
    private val flyHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (cancelled) {
                return
            }
            val source = sourceRect ?: return
            val count = binding.root.childCount
            // 第一个开始动画需要回调
            if (childIndex == 1) {
                // 找到上一个动画的结束动画回调，等待结束之后，进行回调
                currentAnimator?.let {
                    // Reached on the step after child 0 started. Its 800 ms animation is still
                    // running 100 ms later, so this listener still receives its end.
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            startCallback?.invoke()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                    })
                } ?: kotlin.run {
                    startCallback?.invoke()
                }

            }
            // With 3 children, steps run at indices 0, 1 and 2, and the step at index 3 stops here
            // without sending another message. With no children the first step ends here, and the
            // start callback is never called.
            if (childIndex >= count) {
                currentAnimator?.let {
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            endCallback?.invoke()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                    })
                } ?: kotlin.run {
                    endCallback?.invoke()
                }

                return
            }
            val view = binding.root[childIndex]
            if (selfRect == null) {
                updateSelfRect()
            }
            // 创建当前的View动画
            val animator = createFlyAnimator(view, selfRect!!, source)
            // Stored before the index advances, so the next step hooks its callbacks to this
            // child's animation.
            currentAnimator = animator
            // The next child starts 100 ms later, so consecutive 800 ms flights overlap.
            childIndex++
            sendEmptyMessageDelayed(1, 100)

        }
    }

    init {
        if (attrs != null) {
            // Reads the drawable at styleable index 0 and passes it to every ImageView child.
            val arr = context.obtainStyledAttributes(attrs, R.styleable.RedPacketFlyView)
            setFlyDrawable(arr.getDrawable(0))
            arr.recycle()
        }

        // Children are translated outside this view's bounds during the flight, so clipping is
        // turned off.
        clipChildren = false
        // clip parent children
        parent?.let {
            if (it is ViewGroup) {
                it.clipChildren = false
            }
        }
    }

    private fun updateSelfRect() {
        val location2 = IntArray(2)
        // Uses screen coordinates, the same space as sourceRect, so the center offsets computed
        // later are consistent.
        this.getLocationOnScreen(location2)
        selfRect =
            Rect(location2[0], location2[1], location2[0] + this.width, location2[1] + this.height)
    }

    override fun onDetachedFromWindow() {
        // Only removes pending steps and sets the flag; animations that have already started keep
        // running.
        cancel()
        super.onDetachedFromWindow()
    }

    fun setEndCallback(listener: () -> Unit) {
        endCallback = listener
    }

    fun setStartCallback(listener: () -> Unit) {
        startCallback = listener
    }

    fun setOnFlyEnd(listener: () -> Unit) = setEndCallback(listener)

    fun setOnPacketArrived(listener: () -> Unit) = setStartCallback(listener)

    fun setTargetView(target: View) = attachSource(target)

    fun startFly() = start()

    fun attachSource(source: View) {
        // Deferred with post, so it runs before the runnable that a later start posts, because
        // posted runnables run in order.
        post {
            captureSourceRect(source, this)
        }
    }

    fun start() {
        // Drops a pending step from an earlier run so that two chains never advance childIndex at
        // once.
        if (flyHandler.hasMessages(1)) {
            flyHandler.removeMessages(1)
        }
        post {
            resetAndStart()
        }
    }

    private fun resetAndStart() {
        val root = binding.root
        val childCount = root.childCount
        for (i in 0 until childCount) {
            val child = root.getChildAt(i)
            // Each child stays hidden until its turn, and createFlyAnimator hides it again when
            // its flight ends.
            child.alpha = 0f
        }

        cancelled = false
        // Measured again on every start because this view may have moved since the last run.
        updateSelfRect()
        childIndex = 0
        flyHandler.sendEmptyMessage(1)
    }

    fun cancel() {
        if (flyHandler.hasMessages(1)) {
            flyHandler.removeMessages(1)
        }
        // Stops any step already dequeued before the removal above from continuing, since
        // handleMessage checks this flag first.
        cancelled = true
    }

    private fun captureSourceRect(source: View, flyView: RedPacketFlyView) {
        val location = IntArray(2)
        source.getLocationOnScreen(location)
        flyView.sourceRect =
            Rect(location[0], location[1], location[0] + source.width, location[1] + source.height)
    }

    private fun applyDrawableToImages() {
        val root = binding.root

        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            // Only ImageView children get the drawable; a null drawable clears their images.
            if (child is ImageView) {
                child.setImageDrawable(flyDrawable)
            }
        }
    }

    fun setFlyDrawable(drawable: android.graphics.drawable.Drawable?) {
        flyDrawable = drawable
        applyDrawableToImages()
    }

    fun setPacketDrawable(drawable: android.graphics.drawable.Drawable) {
        setFlyDrawable(drawable)
    }

    /**
     * Builds and starts an 800 ms set of five animators on one view and returns it so the handler
     * can hook callbacks to it.
     */
    private fun createFlyAnimator(view: View, self: Rect, target: Rect): AnimatorSet {
        val animators = mutableListOf<Animator>()

        // 目标View宽度与自身宽度的比例的一半
        var sizeRatio = target.width().toFloat() / (self.width() * 1.0f)  * 0.5f
        // With a target 100 px wide and this view 400 px wide, the ratio is 100 / 400 * 0.5 =
        // 0.125. When both widths are 0, the division gives NaN, and this step maps it to 0.
        if (sizeRatio.isNaN()) sizeRatio = 0f

        // Both animators run from 1.8 down to sizeRatio over the same duration.
        val firstSizeAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 1.8f, sizeRatio)
        val secondSizeAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 1.8f, sizeRatio)

        // 关键帧：在动画进行到 10% 时到达 1.0，结束时为 0.5
        val frame1 = Keyframe.ofFloat(0f, 0f)
        val frame2 = Keyframe.ofFloat(0.1f, 1.0f)
        val frame3 = Keyframe.ofFloat(1.0f, 0.5f)

        val keyframeAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofKeyframe(StringDecoder.decode(""), frame1,frame2, frame3))
        animators.add(keyframeAnimator)

        animators.add(firstSizeAnimator)
        animators.add(secondSizeAnimator)

        // 因为是中间居中
        val targetX = target.left + target.width() / 2.0f
        val targetY = target.top + target.height() / 2.0f

        val selfCenterX = self.left + self.width() / 2.0f
        val selfCenterY = self.top + self.height() / 2.0f
        // Offsets are measured center to center. A self rect (0, 600, 400, 1000) has center (200,
        // 800), and a target (50, 50, 150, 150) has center (100, 100), which gives offsets of -100
        // and -700.
        val offsetX = (targetX - selfCenterX) * 1.0f

        val offsetY = (targetY - selfCenterY) * 1.0f

        val offsetXAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 0f, offsetX)
        val offsetYAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 0f, offsetY)

        animators.add(offsetXAnimator)
        animators.add(offsetYAnimator)

        val set = AnimatorSet()
        set.playTogether(animators)
        set.interpolator = AccelerateDecelerateInterpolator()
        set.duration = 800
        // The set starts before its listener is attached, which works because the listener is
        // added synchronously, well before the end.
        set.start()

        set.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Hides the child at its end position, so a finished packet does not stay on
                // screen.
                view.alpha = 0f
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        return set
    }
}
