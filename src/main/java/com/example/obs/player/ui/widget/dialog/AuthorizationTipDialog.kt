/*
 * A dialog built on EngineDialog that sets its texts and visibility in onCreate from the
 * constructor's flags. Confirm closes it and then runs callBack, while cancel only closes it. With
 * the countdown on, a timer rewrites the confirm label every second and closes the dialog when it
 * runs out, without running callBack.
 */
package com.example.obs.player.ui.widget.dialog

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.drake.engine.base.EngineDialog
import com.example.obs.player.R
import com.example.obs.player.databinding.DialogTipBinding
import com.example.obs.player.utils.languageString

/**
 * A tip of the sign-in screen: a message under an optional title, a confirm button that runs
 * [callBack], an optional cancel; with [isTimeCountDown] it closes by itself after 3 seconds.
 */
class AuthorizationTipDialog(
    context: Context,
    private val isShowTitle: Boolean,
    private val content: String,
    private val isShowCancel: Boolean,
    private val isTimeCountDown: Boolean,
    private val confirmText: String,
    private val callBack: () -> Unit,
) : EngineDialog<DialogTipBinding>(context) {
    private var timer: CountDownTimer? = null

    override fun initView() {
        binding.negative.setOnClickListener { dismiss() }
        binding.positive.setOnClickListener {
            dismiss()
            callBack()
        }
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tip)
        binding.title.languageString("common.hint")
        binding.title.visibility = if (isShowTitle) View.VISIBLE else View.GONE
        binding.message.text = content
        binding.negative.languageString("common.cancel")
        binding.negative.visibility = if (isShowCancel) View.VISIBLE else View.GONE
        binding.positive.text = confirmText
        if (isTimeCountDown) {
            timer = object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Rounded up: 2995 ms left shows 3 and 1990 shows 2, so the label counts 3, 2,
                    // 1.
                    binding.positive.text = "$confirmText (${(millisUntilFinished + 999) / 1000})"
                }

                override fun onFinish() = dismiss()
            }.start()
        }
    }

    /**
     * Closing by either button or by the timer passes through here, so the timer is stopped and
     * cannot tick or finish on a closed dialog.
     */
    override fun dismiss() {
        timer?.cancel()
        super.dismiss()
    }
}
