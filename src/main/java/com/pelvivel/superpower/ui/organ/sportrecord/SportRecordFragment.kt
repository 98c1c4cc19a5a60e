package com.pelvivel.superpower.ui.organ.sportrecord

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.pelvivel.superpower.common.core.base.BaseFragment
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.databinding.FragmentSportRecordBinding
import com.pelvivel.superpower.ui.happy.HappyFragment
import com.pelvivel.superpower.ui.organ.bmi.BmiActivity
import com.pelvivel.superpower.ui.organ.eightwater.EightWaterActivity
import com.pelvivel.superpower.ui.organ.life.LifeActivity
import com.pelvivel.superpower.ui.organ.record.BodyRecordFragment
import com.pelvivel.superpower.ui.organ.sport.SportFragment
import com.pelvivel.superpower.ui.organ.sportrecord.adapter.SportRecordAdapter
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.SportRecordItem
import com.ixvomex.same.walk.StatusBarUtils

/**
 * The health tool's records tab: a list of its pages. A page that is an activity starts; a page that is a fragment
 * opens over the list, and Back returns to the list.
 */
@BindStatusBar
class SportRecordFragment : BaseFragment() {
    private lateinit var binding: FragmentSportRecordBinding
    private val adapter = SportRecordAdapter()
    private val backToList = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = closePage()
    }

    companion object {
        fun create(): SportRecordFragment = SportRecordFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSportRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtils.initFragmentStatusBar(this, true)
        adapter.replaceItems(listOf(
            item(R.string.record_bmi, R.string.record_bmi_detail, BmiActivity::class.java),
            item(R.string.record_water, R.string.record_water_detail, EightWaterActivity::class.java),
            item(R.string.record_life, R.string.record_life_detail, LifeActivity::class.java),
            item(R.string.record_sport, R.string.record_sport_detail, SportFragment::class.java),
            item(R.string.record_body, R.string.record_body_detail, BodyRecordFragment::class.java),
            item(R.string.record_happy, R.string.record_happy_detail, HappyFragment::class.java),
        ))
        adapter.itemClickListener = ::open
        binding.recyclerView.adapter = adapter
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backToList)
    }

    private fun item(title: Int, detail: Int, page: Class<*>) = SportRecordItem(getString(title), getString(detail), page)

    private fun open(item: SportRecordItem) {
        if (Activity::class.java.isAssignableFrom(item.page)) {
            startActivity(Intent(requireContext(), item.page))
            return
        }
        val page = item.page.getDeclaredConstructor().newInstance() as Fragment
        childFragmentManager.beginTransaction().replace(R.id.pageContainer, page).addToBackStack(null).commit()
        binding.pageContainer.visibility = View.VISIBLE
        backToList.isEnabled = true
    }

    private fun closePage() {
        childFragmentManager.popBackStack()
        binding.pageContainer.visibility = View.GONE
        backToList.isEnabled = false
    }
}
