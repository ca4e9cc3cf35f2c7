// Stand-in for the SVGA animation player (a renderer; plain stand-in, not served): what an
// SVGAImageView reports while it plays.
package com.opensource.svgaplayer

interface SVGACallback {
    /** Played to the end of its loops, or stopped. */
    fun onFinished()

    /** A loop ended and the next one begins. */
    fun onRepeat()

    /** Reached [frame], [percentage] (0..1) of the loop. */
    fun onStep(frame: Int, percentage: Double)
}
