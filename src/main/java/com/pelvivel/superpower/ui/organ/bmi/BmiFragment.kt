/*
 * Collects sex, age, height and weight, computes a BMI and a body-fat estimate from them, and
 * shows each value on a RulerView as a position between 0 and 0.99. One button switches between
 * calculating and resetting, and resultShown tracks which of the two it does next. calculate and
 * reset store the ruler values in fields, then call updateRulers to push those fields to both
 * views. onViewCreated calls onLazyLoad itself, so the listeners and the first zero-progress draw
 * happen when the view is created.
 */
package com.pelvivel.superpower.ui.organ.bmi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.pelvivel.superpower.common.core.base.BaseFragment
import com.pelvivel.superpower.databinding.FragmentBmiBinding
import com.pelvivel.superpower.view.RulerView
import com.ixvomex.same.walk.StatusBarUtils
import com.ixvomex.same.walk.ls
import com.ixvomex.same.walk.showToast
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.min

class BmiFragment : BaseFragment() {

    /**
     * Defaults to false when there are no arguments or the stored value is null.
     */
    private val flag by lazy { arguments?.getBoolean(ls.a("")) ?: false }

    lateinit var binding: FragmentBmiBinding
    /**
     * 0 means female and 1 means male; it is also a multiplier in the body-fat formula.
     */
    private var selectedTab = 0
    /**
     * height, weight and age are only assigned in reset, where they clear the input fields.
     */
    private var height = ""
    private var weight = ""
    private var age = ""
    private var resultShown = false
    /**
     * The progress and label fields hold the last result so updateRulers can redraw without
     * recalculating.
     */
    private var bmiProgress: Float = 0.0f
    private var bodyFatProgress: Float = 0.0f
    private var bmiText: String = ls.a("")
    private var bodyFatText: String = ls.a("")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBmiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtils.setupFragment(this, true)
        onLazyLoad()
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // Female starts selected, which matches selectedTab = 0.
        binding.tvFemale.isSelected = true
        binding.tvFemale.setOnClickListener {
            binding.tvMale.isSelected = false
            binding.tvFemale.isSelected = true
            selectedTab = 0
        }

        binding.btnBack.visibility = if (flag)  View.VISIBLE else View.GONE
        binding.btnBack.setOnClickListener {
            activity?.finish()
        }

        binding.tvMale.setOnClickListener {
            binding.tvMale.isSelected = true
            binding.tvFemale.isSelected = false
            selectedTab = 1
        }
        binding.btnCalculate.setOnClickListener {
            if (resultShown) {
                reset()
            } else {
                val ageStr = binding.etAge.text
                val heightStr = binding.etHeight.text
                val weightStr = binding.etWeight.text

                // A height of 0 is rejected because BMI divides by the squared height; on this
                // early return resultShown is not flipped, so the button stays in calculate mode.
                if (ageStr.isNullOrEmpty() || heightStr.isNullOrEmpty() || weightStr.isNullOrEmpty() || heightStr.toString().toFloat() == 0f) {
                    showToast(ls.a(""))
                    return@setOnClickListener
                }
                binding.btnCalculate.text = ls.a("")
                calculate(ageStr.toString(), heightStr.toString(), weightStr.toString())
            }
            // This runs after both branches, so each successful press switches between showing a
            // result and showing a cleared form.
            resultShown = !resultShown
            binding.btnCalculate.isSelected = resultShown
        }

