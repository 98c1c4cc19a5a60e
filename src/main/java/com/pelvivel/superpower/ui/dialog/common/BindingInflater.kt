/*
 * A single stateless function object, so the dialog hands out the same instance every time; its
 * three parameters go unchanged to DialogCommonRedPacketExtraBinding.inflate.
 */
package com.pelvivel.superpower.ui.dialog.common

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelvivel.superpower.databinding.DialogCommonRedPacketExtraBinding

// Inflates the view binding of CommonRedPacketExtraDialog
object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogCommonRedPacketExtraBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): DialogCommonRedPacketExtraBinding {
        return DialogCommonRedPacketExtraBinding.inflate(p1, p2, p3)
    }
}
