/*
 * Keeps eight switches in step with a list of "true"/"false" strings read from
 * AppPrefs.recentSearches. onLazyLoad loads the list, sets each switch from its entry and attaches
 * listeners that write changes back into that list. onPause saves the list. onLazyLoad runs after
 * the view is created and again on each DateChangeEvent, delivered on the main thread, which
 * reloads the stored values.
 */
package com.pelvivel.superpower.ui.organ.eightwater

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import com.pelvivel.superpower.common.core.base.BaseFragment
import com.pelvivel.superpower.common.core.base.annotation.BindEventBus
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.databinding.FragmentEightWaterBinding
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.DateChangeEvent
import com.ixvomex.same.walk.StatusBarUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
@BindStatusBar
class EightWaterFragment : BaseFragment() {

    private var binding: FragmentEightWaterBinding? = null

    /**
     * The index of each entry is the index of its switch. onLazyLoad assigns it, so it must have
     * run before onPause reads it.
     */
    private lateinit var checkedStates: ArrayList<String>

    private fun onCheckedChanged(position: Int, buttonView: CompoundButton, isChecked: Boolean) {
        checkedStates[position] = isChecked.toString()
    }

    override fun onLazyLoad() {
        binding?.also {
            val switches = arrayOf(
                it.switch1, it.switch2, it.switch3, it.switch4,
                it.switch5, it.switch6, it.switch7, it.switch8,
            )

            // On the first run, values are applied before any listener exists, so restoring writes
            // nothing back. On later runs, the earlier listeners copy the restored state into the
            // newly read list.
            checkedStates = AppPrefs.recentSearches

            // toBoolean is true only for "true" in any letter case, so "false" or any other text
            // leaves that switch off.
            checkedStates.forEachIndexed(action = { position, value ->
                switches[position].isChecked = value.toBoolean()
            })

            // Each lambda keeps its own i. For example, turning switch5 on stores "true" at
            // position 4.
            for (i in 0..7) {
                switches[i].setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                    onCheckedChanged(i, buttonView, isChecked)
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEightWaterBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtils.initFragmentStatusBar(this, true)
        onLazyLoad()
        }

    override fun onPause() {
        super.onPause()
        AppPrefs.saveRecentSearches(checkedStates)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDateChangeEvent(dateChangeEvent: DateChangeEvent) {
        onLazyLoad()
    }

    companion object {
        fun newInstance() = EightWaterFragment()
    }

}
