package com.ixvomex.same.walk

import android.app.Activity
import com.pelvivel.superpower.databinding.DialogGuestTipBinding

/** Tells a user who is still a guest after the account was fetched that they play as a guest. */
class GuestTipDialog private constructor(activity: Activity, binding: DialogGuestTipBinding) :
    SimpleDialog(activity, binding.root, binding.btnOk) {
    constructor(activity: Activity) : this(activity, DialogGuestTipBinding.inflate(activity.layoutInflater))
}
