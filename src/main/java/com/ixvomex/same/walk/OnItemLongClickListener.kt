package com.ixvomex.same.walk

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A long press on a list row; true when it was handled. */
fun interface OnItemLongClickListener {
    fun onItemLongClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int): Boolean
}
