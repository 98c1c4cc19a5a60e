package com.pelvivel.superpower.scan

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.ixvomex.same.walk.CropLoadTask
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Shows a photo with a crop window over it, the scan screen's crop step: the window starts 10% inside the photo's
 * edges; dragging a corner resizes it, dragging inside moves it, always within the photo. [crop] cuts the photo to it.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var bitmap: Bitmap? = null

    /** The crop window in the bitmap's pixels. */
    private val window = RectF()
    private var scale = 1f
    private var offsetX = 0f
    private var offsetY = 0f
    private var dragCorner = NONE
    private var lastX = 0f
    private var lastY = 0f

    private val dimPaint = Paint().apply { color = Color.argb(140, 0, 0, 0) }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val touchSlop = 24 * resources.displayMetrics.density

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        val padX = bitmap.width * PADDING
        val padY = bitmap.height * PADDING
        window.set(padX, padY, bitmap.width - padX, bitmap.height - padY)
        layoutImage()
        invalidate()
    }

    /** The part of the photo inside the crop window; null before a photo is set. */
    fun crop(): Bitmap? {
        val source = bitmap ?: return null
        val left = window.left.roundToInt().coerceIn(0, source.width - 1)
        val top = window.top.roundToInt().coerceIn(0, source.height - 1)
        val width = (window.right.roundToInt() - left).coerceIn(1, source.width - left)
        val height = (window.bottom.roundToInt() - top).coerceIn(1, source.height - top)
        return Bitmap.createBitmap(source, left, top, width, height)
    }

    /** A photo loaded in the background ([CropLoadTask]) is shown; a failed load leaves the view as it was. */
    fun onLoadResult(result: CropLoadTask.LoadResult) {
        result.bitmap?.let { setBitmap(it) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutImage()
    }

    // The photo is fitted inside the view and centred.
    private fun layoutImage() {
        val source = bitmap ?: return
        if (width == 0 || height == 0) return
        scale = min(width / source.width.toFloat(), height / source.height.toFloat())
        offsetX = (width - source.width * scale) / 2
        offsetY = (height - source.height * scale) / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        canvas.save()
        canvas.translate(offsetX, offsetY)
        canvas.scale(scale, scale)
        canvas.drawBitmap(source, 0f, 0f, null)
        canvas.restore()
        val shown = RectF(toView(window.left, offsetX), toView(window.top, offsetY),
            toView(window.right, offsetX), toView(window.bottom, offsetY))
        canvas.drawRect(0f, 0f, width.toFloat(), shown.top, dimPaint)
        canvas.drawRect(0f, shown.bottom, width.toFloat(), height.toFloat(), dimPaint)
        canvas.drawRect(0f, shown.top, shown.left, shown.bottom, dimPaint)
        canvas.drawRect(shown.right, shown.top, width.toFloat(), shown.bottom, dimPaint)
        canvas.drawRect(shown, borderPaint)
    }

    private fun toView(value: Float, offset: Float) = value * scale + offset

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val source = bitmap ?: return false
        val x = (event.x - offsetX) / scale
        val y = (event.y - offsetY) / scale
        val dragging = dragCorner != NONE
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragCorner = cornerAt(x, y, touchSlop / scale)
                if (dragCorner == NONE && window.contains(x, y)) dragCorner = MOVE
                lastX = x
                lastY = y
                return dragCorner != NONE
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                drag(x - lastX, y - lastY, source)
                lastX = x
                lastY = y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragCorner = NONE
        }
        return dragging
    }

    private fun cornerAt(x: Float, y: Float, slop: Float): Int {
        val nearLeft = abs(x - window.left) <= slop
        val nearRight = abs(x - window.right) <= slop
        val nearTop = abs(y - window.top) <= slop
        val nearBottom = abs(y - window.bottom) <= slop
        return when {
            nearLeft && nearTop -> TOP_LEFT
            nearRight && nearTop -> TOP_RIGHT
            nearLeft && nearBottom -> BOTTOM_LEFT
            nearRight && nearBottom -> BOTTOM_RIGHT
            else -> NONE
        }
    }

    private fun drag(dx: Float, dy: Float, source: Bitmap) {
        val w = source.width.toFloat()
        val h = source.height.toFloat()
        val minSize = min(w, h) * MIN_SIZE
        when (dragCorner) {
            MOVE -> {
                val moveX = dx.coerceIn(-window.left, w - window.right)
                val moveY = dy.coerceIn(-window.top, h - window.bottom)
                window.offset(moveX, moveY)
            }
            TOP_LEFT -> {
                window.left = (window.left + dx).coerceIn(0f, window.right - minSize)
                window.top = (window.top + dy).coerceIn(0f, window.bottom - minSize)
            }
            TOP_RIGHT -> {
                window.right = (window.right + dx).coerceIn(window.left + minSize, w)
                window.top = (window.top + dy).coerceIn(0f, window.bottom - minSize)
            }
            BOTTOM_LEFT -> {
                window.left = (window.left + dx).coerceIn(0f, window.right - minSize)
                window.bottom = (window.bottom + dy).coerceIn(window.top + minSize, h)
            }
            BOTTOM_RIGHT -> {
                window.right = (window.right + dx).coerceIn(window.left + minSize, w)
                window.bottom = (window.bottom + dy).coerceIn(window.top + minSize, h)
            }
        }
    }

    /**
     * A finished crop: the source image, where the cropped image went, the error if it failed, the window's corner
     * points, the window and the whole image in the source's pixels, and the rotation and sample size applied.
     */
    open class c(
        originalBitmap: Bitmap?,
        private val originalUri: Uri?,
        bitmap: Bitmap?,
        private val uriContent: Uri?,
        private val error: Exception?,
        private val cropPoints: FloatArray,
        private val cropRect: Rect?,
        private val wholeImageRect: Rect?,
        private val rotation: Int,
        private val sampleSize: Int,
    ) {
        fun a(): FloatArray = cropPoints
        fun e(): Rect? = cropRect
        fun f(): Exception? = error
        fun g(): Uri? = originalUri
        fun h(): Int = rotation
        fun i(): Int = sampleSize
        fun p(): Uri? = uriContent
        fun q(): Rect? = wholeImageRect
    }

    private companion object {
        const val PADDING = 0.1f
        const val MIN_SIZE = 0.1f
        const val NONE = 0
        const val MOVE = 1
        const val TOP_LEFT = 2
        const val TOP_RIGHT = 3
        const val BOTTOM_LEFT = 4
        const val BOTTOM_RIGHT = 5
    }
}
