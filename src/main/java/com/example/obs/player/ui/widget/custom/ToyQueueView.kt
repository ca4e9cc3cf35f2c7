package com.example.obs.player.ui.widget.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.model.live.ToyQueueModel
import com.example.obs.player.utils.languageString
import com.example.obs.player.vm.LiveRoomViewModel

/** The room's toy queue: the plays of the anchor's toy sent and waiting, who sent each and how long it runs. */
class ToyQueueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** The queue's rows. */
    val queueText = TextView(context).apply { setTextColor(Color.WHITE) }.also { addView(it) }

    /** Shows the view with the queue of the room entered, as the server has it now. */
    fun show() {
        // The view must sit in a FragmentActivity; any other context makes this cast throw.
        val activity = context as FragmentActivity
        // Uses the activity's own LiveRoomViewModel. With no anchor yet, the view stays hidden and
        // nothing is asked.
        val anchorId = ViewModelProvider(activity)[LiveRoomViewModel::class.java].anchorId ?: return
        visibility = VISIBLE
        // Tied to the activity's life; the request ends with it.
        activity.scopeNetLife {
            val queue = Post<List<ToyQueueModel>>("/plr/zbliv/toy/queue") { json("anchorId" to anchorId) }.await()
            // The format takes nickname, toy name and seconds, in that order.
            queueText.text = if (queue.isEmpty()) languageString("live.toy.queue.empty")
            else queue.joinToString("\n") { String.format(languageString("live.toy.queue.format"), it.nickname, it.toyName, it.seconds) }
        }
    }
}
