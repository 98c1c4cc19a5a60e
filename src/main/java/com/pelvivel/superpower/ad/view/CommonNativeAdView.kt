package com.pelvivel.superpower.ad.view

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

/** The app's view of a native ad: its title over its description. */
class CommonNativeAdView(context: Context) : LinearLayout(context) {
    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        setTextColor(Color.BLACK)
    }
    private val descriptionView = TextView(context).apply { setTextColor(Color.DKGRAY) }

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE))
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(titleView)
        addView(descriptionView)
    }

    fun setContent(title: String, description: String) {
        titleView.text = title
        descriptionView.text = description
    }
}
