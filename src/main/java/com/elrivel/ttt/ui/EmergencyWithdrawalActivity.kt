package com.elrivel.ttt.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import com.ixvomex.same.walk.Logger2
import com.ixvomex.same.walk.ScreenUtils
import com.ixvomex.same.walk.StatusBars
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.Tracker
import com.ixvomex.same.walk.WalkSettings
import com.elrivel.ttt.common.BaseActivity
import com.elrivel.ttt.databinding.ActivityEmergencyWithdrawalBinding

class EmergencyWithdrawalActivity : BaseActivity() {

	private val bindingLazy = lazy {
		ActivityEmergencyWithdrawalBinding.inflate(layoutInflater)
	}
	private var animator: Animator? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(bindingLazy.value.root)
		bindingLazy.value.titleText.text = StringDecoder.decode("")
		bindingLazy.value.contentText.text = StringDecoder.decode("")
		bindingLazy.value.actionText.text = StringDecoder.decode("")
		bindingLazy.value.tipText.text = StringDecoder.decode("")
		StatusBars.setup(this)
		val height = ScreenUtils.statusBarHeight(this)
		(bindingLazy.value.noticeCard.layoutParams as ConstraintLayout.LayoutParams).apply {
			topMargin += height
		}.also {
			(bindingLazy.value.noticeCard).layoutParams = it
		}
		val simpleName = this::class.java.simpleName
		val logger = Logger2
		logger.debug(StringDecoder.decode(""))
		val threadName = Thread.currentThread().name
		val message = StringDecoder.decode("")
		val taggedMessage = "[" + simpleName + StringDecoder.decode("") + message
		logger.info("[$threadName]$taggedMessage")
		Tracker.begin(StringDecoder.decode(""))
		setupClickListeners()
		WalkSettings.setLongSetting9(System.currentTimeMillis())
		WalkSettings.setIntSetting10(WalkSettings.getIntSetting10().inc())
		findViewById<View>(android.R.id.content).apply {
			if(this is ViewGroup) {
				clipChildren = false
			}
		}
		// Slide the card in from above once the layout has been measured
		bindingLazy.value.root.doOnPreDraw {
			val animParam = bindingLazy.value.noticeCard.height.toFloat()
			val animation = ObjectAnimator.ofFloat(bindingLazy.value.noticeCard, StringDecoder.decode(""), -animParam * 1F, 0F).apply {
				duration = 500L
				interpolator = AccelerateDecelerateInterpolator()
			}
			animation.start()
			animator = animation
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		if(animator?.isRunning == true){
			animator?.cancel()
		}
	}

	private fun setupClickListeners() {
		bindingLazy.value.apply {
			closeButton.setOnClickListener {
				Tracker.log(StringDecoder.decode(""), StringDecoder.decode(""))
				finish()
			}
			noticeCard.setOnClickListener {
				Tracker.log(StringDecoder.decode(""), StringDecoder.decode(""))
				finishWithMessage(StringDecoder.decode(""))
			}
		}
	}

	override fun onBackPressed() {

	}
}
