/*
 * Shows a bottom dialog that confirms a withdrawal with a one-time code sent to the user's bound
 * phone or email, then submits the withdrawal order with that code. The withdrawal parameters
 * arrive through the fragment arguments. Each send-code request calls the access-limit endpoint
 * and then the phone or email code endpoint. A captcha demand from the server goes through
 * ReCaptchaActivity and comes back into getVerifyCode carrying the captcha answer. Each method's
 * countdown survives closing and switching because its remaining and closed times live on App:
 * setClosedTime writes them on stop, dismiss and switch, and updateUI reads them back on resume.
 */
package com.example.obs.player.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.drake.channel.sendTag
import com.drake.net.Post
import com.drake.net.exception.ResponseException
import com.drake.net.time.Interval
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.openActivity
import com.example.obs.player.R
import com.example.obs.player.base.App
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.DialogWithdrawalVerificationBinding
import com.example.obs.player.model.ErrorConstants
import com.example.obs.player.model.decrypt
import com.example.obs.player.model.onResponseException
import com.example.obs.player.model.openOnlineService
import com.example.obs.player.model.parseToInt
import com.example.obs.player.model.setDebounceListener
import com.example.obs.player.ui.activity.login.ReCaptchaActivity
import com.example.obs.player.ui.activity.login.RegisterActivity
import com.example.obs.player.ui.activity.mine.withdraw.WithdrawResultActivity
import com.example.obs.player.ui.dialog.base.BottomDialogFragment
import com.example.obs.player.ui.dialog.base.tipDialog
import com.example.obs.player.utils.languageString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import java.util.concurrent.TimeUnit

class WithdrawalVerificationDialog : BottomDialogFragment() {

    companion object {

        /**
         * Stores the parameter map in the arguments bundle under "withdraw_params", where initView
         * reads it back, so a recreated fragment still has it.
         */
        fun getInstance(withdrawParams: HashMap<String, Any?>): WithdrawalVerificationDialog {
            val dialog = WithdrawalVerificationDialog()
            val args = Bundle()
            args.putSerializable("withdraw_params", withdrawParams)
            dialog.arguments = args
            return dialog
        }

        /**
         * Selector values for curVerifyMethod; every branch that reads or writes countdown state
         * handles only these two.
         */
        private const val PHONE_VERIFY = 1

        private const val EMAIL_VERIFY = 2

        /**
         * Sent as checkType with both code requests and passed as endAction to the bind screens.
         */
        const val TYPE_WITHDRAW_CHECK = "withdrawCheck"
        const val TYPE_WITHDRAW_RISK = "withdrawRisk"
    }

    /**
     * Inflated in onCreateView; any member that touches it earlier throws an uninitialized
     * property exception.
     */
    internal lateinit var binding: DialogWithdrawalVerificationBinding

    /**
     * The countdown for the current method; startCountdown and updateUI cancel the old one first,
     * so only one runs at a time.
     */
    private var interval: Interval? = null

    /**
     * Flipped by the switch icon, and every App countdown read and write is keyed on it, so it may
     * change only after setClosedTime has saved the old method's time.
     */
    private var curVerifyMethod = PHONE_VERIFY

    /**
     * Replaced from the arguments in initView; each verify submission adds the entered code under
     * "code".
     */
    internal var withdrawParams = hashMapOf<String, Any?>()

    //1、手机号； 2、邮箱；3、完全校验失败 esMovile 不存在
    private var verifyType = 1

    internal fun afterCodeVerificationFinished(checkType: String) {
        if (checkType == TYPE_WITHDRAW_CHECK) {
        }
    }

    /**
     * 清除倒计时时间
     */
    private fun clearCountdownTime() {
        // Zeroes only the current method's saved times and leaves the other method's countdown
        // intact.
        when (curVerifyMethod) {
            PHONE_VERIFY -> {
                App.withdrawalPhoneVerifyCountdownClosedTime = 0L
                App.withdrawalPhoneVerifyCountdownRemainTime = 0L
            }

            EMAIL_VERIFY -> {
                App.withdrawalEmailVerifyCountdownClosedTime = 0L
                App.withdrawalEmailVerifyCountdownRemainTime = 0L
            }
        }
    }

