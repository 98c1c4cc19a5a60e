package com.ixvomex.same.walk

import android.app.Activity
import com.pelvivel.superpower.databinding.DialogTipBinding

/** The shake result: a red packet was shaken out; "Open" closes the tip, and its dismiss listener opens the packet. */
class TipDialog private constructor(activity: Activity, binding: DialogTipBinding) :
    SimpleDialog(activity, binding.root, binding.btnOpen) {
    constructor(activity: Activity) : this(activity, DialogTipBinding.inflate(activity.layoutInflater))
}

/** The shake tab's name for the shake result, [TipDialog]. */
typealias ShakeResultDialog = TipDialog
