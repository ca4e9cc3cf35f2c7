/*
 * Shows a bottom sheet listing the notices of one type inside a paging refresh layout. newInstance
 * stores the type in the fragment arguments, and onCreate reads it back. initView fixes the
 * sheet's behavior and height, picks the title from the type, registers the row types and click
 * handlers, and adds a header row. initData wires the page's load and empty handlers and starts
 * the first load.
 */
package com.example.obs.player.ui.dialog.live

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.drake.engine.base.EngineBottomSheetDialogFragment
import com.drake.net.utils.scope
import com.example.obs.player.R
import com.example.obs.player.databinding.DialogLiveDetailNoticeBinding
import com.example.obs.player.model.NotificationDetailModel
import com.example.obs.player.utils.languageString
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LiveNoticeDetailDialog : EngineBottomSheetDialogFragment<DialogLiveDetailNoticeBinding>() {

    companion object {
        /**
         * Arguments outlive fragment recreation, so the type is read back from "TYPE" in onCreate
         * rather than passed to a constructor.
         */
        fun newInstance(type: Int): LiveNoticeDetailDialog {
            val dialog = LiveNoticeDetailDialog()
            val bundle = Bundle()
            bundle.putInt("TYPE", type)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * This stays 0 when no argument is given, which selects the activity title.
     */
    var type = 0

    // Keeps the sheet expanded once the user starts dragging it
    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }

    private fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has an effect only before the dialog is created, which is why it is called here
        // and not in initView.
        this.setStyle(STYLE_NORMAL, R.style.TransBottomSheetDialogStyle)
        type = arguments?.getInt("TYPE", 0) ?: 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_live_detail_notice, container, false)
    }


    override fun initData() {
        binding.page.onRefresh {
            scope {
                // Both the dialog and the refreshing page are handed over, together with the
                // coroutine scope running the load.
                LiveNoticeDetailDialogInitDataLoad(this@LiveNoticeDetailDialog, this@onRefresh).load(this)
            }
        }.onEmpty { LiveNoticeDetailDialogInitDataEmpty(this, it) }.refresh()
    }

    override fun initView() {
        // The sheet cannot be hidden or dragged and opens fully expanded.
        behavior.isHideable = false
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        setBackgroundTransparent()
        binding.v = this
        binding.mainLayout.apply {
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            // The height is one dimension minus another; for example, 1200 px minus 16 px gives
            // 1184 px.
            val height = resources.getDimensionPixelSize(R.dimen.dp_600) - resources.getDimensionPixelSize(R.dimen.dp_8)
            layoutParams.height = height
            // Reassigning layoutParams requests a new layout, which mutating the object alone
            // would not.
            this.layoutParams = layoutParams
        }

        // Type 2 and type 3 have their own titles, and every other value, including 0, falls to
        // the activity title.
        val title = when (type) {
            2 -> languageString("notification.type.platform")
            3 -> languageString("notification.type.transaction")
            else -> languageString("notification.type.activity")
        }

        setTitle(title)

        binding.rv.setup {
            addType<NotificationDetailModel.Record> { LiveNoticeDetailDialogItemLayout(this, it) }
            addType<String> { LiveNoticeDetailDialogNoMoreLayout(this, it) }
            // modelPosition leaves the header row out of the index passed on.
            R.id.itemBusiness.onFastClick { LiveNoticeDetailDialogToggleText(this, modelPosition) }
            R.id.itemNotice.onClick { LiveNoticeDetailDialogOpenWebView(this@LiveNoticeDetailDialog, title)(this, modelPosition) }
            onBind { LiveNoticeDetailDialogBind(this@LiveNoticeDetailDialog)(this) }
        }
        // An empty header row sits above the notice records
        binding.rv.bindingAdapter.addHeader("", animation = false)
    }

    override fun onClick(v: View) {
        // Only the back view dismisses the sheet, and clicks on any other view are ignored.
        if (v == binding.ivBack) {
            dismiss()
        }
    }

}
