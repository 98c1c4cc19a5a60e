/*
 * Binds a fixed list of SelectionState entries to RecyclerView rows showing each sport's icon,
 * title and colour, enlarging the selected row and showing vDone when the entry is expanded. Each
 * bind stores the row's position in the root view's tag and routes root clicks through
 * dispatchClick, which reads that tag back and hands the view and position to the one listener set
 * by setOnItemClickListener; with no listener set, clicks do nothing.
 */
package com.pelvivel.superpower.ui.organ.sport

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pelvivel.superpower.databinding.ItemSportBinding
import com.ixvomex.same.walk.SelectionState

class SportAdapter(private val items: List<SelectionState>) :
    RecyclerView.Adapter<SportAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemSportBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val type = items[position].item
        val isSelected = items[position].isSelected
        // The tag is rewritten on every bind, so a recycled view reports the position it currently
        // shows.
        holder.binding.root.tag = position
        holder.binding.ivIcon.setImageResource(type.icon)
        holder.binding.tvName.text = type.title
        holder.binding.root.setOnClickListener { dispatchClick(it) }
        // Color.parseColor throws IllegalArgumentException if type.color is not a colour string it
        // can parse.
        holder.binding.colorLayout.delegate.setBackgroundColor(Color.parseColor(type.color))
        // Both branches set the scale because views are recycled and would otherwise keep a
        // previous row's 1.2 scale.
        if(isSelected) {
            holder.binding.root.scaleX = 1.2f;
            holder.binding.root.scaleY = 1.2f;
        } else {
            holder.binding.root.scaleX = 1f;
            holder.binding.root.scaleY = 1f;
        }
        holder.binding.vDone.isVisible = items[position].isExpanded
    }

    override fun getItemCount() = items.size

    /**
     * Only one listener is kept; a later setOnItemClickListener call replaces the earlier one.
     */
    private var itemClickListener: ((View, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        itemClickListener = listener
    }

    private fun dispatchClick(view: View) {
        itemClickListener?.let {
            // The bound position is stored in the root view's tag
            val position = view.tag as Int
            it.invoke(view, position)
        }
    }
}
