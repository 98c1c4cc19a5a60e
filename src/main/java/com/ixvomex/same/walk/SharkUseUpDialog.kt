package com.ixvomex.same.walk

import android.app.Activity
import android.content.DialogInterface
import com.pelvivel.superpower.databinding.DialogSharkUseUpBinding

/** Today's shakes are used up; the button hands the dialog to the negative listener, or closes it when none is set. */
class SharkUseUpDialog private constructor(activity: Activity, binding: DialogSharkUseUpBinding) :
    SimpleDialog(activity, binding.root, binding.btnOk) {
    constructor(activity: Activity) : this(activity, DialogSharkUseUpBinding.inflate(activity.layoutInflater))

    private var negativeListener: DialogInterface.OnClickListener? = null

    fun setNegativeListener(listener: DialogInterface.OnClickListener) {
        negativeListener = listener
    }

    override fun onButtonClick() = negativeListener?.onClick(this, DialogInterface.BUTTON_NEGATIVE) ?: dismiss()
}
