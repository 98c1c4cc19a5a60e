package com.ixvomex.same.walk

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.pelvivel.superpower.scan.CropImageView

import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads an Bitmap into a CropImageView. Performs loading on a background
 * thread and ensures the Bitmap is cleaned up appropriately if required.
 */
class CropLoadTask(
    private val context: Context,
    cropImageView: CropImageView,
    val uri: Uri,
) : CoroutineScope {

    /**
     * Weak ref to avoid leaking the CropImageView
     */
    private val viewRef: WeakReference<CropImageView> = WeakReference(cropImageView)

    private val targetWidth: Int
    private val targetHeight: Int

    init {
        val metrics = cropImageView.resources.displayMetrics
        val densityAdj = if (metrics.density > 1) 1.0 / metrics.density else 1.0
        targetWidth = (metrics.widthPixels * densityAdj).toInt()
        targetHeight = (metrics.heightPixels * densityAdj).toInt()
    }

    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun cancel() {
        job.cancel()
    }

    suspend fun loadImage(result: LoadResult) {
        withContext(Dispatchers.Main) {
            // if the task has not yet been cancelled, deliver the result. Else, make sure we clean up the bitmap.
            val value = if (isActive) {
                viewRef.get()?.let {
                    it.onLoadResult(result)
                    true
                }
            } else {
                null
            }
            if (value != true) {
                // unable to deliver the result to the CropImageView because it hase been recycled or the task has been canceled
                result.bitmap?.recycle()
            }
        }
    }

    fun load() {
        this.job = launch(Dispatchers.Default) {
            try {
                if (isActive) {
                    val subsampling = BitmapHelper.decodeSampledBitmap(context, uri, targetWidth, targetHeight)

                    if (isActive) {
                        val rotation = BitmapHelper.rotateBitmap(subsampling.bitmap, context, uri)

                        // create bitmap result and return on main thread
                        loadImage(
                            LoadResult(
                                uri,
                                rotation.bitmap,
                                subsampling.sampleSize,
                                rotation.degrees,
                                rotation.flipHorizontally,
                                rotation.flipVertically,
                                null
                            )
                        )
                    }
                }
            } catch (e: java.lang.Exception) {
                // if an error occurs, return to the UI thread
                loadImage(LoadResult(uri, null, 0, 0, false, false, e))
            }
        }
    }

    data class LoadResult(
        val uri: Uri,
        val bitmap: Bitmap?,
        val loadSampleSize: Int,
        val degreesRotated: Int,
        val flipHorizontally: Boolean,
        val flipVertically: Boolean,
        val error: Exception?,
    ) {
        override fun toString(): String {
            return ls.a("") + uri + ls.a("") + bitmap + ls.a("") + loadSampleSize +
                ls.a("") + degreesRotated + ls.a("") + flipHorizontally +
                ls.a("") + flipVertically + ls.a("") + error + ""
        }
    }
}
