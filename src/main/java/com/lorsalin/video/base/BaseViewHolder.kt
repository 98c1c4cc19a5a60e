/*
 * Holds a RecyclerView item view and runs an optional callback once during construction, before
 * any subclass fields are initialized.
 */
package com.lorsalin.video.base

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(
    itemView: View,
    callback: (() -> Unit)? = null,
) : RecyclerView.ViewHolder(itemView) {
    init {
        callback?.invoke()
        // The result is not used
        SparseArray<View>()
    }
}