    /**
     * 获取当前校验方式的剩余倒计时时间（秒）
     */
    private fun getCountdownRemainTime(): Long {
        // Subtracts the whole seconds spent away from the saved remaining time; with 90 saved and
        // a close 30 s ago it returns 60. A closed time of 0 makes the stay time the whole epoch
        // in seconds, so the result is far below zero and nothing resumes.
        var remainTime = 0L
        val stayTime: Long //页面关闭到页面重新打开停留时间
        if (curVerifyMethod == PHONE_VERIFY) {
            remainTime = App.withdrawalPhoneVerifyCountdownRemainTime
            stayTime = (System.currentTimeMillis() - App.withdrawalPhoneVerifyCountdownClosedTime) / 1000
        } else if (curVerifyMethod == EMAIL_VERIFY) {
            remainTime = App.withdrawalEmailVerifyCountdownRemainTime
            stayTime = (System.currentTimeMillis() - App.withdrawalEmailVerifyCountdownClosedTime) / 1000
        } else {
            return 0
        }
        return remainTime - stayTime
    }

    /**
     * 获取邮箱验证码
     */
    private fun getEmailVerifyCode(verifyCode: String = "", captchaRandStr: String = "") {
        // Runs in a scope tied to this fragment's lifecycle, so the requests end when the fragment
        // goes away.
        scopeNetLife {
            val bodyMap: MutableMap<String, Any> = mutableMapOf(
                "isChangeContactWay" to false,
                "isChange" to false,
                "checkType" to TYPE_WITHDRAW_CHECK,
            )
            bodyMap["email"] = UserConfig.userData.emailText

            // Awaited first; if it throws, the code request is never sent and the catch block
            // handles the error.
            Post<Any>("/plr/grcen/players/access/limit") {
                json(bodyMap)
            }.await()
            // verifyCode and captchaRandStr are empty on the first try and hold the captcha answer
            // when called back through recaptchaLauncher.
            Post<Any>("/plr/grcen/verify-code/v1/centralized/email") {
                json(
                    mutableMapOf(
                        "isChangeContactWay" to true,
                        "checkType" to TYPE_WITHDRAW_CHECK,
                        "userAnswer" to verifyCode,
                        "captchaRandStr" to captchaRandStr
                    )
                )
            }.await()

            // The countdown and the "code sent" notice run only after both posts succeed.
            startCountdown(120)
            showErrorTipDialog(languageString("smsCode.code.sent"))
        }.catch {
            // A GTCV response asks for a captcha; its tag becomes the risk extra, and the retry
            // returns through recaptchaLauncher.
            if (it is ResponseException && it.onResponseException(*ErrorConstants.GTCV)) {
                openRecaptchaActivity(TYPE_WITHDRAW_CHECK, it.tag.toString())
            } else if (it.onResponseException(*ErrorConstants.ARRAY_OPERATION_FREQUENT)) {
                showErrorTipDialog(it.message ?: "")
            } else {
                showErrorTipDialog(it.message ?: "")
            }
        }.finally(EmailVerifyFinallyHandler)
    }

    /**
     * 获取手机验证码
     */
    private fun getSMSVerifyCode(verifyCode: String = "", captchaRandStr: String = "") {
        scopeNetLife {
            val bodyMap: MutableMap<String, Any> = mutableMapOf(
                "isChangeContactWay" to false,
                "isChange" to false,
                "checkType" to TYPE_WITHDRAW_CHECK,
            )
            // The stored mobile is decrypted before sending, together with its area code.
            bodyMap["mobile"] = UserConfig.userData.mobile.decrypt()
            bodyMap["phoneAreaCode"] = UserConfig.userData.phoneAreaCode

            Post<Any>("/plr/grcen/players/access/limit") {
                json(bodyMap)
            }.await()
            Post<Any>("/plr/grcen/verify-code/v1/centralized/phone") {
                json(
                    mutableMapOf(
                        "isChangeContactWay" to true,
                        "checkType" to TYPE_WITHDRAW_CHECK,
                        "userAnswer" to verifyCode,
                        "captchaRandStr" to captchaRandStr
                    )
                )
            }.await()

            startCountdown(120)
            showErrorTipDialog(languageString("smsCode.code.sent"))
        }.catch {
            if (it is ResponseException && it.onResponseException(*ErrorConstants.GTCV)) {
                openRecaptchaActivity(TYPE_WITHDRAW_CHECK, it.tag.toString())
            } else if (it.onResponseException(*ErrorConstants.ARRAY_OPERATION_FREQUENT)) {
                showErrorTipDialog(it.message ?: "")
            } else {
                showErrorTipDialog(it.message ?: "")
            }
        }.finally(SmsVerifyFinallyHandler)
    }

