package com.ixvomex.same.walk

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import java.io.File

/** Picks a photo from the gallery for the scan screen, and turns the pick into a file path it can read. */
object ScanLauncher {
    fun openGallery(activity: Activity, requestCode: Int) {
        val intent = Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        activity.startActivityForResult(intent, requestCode)
    }

    /** The picked photo's path (a content URI's photo is copied to the cache first); null when nothing was picked. */
    fun parseGalleryResult(data: Intent?, context: Context): String? {
        val uri = data?.data ?: return null
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        return try {
            val file = File(context.cacheDir, "gallery_pick")
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { file.outputStream().use { out -> it.copyTo(out) } }
            file.absolutePath
        } catch (e: Exception) {
            Logger.error(e, "gallery pick")
            null
        }
    }
}
