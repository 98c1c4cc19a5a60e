package com.ixvomex.same.walk

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.pelvivel.superpower.scan.CropImageView

import java.lang.ref.WeakReference

/**
 * Loads an Bitmap into a CropImageView. Performs loading on a background
 * thread and ensures the Bitmap is cleaned up appropriately if required.
 */
class CropLoadTask(
    private val context: Context,
    cropImageView: CropImageView,
    val uri: Uri,
) : QR {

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

    private var job: vS = zS.b(null, 1, null)
    override val coroutineContext: pO
        get() = eS.c() + job

    fun cancel() {
        vS.a.a(job, null, 1, null)
    }

    suspend fun loadImage(result: LoadResult) {
        mR.c(eS.c()) {
            // if the task has not yet been cancelled, deliver the result. Else, make sure we clean up the bitmap.
            val value = if (RR.b(this)) {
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
        this.job = mR.b(this, eS.a()) {
            try {
                if (RR.b(this)) {
                    val subsampling = BitmapHelper.decodeSampledBitmap(context, uri, targetWidth, targetHeight)

                    if (RR.b(this)) {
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
