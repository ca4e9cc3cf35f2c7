/*
 * Runs a login or register screen with two parallel sets of views (the ones ending in "1") that
 * both edit one shared currentModel. initView reads the isRegister argument, picks one
 * LoginOrRegisterModel to display and lists the remaining ways in two RecyclerViews, then wires
 * the listeners. Input checks such as registerAndLoginInputChecked and accountChecked come before
 * the AuthorizationViewModel calls in tryRegister, tryLogin and tryGuestLogin. A server error
 * matched by ErrorConstants opens ReCaptchaActivity, whose result returns through
 * recaptchaLauncher. Region data comes from regionLiveData or PhoneRegionActivity, and a countdown
 * locks the code buttons after a code is sent.
 */
package com.example.obs.player.ui.fragment.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.exception.ResponseException
import com.drake.net.time.Interval
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.openActivity
import com.example.obs.player.R
import com.example.obs.player.base.BasicFragment
import com.example.obs.player.component.install.LiveInstall
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.FragmentLoginRegisterBinding
import com.example.obs.player.model.EmailAndUserNameFilter
import com.example.obs.player.model.ErrorConstants
import com.example.obs.player.model.LoginOrRegisterModel
import com.example.obs.player.model.NoSpaceFilter
import com.example.obs.player.model.asBoolean
import com.example.obs.player.model.onResponseException
import com.example.obs.player.model.setDebounceListener
import com.example.obs.player.model.showToast
import com.example.obs.player.ui.activity.login.FindPasswordActivity
import com.example.obs.player.ui.activity.login.LoginOrRegisterActivity
import com.example.obs.player.ui.activity.login.PhoneRegionActivity
import com.example.obs.player.ui.activity.login.ReCaptchaActivity
import com.example.obs.player.ui.activity.mine.SelectLanguageActivity
import com.example.obs.player.ui.widget.dialog.AuthorizationTipDialog
import com.example.obs.player.utils.EventTrackingHubUtil
import com.example.obs.player.utils.GlideUtils
import com.example.obs.player.utils.GoogleSignInHelper
import com.example.obs.player.utils.Region
import com.example.obs.player.utils.languageString
import com.example.obs.player.utils.showPassword
import com.example.obs.player.vm.AuthorizationViewModel
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 *Describe:登录或注册页
 */
class LoginOrRegisterFragment : BasicFragment<FragmentLoginRegisterBinding>(R.layout.fragment_login_register) {

    companion object {

        /**
         * Stores isRegister in the fragment arguments. initView reads them with requireArguments,
         * which throws if the fragment was created without any arguments, so instances must come
         * from this factory.
         */
        fun getInstance(isRegister: Boolean): LoginOrRegisterFragment {
            val frag = LoginOrRegisterFragment()
            val extra = Bundle()
            extra.putBoolean("isRegister", isRegister)
            frag.arguments = extra
            return frag
        }
    }

    //登录或注册页面model
    var isFirst = false
    /**
     * Assigned only inside the scopeNetLife block in initView. Any code that reads it before then
     * throws UninitializedPropertyAccessException. Both view sets and every listener read and
     * write this same instance.
     */
    lateinit var currentModel: LoginOrRegisterModel
    /**
     * After getDisplayModel runs, this list holds only the ways that are not displayed, because
     * the chosen model is removed from it. Both RecyclerViews are fed from it.
     */
    var loginOrRegisterModelList = mutableListOf<LoginOrRegisterModel>()

    // Google登录助手
    var googleSignInHelper: GoogleSignInHelper? = null


    //region 验证码校验的东西
    private var interval: Interval? = null
    /**
     * Filled by updateRegion. The region picker opens only when the list holds more than one
     * region.
     */
    private var regionList: List<Region>? = null

    /**
     * When this is null, tryLogin and tryRegister return at once without sending a request or
     * showing a message.
     */
    var region: Region? = null

    var isRegister = true

    internal val viewmodel by activityViewModels<AuthorizationViewModel>()

