package com.ixvomex.same.walk

import android.graphics.Bitmap
import android.os.Environment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/** The scan screens' image files: photos taken go to the app's pictures folder, and are read back as bytes. */
object FileHelper {
    private const val JPEG_QUALITY = 80

    /** A new, empty JPEG file named [prefix] and the time; null when it can't be made. */
    fun createImageFile(prefix: String): File? {
        val context = AppContextHolder.appContext()
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir
        return try {
            dir.mkdirs()
            File.createTempFile(prefix + System.currentTimeMillis() + "_", ".jpg", dir)
        } catch (e: IOException) {
            Logger.error(e, "create image file")
            null
        }
    }

    /** The file's bytes; null when it can't be read. */
    fun readBytes(path: String): ByteArray? = try {
        File(path).readBytes()
    } catch (e: IOException) {
        null
    }

    /** The bitmap as JPEG bytes. */
    fun compressBitmap(bitmap: Bitmap): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
        return out.toByteArray()
    }
}

/** The result screen reads the photo's bytes the same way. */
typealias ImageDataReader = FileHelper
