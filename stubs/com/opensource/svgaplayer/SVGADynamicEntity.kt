// Stand-in for the SVGA animation player (not served): the texts put into an animation's named
// places; the stand-in view keeps them, as it draws nothing.
package com.opensource.svgaplayer

class SVGADynamicEntity {
    /** The texts by the place they fill. */
    val dynamicText = mutableMapOf<String, String>()

    fun setDynamicText(text: String, forKey: String) {
        dynamicText[forKey] = text
    }
}
