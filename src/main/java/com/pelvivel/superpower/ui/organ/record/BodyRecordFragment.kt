/*
 * Shows five stored body measurements and lets the user edit each one through a ruler dialog.
 * refreshViews reads every model from AppPrefs, writes its formatted text into its row and marks
 * the row selected when its value is non-zero. A row click passes that row's model to
 * RulerViewPickDialog. The dialog's confirm callback hands the picked number to saveValue, which
 * stores a copy chosen by the model's type, and then refreshViews re-reads the preferences so the
 * rows show the saved result.
 */
package com.pelvivel.superpower.ui.organ.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvivel.superpower.common.core.base.BaseFragment
import com.pelvivel.superpower.databinding.FragmentBodyRecordBinding
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.applyStatusBar

class BodyRecordFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so nothing may touch it before that call, refreshViews included.
     */
    lateinit var binding: FragmentBodyRecordBinding


    /**
     * A value of 0f counts as unrecorded: formatValue gives blank text and the row stays
     * unselected, so selection marks only rows that hold a measurement.
     */
    private fun refreshViews() {

        binding.heightText.text = AppPrefs.heightModel.formatValue()
        binding.heightLayout.isSelected = AppPrefs.heightModel.value != 0f

        binding.weightText.text = AppPrefs.weightModel.formatValue()
        binding.weightLayout.isSelected = AppPrefs.weightModel.value != 0f

        binding.waistText.text = AppPrefs.waistModel.formatValue()
        binding.waistLayout.isSelected = AppPrefs.waistModel.value != 0f

        binding.profileText.text = AppPrefs.userProfile2.formatValue()
        binding.profileLayout.isSelected = AppPrefs.userProfile2.value != 0f

        binding.hipText.text = AppPrefs.hipModel.formatValue()
        binding.hipLayout.isSelected = AppPrefs.hipModel.value != 0f

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBodyRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        applyStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyStatusBar(true)

        // Each listener reads its model from AppPrefs at click time, so the dialog always receives
        // the currently stored model.
        binding.heightLayout.setOnClickListener {

          showRulerDialog(AppPrefs.heightModel)
        }

        binding.weightLayout.setOnClickListener {
            showRulerDialog(AppPrefs.weightModel)
        }

        binding.waistLayout.setOnClickListener {
            showRulerDialog(AppPrefs.waistModel)
        }

        binding.profileLayout.setOnClickListener {
            showRulerDialog(AppPrefs.userProfile2)
        }

        binding.hipLayout.setOnClickListener {
            showRulerDialog(AppPrefs.hipModel)
        }


        // Runs once binding exists, so the rows show the stored values on first display.
        refreshViews()
    }


    private fun showRulerDialog(bodyRecordModel: BodyRecordModel) {
        RulerViewPickDialog.newInstance(bodyRecordModel).apply {

            // Runs when the dialog confirms. Saving comes first so that the refresh which follows
            // reads the new value back from AppPrefs.
            valueListener = {
                saveValue(bodyRecordModel, it)
                refreshViews()
            }
            // The tag is built from the current time, so each open gets its own tag.
            show(this@BodyRecordFragment.childFragmentManager, System.currentTimeMillis().toString());
        }
    }

    /**
     * The type number alone picks the save function. For example, type 1 with value 72.5 stores a
     * copy of the weight model holding 72.5, and the copy keeps the original type and unit. Any
     * type outside 0 to 4 saves nothing.
     */
    private fun saveValue(bodyRecordModel: BodyRecordModel, value: Float) {
        when (bodyRecordModel.type) {
            0 -> {
                AppPrefs.saveHeightModel(bodyRecordModel.copy(value = value))
            }

            1 -> {
                AppPrefs.saveWeightModel(bodyRecordModel.copy(value = value))
            }

            2 -> {
                AppPrefs.saveWaistModel(bodyRecordModel.copy(value = value))
            }

            3 -> {
                AppPrefs.saveHipModel(bodyRecordModel.copy(value = value))
            }

            4 -> {
                AppPrefs.saveChestModel(bodyRecordModel.copy(value = value))
            }

        }

    }


}
