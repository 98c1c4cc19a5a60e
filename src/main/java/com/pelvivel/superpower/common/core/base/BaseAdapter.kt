/*
 * A generic RecyclerView adapter that inflates each row through a ViewBinding factory and keeps
 * its rows in a list created on first use. Subclasses do full binds in bindItem and may override
 * bindPayload for partial updates. context is set in onAttachedToRecyclerView and read in
 * onCreateViewHolder, so the adapter must be attached before any holder is created. Click and
 * long-click listeners are set on each bind.
 */
package com.pelvivel.superpower.common.core.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.ixvomex.same.walk.OnItemClickListener
import com.ixvomex.same.walk.OnItemLongClickListener
import com.ixvomex.same.walk.TriFunction
import com.ixvomex.same.walk.ValuePair

abstract class BaseAdapter<VB : ViewBinding, T>
constructor(private val bindingInflater: TriFunction<LayoutInflater, ViewGroup, Boolean, VB>) :
    RecyclerView.Adapter<BaseAdapter.ViewHolder<VB>>() {

    private var onItemLongClickListener: OnItemLongClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    private var onItemClickListener: OnItemClickListener? = null
    abstract fun bindItem(binding: VB, item: T, position: Int)

    private val items = lazy {
        mutableListOf<T>()
    }

    lateinit var context: Context

    /**
     * Copies the contents of the given list, so later changes to the caller's list do not reach
     * the adapter. notifyDataSetChanged then redraws every row.
     */
    fun replaceItems(list: List<T>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself rather than a copy, so it shows later replaceItems and
     * swapItems changes.
     */
    fun getItems(): List<T> {
        return itemList
    }

    fun getItem(position: Int): T {
        return itemList[position]
    }

    private val itemList: MutableList<T>
        get() = items.value

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int) {
        val model = itemList[position]
        // The listener reports the position captured at this bind, not the holder's current
        // position.
        holder.binding.root.setOnClickListener { view ->
            if (onItemClickListener != null) onItemClickListener!!.onItemClick(
                this@BaseAdapter,
                view,
                position
            )
        }

        // Without a listener it returns false, so the long press is not consumed.
        holder.binding.root.setOnLongClickListener { view ->
            if (onItemLongClickListener != null) onItemLongClickListener!!.onItemLongClick(
                this@BaseAdapter,
                view,
                position
            ) else false
        }
        bindItem(holder.binding, model, position)
    }

    override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int, payloads: List<Any?>) {
        // An empty payload list falls back to the base method, which calls the two-argument
        // onBindViewHolder for a full rebind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            bindPayload(holder.binding, itemList[position], position, payloads)
        }
    }

    open fun bindPayload(
        binding: VB,
        item: T,
        position: Int,
        payloads: List<Any?>
    ) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<VB> {
        val binding = bindingInflater(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(
        binding.root
    )

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    // Puts each pair's item at its index and refreshes both rows
    fun swapItems(a: ValuePair<Int, T>, b: ValuePair<Int, T>) {
        val indexOne: Int = a.first()
        // For example, with a=(2,x) and b=(5,y), x replaces index 2 and y replaces index 5, and
        // the size stays the same. If both indices are equal, b's item is the one kept.
        itemList.removeAt(indexOne)
        itemList.add(indexOne, a.second())
        notifyItemChanged(indexOne)

        val indexTwo: Int = b.first()
        itemList.removeAt(indexTwo)
        itemList.add(indexTwo, b.second())
        notifyItemChanged(indexTwo)
    }
}
