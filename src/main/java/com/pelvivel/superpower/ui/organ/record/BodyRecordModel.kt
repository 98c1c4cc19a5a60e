/*
 * Holds one body measurement as a type number, a value and a unit, and is Parcelable so it can
 * travel inside a fragment's arguments bundle.
 */
package com.pelvivel.superpower.ui.organ.record

import android.os.Parcelable
import com.ixvomex.same.walk.StringDecoder
import kotlinx.parcelize.Parcelize

@Parcelize
data class BodyRecordModel(val type: Int = 0,
                           val value: Float = 0f,
                           val unit: String = "") : Parcelable {

    /**
     * Zero means no value and gives blank text. Any other value is joined straight to the unit, so
     * 72.5 with unit "kg" gives "72.5kg".
     */
    fun formatValue(): String {
        return if (value == 0f) "" else "$value$unit"
    }


    /**
     * Recomputed on every read. Types 0 to 4 each have their own label, and any other type falls
     * back to a shared one.
     */
    val typeName: String
        get() = when (type) {
            0 -> StringDecoder.decode("")
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            3 -> StringDecoder.decode("")
            4 -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }

}
