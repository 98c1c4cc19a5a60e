/*
 * Lets the user pick a number on a ruler for one body measurement and reports it back through a
 * callback. newInstance puts the model into the arguments, and model reads it back lazily under a
 * key decoded the same way. onViewCreated wires debounced cancel and confirm buttons, configures
 * the ruler with numbers chosen by the model's type, and keeps the value text in step with the
 * ruler. Confirming passes the ruler's selected value to valueListener and then dismisses.
 */
package com.pelvivel.superpower.ui.organ.record

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.os.bundleOf
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogRulerPickBinding
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.ViewUtils

class RulerViewPickDialog : BaseCommonDialog<DialogRulerPickBinding>() {

    /**
     * Set by the caller after newInstance. It receives the selected value only on confirm, never
     * on cancel.
     */
    var valueListener: ((value: Float) -> Unit)? = null


    companion object {
        init {
            // Decoded at class load; the result is not kept
            StringDecoder.decode("")
        }

        /**
         * The key must match the one decoded in model, or the lookup finds nothing.
         */
        fun newInstance(value: BodyRecordModel): RulerViewPickDialog {
            return RulerViewPickDialog().apply {
                arguments = bundleOf(StringDecoder.decode("") to value)
            }
        }
    }

    /**
     * Read once, on first use. It is null when there are no arguments or when they hold no model
     * under the key.
     */
    val model by lazy {
        arguments?.getParcelable<BodyRecordModel>(StringDecoder.decode(""))
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogRulerPickBinding = DialogRulerPickBinding::inflate

    @SuppressLint("")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cancelButton = binding.cancelButton
        cancelButton.setOnClickListener {
            // Ignores repeated clicks within 300 ms
            val currentTimeMillis = System.currentTimeMillis()
            // A Checkable button skips the wait. For example, clicks at 1000 and 1200 ms differ by
            // 200, so the second is ignored, while a click at 1400 ms is 400 after the last
            // accepted one and goes through.
            if (currentTimeMillis - ViewUtils.getLastClickTime(cancelButton) > 300L || cancelButton is Checkable) {
                // Only accepted clicks refresh the stamp, so the window counts from the last
                // accepted click.
                ViewUtils.setLastClickTime(cancelButton, currentTimeMillis)
                dismiss()
            }
        }

        val confirmButton = binding.confirmButton
        confirmButton.setOnClickListener {
            // Ignores repeated clicks within 300 ms
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewUtils.getLastClickTime(confirmButton) > 300L || confirmButton is Checkable) {
                ViewUtils.setLastClickTime(confirmButton, currentTimeMillis)
                // The callback runs before dismiss. With no listener set, the dialog simply
                // closes.
                valueListener?.invoke(binding.rulerView.selectedValue)
                dismiss()
            }
        }

        binding.titleText.text = model?.typeName

        // Each type hands the ruler its own four numbers, and types 3 and 4 share the same set. A
        // null model or any other type skips this setup.
        when (model?.type) {
            0 -> {
                binding.rulerView.setValue(
                    160f, 20f, 250f, 0.1f
                )
            }

            1 -> {
                binding.rulerView.setValue(
                    50f, 5f, 150f, 0.1f
                )
            }

            2 -> {
                binding.rulerView.setValue(
                    60f, 10f, 200f, 0.1f
                )
            }

            3 -> {
                binding.rulerView.setValue(
                    80f, 10f, 200f, 0.1f
                )
            }

            4 -> {
                binding.rulerView.setValue(
                    80f, 10f, 200f, 0.1f
                )
            }
        }
        // Fills in the text before any change is reported. The listener below then rewrites it
        // with each new value, using the same value-then-unit format.
        binding.valueText.text = "${binding.rulerView.selectedValue}${model?.unit}"
        binding.rulerView.setOnValueChangeListener { currentValue ->
            binding.valueText.text = "$currentValue${model?.unit}"
        }


    }


}