    /**
     * Dispatches on curVerifyMethod; any other value sends no request.
     */
    internal fun getVerifyCode(verifyCode: String = "", captchaRandStr: String = "") {
        if (curVerifyMethod == PHONE_VERIFY) {
            getSMSVerifyCode(verifyCode, captchaRandStr)
        } else if (curVerifyMethod == EMAIL_VERIFY) {
            getEmailVerifyCode(verifyCode, captchaRandStr)
        }
    }

    private fun initView() {
        // Blocks back presses and outside taps, so the dialog closes only through ivClose or code
        // that calls dismiss; onResume sets this again.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        // Reads the map stored by getInstance; the dialog must be built through getInstance,
        // because requireArguments throws when there is no argument bundle.
        withdrawParams = requireArguments().getSerializable("withdraw_params") as HashMap<String, Any?>

        //联系客服
        binding.tvCustomerService.setDebounceListener {
            openOnlineService()
        }
        //切换验证弹框
        binding.ivVerificationSwitch.setDebounceListener {
            // The save must come before the flip, because setClosedTime keys on curVerifyMethod
            // and afterwards would write the other method's slot.
            setClosedTime()//切换前记录当前方式的关闭时间
            if (curVerifyMethod == PHONE_VERIFY) {
                curVerifyMethod = EMAIL_VERIFY
            } else if (curVerifyMethod == EMAIL_VERIFY) {
                curVerifyMethod = PHONE_VERIFY
            }
            updateUI()
        }
        // Acts only when the current method has no bound value, opening RegisterActivity with ref
        // 5 for phone or 6 for email.
        binding.btBind.setDebounceListener {
            if (curVerifyMethod == PHONE_VERIFY) {
                if (UserConfig.userData.phoneText.isEmpty()) {
                    setupPhoneBinding()
                }
            } else if (curVerifyMethod == EMAIL_VERIFY) {
                if (UserConfig.userData.emailText.isEmpty()) {
                    setupEmailBinding()
                }
            }
        }
        //验证码接口请求
        binding.tvOpt.setDebounceListener {
            // Hides the previous error before a new code is requested.
            binding.tvOTPError.isVisible = false
            getVerifyCode()
        }

        //手机/邮箱提交验证码验证
        binding.btVerify.setDebounceListener {
            // Both branches put the trimmed code into withdrawParams and call withdraw; they
            // differ only in the finally handler.
            val code = binding.edtOpt.text.trim().toString()
            if (curVerifyMethod == PHONE_VERIFY) {
                scopeNetLife {
                    withdrawParams["code"] = code
                    withdraw(withdrawParams)
                }.catch {
                    binding.tvOTPError.isVisible = true
                    binding.tvOTPError.text = it.message
                }.finally(VerifyFinallyHandler)
            } else if (curVerifyMethod == EMAIL_VERIFY) {
                scopeNetLife {
                    withdrawParams["code"] = code
                    withdraw(withdrawParams)
                }.catch {
                    binding.tvOTPError.isVisible = true
                    binding.tvOTPError.text = it.message
                }.finally(EmptyFinallyHandler)
            }
        }

        binding.edtOpt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Verify is enabled whenever the field is non-empty; the text is untrimmed here,
                // so spaces alone enable it.
                binding.btVerify.isEnabled = s.toString().isNotEmpty()
            }
        })

        //关闭
        binding.ivClose.setDebounceListener {
            // Cancels the countdown before dismissing; onDismiss then records the closed time.
            interval?.cancel()
            dismiss()
        }
    }

    /**
     * start ReCaptchaActivity
     */
    private fun openRecaptchaActivity(checkType: String, extra: String = "") {
        // extra is an exception tag from a code request, or empty when called from withdraw;
        // getOTPRiskConfigV75 turns it into the riskStatus extra.
        recaptchaLauncher.launch(Intent(activity, ReCaptchaActivity::class.java).apply {
            putExtra("recaptchaType", checkType)
            putExtra("riskStatus", ReCaptchaActivity.getOTPRiskConfigV75(extra))
        })
    }

    /**
     * 验证界面关闭时间
     */
    private fun setClosedTime() {
        //注意：!binding.tvOpt.isEnabled==true 为倒计时状态，需要记录当前时间; 否则为0
        val time = if (!binding.tvOpt.isEnabled) System.currentTimeMillis() else 0L
        // Saving 0 makes getCountdownRemainTime come out negative on reopen, so no countdown
        // resumes; a real timestamp lets it subtract the time spent away.
        if (curVerifyMethod == PHONE_VERIFY) {
            App.withdrawalPhoneVerifyCountdownClosedTime = time
        } else if (curVerifyMethod == EMAIL_VERIFY) {
            App.withdrawalEmailVerifyCountdownClosedTime = time
        }
    }

    /**
     * 记录倒计时时间
     */
    private fun setCountdownRemainTime(time: Long) {
        // Called on every countdown tick, so App holds the latest remaining seconds for the
        // current method.
        if (curVerifyMethod == PHONE_VERIFY) {
            App.withdrawalPhoneVerifyCountdownRemainTime = time
        } else if (curVerifyMethod == EMAIL_VERIFY) {
            App.withdrawalEmailVerifyCountdownRemainTime = time
        }
    }

    /**
     * 绑定邮箱页面
     */
    private fun setupEmailBinding() {
        openActivity<RegisterActivity>(
            "ref" to 6, "endAction" to TYPE_WITHDRAW_CHECK
        )
    }

    /**
     * 绑定手机页面
     */
    private fun setupPhoneBinding() {
        openActivity<RegisterActivity>(
            "ref" to 5, "endAction" to TYPE_WITHDRAW_CHECK
        )
    }

    /**
     * 错误弹窗
     */
    private fun showErrorTipDialog(content: String, action: (() -> Unit)? = null) {
        // Also shows the "code sent" notice, not only errors; action runs when the user confirms.
        tipDialog(this) {
            this.content = content
            onConfirm = action
        }
    }

    /**
     * 开始倒计时
     * @param times 秒
     */
    private fun startCountdown(times: Long) {
        // Cancelling first keeps two timers from writing to the same button.
        interval?.cancel()
        // A disabled tvOpt is the signal setClosedTime uses to tell that a countdown is running.
        binding.tvOpt.isEnabled = false
        // Ticks once per second, saving each tick value through setCountdownRemainTime and showing
        // it as, for example, "120S"; life(this) ends the timer with the fragment's lifecycle.
        interval = Interval(0L, 1L, TimeUnit.SECONDS, times).life(this).subscribe { time ->
            setCountdownRemainTime(time)
            binding.tvOpt.text = "${time}S"
        }.finish {
            clearCountdownTime()
            binding.tvOpt.text = languageString("smsCode.code.PH")
            binding.tvOpt.isEnabled = true
        }.start()
    }

    /**
     * 切换不同方式后重置UI为初始状态
     */
    private fun updateUI() {
        interval?.cancel()//手机、邮箱各有一个计时，切换方式时停止计时

        val unBind = languageString("userInfo.alert.unbind")
        if (curVerifyMethod == PHONE_VERIFY) {

            // Visibility follows the real bound state: an unbound value shows the bind panel and
            // hides the code input.
            val isUnBound = UserConfig.userData.phoneText.isEmpty()
            binding.ctlNotBound.isVisible = isUnBound
            binding.ivSecurity.setImageResource(R.drawable.security_phone_verification)
            binding.tvNotBoundTip.text = languageString("security.verification.phoneNumber.unbind")
            binding.ctlVerify.isVisible = !isUnBound//按手机/邮箱是否绑定的真实情况显示，不根据验证方式来
            val phoneTip = "${languageString("common.phone")}: "
            binding.tvPhoneEmail.text =
                if (isUnBound) phoneTip + unBind else phoneTip + UserConfig.userData.getPhoneSecureText()

        } else if (curVerifyMethod == EMAIL_VERIFY) {
            val isUnBound = UserConfig.userData.emailText.isEmpty()
            binding.ctlNotBound.isVisible = isUnBound
            binding.ivSecurity.setImageResource(R.drawable.security_email_verification)
            binding.tvNotBoundTip.text = languageString("security.verification.email.unbind")
            binding.ctlVerify.isVisible = !isUnBound//按手机/邮箱是否绑定的真实情况显示，不根据验证方式来
            val emailTip = "${languageString("userInfo.title.email")}: "
            binding.tvPhoneEmail.text =
                if (isUnBound) emailTip + unBind else emailTip + UserConfig.userData.emailSecureText
        }

        //1、剩余时间>0，表明需要进行倒计时：跳转到下一个页面的倒计时可能还剩余一些时间，但是并未进行请求，需要及时调用
        val remainTime = getCountdownRemainTime()
        // A positive remainder restarts the timer where it stood (60 resumes at 60S), but only
        // while the code panel is shown.
        if (remainTime > 0 && binding.ctlVerify.isVisible) startCountdown(remainTime)

        //2、剩余时间<=0，点击后需要获取验证码进行倒计时：需要将按钮点击做对应调整
        if (remainTime <= 0L) {
            // A remainder at or below zero resets the button to its request label and enables it,
            // so tapping requests a fresh code.
            binding.tvOpt.text = languageString("smsCode.code.PH")
            binding.tvOpt.isEnabled = true
        }
    }

    /**
     * Created as a property initializer so it is registered before the fragment starts. Only
     * RESULT_OK triggers a retry, and robotToken becomes the userAnswer of the code request.
     */
    private val recaptchaLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val robotToken = result.data?.getStringExtra("robotToken") ?: ""
                val captchaRandStr = result.data?.getStringExtra("captchaRandStr") ?: ""
                scopeDialog {
                    getVerifyCode(robotToken, captchaRandStr)
                }
            }
        }

    /**
     * 提交提现订单
     */
    internal fun withdraw(params: HashMap<String, Any?>) {
        // scopeDialog keeps a loading dialog up while the order is posted.
        scopeDialog {
            val data = Post<String>("/plr/grcen/withdraw-app/v2/addWithdrawOrder") {
                json(params)
            }.await()
            // An empty body, a null body or the literal text "null" means the order went through:
            // the timer stops, the saved countdown is cleared, the result screen opens and this
            // dialog closes.
            if (data == null || data == "" || data.equals("null", true)) {
                interval?.stop()
                clearCountdownTime()
                openActivity<WithdrawResultActivity>()
                dismiss()
            } else {
                try {
                    val json = Json.parseToJsonElement(data).jsonObject
                    // verifyType 1 or 2 opens ReCaptchaActivity with no risk extra; 3 shows a new
                    // instance of this dialog with the same parameters; any other value does
                    // nothing.
                    val verifyType = json["verifyType"].parseToInt()
                    when (verifyType) {
                        1, 2 -> { //1、手机号； 2、邮箱 -> ReCaptchaActivity
                            openRecaptchaActivity(TYPE_WITHDRAW_CHECK)// OTP弹窗验证（校验手机和邮箱）
                        }

                        3 -> { //3、完全校验失败 esMovile 不存在
                            val dialog = getInstance(withdrawParams)
                            dialog.setVerifyType(verifyType)
                            dialog.show(parentFragmentManager, "WithdrawalVerificationDialog")
                        }
                    }
                } catch (e: Exception) {
                    // Parse failures are only printed, and the dialog stays open.
                    e.printStackTrace()
                }
            }
        }.catch(VerifyErrorHandler(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // initView runs right after inflation because it needs binding; the visible state is set
        // later by updateUI in onResume.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_withdrawal_verification, container, false)
        initView()
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Records the closed time so that a reopened dialog can resume the countdown, and sends
        // the "close_withdrawal_verification" tag to channel listeners.
        setClosedTime()
        sendTag("close_withdrawal_verification")
    }

    override fun onResume() {
        super.onResume()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        updateUI()
    }

    override fun onStop() {
        super.onStop()

        // The timer is cancelled and the closed time saved; when the dialog returns, onResume's
        // updateUI restarts the timer from the saved numbers, so 100 saved and 40 s away resumes
        // at 60.
        interval?.cancel()
        setClosedTime()
    }

    fun setVerifyType(verifyType: Int) {
        this.verifyType = verifyType
    }
}
