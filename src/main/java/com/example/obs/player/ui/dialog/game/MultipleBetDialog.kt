/*
 * A centred dialog lists several pending bets with their multiplier and total, shows the wallet
 * balance and the summed total, and lets the user place them all at once or go to recharge.
 * getInstance packs the arguments into a Bundle, and the bundle delegates read them back.
 * onCreateView inflates the layout, starts the balance request and wires the list and button. A
 * tap on the start button passes the arguments to multipleBetListener and shows a loading ring,
 * and the host then reports back through enableMultipleBet or insufficientBalance.
 * isShowMultipleBetDialog uses the shared game countdown to decide whether the dialog should be
 * offered.
 */
package com.example.obs.player.ui.dialog.game

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.RotateDrawable
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.MemberWalletsDto
import com.example.obs.player.constant.MultiUserConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.DialogMultipleBetBinding
import com.example.obs.player.databinding.ItemMultipleBetBinding
import com.example.obs.player.model.game.MultipleBetItem
import com.example.obs.player.model.setDebounceListener
import com.example.obs.player.model.showToast
import com.example.obs.player.ui.activity.mine.SettingPasswordActivity
import com.example.obs.player.ui.activity.mine.recharge.RechargeChannelActivity
import com.example.obs.player.ui.dialog.base.CenterDialogFragment
import com.example.obs.player.utils.DateTimeUtil
import com.example.obs.player.utils.GlideUtils
import com.example.obs.player.utils.languageString
import com.example.obs.player.utils.toValidZeroString
import com.example.obs.player.vm.GameCounterProvider
import spans.SpanUtils
import java.math.BigDecimal
import java.util.ArrayList

class MultipleBetDialog : CenterDialogFragment() {
    private var binding: DialogMultipleBetBinding? = null
    /**
     * Set only by insufficientBalance and never cleared here, so once it is set, every later tap
     * on the start button goes to recharge instead of betting.
     */
    private var isInsufficientBalance: Boolean = false
    private var loadingAnimator: ObjectAnimator? = null

    /**
     * @param noPrizeIssue 未揭晓的期号
     */
    var multipleBetListener: ((anchorId: String, liveId: String, gameId: String, noPrizeIssue: String, multipleBetItem: ArrayList<MultipleBetItem?>?) -> Unit)? = null

