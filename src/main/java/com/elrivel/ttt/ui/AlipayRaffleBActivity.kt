package com.elrivel.ttt.ui

import android.os.Bundle
import com.ixvomex.same.walk.StringDecoder
import com.elrivel.ttt.common.BaseActivity
import com.elrivel.ttt.databinding.ActivityAlipayRaffleBBinding

class AlipayRaffleBActivity : BaseActivity() {

	private val bindingLazy = lazy {
		ActivityAlipayRaffleBBinding.inflate(layoutInflater)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(bindingLazy.value.root)
		bindingLazy.value.actionText.text = StringDecoder.decode("")
		setupClickListeners()
	}

	private fun setupClickListeners() {
		bindingLazy.value.apply {
			arrayOf( actionText, actionButton).forEach {
				it.setOnClickListener {
					val results = Bundle()
				}
			}
			closeButton.setOnClickListener {
				finish()
			}
		}
	}

	override fun onBackPressed() {
	}
}
