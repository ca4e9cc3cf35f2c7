/*
 * Builds a centered two-button prompt from dialog_keep_watch during construction, with chained
 * setters, each returning the same instance, for the title, button texts, left-button visibility
 * and click listener. Clicks are routed by position: the right button calls onRightListener and
 * the left calls onLeftListener, each passing this dialog. Neither button dismisses on its own,
 * and with no listener set both clicks do nothing.
 */
package com.example.obs.player.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.example.obs.player.R
import com.example.obs.player.databinding.DialogKeepWatchBinding
import com.example.obs.player.ui.dialog.base.CenterDialog

class KeepWatchDialog(context: Context) : CenterDialog(context) {
    private var tipOnClickListener: TipOnClickListener? = null
    private var binding: DialogKeepWatchBinding

    init {
        // The layout is inflated without a parent and then bound, and the !! makes construction
        // throw if no binding comes back.
        binding = DataBindingUtil.bind<DialogKeepWatchBinding>(
            LayoutInflater.from(context).inflate(
                R.layout.dialog_keep_watch, null, false
            )
        )!!
        // 确定
        binding.dialogRightBt.setOnClickListener { v: View? ->
            if (tipOnClickListener != null) {
                this.tipOnClickListener!!.onRightListener(this)
            }
        }
        // 取消
        binding.dialogLeftBt.setOnClickListener { v: View? ->
            if (tipOnClickListener != null) {
                this.tipOnClickListener!!.onLeftListener(this)
            }
        }
        // Later setter calls change these same bound views, so they work before or after the
        // dialog is shown.
        setContentView(binding.root)
    }

    /**
     * 隐藏左按钮
     */
    fun hideLeftBt(): KeepWatchDialog {
        binding.dialogLeftBt.visibility = View.GONE
        binding.lin.visibility = View.GONE
        return this
    }

    /**
     * 设置左按钮文字
     */
    fun setLeftBtText(leftText: String?):KeepWatchDialog {
        binding.dialogLeftBt.text = leftText
        return this
    }

    /**
     * 设置右按钮文字
     */
    fun setRightBtText(rightText: String?):KeepWatchDialog {
        binding.dialogRightBt.text = rightText
        return this
    }

    /**
     * 设置点击监听事件
     */
    fun setTipOnClickListener(tipOnClickListener: TipOnClickListener?):KeepWatchDialog {
        this.tipOnClickListener = tipOnClickListener
        return this
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String?):KeepWatchDialog {
        binding.dialogTipTitle.text = title
        return this
    }

    /**
     *
     * 显示左按钮
     */
    fun showLeftBt(show: Boolean):KeepWatchDialog {
        binding.dialogLeftBt.visibility = if (show) View.VISIBLE else View.GONE
        // lin follows the left button's visibility, as in hideLeftBt, so the two never drift
        // apart.
        binding.lin.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    interface TipOnClickListener {
        /**
         * The empty default lets listeners implement only onRightListener, which leaves the left
         * button a no-op.
         */
        fun onLeftListener(dialog: Dialog) {}
        fun onRightListener(dialog: Dialog)
    }
}