    /**
     * Registered as a field initializer, so registration happens when the fragment is built,
     * before it starts. The dialog is dismissed whatever result comes back, and only RESULT_OK
     * also opens the recharge screen.
     */
    private val settingPasswordContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback<ActivityResult> {
            if (it.resultCode == Activity.RESULT_OK) {
                startActivity(context?.let { ctx ->
                    Intent(ctx,RechargeChannelActivity::class.java)
                } ?: Intent())
            }
            dismiss()
        })

    /**
     * The keys written in getInstance match these property names, which is how the delegates find
     * their values.
     */
    private val anchorId by bundle<String>()

    private val liveId by bundle<String>()

    private val gameId by bundle<String>()

    private val noPrizeIssue by bundle<String>()

    private val dataList by bundle<ArrayList<MultipleBetItem?>?>()

    /**
     * Declared as var because initData replaces an empty value with the next issue's image URL.
     */
    private var gameIconUrl by bundle<String>()



    companion object {
        // Every string defaults to empty, and a null passed in is stored as null. The list goes in
        // as a Serializable under "dataList".
        fun getInstance(
            anchorId: String? = "",
            liveId: String? = "",
            gameId: String? = "",
            noPrizeIssue: String? = "",
            gameIconUrl: String? = "",
            dataList: ArrayList<MultipleBetItem?>?
        ): MultipleBetDialog {
            val args = Bundle()
            args.apply {
                putString("anchorId", anchorId)
                putString("liveId", liveId)
                putString("gameId", gameId)
                putString("noPrizeIssue", noPrizeIssue)
                putString("gameIconUrl", gameIconUrl)
                putSerializable("dataList", dataList)
            }
            val fragment = MultipleBetDialog()
            fragment.arguments = args
            return fragment
        }

        // Returns true only when the user is logged in, multi-bet is enabled, the counter has a
        // time, gameId matches the counter's goodId, openGameIssue differs from the counter's
        // issue, and under 30 seconds remain. Example: begin 12:00:00 and end 12:05:00 give 300000
        // ms. With liveTime 280000, timeTo is 20000, so the result is true; with liveTime 200000,
        // timeTo is 100000, so the result is false.
        fun isShowMultipleBetDialog(gameId: String?, openGameIssue: String?): Boolean {
            with(UserConfig.isLogin() && MultiUserConfig.isEnableMultiBet) {
                if (this) {
                    /**
                     * 接近开奖时间，才显示弹框
                     */
                    val nextIssue = GameCounterProvider.nextIssue

                    //本地计时时间
                    val liveTime = GameCounterProvider.gameCounter.value?.time?: -100L

                    //服务器上次的期号
                    val liveIssue = GameCounterProvider.gameCounter.value?.issue

                    val beginTime = nextIssue?.beginTime
                    val endTime = nextIssue?.endTime
                    //服务器本次开始时间
                    val beginMillSecond =
                        DateTimeUtil.toMilliSecond(beginTime, "yyyy-MM-dd HH:mm:ss")
                    //服务器本次结束时间
                    val endMillSecond =
                        DateTimeUtil.toMilliSecond(endTime, "yyyy-MM-dd HH:mm:ss")
                    // When the counter has no value, liveTime falls back to -100, and this check
                    // sends that case straight to false.
                    if (liveTime != -100L) {
                        //是同一个游戏
                        if (gameId == GameCounterProvider.gameCounter.value?.goodId) {
                            //服务器期号和本地期号不一致
                            if (openGameIssue != liveIssue) {
                                // 距离下次本地倒计时
                                val timeTo = endMillSecond - beginMillSecond - liveTime
                                //如果临近开奖时间（30秒内）
                                if (timeTo < 30 * 1000) {
                                    return true
                                }
                            }
                        }
                    }

                }
                return false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initData and initView run before the root is returned, so the list, totals and button
        // are wired before the view is shown.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_multiple_bet,
            container,
            false
        )
        initData()
        initView()
        return binding?.root
    }

    private fun initData() {
        // The coroutine is tied to the fragment lifecycle. tvBalance changes only after the wallet
        // request completes and keeps its layout text until then.
        scopeNetLife {
            if(gameIconUrl.isEmpty()){
                GameCounterProvider.nextIssue?.imgUrl?.takeIf { it.isNotEmpty() }?.let {
                    gameIconUrl = it
                }
            }
            val walletsDto =
                Post<MemberWalletsDto>("/plr/grcen/member-wallets/get", null) {

                }.await()
            binding?.tvBalance?.text =
                UserConfig.getPriceMethod().getMoney(walletsDto.balance, true)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding?.btnStart?.text = "2X " + languageString("common.bet")
        // Taps within 500 ms are debounced. The flag set by insufficientBalance picks between
        // recharging and placing the bets.
        binding?.btnStart?.setDebounceListener(500) {
            if (isInsufficientBalance) {
                toRecharge()
            } else {
                toMultipleBet()
            }
        }
        binding?.imgBack?.setOnClickListener {
            dismiss()
        }
        // Each MultipleBetItem in dataList becomes one row. A missing amount or total is shown as
        // "0".
        binding?.rv?.linear()?.setup {
            this.addType<MultipleBetItem>(R.layout.item_multiple_bet)
            onBind {
                val model = getModelOrNull<MultipleBetItem>()
                val vbBinding = getBinding<ItemMultipleBetBinding>()
                vbBinding.tvBetMoneyAndMultiple.text = SpanUtils.concat(
                    UserConfig.getPriceMethod().getBankerMoney(
                        model?.realBetAmount ?: "0",
                        true
                    ), " X " + model?.multiple
                )
                vbBinding.tvTotal.text =
                    UserConfig.getPriceMethod().getBankerMoney(model?.totalAmount ?: "0", true)

                // Loading the icon is posted to the view's queue, so it reads gameIconUrl when it
                // runs, after initData may have filled it.
                vbBinding.ivGameIcon.post {
                    GlideUtils.loadCircle(
                        gameIconUrl,
                        vbBinding.ivGameIcon
                    )
                }
            }
        }?.models = dataList



        // Each totalAmount is summed as a BigDecimal, and null or unparsable entries count as
        // zero. Example: "10.5", null, "abc" and "4" give 14.5. If dataList is null, the sum is
        // null and the total shows "0".
        var totalBetMoney = dataList?.fold(BigDecimal.ZERO) { acc, item ->
            val money = item?.totalAmount?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            acc.add(money)
        }
        binding?.tvTotalBet?.text =
            UserConfig.getPriceMethod().getBankerMoney(totalBetMoney?.toValidZeroString() ?: "0", true)

        val background = binding?.ivLoading?.background
        val rotateDrawable = background as? RotateDrawable
        // Rotates the loading ring by animating the drawable level from 0 to 10000 every 2
        // seconds, until the view is destroyed. If the background is not a RotateDrawable the
        // animator has no target to act on.
        loadingAnimator = ObjectAnimator.ofInt(rotateDrawable, "level", 0, 10000)?.apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    override fun onDestroyView() {
        // The endless loading ring stops with the view it turns.
        loadingAnimator?.cancel()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog's window exists by then. The dialog fills the screen
        // width and is only as tall as its content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    private fun toMultipleBet() {
        // A bet is allowed only while the live game's time is above zero, and a null time counts
        // as zero, which shows the closed hint. The button is disabled and the ring shown before
        // the listener runs, so the host decides when to turn it back on.
        if ((GameCounterProvider.liveGame?.time ?: 0) > 0) {
            enableMultipleBet(false)
            multipleBetListener?.invoke(anchorId, liveId, gameId, noPrizeIssue, dataList)
        }else{
            showToast(languageString("game.closed.hint"))
        }
    }

    private fun toRecharge() {
        // Without a transaction PIN the user must first set one; the recharge screen opens only if
        // that screen returns RESULT_OK. The dialog stays until that result comes back, so its
        // callback is still there to hear it.
        if (UserConfig.getUserData().txPin.isEmpty()) {
            // The password screen is launched through the registered contract, so its result
            // reaches the callback above.
            settingPasswordContract.launch(
                context.let {
                    Intent(it, SettingPasswordActivity::class.java)
                }
            )
        } else {
            startActivity(context?.let {
                Intent(it, RechargeChannelActivity::class.java)
            } ?: Intent())
            // Dismissed right after launching the recharge screen, so it is not shown when the
            // user returns.
            dismiss()
        }
    }

    /**
     * The loading ring is visible exactly while the button is disabled. INVISIBLE keeps the ring's
     * space in the layout, so the button does not shift.
     */
    fun enableMultipleBet(enable: Boolean) {
        binding?.ivLoading?.visibility = if (!enable) View.VISIBLE else View.INVISIBLE
        binding?.btnStart?.isEnabled = enable
    }

    /**
     * 余额无法支付
     */
    fun insufficientBalance() {
        // Only the flag and the label change here. The enabled state and the ring stay as
        // enableMultipleBet last left them.
        isInsufficientBalance = true
        binding?.btnStart?.text = languageString("alert.goTo.recharge")
    }


}
