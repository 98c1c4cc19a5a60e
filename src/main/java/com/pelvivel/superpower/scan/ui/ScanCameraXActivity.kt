/*
 * Runs a back-camera scan screen: once camera permission is held, it binds a CameraX preview and
 * still capture, lets the user shoot a photo or pick one from the gallery, and shows it in a crop
 * overlay. Confirming compresses the crop and sends it to recognition and upload while an
 * interstitial ad is shown. The ad callbacks and the recognition callbacks all funnel into
 * openResultPage, and the shared adDone and resultIntent fields make the result screen open only
 * once both sides are finished. A ten-second task restores the confirm controls unless it is
 * cancelled first.
 */
package com.pelvivel.superpower.scan.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.Surface

import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat

import com.google.common.util.concurrent.ListenableFuture
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseActivity
import com.pelvivel.superpower.databinding.ActivityScanCameraxBinding
import com.pelvivel.superpower.scan.adapter.ScanTypeAdapter
import com.pelvivel.superpower.scan.beans.ResponseResult
import com.ixvomex.same.walk.AdListener
import com.ixvomex.same.walk.AdManager
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.Analytics
import com.ixvomex.same.walk.FileHelper
import com.ixvomex.same.walk.ImageProcessor
import com.ixvomex.same.walk.PermissionConfig
import com.ixvomex.same.walk.PermissionUtils
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.ScanItem
import com.ixvomex.same.walk.ScanLauncher
import com.ixvomex.same.walk.ScanTypes
import com.ixvomex.same.walk.StatsTracker
import com.ixvomex.same.walk.StatusBarUtils
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.ToastHelper
import com.ixvomex.same.walk.UploadApi
import com.ixvomex.same.walk.ViewUtils
import com.ixvomex.same.walk.getString2

import kotlin.math.abs

class ScanCameraXActivity : BaseActivity() {

    /**
     * Assigned only in bindCamera, so it is uninitialised until the provider future completes.
     */
    private lateinit var camera: Camera
    /**
     * Null until bindCamera runs; every use goes through safe calls, so flash taps before binding
     * do nothing.
     */
    private var imageCapture: ImageCapture? = null
    private var orientationListener: OrientationEventListener? = null
    private val binding: ActivityScanCameraxBinding by lazy { ActivityScanCameraxBinding.inflate(layoutInflater) }
    private var imagePath: String? = null
    private var capturedBitmap: Bitmap? = null
    /**
     * The selected scan type code: read from the launch intent, changed by the type list, and sent
     * with the upload.
     */
    private var scanType: Int = 0
    /**
     * Index into ScanTypes.items that must match scanType; it stays 0 when no item matches the
     * intent's type.
     */
    private var selectedTypeIndex = 0
    /**
     * Guards against a second confirm tap while a crop is being processed; cleared by a rejected
     * size check or by onTimeout.
     */
    private var capturing = false
    /**
     * One shared Runnable instance, so removeCallbacks can cancel exactly the task posted in
     * showInterstitialAd.
     */
    private val timeoutTask = Runnable { onTimeout() }
    /**
     * Read when bindCamera builds the use cases, so it must be set before the provider future's
     * listener runs.
     */
    private var aspectRatio = AspectRatio.RATIO_16_9

    private lateinit var typeAdapter: ScanTypeAdapter
    /**
     * True once the ad has closed, failed, reported ready, or been skipped; a non-null recognition
     * result only opens the result page when this is set.
     */
    private var adDone = false
    /**
     * Created when recognition reports a result; a null-result call to openResultPage only
     * proceeds if this already exists.
     */
    private var resultIntent: Intent? = null
    private var pageName: String = StringDecoder.decode("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.apply(this, true)
        setContentView(binding.root)

        // Both branches start the camera and wire the buttons; on denial the screen closes without
        // binding anything.
        if (!PermissionUtils.hasPermissions(SuperPowerApplication.instance, *PermissionConfig.camera.permissions)) {
            PermissionUtils.requestPermissions(
                this,
                permissions = *PermissionConfig.camera.permissions,
                onDenied = { finish() },
                onGranted = { startCamera(); bindClickListeners() }
            )
        } else {
            startCamera()
            bindClickListeners()
        }

        binding.viewFinder.scaleType = PreviewView.ScaleType.FILL_CENTER
        // startCamera has already been called, but bindCamera runs later from a listener on the
        // main executor, so it sees this value.
        aspectRatio = computeAspectRatio()

        // Defaults to 0 when the extra is absent; setupTypeList then looks for an item with type
        // 0.
        scanType = intent.getIntExtra(EXTRA_SCAN_TYPE, 0)
        pageName = Analytics.pageNameOf(scanType)
        Analytics.trackEvent(StringDecoder.decode(""), pageName, StringDecoder.decode(""))

        setupTypeList()
        updateTypeView()
    }

