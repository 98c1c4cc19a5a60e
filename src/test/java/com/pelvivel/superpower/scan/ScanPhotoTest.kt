package com.pelvivel.superpower.scan

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import com.ixvomex.same.walk.ScanLauncher
import java.io.ByteArrayInputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The scan screen's photo: a gallery pick becomes a readable file, and the crop window cuts the photo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanPhotoTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aPickedGalleryPhotoIsCopiedToAFile() {
        val uri = Uri.parse("content://media/external/images/media/7")
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
        val path = ScanLauncher.parseGalleryResult(Intent().setData(uri), context)!!
        assertArrayEquals(bytes, File(path).readBytes())
        assertEquals(null, ScanLauncher.parseGalleryResult(null, context))
    }

    @Test
    fun theCropWindowStartsInsideThePhotoAndDragsStayOnIt() {
        val photo = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.WHITE)
        photo.setPixel(99, 49, Color.RED)
        val view = CropImageView(context)
        view.layout(0, 0, 100, 50)
        view.setBitmap(photo)
        view.crop()!!.let { assertEquals(80 to 40, it.width to it.height) }

        drag(view, 50f, 25f, 150f, 125f)
        val moved = view.crop()!!
        assertEquals(80 to 40, moved.width to moved.height)
        assertEquals(Color.RED, moved.getPixel(79, 39))

        drag(view, 20f, 10f, -30f, -30f)
        view.crop()!!.let { assertEquals(100 to 50, it.width to it.height) }
    }

    private fun drag(view: CropImageView, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val time = SystemClock.uptimeMillis()
        for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, fromX, fromY),
            Triple(MotionEvent.ACTION_MOVE, toX, toY), Triple(MotionEvent.ACTION_UP, toX, toY))) {
            view.onTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
    }
}
