package com.example.obs.player.ui.activity.live

import com.drake.brv.DefaultDecoration
import android.graphics.Color
import com.nmmedit.protect.NativeUtil

/**
 * Holds no state, so the single shared INSTANCE below serves every caller.
 */
internal class SearchLiveRoomsDivider : (DefaultDecoration) -> Unit {
    /** A thin light grey line between the rooms found. */
    override fun invoke(decoration: DefaultDecoration) {
        // Six hex digits give a fully opaque colour.
        decoration.color = Color.parseColor("#EEEEEE")
    }

    companion object {
        /**
         * Runs before INSTANCE is built below, since companion initialisers run in order.
         */
        init {
            // native class initialisation
            NativeUtil.classes2Init0(23)
        }

        // Created after classes2Init0 runs, since companion initialisers run in source order.
        @JvmField
        val INSTANCE = SearchLiveRoomsDivider()
    }
}