        updateRulers()
    }

    private fun updateRulers() {
        val ruleView1: RulerView = binding.rulerBmi
        ruleView1.progress = bmiProgress
        ruleView1.labelText = bmiText
        // The BMI ruler gets four tick labels, matching the four bands used in calculate; the
        // body-fat ruler below gets five.
        ruleView1.tickLabels = arrayOf(ls.a(""), ls.a(""), ls.a(""), ls.a(""))
        ruleView1.scaleLabels = arrayOf("", ls.a(""), ls.a(""), ls.a(""))
        ruleView1.refresh()

        val ruleView2: RulerView = binding.rulerBodyFat
        ruleView2.progress = bodyFatProgress
        ruleView2.labelText = bodyFatText
        ruleView2.tickLabels = arrayOf(ls.a(""), ls.a(""), ls.a(""), ls.a(""), ls.a(""))
        ruleView2.scaleLabels = arrayOf("", ls.a(""), ls.a(""), ls.a(""), ls.a(""))
        ruleView2.refresh()
    }

    private fun calculate(age: String, heightCm: String, weightKg: String) {
        val ageInt = age.toInt()
        val heightFloat = heightCm.toFloat()
        val weightFloat = if (weightKg.contains(ls.a("")) ) (ls.a("") + weightKg).toFloat() else weightKg.toFloat()
        // BMI is kilograms divided by height in metres squared, so 70 kg at 175 cm gives 70 /
        // 3.0625 ≈ 22.86. The result goes through a format and back to Float, and Locale.US
        // symbols keep the separator a dot so toFloat can parse it.
        val bmi = DecimalFormat(ls.a(""), DecimalFormatSymbols(Locale.US)).format(weightFloat / Math.pow(heightFloat / 100.0, 2.0)).toFloat()
        // Estimate = 1.2·BMI + 0.23·age − 5.4 − 10.8·selectedTab. For example, BMI 22.9 and age 30
        // give 28.98 for female and 18.18 for male.
        val bodyFatPercentage = DecimalFormat(ls.a(""), DecimalFormatSymbols(Locale.US)).format(bmi * 1.2 + ageInt * 0.23 - 5.4 - selectedTab * 10.8).toFloat()
        binding.tvBmiValue.text = bmi.toString()
        binding.tvBmiLevel.text = when {
            bmi in 0.0f..18.4f -> ls.a("")
            bmi in 18.5f..23.9f -> ls.a("")
            bmi in 24.0f..27.9f -> ls.a("")
            else -> ls.a("")
        }
        bmiText = bmi.toString()
        bodyFatText = bodyFatPercentage.toString()
        // Each BMI band is scaled into its own quarter of the ruler, so 22.9 gives 22.9 / 23.9 ×
        // 0.5 ≈ 0.479. Above the bands, 28 maps to 0.75, and the value is capped at 0.99.
        bmiProgress = when {
            bmi in 0.0f..18.4f -> (bmi / 18.4f) * (1f / 4f)
            bmi in 18.5f..23.9f -> (bmi / 23.9f) * (2f / 4f)
            bmi in 24.0f..27.9f -> (bmi / 27.9f) * (3f / 4f)
            else -> min(0.99f, (bmi - 28) / (50) * (1f / 4f) + 3f / 4f)
        }
        // Body fat works the same way in fifths, so 28.98 gives 28.98 / 34.9 × 0.8 ≈ 0.664. From
        // 35 upward the value starts at 0.8 and is capped at 0.99.
        bodyFatProgress = when {
            bodyFatPercentage in 0.0f..18.4f -> (bodyFatPercentage / 18.4f) * (1f / 5f)
            bodyFatPercentage in 18.5f..23.9f -> (bodyFatPercentage / 23.9f) * (2f / 5f)
            bodyFatPercentage in 24.0f..27.9f -> (bodyFatPercentage / 27.9f) * (3f / 5f)
            bodyFatPercentage in 28.0f..34.9f -> (bodyFatPercentage / 34.9f) * (4f / 5f)
            else -> min(0.99f, (bodyFatPercentage - 35) / (50) * (1f / 5f) + 4f / 5f)
        }
        updateRulers()
    }

    /**
     * Resets the form to its starting state: female selected, inputs cleared, rulers back at zero
     * progress. It is called only when a result is showing.
     */
    private fun reset() {
        height = ""
        weight = ""
        age = ""
        selectedTab = 0
        binding.btnCalculate.text = ls.a("")
        binding.tvMale.isSelected = false
        binding.tvFemale.isSelected = true
        binding.etAge.setText(age)
        binding.etHeight.setText(height)
        binding.etWeight.setText(weight)
        binding.tvBmiValue.text = ls.a("")
        binding.tvBmiLevel.text = ls.a("")
        bmiText = ls.a("")
        bmiProgress = 0.0f
        bodyFatText = ls.a("")
        bodyFatProgress = 0.0f
        updateRulers()
    }

    companion object {
        /**
         * Stores b under the same key that flag reads, so passing null or false hides the back
         * button.
         */
        fun newInstance(b: Boolean?): BmiFragment {
            val bmiFragment = BmiFragment()
            val bundle = bundleOf(ls.a("") to b)
            bmiFragment.arguments = bundle
            return bmiFragment
        }
    }
}
