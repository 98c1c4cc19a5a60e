package com.pelvivel.superpower.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import com.pelvivel.superpower.common.core.base.BaseActivity
import com.pelvivel.superpower.databinding.ActivityRedPkgRainBinding
import com.pelvivel.superpower.ui.dialog.common.CommonRedPacketLoadingDialog
import com.pelvivel.superpower.ui.redpkgrain.TranslateSurfaceView
import com.ixvomex.same.walk.RainItem
import com.ixvomex.same.walk.TimeUtils
import java.util.Random

/**
 * The red-packet rain that Home's rain entry opens: red packets and coins fall through [TranslateSurfaceView], each
 * tap on one counts as a hit, and once every piece has fallen, the hits are granted through the red-packet dialog.
 */
class CNDCGJRedPkgRainActivity : BaseActivity(), TranslateSurfaceView.OnItemHitListener, SurfaceHolder.Callback {

    private lateinit var binding: ActivityRedPkgRainBinding
    private val mainHandler = Handler(Looper.getMainLooper())
    private var started = false
    private var ended = false
    var hitCount = 0
        private set

    private val endCheck = object : Runnable {
        override fun run() {
            val rain = binding.rainView
            if (rain.viewHeight > 0 && rain.items.all { it.y >= rain.viewHeight }) {
                onRainEnd()
            } else {
                mainHandler.postDelayed(this, CHECK_INTERVAL_MS)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRedPkgRainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvHitCount.text = hitCount.toString()
        binding.rainView.loadBitmaps()
        binding.rainView.setListener(this)
        binding.rainView.holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (!started) {
            started = true
            binding.rainView.setItems(createItems())
            mainHandler.postDelayed(endCheck, CHECK_INTERVAL_MS)
        } else if (!ended) {
            binding.rainView.startAnimation()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        binding.rainView.pauseAnimation()
    }

    override fun onItemHit(type: Int, index: Int) {
        if (ended) return
        hitCount++
        binding.tvHitCount.text = hitCount.toString()
    }

    private fun createItems(): List<RainItem> {
        val random = Random()
        val density = resources.displayMetrics.density
        return List(ITEM_COUNT) {
            val type = if (random.nextInt(4) == 0) TYPE_COIN else TYPE_PACKET
            RainItem(type, (MIN_SPEED_DP + random.nextInt(SPEED_RANGE_DP)) * density)
        }
    }

    private fun onRainEnd() {
        ended = true
        binding.rainView.pauseAnimation()
        if (hitCount > 0 && !isFinishing) {
            // The rain's own source tag is not in the tree; the dialog gets the empty one
            CommonRedPacketLoadingDialog.newInstance(TimeUtils.now(), TimeUtils.offset(0), "")
                .show(supportFragmentManager, System.currentTimeMillis().toString())
        }
    }

    override fun onDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
        binding.rainView.releaseHandler()
        super.onDestroy()
    }

    private companion object {
        const val TYPE_PACKET = 1
        const val TYPE_COIN = 2
        const val ITEM_COUNT = 30
        const val MIN_SPEED_DP = 4
        const val SPEED_RANGE_DP = 4
        const val CHECK_INTERVAL_MS = 500L
    }
}
