/*
 * Feeds a ViewPager2 from a fixed list of fragments that already exist; the page count is the list
 * size, and each position indexes the list directly.
 */
package com.pelvivel.superpower.ui.organ

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapter(
    val fragmentArray: List<Fragment>,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {
    override fun getItemCount() = fragmentArray.size

    override fun createFragment(position: Int) = fragmentArray[position]
}
