package com.ixvomex.same.walk

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import java.io.IOException

/** Decodes a picked image for the crop view: sub-sampled to about the screen's size, then turned as its EXIF says. */
object BitmapHelper {

    class BitmapSampled(val bitmap: Bitmap, val sampleSize: Int)

    class RotateBitmapResult(val bitmap: Bitmap, val degrees: Int, val flipHorizontally: Boolean, val flipVertically: Boolean)

    /** The image at [uri], decoded at the largest power-of-two reduction that keeps it at least [reqWidth] x [reqHeight]. */
    fun decodeSampledBitmap(context: Context, uri: Uri, reqWidth: Int, reqHeight: Int): BitmapSampled {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(context, uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= reqWidth && bounds.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = open(context, uri).use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IOException("Can't decode image: $uri")
        return BitmapSampled(bitmap, sampleSize)
    }

    /** The bitmap turned and mirrored as the EXIF orientation of the image at [uri] says, with what was done. */
    fun rotateBitmap(bitmap: Bitmap, context: Context, uri: Uri): RotateBitmapResult {
        val orientation = try {
            open(context, uri).use { ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) }
        } catch (e: IOException) {
            ExifInterface.ORIENTATION_NORMAL
        }
        val (degrees, flipH, flipV) = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> Triple(90, false, false)
            ExifInterface.ORIENTATION_ROTATE_180 -> Triple(180, false, false)
            ExifInterface.ORIENTATION_ROTATE_270 -> Triple(270, false, false)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> Triple(0, true, false)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> Triple(0, false, true)
            ExifInterface.ORIENTATION_TRANSPOSE -> Triple(270, true, false)
            ExifInterface.ORIENTATION_TRANSVERSE -> Triple(90, true, false)
            else -> Triple(0, false, false)
        }
        if (degrees == 0 && !flipH && !flipV) return RotateBitmapResult(bitmap, 0, false, false)
        val matrix = Matrix().apply {
            postScale(if (flipH) -1f else 1f, if (flipV) -1f else 1f)
            postRotate(degrees.toFloat())
        }
        val turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (turned != bitmap) bitmap.recycle()
        return RotateBitmapResult(turned, degrees, flipH, flipV)
    }

    private fun open(context: Context, uri: Uri) =
        context.contentResolver.openInputStream(uri) ?: throw IOException("Can't open image: $uri")
}
