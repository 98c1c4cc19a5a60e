package com.ixvomex.same.walk

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

object FragmentUtils {
    /** A dialog that spans the screen's width on a transparent window. */
    @JvmStatic
    fun setup(fragment: DialogFragment) {
        fragment.dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
