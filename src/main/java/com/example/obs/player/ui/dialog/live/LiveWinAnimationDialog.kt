/*
 * Plays a win animation in a bottom dialog through one AnimationWebView, created with the dialog
 * and re-attached to the inflated root each time the view is built. showAnim sends the win to the
 * page as JSON. When the page reports the animation finished, the dialog hides the view, dismisses
 * itself and calls the caller's callback. Neither a back press nor an outside touch closes it.
 */
package com.example.obs.player.ui.dialog.live

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.drake.engine.base.app
import com.drake.net.utils.runMain
import com.example.obs.player.R
import com.example.obs.player.constant.MultiUserConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.DialogLiveWinAnmBinding
import com.example.obs.player.model.danmu.MyWinBean
import com.example.obs.player.ui.dialog.base.BottomDialogFragment
import com.example.obs.player.ui.widget.AnimationWebView
import com.example.obs.player.utils.removeThousandsSeparators
import org.json.JSONObject

/**
 * 中奖动画弹窗
 */
class LiveWinAnimationDialog(val mContext: Context = app) : BottomDialogFragment() {

    init {
        // The view exists before any lifecycle call, so showAnim can run before onCreateView, and
        // the same view survives view recreation.
        initWebView()
    }

    private fun initWebView() {
        webView = AnimationWebView(mContext)
        webView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
    }


    var binding: DialogLiveWinAnmBinding? = null

    private lateinit var webView: AnimationWebView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_win_anm, container, false)
        (binding?.root as ViewGroup?)?.removeAllViews()
        // A view can have only one parent, and addView throws if it already has one, so the old
        // root is emptied first.
        if (webView.parent != null) {
            if (webView.parent is ViewGroup) {
                (webView.parent as ViewGroup).removeAllViews()
            }
        }
        (binding?.root as ViewGroup?)?.addView(webView)
        binding?.lifecycleOwner = this

        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One the system restores has no win to play (the room shows each in its own), so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroy() {
        // Emptying the root frees the WebView for the next view.
        super.onDestroy()
        (binding?.root as ViewGroup?)?.removeAllViews()
    }


    /**
     * 显示中奖动画
     */
    fun showAnim(
        bean: MyWinBean,
        completed: (() -> Unit)? = null
    ) {
        webView.visibility = View.VISIBLE

        // The amount loses its thousands separators and the locale decimal separator becomes ".",
        // so a decimal comma as in 1234,5 reaches the page as 1234.5.
        val income = UserConfig.priceMethod.getBankerMoney(
            bean.money,
            false
        ).toString().removeThousandsSeparators()
            .replace(MultiUserConfig.currentDecimalFormatSymbols.decimalSeparator.toString(), ".")

        val json = JSONObject().apply {
            put("type", "POPUN_ANIM_STARTED")
            put("currencyCode", UserConfig.priceMethod.code)
            // A blank result is sent as "0".
            put("income",  if (income.isBlank()){ "0" }else{ income })
            put("numberFormatType", MultiUserConfig.numberFormatSelected)
        }.toString()

        webView.showAnim(json)

        // Hiding and dismissing are posted through runMain, but completed runs at once on the
        // callback's own thread, so it may run before the dialog is gone.
        webView.popAnimCompleted = {
            runMain {
                webView.visibility = View.GONE
                this@LiveWinAnimationDialog.dismiss()
            }
            completed?.invoke()
        }
    }


    override fun getLandscapeDesignWidth() = ViewGroup.LayoutParams.MATCH_PARENT

}
