package com.ixvomex.same.walk

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.nio.file.Files
import java.nio.file.Paths
import kotlin.io.copyTo

fun getAuthority(context: Context): String {
    return context.packageName + StringDecoder.decode("")
}

fun getFileUri(context: Context, file: File): Uri {
    val authority = getAuthority(context)
    try {
        StringDecoder.decode("")
        StringDecoder.decode("")
        return FileProvider.getUriForFile(context, authority, file)
    } catch (e: Exception) {
        // Fall back to sharing a copy from the cache directory, then to a built path, then to file URIs
        return try {
            StringDecoder.decode("")
            e.message.toString()
            StringDecoder.decode("")
            StringDecoder.decode("")
            val cachePath = File(context.cacheDir, StringDecoder.decode(""))
            val cacheFile = File(cachePath, file.name)

            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                inputStream = FileInputStream(file)
                outputStream = FileOutputStream(cacheFile)
                inputStream.copyTo(outputStream)
                StringDecoder.decode("")
                StringDecoder.decode("")

                val cacheUri = FileProvider.getUriForFile(context, authority, cacheFile)
                cacheUri
            } catch (e: Exception) {
                StringDecoder.decode("")
                e.message.toString()
                StringDecoder.decode("")
                StringDecoder.decode("")
                var uri = StringDecoder.decode("")
                uri += authority + StringDecoder.decode("")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Files.createDirectories(Paths.get(uri))
                } else {
                    val dir = File(uri)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                }
                uri += file.name
                val rawUri = Uri.parse(uri)
                rawUri
            } finally {
                inputStream?.close()
                outputStream?.close();
            }
        } catch (e: Exception) {
            StringDecoder.decode("")
            e.message.toString()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val dir = context.externalCacheDir
                if (dir != null){
                    try {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        return Uri.fromFile(File(dir.path, file.absolutePath))
                    } catch (e: Exception) {
                        StringDecoder.decode("")
                        e.message.toString()
                    }
                }
            }

            StringDecoder.decode("")
            StringDecoder.decode("")
            return Uri.fromFile(file)
        }
    }
}
