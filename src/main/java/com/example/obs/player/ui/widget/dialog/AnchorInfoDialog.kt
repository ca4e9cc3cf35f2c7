/*
 * Shows a user's profile in a bottom dialog: avatar, nickname, fan count and follow state, with a
 * close button, a menu button and a follow area. onCreateView inflates the binding, then
 * onViewCreated runs initView, so any code that touches the views must come after inflation.
 * Following is handled by the caller's listener, which can call changeState to redraw the follow
 * state. Show and dismiss events tagged with this instance's hash code let the live room pair
 * them.
 */
package com.example.obs.player.ui.widget.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.drake.serialize.intent.openActivity
import com.example.obs.player.R
import com.example.obs.player.ui.activity.anchor.AnchorInfoDetailsActivity
import com.example.obs.player.databinding.DialogAnchorInfoBinding
import com.example.obs.player.model.UserInfoBean
import com.example.obs.player.model.event.DialogShowOrDismissEvent
import com.example.obs.player.model.resource
import com.example.obs.player.ui.dialog.base.BottomDialogFragment
import com.example.obs.player.utils.GlideUtils
import com.example.obs.player.utils.NumberFormatUtils.formatNumberWithSpace

class AnchorInfoDialog(
    val userInfoBean: UserInfoBean, val onClickGuanzhuListener: View.OnClickListener
) : BottomDialogFragment() {

    private lateinit var binding: DialogAnchorInfoBinding

    private fun initView() {
        changeState(userInfoBean.focusOn)

        GlideUtils.loadCircleWithPlaceholder(userInfoBean.headImg, binding.ivAvatar, R.drawable.ic_default_avatar)

        binding.tvNickname.text = userInfoBean.nickname

        // The menu button is hidden only when the type is 1 and shown for any other value.
        if (userInfoBean.type == 1) {
            binding.btnMenu.visibility = View.GONE
        } else {
            binding.btnMenu.visibility = View.VISIBLE
        }

        binding.btnClose.setOnClickListener { dismiss() }
        // The anchor's avatar opens their page.
        binding.ivAvatar.setOnClickListener { openActivity<AnchorInfoDetailsActivity>("anchorId" to userInfoBean.id) }
        binding.llFollow.setOnClickListener(
            onClickGuanzhuListener
        )
        binding.btnMenu.setOnClickListener {
            // The menu dialog is hosted by this fragment's child manager, and its callback closes
            // this dialog as well.
            OperationMenuDialog(userInfoBean) {
                dismiss()
            }.show(childFragmentManager, null)
        }

        //屏幕翻转，关闭弹窗
        receiveEvent<String>("live_orientation") {
            dismiss()
        }
    }

    /**
     * Public, but it reads the lateinit binding, so calling it before onCreateView throws. The fan
     * count is re-read from the bean on each call, so it only changes if the bean's fansNum
     * changed.
     */
    fun changeState(isFocus: Boolean) {
        binding.tvFans.text = formatNumberWithSpace(userInfoBean.fansNum)
        if (isFocus) {
            binding.ivGuanzhu.setImageResource(R.drawable.ic_unfollow)
            binding.textView94.text = "common.followed".resource()
            binding.textView94.setTextColor(Color.parseColor("#ffffff"))
        } else {
            binding.ivGuanzhu.setImageResource(R.drawable.ic_follow)
            binding.textView94.text = "common.follow".resource()
            binding.textView94.setTextColor(Color.parseColor("#ffffff"))
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_anchor_info, container, false)
        return binding.root
    }

    //关闭时通知直播间
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The same hashCode id as in onStart lets listeners match this dismiss to its show event.
        sendEvent(
            DialogShowOrDismissEvent(
                "live_room_horizontal_dialog_dismiss",
                dialogId = hashCode().toString()
            )
        )
    }

    //显示时通知直播间
    override fun onStart() {
        super.onStart()
        // onStart can run more than once, such as on returning from the background, so several
        // show events may come before one dismiss.
        sendEvent(
            DialogShowOrDismissEvent(
                "live_room_horizontal_dialog_show",
                dialogId = hashCode().toString()
            )
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
