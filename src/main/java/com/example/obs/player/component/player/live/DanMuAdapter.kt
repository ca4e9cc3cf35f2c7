/*
 * Rows are appended at the end of data with a single-item insert notice, or all dropped by clear.
 * Binding picks each row's look by whether its uid is one of the three tip uids. A tap on a row
 * that carries an order goes to OnClickSpecialItemAction instead.
 */
package com.example.obs.player.component.player.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.obs.player.R
import com.example.obs.player.model.danmu.LiveChatBean

/**
 * The room's chat rows ([data], oldest first): a member's "name: text", or a tip row ("1001",
 * "1002", "1003") with its icon. A tap goes to [DanmakuClickAction].
 */
class DanMuAdapter(private val manager: LiveManager) : RecyclerView.Adapter<DanMuAdapter.Holder>() {
    val data = mutableListOf<LiveChatBean>()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_danmu, parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val chat = data[position]
        // Example: LiveChatBean("1002", "", text) is a tip, so it gets bg_live_button and a
        // visible icon, and with its empty nickname it shows the bare text.
        val tip = chat.uid in TIP_UIDS
        holder.itemView.setBackgroundResource(if (tip) R.drawable.bg_live_button else R.drawable.bg_corner_translucent)
        holder.itemView.requireViewById<ImageView>(R.id.iv).apply {
            // Both branches set visibility because holders are recycled; a former tip row would
            // otherwise keep its icon.
            visibility = if (tip) View.VISIBLE else View.GONE
            setImageResource(R.drawable.ic_danmaku_tip)
        }
        holder.itemView.requireViewById<TextView>(R.id.tv).text =
            if (chat.nickname.isEmpty()) chat.content else "${chat.nickname}: ${chat.content}"
        holder.itemView.setOnClickListener { chat.order?.let { order -> OnClickSpecialItemAction(manager, order).invoke() } ?: DanmakuClickAction(chat, manager, it).invoke() }
    }

    fun add(chat: LiveChatBean) {
        data += chat
        // This is the new row's index: with 3 rows after the append, it is position 2.
        notifyItemInserted(data.size - 1)
    }

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    companion object {
        private val TIP_UIDS = setOf("1001", "1002", "1003")
    }
}
