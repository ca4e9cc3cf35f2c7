// Stand-in for the SVGA animation player (a renderer; plain stand-in, not served): a loaded
// animation file, kept as its bytes. Frames are not decoded; one loop lasts frames / FPS seconds.
package com.opensource.svgaplayer

class SVGAVideoEntity(val data: ByteArray, val cacheKey: String) {
    var FPS = 20
    var frames = 20

    internal val loopMillis: Long get() = 1000L * frames / FPS.coerceAtLeast(1)
}
