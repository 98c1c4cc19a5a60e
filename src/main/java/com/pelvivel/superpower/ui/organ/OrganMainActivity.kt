/*
 * Shows four fragments in a ViewPager2 and keeps the pager in step with a bottom navigation menu
 * built from the same list. Each list entry gives the page fragment, the menu title and the menu
 * icon. A menu item's id equals its list index, so a selected item's id is used directly as the
 * page position, and a page change checks the menu item at that position. setupViewPager registers
 * the page callback, and onDestroy removes it.
 */
package com.pelvivel.superpower.ui.organ

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.viewpager2.widget.ViewPager2
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseActivity
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.databinding.ActivityOrganMainTabBinding
import com.pelvivel.superpower.scan.ui.ScanFragment
import com.pelvivel.superpower.ui.organ.sportrecord.SportRecordFragment
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.StatusBarUtils

@BindStatusBar
class OrganMainActivity: BaseActivity() {
    // 通过委托加载布局
    private val binding by lazy { ActivityOrganMainTabBinding.inflate(layoutInflater) }
    /**
     * Keeps the menu in step whenever the page changes, whatever caused the change. This relies on
     * menu order matching page order, so position 2 checks the third menu item. The isChecked
     * guard skips setting an item that is already checked.
     */
    private val pagerChangeListener = object : ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val item = binding.bottomNavigation.menu.getItem(position)
            if (!item.isChecked) {
                item.isChecked = true
            }
        }
    }
    /**
     * Built on first use in setupViewPager. The order of this list fixes both the page order and
     * the menu order, and each entry's index becomes its menu item id.
     */
    private val fragmentItems by lazy {
        listOf(
            Triple(
                OrganHomeStepFragment.newInstance(),
                SuperPowerApplication.getInstance().resources.getString(R.string.zz),
                R.drawable.u_
            ),

            Triple(
                ScanFragment.create(),
                SuperPowerApplication.getInstance().resources.getString(R.string.ln),
                R.drawable.z_
            ),

            Triple(
                SportRecordFragment.create(),
                SuperPowerApplication.getInstance().resources.getString(R.string.eg),
                R.drawable.uj
            ),

            Triple(
                OrganSettingFragment.create(),
                SuperPowerApplication.getInstance().resources.getString(R.string.zg),
                R.drawable.u7
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 此处获取根布局，并进行设置，达到懒加载的效果
        setContentView(binding.root)
        StatusBarUtils.initActivityStatusBar(this, false)
        setupViewPager()
    }

    override fun onDestroy() {
        // The callback was registered in setupViewPager, so it is removed here before the base
        // teardown runs.
        binding.viewPager.unregisterOnPageChangeCallback(pagerChangeListener)
        super.onDestroy()
    }

    private fun setupViewPager() {
        // Swiping is off, so pages change only through the bottom navigation.
        binding.viewPager.isUserInputEnabled = false
        val fragments = fragmentItems.map { it.first }
        // Each item's id is set to its index so onNavItemSelected can pass the id straight to
        // setCurrentItem; for example, the fourth entry gets id 3 and opens page 3.
        fragmentItems.forEachIndexed { index, item ->
            binding.bottomNavigation.menu.add(Menu.NONE, index, Menu.NONE, item.second).setIcon(item.third)
        }

        val adapter = MainPagerAdapter(fragments,this)
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(pagerChangeListener)
        binding.bottomNavigation.setOnItemSelectedListener { onNavItemSelected(it) }
    }

    private fun onNavItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Nothing happens if that page is already showing. Passing false jumps to the page without
        // a scroll animation. Returning true lets the navigation view mark the item as selected.
        if (id != binding.viewPager.currentItem)
            binding.viewPager.setCurrentItem(id, false)
        return true
    }
}
