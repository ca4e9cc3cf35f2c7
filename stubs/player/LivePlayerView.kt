// Stand-in for the live-stream video player (a streaming SDK, not served): a plain view that takes
// the address to play (none for a blank one), draws nothing, and reports to its listener that it plays (on the main
// thread, as a real player reports its first frame) and that it stopped.
package player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

class LivePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val main = Handler(Looper.getMainLooper())

    /** The address being played, or null when stopped. */
    var playUrl: String? = null
        private set

    /** Told true once an address plays, false when it stops. */
    var onPlayingChanged: ((Boolean) -> Unit)? = null

    val isPlaying: Boolean get() = playUrl != null

    /** Plays [url]; given no address, it plays nothing. */
    fun play(url: String) {
        if (url.isBlank()) return stop()
        playUrl = url
        main.post { if (playUrl == url) onPlayingChanged?.invoke(true) }
    }

    fun stop() {
        if (playUrl == null) return
        playUrl = null
        onPlayingChanged?.invoke(false)
    }
}
