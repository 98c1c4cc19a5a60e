package com.ixvomex.same.walk

import android.graphics.Bitmap
import java.io.File
import java.io.IOException

/** The scan screen's image steps: turning a photo upright, and putting the cropped photo in a file to upload. */
object ImageProcessor {

    /** The degrees by which the photo at [path] must be turned, from its EXIF data. */
    fun getRotation(path: String): Int = BitmapUtils.readRotation(path)

    fun rotate(degrees: Int, bitmap: Bitmap): Bitmap = BitmapUtils.rotate(degrees, bitmap)

    /**
     * Writes [data] to a file in the cache's scan folder for the upload and hands its path and id (its name) to
     * [onReady]; [onError] gets the reason when it can't be written. With [overwrite] the file is named [name] and
     * replaces the last one; else [name] and the time make a new one.
     */
    fun recognize(
        data: ByteArray,
        name: String,
        overwrite: Boolean,
        onReady: (filePath: String, fileId: String) -> Unit,
        onError: (errMsg: String) -> Unit,
    ) {
        val dir = File(AppContextHolder.appContext().cacheDir, "scan")
        val fileId = if (overwrite) name else name + System.currentTimeMillis()
        val file = File(dir, "$fileId.jpg")
        try {
            dir.mkdirs()
            file.writeBytes(data)
        } catch (e: IOException) {
            onError(e.message ?: e.toString())
            return
        }
        onReady(file.absolutePath, fileId)
    }
}
