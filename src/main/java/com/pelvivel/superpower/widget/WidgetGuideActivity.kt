/*
 * Guide screen that logs an analytics event with the source extra from the launching intent.
 * onCreate makes the status bar transparent, sets the lazily inflated binding as content, sizes a
 * spacer to the status bar height and wires the buttons. On foldable devices only, setupGuideViews
 * hides the guide container and fills the guide image, three texts and three backgrounds. The
 * buttons scroll to the top, show a loading dialog or finish the activity.
 */
package com.pelvivel.superpower.widget

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.pelvivel.superpower.common.core.base.BaseActivity
import com.pelvivel.superpower.common.core.base.BaseDialog
import com.pelvivel.superpower.databinding.ActivityWidgetGuideBinding
import com.pelvivel.superpower.ui.dialog.common.CommonRedPacketLoadingDialog
import com.ixvomex.same.walk.Analytics
import com.ixvomex.same.walk.BitmapSource
import com.ixvomex.same.walk.BitmapUtils
import com.ixvomex.same.walk.DeviceInfo
import com.ixvomex.same.walk.ImageSource
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.ScreenUtils
import com.ixvomex.same.walk.StatusBarHelper
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.TimeUtils
import com.ixvomex.same.walk.getString2
import com.ixvomex.same.walk.hide
import com.ixvomex.same.walk.lastSlashIndex

open class WidgetGuideActivity : BaseActivity() {
    /**
     * Value of EXTRA_SOURCE from the intent, null when absent; it is only sent with the analytics
     * event.
     */
    private var source: String? = null

    /**
     * Inflated on first access, which is setContentView in onCreate; every later use shares that
     * instance.
     */
    private val binding: ActivityWidgetGuideBinding by lazy {
        ActivityWidgetGuideBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        source = intent.getStringExtra(EXTRA_SOURCE)
        Analytics.trackEvent(StringDecoder.decode(""),
            StringDecoder.decode(""), source)

        StatusBarHelper.setTransparent(this, darkFont = false)
        setContentView(binding.root)
        this.adjustHeaderHeight()
        this.setupClickListeners()
    }

    fun adjustHeaderHeight() {
        // Assigning the layout params back makes the view request a new layout, so the new height
        // takes effect.
        binding.statusBarSpace.layoutParams = binding.statusBarSpace.layoutParams.apply {
            height = ScreenUtils.getStatusBarHeight(this@WidgetGuideActivity)
        }
    }

    fun setupGuideViews() {
        binding.guideContainer.hide()
        // A fixed icon for the matching image key, a text bitmap for every other key
        binding.guideImageView.bitmapProvider = object : BitmapSource {
            // A path equal to the decoded key gives the mipmap icon scaled to 78x78 px. Any other
            // path becomes a text bitmap of its substring from lastSlashIndex() onward, placed
            // between two decoded strings.
            override fun createBitmap(imageSource: ImageSource?): Bitmap? {
                if (StringDecoder.decode("") == imageSource?.path()) {
                    val drawable: Drawable = resources.getDrawable(R.mipmap.widget_guide_icon)
                    return Bitmap.createScaledBitmap(drawable.toBitmap(), 78, 78, true)
                }
                return BitmapUtils.createTextBitmap(
                    StringDecoder.decode("") + imageSource?.path()?.substring(imageSource.path().lastSlashIndex()) + StringDecoder.decode(""),
                    this@WidgetGuideActivity
                )
            }
        }
        binding.firstTextView.text = R.string.widget_guide_text_1.getString2()
        binding.secondTextView.text = R.string.widget_guide_text_2.getString2()
        binding.thirdTextView.text = R.string.widget_guide_text_3.getString2()
        binding.firstBackgroundView.setBackgroundResource(R.drawable.widget_guide_bg_1)
        binding.secondBackgroundView.setBackgroundResource(R.drawable.widget_guide_bg_2)
        binding.thirdBackgroundView.setBackgroundResource(R.drawable.widget_guide_bg_3)
    }

    fun setupClickListeners() {
        val binding = binding
        // Guide views are filled only on foldable devices; elsewhere they keep the values from the
        // layout.
        if (DeviceInfo.isFoldable()) {
            setupGuideViews()
        }
        // Handlers live in the companion object, so each one is passed the binding or the activity
        // it works on.
        binding.scrollTopButton.setOnClickListener { scrollToTop(binding, it) }
        binding.showDialogButton.setOnClickListener { showLoadingDialog(this, it) }
        binding.closeButton.setOnClickListener { closeActivity(this, it) }
    }

    companion object {
        private fun scrollToTop(binding: ActivityWidgetGuideBinding, view: View) {
            binding.scrollView.smoothScrollTo(0, 0)
        }

        /**
         * 显示加载弹窗
         */
        private fun showLoadingDialog(context: WidgetGuideActivity, view: View) {
            // Each click builds a new dialog with a random amount and a zero-based delay from
            // TimeUtils, tagged with the current time in milliseconds.
            val commonDialog: BaseDialog =
                CommonRedPacketLoadingDialog.newInstance(
                    TimeUtils.randomAmount(),
                    TimeUtils.delayMillis(0), StringDecoder.decode(""))
            val fragmentManager = context.supportFragmentManager
            commonDialog.show(fragmentManager, System.currentTimeMillis().toString())
        }

        /**
         * 关闭页面
         */
        private fun closeActivity(context: WidgetGuideActivity, view: View) {
            context.finish()
        }

        /**
         * Intent extra key read in onCreate; launching code must store the source under this same
         * key.
         */
        val EXTRA_SOURCE = StringDecoder.decode("")
    }
}
