package com.elrivel.ttt.ui

import android.os.Bundle
import com.ixvomex.same.walk.StringDecoder
import com.elrivel.ttt.common.BaseActivity
import com.elrivel.ttt.databinding.ActivityAlipayRaffleABinding

class AlipayRaffleAActivity : BaseActivity() {

	private val bindingLazy = lazy {
		ActivityAlipayRaffleABinding.inflate(layoutInflater)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(bindingLazy.value.root)
		bindingLazy.value.titleText.text = StringDecoder.decode("")
		bindingLazy.value.contentText.text = StringDecoder.decode("")
		bindingLazy.value.actionText.text = StringDecoder.decode("")
		bindingLazy.value.tipText.text = StringDecoder.decode("")
		setupClickListeners()
	}

	private fun setupClickListeners() {
		bindingLazy.value.closeButton.setOnClickListener {
			finish()
		}

		bindingLazy.value.actionButton.setOnClickListener { _ ->
			val results = Bundle()
		}
	}

	override fun onBackPressed() {
	}
}
