/*
 * Shows one row per CashTaskGroup in a RecyclerView, each holding two or three cash tasks whose
 * status (0 to 3) picks the icon, button background and button text. setItems replaces the shared
 * items list and redraws every row. onBindViewHolder fills the day header and hands each task to
 * bindRow, which also sets a click listener that calls onItemClick. onItemClick acts on the same
 * status: a toast for 0, a reward ad that claims the group on close for 1, and for 2 it marks the
 * task 3, saves it by the button's tag index and adds its reward as cash.
 */
package com.pelvivel.superpower.ui.jred

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.databinding.ItemCashBinding
import com.lorsalin.video.base.BaseViewHolderWithBinding
import com.ixvomex.same.walk.CashTask
import com.ixvomex.same.walk.CashTaskGroup
import com.ixvomex.same.walk.CashTaskManager
import com.ixvomex.same.walk.DistinctSetHelper
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.RewardAdHelper
import com.ixvomex.same.walk.RewardAdListener
import com.ixvomex.same.walk.StringResolver
import com.ixvomex.same.walk.ToastHelper
import com.ixvomex.same.walk.getString2
import com.ixvomex.same.walk.hide
import com.ixvomex.same.walk.show

class NewUserCashAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemCashBinding>>() {

    companion object {
        @JvmStatic
        fun onItemClick(task: CashTask, btCash: TextView, day: Int, view: View) {
            when (task.status) {
                0 -> {
                    btCash.context?.let {
                        ToastHelper.showToast(it, R.string.ji)
                    }
                }

                1 -> {
                    // When CashTaskManager reports the last group for this day complete, a toast
                    // is shown instead of the ad and the method stops.
                    if (CashTaskManager.isLastGroupComplete(day)) {
                        btCash.context?.let {
                            ToastHelper.showToast(it, R.string.jq)
                        }
                        return
                    }
                    // The ad needs an activity; if baseActivityRef holds none, a status 1 click
                    // does nothing.
                    SuperPowerApplication.baseActivityRef.get()?.let { activity ->
                        RewardAdHelper.showRewardAd(activity, StringResolver.decode(""), object : RewardAdListener {
                            override fun onAdClose() {
                                super.onAdClose()
                                // The group is claimed only after the ad closes, not when it fails
                                // or is unavailable.
                                CashTaskManager.claimGroup(day)
                            }

                            override fun onAdUnavailable() {
                                ToastHelper.showToast(activity, R.string.jq)
                            }

                            override fun onAdFailed() {
                                ToastHelper.showToastText(activity, R.string.jt.getString2())
                            }
                        }, false, 0L)
                    }
                }

                2 -> {
                    //领取奖励
                    task.status = 3
                    // The tag is the row index 0, 1 or 2 given in onCreateViewHolder, so a click
                    // on the second row saves the task at index 1 of the day's group.
                    val componentGroup = btCash.tag
                    CashTaskManager.setTask(day, componentGroup as Int, task)
                    CashTaskManager.addCash(task.reward.toInt())
                }
                else -> {

                }
            }
        }
    }

    @JvmField
    var items = mutableListOf<CashTaskGroup>()//项目列表

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemCashBinding> {
        val binding = ItemCashBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val viewHolder =
            BaseViewHolderWithBinding<ItemCashBinding>(binding){ itemBinding->
                itemBinding.btCash1.tag = 0
                itemBinding.btCash2.tag = 1
                itemBinding.btCash3.tag = 2
            }
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemCashBinding>, position: Int) {
        val data = items[position]
        val binding = holder.binding
        binding.tvDay.text = "${data.day}"

        // Only a picked task with status 0 puts the pt drawable at the end of the day text; any
        // other status, or null from pickOrNull, gives 0, which clears that drawable.
        val drawableId = when(DistinctSetHelper.pickOrNull(data.list)?.status) {
            0 -> R.drawable.pt
            else -> 0
        }
        binding.tvDay.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0)

        val datas = data.list
        // With fewer than two tasks, only the header is updated and the rows keep whatever they
        // showed before.
        if (datas.size < 2) return
        val first = datas[0]//第一个
        bindRow(
            position,
            first,
            binding.ivCashIcon1,
            binding.tvTextMiddle1,
            binding.tvProgress1,
            binding.tvProgress2,
            binding.btCash1,
            binding.tvCash1,
            binding.iv1
        )
        val second = datas[1]//第二个
        bindRow(
            position,
            second,
            binding.ivCashIcon2,
            binding.tvTextMiddle2,
            binding.tvProgress1a,
            binding.tvProgress3,
            binding.btCash2,
            binding.tvCash2,
            binding.iv2
        )
        // The third row's views are shown only when a third task exists; otherwise group3 is
        // hidden.
        if (datas.size >= 3) {
            binding.group3.show()
            // 第三个
            bindRow(
                position,
                datas[2],
                binding.ivCashIcon3,
                binding.tvTextMiddle3,
                binding.tvProgress1b,
                binding.tvProgress4,
                binding.btCash3,
                binding.tvCash3,
                binding.iv3
            )
        } else {
            binding.group3.hide()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(data: List<CashTaskGroup>) {
        items.clear()
        items.addAll(data)
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged()
    }

    /**
     * day receives the adapter position from onBindViewHolder and is passed unchanged to
     * onItemClick.
     */
    fun bindRow(
        day: Int,
        data: CashTask,
        ivCashIcon: ImageView,
        tvTextMiddle: TextView,
        pbProgress: ProgressBar,
        tvProgress2: TextView,
        btCash1: TextView,
        tvCash: TextView,
        iv: View
    ) = with(data) {
        when (status) {
            0 -> {
                ivCashIcon.setImageResource(R.drawable.pm)
                btCash1.setBackgroundResource(R.drawable.su)
                btCash1.setText(R.string.jo)
                iv.hide()
            }

            1 -> {
                ivCashIcon.setImageResource(R.drawable.pm)
                btCash1.setBackgroundResource(R.drawable.se)
                btCash1.setText(R.string.lm)
                iv.hide()
            }

            2 -> {
                ivCashIcon.setImageResource(R.drawable.pv)
                btCash1.setBackgroundResource(R.drawable.s2)
                btCash1.setText(R.string.b)
                iv.hide()
            }

            3 -> {
                ivCashIcon.setImageResource(R.drawable.pv)
                btCash1.setBackgroundResource(R.drawable.su)
                btCash1.setText(R.string.h)
                // Only status 3 shows iv; the other listed statuses hide it, and any other status
                // leaves everything as it was.
                iv.show()
            }

            else -> {

            }
        }
        // An empty label falls back to the total followed by a decoded suffix.
        tvTextMiddle.text = if (label.isEmpty()) "$total${StringResolver.decode("")}" else label
        // Progress is a percentage, e.g. progress 3 of total 5 gives 300 / 5 = 60.
        pbProgress.progress = (progress * 100.0f / total).toInt()
        tvProgress2.text = "$progress/$total"
        tvCash.text = "+$reward"

        // Setting the listener on each bind replaces the one from the previous task bound to this
        // view.
        btCash1.setOnClickListener {
            onItemClick(data, btCash1, day, it)
        }
    }

}
