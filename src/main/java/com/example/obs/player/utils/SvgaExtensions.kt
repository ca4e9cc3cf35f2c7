/*
 * Turns the SVGA player's two callbacks into one suspending call. The first suspension parses the
 * file into a video entity. The second lasts until the single loop's onFinished fires.
 */
package com.example.obs.player.utils

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads the SVGA animation at [url] and plays it once with [dynamicEntity]'s texts; returns when it
 * has finished, and throws when the file can't be had.
 */
suspend fun SVGAImageView.playAnimationAwait(url: String, dynamicEntity: SVGADynamicEntity? = null) {
    val item = suspendCancellableCoroutine<SVGAVideoEntity> { cont ->
        SVGAParser(context).decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) = cont.resume(videoItem)
            // A parse failure throws out of the first suspension, so nothing is played.
            override fun onError() = cont.resumeWithException(IllegalStateException("No SVGA animation at $url"))
        })
    }
    suspendCancellableCoroutine { cont ->
        loops = 1
        callback = object : SVGACallback {
            override fun onFinished() {
                // Clearing the callback leaves the view free for a later call; the isActive check
                // keeps a cancelled coroutine from being resumed.
                callback = null
                if (cont.isActive) cont.resume(Unit)
            }
            override fun onRepeat() = Unit
            override fun onStep(frame: Int, percentage: Double) = Unit
        }
        // If the waiting caller is cancelled, the animation is stopped instead of running on.
        cont.invokeOnCancellation { stopAnimation() }
        setVideoItem(item, dynamicEntity)
        startAnimation()
    }
}
