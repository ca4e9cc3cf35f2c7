/*
 * Specializes the game order dialog for the live-room screen. Callers create it through
 * getInstance, which stores the orders, room and goods identifiers and a style flag as fragment
 * arguments. initView reads that flag: in live style it restyles the inherited views to a dark
 * theme and adds a back button, otherwise it only passes the flag to the adapter; the base setup
 * runs afterwards in both cases. onStart and onDismiss send a matching pair of events, and opening
 * info is skipped for cock-fighting goods.
 */
package com.example.obs.player.ui.fragment.game

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.drake.channel.sendEvent
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.PlayerGameOrderDto
import com.example.obs.player.constant.GameConstant
import com.example.obs.player.model.event.DialogShowOrDismissEvent

class LiveGameOrderDialogFragment : GameOrderDialogFragment() {
    private var isLiveStyle: Boolean = true

    companion object {
        /**
         * Values go into a Bundle rather than fields so they survive fragment recreation;
         * isLiveStyle defaults to true.
         */
        fun getInstance(
            orderDtos: ArrayList<PlayerGameOrderDto>,
            orderType: Int,
            roomId: String?,
            videoId: String?,
            goodsId: String?,
            goodsName: String?,
            isLiveStyle: Boolean = true,
        ): LiveGameOrderDialogFragment {
            val dialog = LiveGameOrderDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("orderList", orderDtos)
            bundle.putInt("orderType", orderType)
            bundle.putString("roomId", roomId)
            bundle.putString("videoId", videoId)
            bundle.putString("goodsId", goodsId)
            bundle.putString("goodsName", goodsName)
            bundle.putBoolean("isLiveStyle", isLiveStyle)
            dialog.arguments = bundle
            return dialog
        }
    }
    override fun initView() {
        // Bundle.getBoolean returns false for a missing key, so the true fallback only applies
        // when arguments is null.
        isLiveStyle = arguments?.getBoolean("isLiveStyle") ?: true
        // Restyling happens before super.initView(), so any later change the base setup makes to
        // these views takes precedence.
        if(isLiveStyle) {
            initBackground();initTextColor();initData()
            binding.imgBack.visibility = View.VISIBLE
            binding.viewLine.visibility = View.GONE
            binding.close.visibility = View.GONE
            binding.placeAnOrder.setBackgroundResource(R.drawable.bg_live_bet_confirmd1)
            binding.placeAnOrder.setPadding(0,0,0,0)
            binding.imgBack.setOnClickListener{ dismiss()}
        }else {
            // Only this branch informs the adapter, and here it always receives false.
            adapter?.setLiveGame(isLiveStyle)
        }
        super.initView()
    }

    override fun subOpenInfo() {
        // For goods ids that GameConstant classes as cock fighting, the base subOpenInfo is never
        // called.
        if (GameConstant.isCockFighting(viewModel?.goodsId)) {
            return
        } else {
            super.subOpenInfo()
        }
    }

    override fun onStart() {
        super.onStart()
        // The instance hash code gives the show event and the dismiss event the same dialogId, so
        // a listener can pair them.
        sendEvent(DialogShowOrDismissEvent("live_room_horizontal_dialog_show", dialogId = this.hashCode().toString()))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        sendEvent(DialogShowOrDismissEvent("live_room_horizontal_dialog_dismiss", dialogId = this.hashCode().toString()))
    }

    private fun initBackground() {
        // All five scroll radio buttons get the same background selector and text-color selector.
        changeCheckBoxColor(binding.llScroll01);changeCheckBoxColor(binding.llScroll02)
        changeCheckBoxColor(binding.llScroll03);changeCheckBoxColor(binding.llScroll04)
        changeCheckBoxColor(binding.llScroll05)
        binding.bottom.setBackgroundResource(R.drawable.bg_game_order_live);
        binding.layoutRoot.setBackgroundColor(Color.parseColor("#FF19212A"))
        binding.llScrollRadioGroup.setBackgroundColor(Color.parseColor("#FF19212A"))
        binding.textView49.setBackgroundColor(Color.parseColor("#FF19212A"))
        binding.qishu.setBackgroundColor(Color.parseColor("#FF141a24"))
        binding.qishuCloseTime.setBackgroundColor(Color.parseColor("#FF141a24"))

    }

    private fun initTextColor(){
        binding.qishu.setTextColor(Color.parseColor("#FFd1d1d1"))
        binding.textView49.setTextColor(Color.parseColor("#FFFFFFFF"))
        binding.qishuCloseTime.setTextColor(Color.parseColor("#FFd1d1d1"))
        binding.balanceName.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.balance.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    // The text color selector lives under drawable resources
    @SuppressLint("ResourceType")
    private fun changeCheckBoxColor(button: RadioButton){
        button.background = this.requireActivity().getDrawable(R.drawable.ssc_lhh_radiobutton_selector4)
        // The ResourceType suppression is what allows a drawable id to be passed where a color
        // state list id is expected.
        button.setTextColor(ContextCompat.getColorStateList(requireContext(),R.drawable.selector_checkbox_ssc_lhh_ludan4))
    }
    private fun initData(){
    }
    /**
     * Reports the flag read in initView; if called before initView runs, it returns the initial
     * true.
     */
    override fun isLiveStyle() = isLiveStyle
}