    /**
     * tryRegister sets this after a successful registration. tryLogin reads it once to report the
     * registration event and clears it on both its success path and its error path.
     */
    private var isRegisterSuccess = false

    var googleAccessToken: String = ""
    var facebookAccessToken: String = ""


    /**
     * Shows the current language name and flag in both view sets. The Google helper is created
     * only when the fragment is attached to an activity at this point.
     */
    override fun initData() {
        binding.tvLanguage.text = AppConfig.currentLanguage.localizeName
        GlideUtils.loadCircle(AppConfig.currentLanguage.countryFlag, binding.imgFlag)
        binding.tvLanguage1.text = AppConfig.currentLanguage.localizeName
        GlideUtils.loadCircle(AppConfig.currentLanguage.countryFlag, binding.imgFlag1)
        // 初始化Google登录助手
        activity?.let { activity ->
            googleSignInHelper = GoogleSignInHelper(activity)
        }
    }

    override fun initView() {


        // Both view sets start with the option toggle hidden and the submit button disabled.
        binding.phoneLoginOption.visibility = View.GONE
        binding.btnLoginOrRegister.isEnabled = false
        binding.phoneLoginOption1.visibility = View.GONE
        binding.btnLoginOrRegister1.isEnabled = false
        isRegister = requireArguments().getBoolean("isRegister")

        // The block runs in a scope tied to the fragment's lifecycle. The order matters: the model
        // list must exist before getDisplayModel removes the displayed entry, initRecycleView must
        // see the shortened list, and the listeners must be set up only after currentModel is
        // assigned.
        scopeNetLife {
            loginOrRegisterModelList = LoginOrRegisterModel.generateModelList(isRegister)
            currentModel = getDisplayModel()

            binding.model = currentModel

            initRecycleView()

            binding.tvAgreeTerms.movementMethod = LinkMovementMethod.getInstance()
            binding.tvAgreeTerms.text = viewmodel.generateAgreeTermsStr(
                agreeTermsClickListener(this@LoginOrRegisterFragment)
            )

            binding.edtAccount.inputType = currentModel.inputType
            // Password input drops spaces and is capped at 20 characters, in both view sets.
            binding.edtPassword.filters = arrayOf(NoSpaceFilter(), InputFilter.LengthFilter(20))


            binding.tvAgreeTerms1.movementMethod = LinkMovementMethod.getInstance()
            binding.tvAgreeTerms1.text = viewmodel.generateAgreeTermsStr(
                agreeTermsClickListener(this@LoginOrRegisterFragment)
            )
            binding.edtAccount1.inputType = currentModel.inputType
            binding.edtPassword1.filters = arrayOf(NoSpaceFilter(), InputFilter.LengthFilter(20))

            initListener()

            initListener1()

            // Applies the account filters that match the displayed model's kind to both account
            // fields.
            changeRegisterAndLoginInputType()


        }


    }


    /**
     *获取到当前使用的注册方式Model
     */
    private fun getDisplayModel(): LoginOrRegisterModel {
        // Picks the first model whose types contain the server's display value:
        // registerTypeDisplayV58 in register mode, loginDisplayV58 in login mode. If none matches,
        // it takes the first model that does not contain all three of the Google, Facebook and
        // guest type sets at once. If none qualifies, it builds a default from registerWayV58, or
        // from "1" when that value is null or empty. Example: with no server match and the list
        // [model containing all three social types, phone model], the phone model is chosen. The
        // chosen model is always set closed with setOpen(false).
        val item =
            loginOrRegisterModelList.firstOrNull { it.registerOrLoginType.contains(if (isRegister) AppConfig.serverStatus.registerTypeDisplayV58 else AppConfig.serverStatus.loginDisplayV58) }
                ?: loginOrRegisterModelList.filter { model ->
                    !(model.registerOrLoginType.containsAll(LoginOrRegisterModel.googleType) &&
                            model.registerOrLoginType.containsAll(LoginOrRegisterModel.facebookType) &&
                            model.registerOrLoginType.containsAll(LoginOrRegisterModel.guestLoginType))


                }.let {
                    when {
                        it.isNotEmpty() -> it.first()
                        else -> {
                            //没有开启任何登录方式 需要手动添加model
                            generateDefaultModel(
                                AppConfig.serverStatus.registerWayV58.takeIf { ite -> !ite.isNullOrEmpty() }
                                    ?: "1"
                            )
                        }
                    }
                }.apply {
                    //不默认勾选第一个
                    setOpen(false)
                }
        // A generated default model was never in the list, so in that case this remove leaves the
        // list unchanged.
        loginOrRegisterModelList.remove(item)

        return item

    }

