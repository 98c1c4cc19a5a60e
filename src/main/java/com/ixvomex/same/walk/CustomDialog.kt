package com.ixvomex.same.walk

import android.app.Activity
import com.pelvivel.superpower.databinding.DialogCustomBinding

/** The me tab's custom message (its text is one of the hidden strings), closed with OK. */
class CustomDialog private constructor(activity: Activity, binding: DialogCustomBinding) :
    SimpleDialog(activity, binding.root, binding.btnOk) {
    constructor(activity: Activity) : this(activity, DialogCustomBinding.inflate(activity.layoutInflater))

    init {
        binding.tvContent.text = StringDecoder.decode("")
    }
}
