/*
 * Roots a view holder at a view binding and hands that binding to the optional callback during
 * construction.
 */
package com.lorsalin.video.base

import androidx.viewbinding.ViewBinding

open class BaseViewHolderWithBinding<VB : ViewBinding>(
    val binding: VB,
    callback: ((VB) -> Unit)? = null,
) : BaseViewHolder(binding.root, { callback?.invoke(binding) })
