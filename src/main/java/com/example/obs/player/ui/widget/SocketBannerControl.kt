package com.example.obs.player.ui.widget

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.lifecycle.lifecycleScope
import com.example.obs.player.component.net.MyErrorHandler
import com.example.obs.player.databinding.ItemSocketBannerBinding
import com.example.obs.player.model.SocketBannerBean
import com.example.obs.player.ui.activity.main.MainActivity
import com.hjq.window.EasyWindow
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the socket's banners one after another in a floating window at the top of the screen,
 * each for its showTime, while the app is in front; each shown banner's message id is reported.
 */
class SocketBannerControl(private val activity: MainActivity) {
    val binding: ItemSocketBannerBinding = ItemSocketBannerBinding.inflate(activity.layoutInflater)
    var easyWindow: EasyWindow? = EasyWindow(activity).setContentView(binding.root)
    lateinit var bannerBean: SocketBannerBean

    /** Completed when the banner on screen has been hidden. */
    var deferred = CompletableDeferred<Unit>()
    /**
     * Slides in from one banner height above its place, over 300 ms.
     */
    val mShowAnim: Animation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
    ).apply { duration = 300 }
    /**
     * Hides the view, then completes deferred, which lets the loop in showNext go on to the next
     * banner.
     */
    val mHide = Runnable {
        binding.clRoot.visibility = View.GONE
        activity.lifecycleScope.launch {
            hideBanner(this@SocketBannerControl)
            deferred.complete(Unit)
        }
    }
    private val messages = ArrayDeque<SocketBannerBean>()
    private var inFront = true
    private var job: Job? = null

    fun addMsg(bean: SocketBannerBean) {
        messages.addLast(bean)
        showNext()
    }

    private fun showNext() {
        // Only one loop at a time. A banner added while it runs is queued and taken by the running
        // loop.
        if (!inFront || job?.isActive == true) return
        job = activity.lifecycleScope.launch {
            // inFront is checked each round, so after appOnStop the remaining banners wait in
            // messages.
            while (inFront && messages.isNotEmpty()) {
                bannerBean = messages.removeFirst()
                try {
                    showBanner(this@SocketBannerControl, bannerBean)
                    // Suspends until mHide completes deferred.
                    deferred.await()
                } catch (e: Exception) {
                    // A failing banner is recorded and hidden; the loop goes on to the next.
                    MyErrorHandler.recordException(e)
                    hideBanner(this@SocketBannerControl)
                }
            }
        }
    }

    /**
     * source becomes the last segment of the report path.
     */
    suspend fun reportMessageId(messageId: String, source: Int) = coroutineScope {
        reportMessageIdRequest("/plr/grcen/socket-banner/report/$source", messageId)
    }

    /** The app came to the front: the banners waiting are shown. */
    fun appOnStart() {
        inFront = true
        showNext()
    }

    /** The app went to the back: the banner on screen is hidden; the others wait. */
    fun appOnStop() {
        inFront = false
        if (easyWindow?.isShowing == true) {
            // Dropping the pending hide keeps it from running a second time after this immediate
            // one.
            binding.clRoot.removeCallbacks(mHide)
            mHide.run()
        }
    }
}
