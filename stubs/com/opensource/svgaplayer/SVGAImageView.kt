// Stand-in for the SVGA animation player (a renderer; plain stand-in, not served): an ImageView
// that draws nothing of the animation but keeps what it was given to play and plays it in time:
// it is animating from startAnimation until its loops end or it is stopped, and tells its callback.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView

open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ImageView(context, attrs, defStyleAttr) {
    /** How many loops to play; 0 plays until stopped. */
    var loops = 0
    var callback: SVGACallback? = null
    private var item: SVGAVideoEntity? = null
    val videoItem: SVGAVideoEntity? get() = item
    var isAnimating = false
        private set
    private var played = 0
    private val mainHandler = Handler(Looper.getMainLooper())
    private val loopEnd = Runnable { onLoopEnd() }

    fun setVideoItem(videoItem: SVGAVideoEntity?) {
        if (videoItem == null) stopAnimation()
        item = videoItem
    }

    /** The texts of the item being played, if it was given any. */
    var dynamicItem: SVGADynamicEntity? = null
        private set

    fun setVideoItem(videoItem: SVGAVideoEntity?, dynamicItem: SVGADynamicEntity?) {
        setVideoItem(videoItem)
        this.dynamicItem = dynamicItem
    }

    /** Plays the video item from its start; without one, nothing happens. */
    fun startAnimation() {
        val entity = item ?: return
        mainHandler.removeCallbacks(loopEnd)
        played = 0
        isAnimating = true
        mainHandler.postDelayed(loopEnd, entity.loopMillis)
    }

    /** Stops a playing animation and reports it finished; [clear] also drops the video item. */
    fun stopAnimation(clear: Boolean = false) {
        mainHandler.removeCallbacks(loopEnd)
        if (clear) item = null
        if (!isAnimating) return
        isAnimating = false
        callback?.onFinished()
    }

    private fun onLoopEnd() {
        val entity = item ?: return stopAnimation()
        callback?.onStep(entity.frames - 1, 1.0)
        if (loops > 0 && ++played >= loops) return stopAnimation()
        callback?.onRepeat()
        mainHandler.postDelayed(loopEnd, entity.loopMillis)
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }
}
