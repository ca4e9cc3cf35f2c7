/*
 * Handles a tap on one chat message and picks a reaction by the sender's uid. The anchor gets an
 * info dialog, the logged-in user gets nothing, each of three fixed uids gets its own action, and
 * any other viewer gets a player info dialog. The checks run in order and the first match wins.
 */
package com.example.obs.player.component.player.live

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.obs.player.R
import com.example.obs.player.model.danmu.LiveChatBean
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.ui.fragment.mine.PromotionDialogFragment

/**
 * description     弹幕点击事件：主播、自己、系统消息与观众分别处理
 */
class DanmakuClickAction(
    private val liveChat: LiveChatBean,
    private val manager: LiveManager,
    private val view: View
) : () -> Unit {

    override fun invoke() {
        // Messages without a uid are ignored, and so are taps while manager.noMoreClick() returns
        // true.
        if (TextUtils.isEmpty(liveChat.uid) || manager.noMoreClick()) {
            return
        }
        // roomInfoNew must be set before any tap reaches here, or the non-null assertion throws.
        if (liveChat.uid == manager.roomInfoNew!!.anchorId) {
            /**************************************************** 弹出 主播 内容 *****************************************/
            manager.showAnchorInfoDialog(liveChat)
        } else if (liveChat.uid == UserConfig.loginData.memberId) {
            /**************************************************** 自己的信息 *****************************************/
            return
        } else if (liveChat.uid == "1001") {
            /**************************************************** 弹出输入框 *****************************************/
            manager.showInputDialog()
        } else if (liveChat.uid == "1002") {
            PromotionDialogFragment().show(manager.childFragmentManager, "PromotionDialogFragment")
        } else if (liveChat.uid == "1003") {
            /**************************************************** 关注 主播 的提醒 *****************************************/
            val data = manager.roomInfoNew ?: return
            // Only a tap while not following restyles the view and triggers the follow; once
            // focusOn is true, later taps do nothing.
            if (!data.focusOn) {
                view.setBackgroundResource(R.drawable.bg_corner_translucent)
                // Assumes the tapped view's layout contains both iv and tv.
                view.findViewById<ImageView>(R.id.iv)!!.setImageResource(R.drawable.ic_danmaku_tip_followed)
                view.findViewById<TextView>(R.id.tv)!!.text =
                    manager.languageString("live.room.you.followed")
                manager.changeAnchorFollowDebounce(Unit)
            }
        } else {
            /**************************************************** 弹出观众个人信息 *****************************************/
            manager.mViewModel.intoRoomDataNew.value?.data?.let {
                // The anchor id comes from intoRoomDataNew; if that value or its data is null, no
                // dialog opens.
                manager.showPlayerInfoDialog(liveChat, liveChat.uid, it.anchorId)
            }
        }
    }
}
