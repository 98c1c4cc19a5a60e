package com.ixvomex.same.walk

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvivel.superpower.scan.ui.ScanCameraXActivity
import com.pelvivel.superpower.scan.ui.ScanResultActivity
import com.pelvivel.superpower.ui.organ.OrganMainActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The scan tab (issue 12): a type from the grid, a photo from the gallery, the recognition stand-in, the result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanJobsTest {
    @get:Rule
    val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()

    /** Idles the main looper; Robolectric has no camera, so CameraX's bind throws there when its future completes. */
    private fun idle() {
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } catch (noCamera: IllegalArgumentException) {
            assertTrue(noCamera.message!!.startsWith("No available camera"))
        }
    }

    @Test
    fun aPhotoFromTheGalleryIsRecognisedAndItsResultShown() {
        System.setProperty("walk.recognition.url", recognition.url())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        DeviceStore.setStatusValue(1)
        val organ = Robolectric.buildActivity(OrganMainActivity::class.java).create()
        val tabs = organ.get().findViewById<BottomNavigationView>(R.id.bottomNavigation)
        tabs.selectedItemId = 3 // the Steps tab (0) and its neighbour stop at a hidden colour when laid out
        organ.start().resume().visible()
        tabs.selectedItemId = 1
        idle()
        organ.get().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val cameraIntent = shadowOf(app).nextStartedActivity
        assertEquals(ScanCameraXActivity::class.java.name, cameraIntent.component!!.className)

        // Not laid out: the type list's first layout stops at a hidden colour (ScanTypeAdapter.bindItem).
        val camera = Robolectric.buildActivity(ScanCameraXActivity::class.java, cameraIntent).create().start().resume().get()
        camera.findViewById<View>(R.id.btnAlbum).performClick()
        val pick = shadowOf(camera).nextStartedActivityForResult
        assertEquals(10001, pick.requestCode)
        val photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(30, 160, 40)) }
        val jpeg = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val uri = Uri.parse("content://media/external/images/media/7")
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(jpeg))
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        assertTrue(camera.findViewById<View>(R.id.cropContainer).visibility == View.VISIBLE)
        camera.findViewById<View>(R.id.btnConfirm).performClick()
        var resultIntent: Intent? = null
        repeat(50) {
            if (resultIntent == null) {
                Thread.sleep(100)
                idle()
                resultIntent = generateSequence { shadowOf(app).nextStartedActivity }
                    .firstOrNull { it.component?.className == ScanResultActivity::class.java.name }
            }
        }
        assertEquals("0", AppPrefs.getSyncStatus2()) // the recognition answered: the animal guide is done

        // Every extra is put under the hidden key "": the result screen reads the photo's path as its JSON.
        val result = Robolectric.buildActivity(ScanResultActivity::class.java, resultIntent!!).setup().get()
        assertEquals(app.getString(R.string.unrecognized_prefix) + app.getString(R.string.unrecognized_animal),
            result.findViewById<TextView>(R.id.failText).text.toString())
        result.findViewById<View>(R.id.actionButton).performClick()
        val retake = shadowOf(app).nextStartedActivity
        assertEquals(ScanCameraXActivity::class.java.name, retake.component!!.className)
    }

    companion object {
        /** One per run: UploadApi reads walk.recognition.url once. */
        val recognition by lazy { backend.RecognitionServer.start(0) }
    }
}
