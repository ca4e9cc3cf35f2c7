/*
 * Builds a centered two-button prompt during construction, with chained setters, each returning
 * the same instance, for the title, button texts, tip image and left-button visibility. The right
 * button calls TipOnClickListener.onYes and the left calls onCancel, each passing this dialog.
 * Neither button dismisses the dialog by itself, so the listener must close it, and with no
 * listener set both clicks do nothing.
 */
package com.example.obs.player.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import com.example.obs.player.R
import com.example.obs.player.databinding.DialogCommonBinding
import com.example.obs.player.ui.dialog.base.CenterDialog

class CommonDialog(context: Context) : CenterDialog(context) {
    private var tipOnClickListener: TipOnClickListener? = null
    private var binding:DialogCommonBinding

    init {
        // The !! makes construction throw if bind returns no binding for the inflated view.
        binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.dialog_common, null, false))!!
        // 确定
        binding.dialogRightBt.setOnClickListener { v: View? ->
            if (tipOnClickListener != null) {
                this.tipOnClickListener!!.onYes(this)
            }
        }
        // 取消
        binding.dialogLeftBt.setOnClickListener { v: View? ->
            if (tipOnClickListener != null) {
                this.tipOnClickListener!!.onCancel(this)
            }
        }
        setContentView(binding.root)
    }

    fun hideLeftBt():CommonDialog{
        binding.dialogLeftBt.visibility = View.GONE
        // lin is hidden together with the left button, and showLeftBt toggles the same pair, so
        // they stay in step.
        binding.lin.visibility = View.GONE
        return this
    }

    fun setLeftBtText(leftText:String?):CommonDialog{
        binding.dialogLeftBt.text = leftText
        return this
    }

    fun setRightBtText(rightText:String?):CommonDialog{
        binding.dialogRightBt.text = rightText
        return this
    }

    fun setTipImageResId(@DrawableRes resId:Int):CommonDialog{
        binding.ivTip.setImageResource(resId)
        return this
    }
    /**
     * Passing null clears the listener, which turns both buttons into no-ops.
     */
    fun setTipOnClickListener(tipOnClickListener: TipOnClickListener?):CommonDialog{
        this.tipOnClickListener = tipOnClickListener
        return this
    }

    fun setTitle(title:String?):CommonDialog{
        binding.dialogTipTitle.text = title
        return this
    }

    fun showLeftBt(isShow:Boolean):CommonDialog{
        binding.dialogLeftBt.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.lin.visibility = if (isShow) View.VISIBLE else View.GONE
        return this
    }

    fun showTipImageView():CommonDialog{
        binding.ivTip.visibility = View.VISIBLE
        return this
    }

    interface TipOnClickListener {
        /**
         * The empty default body means implementers only have to supply onYes.
         */
        fun onCancel(dialog: Dialog){}
        fun onYes(dialog: Dialog)
    }
}
