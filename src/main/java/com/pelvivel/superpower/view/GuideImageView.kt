package com.pelvivel.superpower.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ixvomex.same.walk.BitmapSource
import com.ixvomex.same.walk.ImageSource

/**
 * The widget guide's picture: it shows the bitmap that [bitmapProvider] makes for the view's image source, whose path
 * is the view's tag as the layout sets it (empty when it sets none).
 */
class GuideImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    var bitmapProvider: BitmapSource? = null
        set(value) {
            field = value
            setImageBitmap(value?.createBitmap(ImageSource(tag as? String ?: "")))
        }
}
