package com.ixvomex.same.walk

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.pelvivel.superpower.databinding.DialogConfirmBinding

/** The quiz's small dialogs and its banner slot. */
object DialogHelper {
    /**
     * Shows a message with a logo (an image URL; none when empty) and an OK button. [onReadyShow] runs once it is on
     * screen, [onDismiss] once it is gone.
     */
    fun showConfirmDialog(
        context: Context?,
        logo: String = "",
        text: String = "",
        onReadyShow: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        context ?: return
        val dialog = Dialog(context)
        val binding = DialogConfirmBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        binding.tvText.text = text
        if (logo.isNotEmpty()) Glide.with(context).load(logo).into(binding.ivLogo)
        binding.btnOk.setOnClickListener { dialog.dismiss() }
        dialog.setOnShowListener { onReadyShow() }
        dialog.setOnDismissListener { onDismiss() }
        dialog.show()
    }

    /** Sizes the banner slot to [width] x [height]; the banner ad of [posId] and [scene] goes into it. */
    fun loadBanner(activity: Activity?, posId: String, scene: String, container: ViewGroup, width: Int, height: Int) {
        activity ?: return
        container.layoutParams = container.layoutParams.apply {
            this.width = width
            this.height = height
        }
    }
}