    override fun onStart() {
        super.onStart()
        // Syncs the flash icon with the capture mode. Because onStop forces the flash off,
        // returning to the screen shows the off icon.
        val flashMode = imageCapture?.flashMode
        if (null != flashMode && flashMode == ImageCapture.FLASH_MODE_ON) {
            binding.btnFlash.setImageResource(R.mipmap.yl)
        } else {
            binding.btnFlash.setImageResource(R.mipmap.yv)
        }
    }

    override fun onStop() {
        super.onStop()
        imageCapture?.flashMode = ImageCapture.FLASH_MODE_OFF
    }

    override fun onDestroy() {
        // Stops orientation callbacks from writing targetRotation after the activity is gone.
        orientationListener?.disable()
        super.onDestroy()
    }

    // Picks the aspect ratio (4:3 or 16:9) closest to the preview's height/width ratio
    private fun computeAspectRatio(): Int {
        // Height over width, for example a 1080 by 1620 preview gives 1.5. That is 0.167 from 4:3
        // and 0.278 from 16:9, so 4:3 is picked, and ties also go to 4:3.
        val ratio = binding.viewFinder.height / (binding.viewFinder.width * 1.0f)
        return if (abs(ratio - 4.0 / 3.0) <= abs(ratio - 16.0 / 9.0)) AspectRatio.RATIO_4_3
        else AspectRatio.RATIO_16_9
    }

    private fun bindClickListeners() {
        binding.btnAlbum.setOnClickListener { onPickGalleryClick() }
        binding.btnCapture.setOnClickListener { onShootClick() }
        binding.btnFlash.setOnClickListener { onFlashClick() }
        binding.btnBack.setOnClickListener { onCloseClick() }
        binding.btnRetake.setOnClickListener { onRetakeClick() }
        binding.btnConfirm.setOnClickListener { onCropConfirmClick() }
    }

    private fun startCamera() {
        StatsTracker.onCameraStart()

        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main thread because the use cases and the lifecycle binding
        // must be set up there.
        cameraProviderFuture.addListener(
            { bindCamera(cameraProviderFuture) },
            ContextCompat.getMainExecutor(this)
        )
    }

