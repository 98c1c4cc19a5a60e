/*
 * Inflates the red packet open dialog's view binding by passing the inflater, optional parent and
 * attach flag straight to the binding's static inflate method.
 */
package com.pelvivel.superpower.ui.dialog.common

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelvivel.superpower.databinding.DialogCommonRedPacketOpenBinding
import com.ixvomex.same.walk.TriFunction

object CommonRedPacketBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, DialogCommonRedPacketOpenBinding> {
    override fun invoke(t: LayoutInflater, u: ViewGroup?, v: Boolean): DialogCommonRedPacketOpenBinding {
        return DialogCommonRedPacketOpenBinding.inflate(t, u, v)
    }
}