    /**
     *生成一个默认的model 当接口没返回list时候默认生成一个model赋值
     */
    private fun generateDefaultModel(registerLoginName: String): LoginOrRegisterModel {
        // In register mode the default is a phone-type model with password entry and the given
        // register way. In login mode it is a phone-type model without password login and with no
        // register way set.
        return if (isRegister) {
            LoginOrRegisterModel(
                loginWithPassword = true,
                registerOrLoginType = LoginOrRegisterModel.phoneType,
                registerWay = registerLoginName
            )
        } else {
            LoginOrRegisterModel(
                loginWithPassword = false,
                registerOrLoginType = LoginOrRegisterModel.phoneType
            )
        }
    }

    /**
     * Returns null when the host activity is not a LoginOrRegisterActivity.
     */
    internal val parentActivity
        get() = activity as? LoginOrRegisterActivity

    /**
     * Declared as a property initializer so that registration happens while the fragment is being
     * constructed. registerForActivityResult must be called before the fragment reaches the
     * CREATED state. Only RESULT_OK updates anything, so a cancelled picker keeps the old region.
     * If the extra is missing or is not a Region, region becomes null and both labels are cleared.
     */
    private val phoneRegionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                region =
                    activityResult?.data?.extras?.getSerializable(PhoneRegionActivity.KEY_REGION_SELECTED) as? Region
                binding.tvPhoneRegion.text = region?.phoneRegion
                binding.tvPhoneRegion1.text = region?.phoneRegion
            }
        }

    private fun initListener() {
        // Each emission is a pair of the selected region and the region list, and it is handed to
        // updateRegion. Only this first listener set observes the LiveData, so the "1" views are
        // updated through updateRegion as well.
        viewmodel.regionLiveData.observe(this) {
            updateRegion(it.first, it.second)
        }

        // Writes to the model and calls notifyChange so the data-bound account fields refresh.
        // Taps closer together than 500 ms are ignored.
        binding.imgClearAccount.setDebounceListener(500) {
            currentModel.accountInput = ""
            currentModel.notifyChange()
        }
        binding.btnLoginOrRegister.setDebounceListener(500) {
            // Runs LoginBlock behind a loading dialog that cannot be cancelled. Any exception it
            // throws is passed to LoginErrorHandler together with the scope.
            scopeDialog(cancelable = false) {
                LoginBlock(this@LoginOrRegisterFragment).invoke(this)
            }.catch {
                LoginErrorHandler(this@LoginOrRegisterFragment).invoke(this, it)
            }

        }
        binding.cbShowPassword.setOnCheckedChangeListener { _, isChecked ->
            showPassword(binding.edtPassword, isChecked)
        }
        binding.tvOpt.setDebounceListener(500) {
            scopeNetLife { SendCodeBlock(this@LoginOrRegisterFragment).invoke(this) }
        }
        // Switching between password entry and code entry clears both the code and the password
        // input before flipping loginWithPassword, so no value typed in one mode carries over to
        // the other. The input type and filters are then applied again.
        binding.phoneLoginOption.setDebounceListener(500) {
            currentModel.optInput = ""
            currentModel.passwordInput = ""
            currentModel.loginWithPassword = !currentModel.loginWithPassword
            currentModel.notifyChange()
            changeRegisterAndLoginInputType()

        }
        binding.tvForgetPassword.setDebounceListener(500) {
            // Passes "email" as true whenever the displayed model is not a phone kind.
            openActivity<FindPasswordActivity>("email" to !currentModel.isPhoneKind())
        }
        // This binding field is nullable, so the view is missing in some layout variant, and the
        // listener is attached only when the view exists. When regionList has zero or one entry,
        // the tap does nothing.
        binding.layoutRegion?.let {
            it.setDebounceListener(500) {
                if ((regionList?.size ?: 0) > 1) {
                    phoneRegionLauncher.launch(
                        Intent(
                            activity,
                            PhoneRegionActivity::class.java
                        )
                    )
                }
            }
        }
        binding.layoutLanguage.setDebounceListener(500) {
            openActivity<SelectLanguageActivity>()
        }

    }

    /**
     * Mirrors initListener for the "1" view set. It uses LoginBlock1 for submit and does not
     * observe regionLiveData a second time. Both sets edit the same currentModel, so a change in
     * either view set applies to the other.
     */
    private fun initListener1() {

        binding.imgClearAccount1.setDebounceListener(500) {
            currentModel.accountInput = ""
            currentModel.notifyChange()
        }
        binding.btnLoginOrRegister1.setDebounceListener(500) {
            scopeDialog(cancelable = false) {
                LoginBlock1(this@LoginOrRegisterFragment).invoke(this)
            }.catch {
                LoginErrorHandler(this@LoginOrRegisterFragment).invoke(this, it)
            }

        }
        binding.cbShowPassword1.setOnCheckedChangeListener { _, isChecked ->
            showPassword(binding.edtPassword1, isChecked)
        }
        binding.tvOpt1.setDebounceListener(500) {
            scopeNetLife { SendCodeBlock(this@LoginOrRegisterFragment).invoke(this) }
        }
        binding.phoneLoginOption1.setDebounceListener(500) {
            currentModel.optInput = ""
            currentModel.passwordInput = ""
            currentModel.loginWithPassword = !currentModel.loginWithPassword
            currentModel.notifyChange()
            changeRegisterAndLoginInputType()
        }
        binding.tvForgetPassword1.setDebounceListener(500) {
            openActivity<FindPasswordActivity>("email" to !currentModel.isPhoneKind())
        }
        binding.layoutRegion1?.let {
            it.setDebounceListener(500) {
                if ((regionList?.size ?: 0) > 1) {
                    phoneRegionLauncher.launch(
                        Intent(
                            activity,
                            PhoneRegionActivity::class.java
                        )
                    )
                }
            }
        }
        binding.layoutLanguage1.setDebounceListener(500) {
            openActivity<SelectLanguageActivity>()
        }

    }

    private fun initRecycleView() {
        // The widest label among the remaining ways is measured once and passed only to the first
        // list's setup.
        val maxTextViewWidth = viewmodel.measureLongestTextWidth(loginOrRegisterModelList)
        // A single IntRef is shared by both adapters. Picking a way in either list sets it to the
        // second list's width; each row's name label takes that width when it is bound.
        val measureGroup1MaxWidth = Ref.IntRef()
        binding.rvGroup.linear().setup(
            InitRecycleViewSetup(
                maxTextViewWidth,
                this@LoginOrRegisterFragment,
                measureGroup1MaxWidth
            )
        ).models = loginOrRegisterModelList
        // The divider is shown only when at least one other way remains after the displayed model
        // was removed.
        binding.layoutLine.visibility =
            if (loginOrRegisterModelList.isEmpty()) View.GONE else View.VISIBLE


        binding.rvGroup1.linear().setup(
            initRecycleViewAdapter1(measureGroup1MaxWidth, this@LoginOrRegisterFragment)
        ).models = loginOrRegisterModelList
        binding.layoutLine.visibility =
            if (loginOrRegisterModelList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Only RESULT_OK is handled. Missing robotToken or captchaRandStr extras become empty strings.
     * The full result intent and both values go to recaptchaResultBlock, which runs behind a
     * loading dialog that cannot be cancelled.
     */
    private val recaptchaLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val robotToken = activityResult.data?.getStringExtra(
                    "robotToken"
                ) ?: ""

                val captchaRandStr =
                    activityResult.data?.getStringExtra("captchaRandStr") ?: ""


                scopeDialog(cancelable = false) {
                    recaptchaResultBlock(activityResult.data, this@LoginOrRegisterFragment, robotToken, captchaRandStr).invoke(
                        this
                    )
                }
            }
        }

    //如果是注册 系统没开启 返回false
    fun isRegisterConfigChecked(): Boolean {
        // Login mode always passes. Register mode fails when registerMethodV58 is not true
        // according to asBoolean, or when the model reports the current region as disabled. Each
        // failure shows its own dialog before returning false.
        if (isRegister) {
            if (!AppConfig.serverStatus.registerMethodV58.asBoolean()) {
                showErrorTipDialog(languageString("toast.register.closed"))
                return false
            } else if (currentModel.isCurrentAreaDisabled(region)) {
                showErrorTipDialog(languageString("register.forbid.Area"))
                return false
            }
        }
        return true
    }


    // 验证码发送后的倒计时
    private fun createCounterDown(sec: Long) {
        // Any running countdown is cancelled first so that two timers never write to the labels.
        // The Interval counts down from sec once per second and is bound to the fragment's
        // lifecycle. Both buttons stay disabled until the finish block restores their label and
        // enables them again.
        interval?.cancel()
        binding.tvOpt.isEnabled = false
        binding.tvOpt1.isEnabled = false
        interval = Interval(0, 1, TimeUnit.SECONDS, sec)
            .life(this@LoginOrRegisterFragment)
            .subscribe {
                binding.tvOpt.text = "$it s"
                binding.tvOpt1.text = "$it s"
            }
            .finish {
                binding.tvOpt.text = languageString("smsCode.code.PH")
                binding.tvOpt1.text = languageString("smsCode.code.PH")
                binding.tvOpt.isEnabled = true
                binding.tvOpt1.isEnabled = true
            }
            .start()
    }

    /**
     * The risk config is normally chosen by isRegister. A "guestLogin" request always uses the
     * non-register config, even on the register screen.
     */
    private fun openRecaptchaActivity(
        recaptchaType: String,
        errCode: String = "",
    ) {
        recaptchaLauncher.launch(
            Intent(activity, ReCaptchaActivity::class.java).apply {
                putExtra("recaptchaType", recaptchaType)
                putExtra(
                    "riskStatus", ReCaptchaActivity.getRiskConfig(
                        if (recaptchaType == "guestLogin") false else isRegister
                    )
                )
            }
        )

    }

    /**
     * Used for code sending. The error tag from the server is passed to getOTPRiskConfigV75 to
     * choose the risk config.
     */
    private fun openRecaptchaActivityV75(
        recaptchaType: String,
        errCode: String = "",
    ) {
        recaptchaLauncher.launch(
            Intent(activity, ReCaptchaActivity::class.java).apply {
                putExtra("recaptchaType", recaptchaType)
                putExtra("riskStatus", ReCaptchaActivity.getOTPRiskConfigV75(errCode))
            }
        )
    }

    /**
     * Phone kinds are checked against the selected region. The email rule then applies whenever
     * the input contains the email symbol or the model accepts email only, so a username-or-email
     * entry typed with "@" is validated as an email. The error border is shown in both view sets,
     * and the first failure ends the check.
     */
    fun phoneAndEmailChecked(): Boolean {
        if (currentModel.isPhoneKind()) {
            if (!currentModel.phoneChecked(region)) {
                showErrorTipDialog(languageString("toast.phone.number.error"))
                currentModel.showErrorBorder(binding.layoutAccountOrPhone)
                currentModel.showErrorBorder(binding.layoutAccountOrPhone1)

                return false
            }
        }
        if (currentModel.isAccountContainEmailSymbol() || currentModel.isEmailOnly()) {
            if (!currentModel.isValidEmailAddress()) {
                showErrorTipDialog(languageString("toast.email.format.error"))
                currentModel.showErrorBorder(binding.layoutAccountOrPhone)
                currentModel.showErrorBorder(binding.layoutAccountOrPhone1)
                return false
            }
        }
        return true
    }

    fun registerAndLoginInputChecked(): Boolean {
        // The checks run in a fixed order: server register switch, then account format, then the
        // password and username rules. Only the first failure is shown to the user.
        if (!isRegisterConfigChecked()) {
            return false
        }
        if (!phoneAndEmailChecked()) return false
        if (isRegister) {

            // Register and login use different password rules and messages. Register uses
            // newPasswordCheck and the "length2" text. Login uses passwordCheck.
            if (currentModel.isPasswordAvailable() && !currentModel.newPasswordCheck()) {
                showErrorTipDialog(languageString("setting.PSW.verify.length2"))
                currentModel.showErrorBorder(binding.layoutPassword)
                currentModel.showErrorBorder(binding.layoutPassword1)
                return false
            }

            // For username kinds, the username rule is skipped when the input contains the email
            // symbol, because phoneAndEmailChecked has already validated that input as an email.
            if (currentModel.isEmailAndUsernameKind() || currentModel.isUsernameOnly()) {
                if (!currentModel.isAccountContainEmailSymbol() && !currentModel.userNameCheck()) {
                    showErrorTipDialog(languageString("authenticate.username.tips"))
                    currentModel.showErrorBorder(binding.layoutAccountOrPhone)
                    currentModel.showErrorBorder(binding.layoutAccountOrPhone1)
                    return false
                }
            }

        } else {

            // The login password rule runs only when isPasswordAvailable returns true.
            if (currentModel.isPasswordAvailable() && !currentModel.passwordCheck()) {
                showErrorTipDialog(languageString("setting.PSW.verify.length"))
                currentModel.showErrorBorder(binding.layoutPassword)
                currentModel.showErrorBorder(binding.layoutPassword1)
                return false
            }
        }
        return true
    }

    /**
     *Describe:用于重置验证码倒计时
     */
    fun resetOpt() {
        // Sets the labels and enabled state directly rather than relying on the countdown's finish
        // block.
        interval?.cancel()
        binding.tvOpt.text = languageString("smsCode.code.PH")
        binding.tvOpt.isEnabled = true
        binding.tvOpt1.text = languageString("smsCode.code.PH")
        binding.tvOpt1.isEnabled = true
    }

    /**
     *Describe:校验账号是否已注册
     */
    suspend fun accountChecked(isShowError: Boolean = true): Boolean {
        val accountCheckedResp = viewmodel.isAccountRegister(region?.phoneCode, currentModel)
        // The "result" value is true for a registered account. In login mode, false means the
        // account does not exist. In register mode, true means it already exists. A null result
        // passes both checks.
        val isAccountRegistered = accountCheckedResp["result"]
        if (!isRegister) {
            // In login mode, autoGeneratePassword is cleared before the registration result is
            // checked.
            currentModel.autoGeneratePassword = false
            if (isAccountRegistered == false) {
                // Passing isShowError as false lets a caller test the account without any dialog.
                // For verify-login models the dialog text and button switch to the auto-register
                // and login strings. Confirming runs GoToRegisterCallback.
                if (isShowError) showErrorTipDialog(
                    languageString(
                        if (currentModel.isVerifyLogin()) "toast.account.auto.registered" else "toast.account.not.registered"
                    ),
                    isShowCancel = true,
                    isTimeCountDown = false,
                    confirmText = languageString(if (currentModel.isVerifyLogin()) "common.login" else "alert.goTo.register"),
                    callBack = GoToRegisterCallback(this)
                )
                return false
            }
        } else {

            if (isAccountRegistered == true) {
                // The positional arguments mean: no countdown, title shown, cancel shown, a
                // confirm button that leads to login, and GoToLoginCallback on confirm.
                if (isShowError) showErrorTipDialog(
                    languageString("toast.account.exist"),
                    false,
                    true,
                    true,
                    languageString("alert.goTo.login"),
                    GoToLoginCallback(this)
                )
                return false
            }
        }

        return true
    }


    fun sendSMSorEmail(token: String = "", randomStr: String = "") {

        // isAccessLimit runs first and its return value is ignored, so it affects the flow only by
        // throwing, which stops the send and goes to catch. A successful send starts a 60-second
        // countdown and shows a "code sent" dialog with isTimeCountDown set to true.
        scopeDialog(cancelable = false) {
            viewmodel.isAccessLimit(region?.phoneCode, currentModel)
            val isSuccess =
                viewmodel.sendSMSorEmail(currentModel, region, token, randomStr, isRegister)
            if (isSuccess) {
                createCounterDown(60)
                showErrorTipDialog(languageString("smsCode.code.sent"), true, isShowTitle = true)
            }
        }.catch {
            // A ResponseException matching GTCV opens the V75 captcha with the exception tag as
            // the error code. Any other failure shows its message, and a null message shows
            // nothing because showErrorTipDialog skips empty content.
            if (it is ResponseException && it.onResponseException(*ErrorConstants.GTCV)) {
                openRecaptchaActivityV75("shortMessage", it.tag.toString())
            } else {
                showErrorTipDialog(it.message ?: "")
            }
        }
    }


    /**
     *更新当前地区及地区列表
     */
    private fun updateRegion(
        selectedRegion: Region,
        list: List<Region>?
    ) {
        this.region = selectedRegion
        this.regionList = list
        binding.tvPhoneRegion.text = selectedRegion.phoneRegion
        binding.tvPhoneRegion1.text = selectedRegion.phoneRegion
    }

    internal fun changeRegisterAndLoginInputType() {
        binding.edtAccount.inputType = currentModel.inputType
        binding.edtAccount1.inputType = currentModel.inputType

        when {
            // Email and username kinds replace the whole filter array with a single
            // EmailAndUserNameFilter built from the model's types. All other kinds remove only
            // that filter and keep any others.
            currentModel.isEmailAndUsernameKind() || currentModel.isEmailOnly() || currentModel.isUsernameOnly() -> {
                binding.edtAccount.filters =
                    arrayOf(EmailAndUserNameFilter(currentModel.registerOrLoginType))
                binding.edtAccount1.filters =
                    arrayOf(EmailAndUserNameFilter(currentModel.registerOrLoginType))
            }

            else -> {
                binding.edtAccount.filters =
                    binding.edtAccount.filters.filterNot { it is EmailAndUserNameFilter }
                        .toTypedArray()
                binding.edtAccount1.filters =
                    binding.edtAccount1.filters.filterNot { it is EmailAndUserNameFilter }
                        .toTypedArray()
            }
        }


    }

    /**
     *Describe:用于显示展示错误的弹窗
     */
    internal fun showErrorTipDialog(
        content: String,
        isTimeCountDown: Boolean = false,
        isShowTitle: Boolean = true,
        isShowCancel: Boolean = false,
        confirmText: String = languageString("common.confirm"),
        callBack: () -> Unit = {},
    ) {
        // Nothing is shown when the content is empty or when the fragment is not attached to an
        // activity.
        if (content.isNotEmpty())
            activity?.run {
                AuthorizationTipDialog(
                    this,
                    isShowTitle,
                    content,
                    isShowCancel,
                    isTimeCountDown,
                    confirmText,
                    callBack
                )
            }?.show()
    }

    /**
     *Describe:第三方登入接口
     */
    fun thirdLogin(
        type: Int,
        token: String,
    ) {

        // This scopeDialog uses the default cancelable setting, unlike the other requests in this
        // fragment.
        scopeDialog { thirdLoginBlock(type, token, this@LoginOrRegisterFragment).invoke(this) }
            .catch {
                if (it is ResponseException && it.onResponseException(*ErrorConstants.HMV)) {
                    var loginType = ""
                    // Type 7 maps to "googleLogin", 8 to "facebookLogin" and 9 to
                    // "googleNativeLogin". Any other type leaves loginType empty, and the captcha
                    // still opens with that empty type.
                    when (type) {
                        7 -> {
                            loginType = "googleLogin"
                        }

                        8 -> {
                            loginType = "facebookLogin"
                        }

                        9 -> {
                            loginType = "googleNativeLogin"
                        }
                    }
                    openRecaptchaActivity(loginType)
                } else {
                    showErrorTipDialog(it.message ?: "")
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理Google登录助手
        googleSignInHelper = null
    }

    /**
     * 处理Fragment中的activity result
     */
    fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Does nothing after onDestroy, or when initData ran without an attached activity.
        googleSignInHelper?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 尝试游客登录
     */
    suspend fun tryGuestLogin(httpToken: String = "", randomStr: String = "") {
        try {
            val loginData = viewmodel.guestLoginWithSync(httpToken, randomStr, currentModel)
            UserConfig.login(loginData)
            // Only a visitor's first login reports the username to LiveInstall and to event
            // tracking.
            if (loginData.userData.isVisitorFirstLogin) {
                LiveInstall.register(loginData.userData.username)
                EventTrackingHubUtil.registered(loginData.userData.username)
            }

            // The guest flag is set only when the account has neither an email nor a mobile
            // number.
            if (loginData.userData.email.isEmpty() && loginData.userData.mobile.isEmpty()) {
                AppConfig.guestLogin = true
            }

            UserConfig.checkLogin(loginData, true, guestLoginCheckCallback(this))
        } catch (e: Exception) {
            // An HMV error opens the captcha with type "guestLogin". The captcha result comes back
            // through recaptchaLauncher.
            if (e is ResponseException && e.onResponseException(*ErrorConstants.HMV)) {
                openRecaptchaActivity("guestLogin")
            } else {
                showErrorTipDialog(e.message ?: "")
            }
        }
    }

    /**
     * 尝试登录（登录或注册后调用）
     */
    suspend fun tryLogin(httpToken: String = "", randomStr: String = "") {
        try {
            if (region == null) return

            // httpToken and randomStr are empty on a first attempt and carry captcha values when
            // the call is retried after a captcha.
            val loginData = viewmodel.loginWithSync(httpToken, randomStr, region?.phoneCode, currentModel)

            // The pending registration event is sent with the logged-in username and the flag is
            // cleared, so it is reported only once.
            if (isRegisterSuccess) {
                isRegisterSuccess = false
                EventTrackingHubUtil.registered(loginData.username)
            }

            if (isRegister) {
                languageString("authenticate.register.success").showToast()
            } else {
                languageString("authenticate.login.success").showToast()
            }

            UserConfig.login(loginData)
            // The app region is replaced by the area returned in the login data.
            AppConfig.currentRegion = Region.get(loginData.userData.area)
            UserConfig.checkLogin(loginData) { loginCheckCallback(this).invoke() }

        } catch (e: Exception) {
            if (e is ResponseException && e.onResponseException(*ErrorConstants.HMV)) {
                openRecaptchaActivity("login")
            } else {
                showErrorTipDialog(e.message ?: "")
                // When login fails right after a registration, the registration event is still
                // reported. The class name and error text are sent in place of the username.
                if (isRegisterSuccess) {
                    isRegisterSuccess = false
                    EventTrackingHubUtil.registered(LoginOrRegisterFragment::class.java.simpleName + " error:${e.message}")
                }
            }
        }
    }

    /**
     * 尝试注册，成功后自动登录
     */
    suspend fun tryRegister(httpToken: String = "", randomStr: String = "") {
        try {
            if (region == null) return
            val data = viewmodel.registerWithSync(currentModel, httpToken, randomStr, region?.phoneCode, region?.abbr)
            // Registration counts as successful only when "result" holds a Boolean true. A false,
            // missing or non-Boolean value ends the call silently with no dialog.
            if (data?.get("result") as? Boolean == true) {
                isRegisterSuccess = true

                LiveInstall.register()

                // Logs in with empty token values. tryLogin catches its own errors, so a login
                // failure never reaches the catch block below.
                tryLogin()
            }

        } catch (e: Exception) {
            // An HMV error opens the captcha with type "register". Any other error shows its
            // message.
            if (e is ResponseException && e.onResponseException(*ErrorConstants.HMV)) {
                openRecaptchaActivity("register")
            } else {
                showErrorTipDialog(e.message ?: "")
            }
        }
    }

}
