/*
 * Fills sport record rows with a title and detail, and sends taps on each row's action icon to
 * itemClickListener. Each bind attaches a new debounced listener that holds that row's item, so a
 * recycled row reports the item it currently shows.
 */
package com.pelvivel.superpower.ui.organ.sportrecord.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import com.pelvivel.superpower.common.core.base.BaseAdapter
import com.pelvivel.superpower.databinding.ItemSportRecordBinding
import com.ixvomex.same.walk.SportRecordItem
import com.ixvomex.same.walk.TriFunction
import com.ixvomex.same.walk.ViewUtils

class SportRecordAdapter : BaseAdapter<ItemSportRecordBinding, SportRecordItem>(ItemInflater) {

    /**
     * This is read when a tap happens, so it can be set or replaced after rows are bound. While it
     * is null, taps do nothing.
     */
    var itemClickListener: ((SportRecordItem) -> Unit)? = null

    override fun bindItem(binding: ItemSportRecordBinding, item: SportRecordItem, position: Int) {
        binding.tvTitle.text = item.title
        binding.tvDetail.text = item.detail
        binding.ivAction.setOnClickListener(DebouncedClickListener(
            binding.ivAction, delayMillis = 300,
            adapter = this, item = item
        ))
    }

    /**
     * BaseAdapter uses this to create each row's binding, and z is passed on as the inflate attach
     * flag.
     */
    private object ItemInflater : TriFunction<LayoutInflater, ViewGroup, Boolean, ItemSportRecordBinding> {
        override fun invoke(inflater: LayoutInflater, group: ViewGroup, z: Boolean): ItemSportRecordBinding =
            ItemSportRecordBinding.inflate(inflater, group, z)
    }

    // Ignores clicks that follow the previous one within delayMillis, except on Checkable views
    private class DebouncedClickListener(
        private val target: View,
        private val delayMillis: Long,
        private val adapter: SportRecordAdapter,
        private val item: SportRecordItem
    ) : View.OnClickListener {
        override fun onClick(view: android.view.View) {
            val currentTimeMillis = System.currentTimeMillis()
            // Example with delayMillis 300: the last recorded tap was at 1000 ms, so a tap at 1200
            // gives 200, which is not over 300, and it is dropped with the stored time left at
            // 1000. A tap at 1350 gives 350, passes, and stores 1350. The time is kept on target,
            // not on the view argument.
            if (currentTimeMillis - ViewUtils.getLastClickTime(target) > delayMillis || target is Checkable) {
                ViewUtils.setLastClickTime(target, currentTimeMillis)
                adapter.itemClickListener?.invoke(item)
            }
        }
    }
}
