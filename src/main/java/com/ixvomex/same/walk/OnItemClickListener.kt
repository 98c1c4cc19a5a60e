package com.ixvomex.same.walk

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A tap on a list row: the adapter, the row's view and its position. */
fun interface OnItemClickListener {
    fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int)
}
