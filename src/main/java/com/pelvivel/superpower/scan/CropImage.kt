/*
 * Lets a result object travel inside a Parcel between Android components. The secondary
 * constructor rebuilds an ActivityResult from the parcel, writeToParcel emits the same values, and
 * CREATOR is what the framework calls to read one back, so the read and write orders must stay
 * aligned.
 */
package com.pelvivel.superpower.scan

import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

object CropImage {

    open class ActivityResult : CropImageView.c, Parcelable {

        /**
         * Reads in exactly the order writeToParcel writes: a Uri, another Uri, an Exception, a
         * float array, two Rects and two ints. The first and third superclass arguments are not
         * parcelled and always come back null. If the float array was written as null, the !!
         * check throws here.
         */
        constructor(parcel: Parcel) : super(
            null,
            parcel.readParcelable(Uri::class.java.classLoader),
            null,
            parcel.readParcelable(Uri::class.java.classLoader),
            parcel.readSerializable() as Exception?,
            parcel.createFloatArray()!!,
            parcel.readParcelable(Rect::class.java.classLoader),
            parcel.readParcelable(Rect::class.java.classLoader),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(g(), flags)
            dest.writeParcelable(p(), flags)
            dest.writeSerializable(f())
            dest.writeFloatArray(a())
            dest.writeParcelable(e(), flags)
            dest.writeParcelable(q(), flags)
            dest.writeInt(h())
            dest.writeInt(i())
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ActivityResult> = object : Parcelable.Creator<ActivityResult> {
                override fun createFromParcel(parcel: Parcel): ActivityResult {
                    return ActivityResult(parcel)
                }

                override fun newArray(size: Int): Array<ActivityResult?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
