package com.ixvomex.same.walk

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View

/** A dialog that shows [content]; its [button] closes it, unless a subclass does more in [onButtonClick]. */
open class SimpleDialog(activity: Activity, private val content: View, private val button: View) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(content)
        button.setOnClickListener { onButtonClick() }
    }

    protected open fun onButtonClick() = dismiss()
}