    private fun bindCamera(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        // get() does not block here because the listener only fires after the future has
        // completed.
        val cameraProvider = cameraProviderFuture.get()
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        val preview = Preview.Builder().setTargetAspectRatio(aspectRatio).build()
        preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
        imageCapture = ImageCapture.Builder().setTargetAspectRatio(aspectRatio).build()
        orientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                // The mapping is inverted against device degrees; for example, 90 degrees maps to
                // ROTATION_270. Unknown orientation (-1) falls into the else branch and maps to
                // ROTATION_0.
                val rotation: Int = when (orientation) {
                    in 45..134 -> Surface.ROTATION_270
                    in 135..224 -> Surface.ROTATION_180
                    in 225..314 -> Surface.ROTATION_90
                    else -> Surface.ROTATION_0
                }
                // Only the saved photo's rotation metadata follows the device; the preview is left
                // as is.
                imageCapture?.let { it.targetRotation = rotation }
            }
        }.apply { enable() }

        // Clears any earlier use cases so that rebinding does not fail from the same camera being
        // bound twice.
        cameraProvider.unbindAll()
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
    }

    private fun onPickGalleryClick() {
        Analytics.trackEvent(StringDecoder.decode(""), pageName, StringDecoder.decode(""), StringDecoder.decode(""))
        // Request code 10001 is the one onActivityResult checks to read the picked image.
        ScanLauncher.openGallery(this, 10001)
    }

    private fun onShootClick() {
        Analytics.trackEvent(StringDecoder.decode(""), pageName, StringDecoder.decode(""), StringDecoder.decode(""))
        takePhoto()
    }

    private fun onFlashClick() {
        Analytics.trackEvent(StringDecoder.decode(""), pageName, StringDecoder.decode(""), StringDecoder.decode(""))
        toggleFlash()
    }

    private fun onCloseClick() {
        Analytics.trackEvent(StringDecoder.decode(""), pageName, StringDecoder.decode(""), StringDecoder.decode(""))
        finish()
    }

    private fun onRetakeClick() {
        Analytics.trackEvent(StringDecoder.decode(""), pageName, StringDecoder.decode(""), StringDecoder.decode(""))
        // With imagePath cleared, showCapturedImage takes its fallback path, hiding the crop view
        // and showing the camera controls again.
        imagePath = null
        showCapturedImage()
    }

    private fun onCropConfirmClick() {
        Analytics.trackEvent(StringDecoder.decode(""), pageName, StringDecoder.decode(""), StringDecoder.decode(""))
        cropAndRecognize()
    }

    private fun setupTypeList() {
        val types = ScanTypes.items
        var selectedType: ScanItem? = null
        // No break, so the last matching item wins. If none match, selectedType stays null and the
        // index stays 0.
        types.forEachIndexed { index, type ->
            if (type.type == scanType) {
                selectedTypeIndex = index
                selectedType = type
            }
        }
        typeAdapter = ScanTypeAdapter(selectedType)
        typeAdapter.replaceItems(types)
        typeAdapter.setOnItemClickListener { _, _, position -> onTypeItemClick(position) }
        binding.typeList.adapter = typeAdapter
        binding.typeList.scrollToPosition(selectedTypeIndex)
    }

    private fun onTypeItemClick(position: Int) {
        val types = ScanTypes.items
        scanType = types[position].type
        selectedTypeIndex = position
        typeAdapter.selected = types[position]
        // A full refresh, so both the old and the new selected rows redraw.
        typeAdapter.notifyDataSetChanged()
        updateTypeView()
    }

    private fun showInterstitialAd() {
        // Reset before recognition starts, so a result arriving before the ad finishes waits for
        // it.
        adDone = false
        // When this returns true, no ad is shown and no timeout is posted; a later non-null result
        // then opens the page at once.
        if (SuperPowerApplication.refreshUserState()) {
            adDone = true
            return
        }
        SuperPowerApplication.instance.handler.postDelayed(timeoutTask, 10000L)
        AdManager.showInterstitial(this, StringDecoder.decode(""), object : AdListener() {
            // Each callback sets adDone before calling openResultPage(null), which opens the page
            // only if recognition has already stored resultIntent.
            override fun onAdReady() {
                adDone = true
                openResultPage(null)
            }

            override fun onAdFailed() {
                super.onAdFailed()
                StatsTracker.onAdEvent()
                SuperPowerApplication.instance.handler.removeCallbacks(timeoutTask)
                adDone = true
                openResultPage(null)
            }

            override fun onAdClose() {
                super.onAdClose()
                adDone = true
                openResultPage(null)
            }
        }, false, 0L)
    }

    private fun recognizeImage(data: ByteArray?) {
        // A null byte array goes straight to the failure path; openResultPage still needs adDone
        // before opening.
        if (null == data) {
            Analytics.trackEvent(StringDecoder.decode(""), pageName, extra = StringDecoder.decode(""))
            openResultPage("")
            return
        }

        // The file produced by recognize is uploaded under the current scanType; upload success
        // and upload error each end in openResultPage with a non-null string.
        ImageProcessor.recognize(data, StringDecoder.decode(""), false, { filePath, fileId ->
            UploadApi.uploadFile(scanType, filePath).subscribe({ resp ->
                onRecognized(resp)
            }, { err ->
                onRecognizeFailed(err)
            })
        }, { errMsg ->
            onRecognizeError(errMsg)
        })
    }

    private fun onRecognized(resp: ResponseResult) {
        StringDecoder.decode("")
        // A non-empty result appends scanType to the stored status string. From then on,
        // updateTypeView hides the guide views for that type.
        if (resp.result.length > 0) {
            AppPrefs.setSyncStatus2(AppPrefs.getSyncStatus2() + scanType + "")
            openResultPage(resp.result)
        } else {
            openResultPage("")
        }
    }

    private fun onRecognizeError(errMsg: String) {
        Analytics.trackEvent(StringDecoder.decode(""), pageName, extra = StringDecoder.decode(""))
        openResultPage("")
    }

    private fun onRecognizeFailed(err: Throwable?) {
        Analytics.trackEvent(StringDecoder.decode(""), pageName, extra = StringDecoder.decode(""))
        openResultPage("")
    }

    private fun toggleFlash() {
        if (imageCapture?.flashMode == ImageCapture.FLASH_MODE_ON) {
            imageCapture?.flashMode = ImageCapture.FLASH_MODE_OFF
            binding.btnFlash.setImageResource(R.mipmap.yv)
        } else {
            imageCapture?.flashMode = ImageCapture.FLASH_MODE_ON
            binding.btnFlash.setImageResource(R.mipmap.yl)
        }
    }

    private fun updateTypeView() {
        val types = ScanTypes.items
        // The item whose type is 2 uses a string resource for its name instead of its typeName.
        val typeName = if (types[selectedTypeIndex].type == 2) getString2(R.string.lw) else types[selectedTypeIndex].typeName
        binding.typeHint.text = StringDecoder.decode("") + typeName + StringDecoder.decode("")
        // All four guide views share one condition: they are visible until the status string
        // contains this type's number.
        ViewUtils.setVisible(
            binding.lightOn, !AppPrefs.getSyncStatus2().contains(scanType.toString()))
        ViewUtils.setVisible(
            binding.lightOff, !AppPrefs.getSyncStatus2().contains(scanType.toString()))
        ViewUtils.setVisible(
            binding.guideLayout, !AppPrefs.getSyncStatus2().contains(scanType.toString()))
        ViewUtils.setVisible(binding.guideImage, !AppPrefs.getSyncStatus2().contains(scanType.toString()))
    }

    private fun showCapturedImage() {
        // Reaches the crop view only if the path is set, the file reads, and the bytes decode; any
        // failure falls through to the reset below.
        imagePath?.let {
            FileHelper.readBytes(it)?.let { data ->
                val imageOrientation = ImageProcessor.getRotation(it)
                capturedBitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                capturedBitmap?.let { bitmap ->
                    binding.cropOverlay.setBitmap(ImageProcessor.rotate(imageOrientation, bitmap))
                    ViewUtils.show(binding.cropContainer)
                    ViewUtils.hide(binding.controlContainer)
                    // Returns from showCapturedImage itself, skipping the reset below.
                    return
                }
            }
        }
        capturedBitmap = null
        ViewUtils.hide(binding.cropContainer)
        ViewUtils.show(binding.controlContainer)
    }

    private fun createResultIntent(result: String): Intent {
        StringDecoder.decode("")
        return Intent(this, ScanResultActivity::class.java).apply {
            putExtra(StringDecoder.decode(""), result)
            putExtra(StringDecoder.decode(""), scanType)
            // The image path is attached only when one is set; both a shot and a gallery pick set
            // it.
            imagePath?.let { putExtra(StringDecoder.decode(""), it) }
        }
    }

    // Opens the result page once both the ad and the recognition have finished
    private fun openResultPage(result: String?) {
        // Any non-null result replaces the stored intent, so the latest recognition outcome is the
        // one shown.
        if (null != result) {
            resultIntent = createResultIntent(result)
        }
        // Opens when either side arrives second. Example: the upload returns first, so the intent
        // is stored and adDone is false, so it waits; the ad then closes, so a null call finds the
        // intent and opens it. In the reverse order, the ad closing first does nothing, and the
        // later result sees adDone and opens.
        if (null == result && null != resultIntent || null != result && adDone) {
            Analytics.trackEvent(StringDecoder.decode(""), pageName, extra = StringDecoder.decode(""))
            // Cancels the pending timeout so it cannot run on a finished activity.
            SuperPowerApplication.instance.handler.removeCallbacks(timeoutTask)
            startActivity(resultIntent)
            finish()
        }
    }

    private fun cropAndRecognize() {
        // A null crop does nothing, and the capturing flag is left unchanged.
        binding.cropOverlay.crop()?.let {
            if (capturing) {
                return
            }
            capturing = true
            val data = FileHelper.compressBitmap(it)
            StringDecoder.decode("")
            // Images larger than 4 MB are rejected
            if (data.size > 4194304) {
                ToastHelper.showToast(this, StringDecoder.decode(""))
                capturing = false
                return
            }
            // Hiding confirm and retake blocks further input until the result opens or onTimeout
            // brings them back.
            ViewUtils.show(binding.recognizeHint)
            ViewUtils.hide(binding.btnConfirm)
            ViewUtils.hide(binding.btnRetake)
            // Called before recognizeImage so that adDone is reset before any synchronous result
            // reaches openResultPage.
            showInterstitialAd()
            recognizeImage(data)
        }
    }

    private fun takePhoto() {
        FileHelper.createImageFile(StringDecoder.decode(""))?.let {
            val outputOptions = ImageCapture.OutputFileOptions.Builder(it).build()
            // Callbacks run on the main executor, so updating the UI in onImageSaved needs no
            // thread switch.
            imageCapture?.takePicture(outputOptions, ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    StringDecoder.decode("")
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // The captured file's path feeds both the crop preview and the result intent.
                    imagePath = it.absolutePath
                    StringDecoder.decode("")
                    showCapturedImage()
                }
            })
        } ?: StringDecoder.decode("")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001) {
            // A failed parse leaves imagePath without a usable file, and showCapturedImage then
            // falls back to the camera controls.
            imagePath = ScanLauncher.parseGalleryResult(data, this)
            StringDecoder.decode("")
            showCapturedImage()
        }
    }

    /**
     * Runs ten seconds after showInterstitialAd posts it unless cancelled, and re-enables confirm
     * and retake so the user can try again.
     */
    private fun onTimeout() {
        Analytics.trackEvent(StringDecoder.decode(""), pageName, extra = StringDecoder.decode(""))
        capturing = false
        ViewUtils.hide(binding.recognizeHint)
        ViewUtils.show(binding.btnConfirm)
        ViewUtils.show(binding.btnRetake)
        ToastHelper.showToast(this, StringDecoder.decode(""))
    }

    companion object {
        @JvmField
        val EXTRA_SCAN_TYPE: String = StringDecoder.decode("")
    }
}
