package com.ixvomex.same.walk

import android.graphics.Bitmap

/** Where an image for the guide image view comes from: its path. */
class ImageSource(private val path: String) {
    fun path(): String = path
}

/** Makes the bitmap for an image source; null when it has none. */
interface BitmapSource {
    fun createBitmap(imageSource: ImageSource?): Bitmap?
}
