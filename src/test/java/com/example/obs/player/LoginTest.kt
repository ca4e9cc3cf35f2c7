/*
 * Robolectric tests walk the sign-in and sign-up screens against a LocalBackend. They cover phone
 * sign-up by code, a refused code, email or username login, password reset, guest login, the
 * captcha, Google sign-in, a game tap resumed after login, and the input rules of
 * LoginOrRegisterModel. Each test starts signed out with no captcha required, after the sign-in
 * settings are loaded through HttpUtils.getConfig. page opens the screen on the register or login
 * tab and waits for its model and region, while type and tap idle the main looper so posted work
 * runs before the next step. closeScreens dismisses the shown dialogs and destroys every
 * controller in screens after each test.
 */
package com.example.obs.player

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.drake.brv.BindingAdapter
import com.example.obs.player.component.net.HttpUtils
import kotlinx.coroutines.runBlocking
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.LoginOrRegisterModel
import com.example.obs.player.ui.activity.game.GameMainActivity
import com.example.obs.player.utils.Region
import com.example.obs.player.ui.activity.login.FindPasswordActivity
import com.example.obs.player.ui.activity.login.LoginOrRegisterActivity
import com.example.obs.player.ui.activity.login.ReCaptchaActivity
import com.example.obs.player.ui.activity.main.MainActivity
import com.example.obs.player.ui.fragment.login.LoginOrRegisterFragment
import com.example.obs.player.ui.dialog.base.TipDialog
import com.example.obs.player.ui.widget.dialog.AuthorizationTipDialog
import com.fm.openinstall.OpenInstall
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        /**
         * Shared by all tests and set in start, which runs before any of them.
         */
        lateinit var backend: LocalBackend

        /**
         * No setup block is given; tests add accounts or flags on the backend as they need them.
         */
        @JvmStatic @BeforeClass fun start() { backend = startBackend() }
        @JvmStatic @AfterClass fun stop() = backend.shutdown()
    }

    @Before fun signedOut() {
        // An empty token leaves UserConfig signed out at the start of each test.
        UserConfig.token = ""
        // Off by default; captchaAnswerLetsTheCodeBeSent turns it on for itself.
        backend.captchaRequired = false
        // The sign-in settings come with the server-status check, as at the app's start.
        runBlocking { HttpUtils.getConfig {} }
    }

    /**
     * JUnit makes a new instance for each test, so this list holds only the current test's
     * controllers.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** Code countdowns and timed tips end with their screens, not in the next test. */
    @After fun closeScreens() {
        // Dialogs are dismissed first, then the screens are taken through pause, stop and destroy
        // as Android would.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        screens.forEach { it.pause().stop().destroy() }
    }

    /** The page of the sign-in screen, once its form is bound and its regions are in. */
    private fun page(register: Boolean): Pair<LoginOrRegisterActivity, LoginOrRegisterFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginOrRegisterActivity::class.java)
            .putExtra("index", if (register) 0 else 1)
        val activity = Robolectric.buildActivity(LoginOrRegisterActivity::class.java, intent).setup().also { screens += it }.get()
        // The fragment whose isRegister matches is taken; first throws if none matches.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<LoginOrRegisterFragment>().first { it.isRegister == register }
        // The form is ready once its model is bound and its phone region has loaded.
        waitUntil { fragment.binding.model != null && fragment.region != null }
        return activity to fragment
    }

    private fun View.tap() {
        performClick()
        // Taps are taken after the debounce's wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun EditText.type(text: String) {
        setText(text)
        // Idling runs the work that the text change posts, so the model sees the input before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun LoginOrRegisterFragment.wayRow(position: Int): View {
        val list = binding.rvGroup
        // Scrolling first makes the row bound, since findViewHolderForAdapterPosition returns null
        // for unbound positions.
        list.scrollToPosition(position)
        var row: RecyclerView.ViewHolder? = null
        waitUntil { list.findViewHolderForAdapterPosition(position)?.also { row = it } != null }
        return row!!.itemView
    }

    private fun LoginOrRegisterFragment.pickWay(type: Collection<String>) {
        // The row is found by the model whose registerOrLoginType equals the given collection,
        // then tapped.
        wayRow((binding.rvGroup.adapter as BindingAdapter).models!!.indexOfFirst { (it as LoginOrRegisterModel).registerOrLoginType == type }).tap()
    }

    private fun latestTip(): String {
        var dialog: AuthorizationTipDialog? = null
        // The also captures the tip dialog while the condition is checked, so its message can be
        // read once it is showing.
        waitUntil { (ShadowDialog.getLatestDialog() as? AuthorizationTipDialog)?.also { dialog = it }?.isShowing == true }
        return dialog!!.binding.message.text.toString()
    }

    /** Signs in as [account]: [wrong] is refused as a wrong password, then [right] lets the user in. */
    private fun LoginOrRegisterFragment.signInAfterAWrongPassword(activity: LoginOrRegisterActivity, account: String, wrong: String, right: String) {
        binding.edtAccount.type(account)
        binding.edtPassword.type(wrong)
        binding.btnLoginOrRegister.tap()
        // The refusal text ends with the backend's error code in parentheses.
        assertEquals("Wrong password (PASSWORD_WRONG)", latestTip())
        binding.edtPassword.type(right)
        binding.btnLoginOrRegister.tap()
        // A successful login both sets the login state and finishes the sign-in screen.
        waitUntil { UserConfig.isLogin() && activity.isFinishing }
    }

    @Test
    fun registerByPhoneWithACodeLogsIn() {
        // The count from before the test is kept, since registering must raise it by exactly one.
        val registered = OpenInstall.registrations
        val (activity, page) = page(register = true)
        // The PH region gives the +63 prefix.
        assertEquals("+63", page.binding.tvPhoneRegion.text.toString())
        page.binding.edtAccount.type("9171234567")
        page.binding.tvOpt.tap()
        // Codes are keyed by "phone:" plus the area code and the number, so 63 and 9171234567 give
        // phone:639171234567; while the countdown runs, the button's text ends in " s".
        waitUntil { backend.sentCodes["phone:639171234567"] != null && page.binding.tvOpt.text.endsWith(" s") }
        assertTrue(!page.binding.tvOpt.isEnabled)
        page.binding.edtOpt.type(backend.sentCodes["phone:639171234567"]!!)
        page.binding.edtPassword.type("abc12345")
        page.binding.btnLoginOrRegister.tap()
        waitUntil { UserConfig.isLogin() && activity.isFinishing }
        // phoneText keeps the number without its area code.
        assertEquals("9171234567", UserConfig.userData.phoneText)
        assertEquals(registered + 1, OpenInstall.registrations)
    }

    @Test
    fun wrongCodeIsRefused() {
        val (_, page) = page(register = true)
        page.binding.edtAccount.type("9170000001")
        // This code was never sent, so the backend refuses it.
        page.binding.edtOpt.type("000000")
        page.binding.edtPassword.type("abc12345")
        page.binding.btnLoginOrRegister.tap()
        assertEquals("The code is wrong or has expired (CODE_INVALID)", latestTip())
        assertTrue(!UserConfig.isLogin())
    }

    @Test
    fun emailLoginTakesTheRightPasswordOnly() {
        // Accounts are keyed by their kind and value, here "email:" plus the address.
        backend.accounts["email:ann@example.org"] = LocalBackend.Account("7", "ann", "pass1234", email = "ann@example.org")
        val (activity, page) = page(register = false)
        // The login page lists its ways in this order.
        assertEquals(listOf("Email or username", "Google", "Guest"), (0..2).map { page.wayRow(it).requireViewById<TextView>(R.id.tv_name).text.toString() })
        // Email and username share one way, so its type is both collections joined.
        page.pickWay(LoginOrRegisterModel.emailType + LoginOrRegisterModel.usernameType)
        waitUntil { page.binding.model!!.isEmailAndUsernameKind() }
        page.signInAfterAWrongPassword(activity, "ann@example.org", "wrong123", "pass1234")
        assertEquals("ann", UserConfig.userName)
    }

    @Test
    fun forgottenPasswordResetByPhoneCode() {
        // The key joins the area code 63 and the mobile number, as with sent codes.
        backend.accounts["phone:639170002222"] = LocalBackend.Account("9", "cy", "pass1234", mobile = "9170002222", phoneAreaCode = "63")
        val (activity, page) = page(register = false)
        page.binding.tvForgetPassword.tap()
        // The reset screen is built from the intent that the forgot-password tap started.
        val reset = Robolectric.buildActivity(FindPasswordActivity::class.java, shadowOf(activity).nextStartedActivity).setup().also { screens += it }.get()
        waitUntil { reset.requireViewById<TextView>(R.id.tv_phone_region).text.toString() == "+63" }
        reset.requireViewById<EditText>(R.id.edt_account).type("9170002222")
        reset.requireViewById<View>(R.id.tv_opt).tap()
        waitUntil { backend.sentCodes["phone:639170002222"] != null }
        reset.requireViewById<EditText>(R.id.edt_opt).type(backend.sentCodes["phone:639170002222"]!!)
        reset.requireViewById<EditText>(R.id.edt_password).type("new12345")
        reset.requireViewById<View>(R.id.btn_confirm).tap()
        waitUntil { reset.isFinishing }
        // The old password is refused, the new one lets the user in.
        page.signInAfterAWrongPassword(activity, "9170002222", "pass1234", "new12345")
        assertEquals("cy", UserConfig.userName)
    }

    @Test
    fun guestLoginThenTheProfileTabAsksToBindTheAccount() {
        // With this flag set, opening the profile tab shows the bind tip and then clears the flag,
        // as checked below.
        AppConfig.isGuestFirst = true
        val (activity, page) = page(register = false)
        page.pickWay(LoginOrRegisterModel.guestLoginType)
        waitUntil { UserConfig.isLogin() && activity.isFinishing }
        assertTrue(AppConfig.isGuestLogin)
        // This screen is not added to screens, so closeScreens does not destroy it.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.requireViewById<View>(R.id.tv_tab_mine).performClick()
        var tip: TipDialog? = null
        waitUntil { (ShadowDialog.getLatestDialog() as? TipDialog)?.also { tip = it }?.isShowing == true && !AppConfig.isGuestFirst }
        assertEquals("You are playing as a guest: bind a phone or email to keep your account", tip!!.content.toString())
        // The profile shows the guest's user name.
        assertEquals(UserConfig.userName, home.requireViewById<TextView>(R.id.tv_user_name).text.toString())
    }

    @Test
    fun captchaAnswerLetsTheCodeBeSent() {
        // With a captcha required, asking for a code starts ReCaptchaActivity for a result before
        // any code is sent.
        backend.captchaRequired = true
        val (activity, page) = page(register = true)
        page.binding.edtAccount.type("9171112222")
        page.binding.tvOpt.tap()
        var captcha: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivityForResult?.intent?.also { captcha = it } != null }
        assertEquals(ReCaptchaActivity::class.java.name, captcha!!.component!!.className)
        assertEquals("shortMessage", captcha!!.getStringExtra("recaptchaType"))
        val answer = Robolectric.buildActivity(ReCaptchaActivity::class.java, captcha).setup().get()
        // Tapping the subtitle sets the captcha screen's result, and receiveResult hands it back
        // so the login screen sends the code.
        answer.requireViewById<View>(R.id.tv_subtitle).performClick()
        shadowOf(activity).receiveResult(captcha, Activity.RESULT_OK, shadowOf(answer).resultIntent)
        waitUntil { backend.sentCodes["phone:639171112222"] != null }
    }

    @Test
    fun googleSignInFromTheHandedInAccount() {
        val (activity, page) = page(register = false)
        page.pickWay(LoginOrRegisterModel.googleType)
        val signIn = shadowOf(activity).nextStartedActivityForResult
        // Google's answer as its account picker hands it back: the account, with its id token.
        val account = GoogleSignInAccount.zaa("g1", "id-token-g1", "gina@example.org", "Gina", "Gina", "G", null, Long.MAX_VALUE, "g1", HashSet<com.google.android.gms.common.api.Scope>())
        // The result intent carries the account and a success status for the sign-in screen to
        // read.
        val answer = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, answer)
        waitUntil { UserConfig.isLogin() && activity.isFinishing }
        // The backend stores the new account under a key built from "third:9:" and the id token.
        assertTrue(backend.accounts.containsKey("third:9:id-token-g1"))
    }

    @Test
    fun signedOutGameTapGoesOnAfterLogIn() {
        // A username account is keyed by "username:" plus its name.
        backend.accounts["username:bob1"] = LocalBackend.Account("8", "bob1", "pass1234")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rooms = home.requireViewById<LinearLayout>(R.id.list_rooms)
        // The home list has one child view for each room on the backend.
        waitUntil { rooms.childCount == backend.rooms.size }
        (0 until rooms.childCount).map { rooms.getChildAt(it) as TextView }.first { it.text == "Lucky 5" }.performClick()
        // A signed-out tap on the game opens the sign-in screen instead of the game.
        val asked = shadowOf(home).nextStartedActivity
        assertEquals(LoginOrRegisterActivity::class.java.name, asked.component!!.className)
        // This controller is not in screens; it is destroyed by hand below.
        val signIn = Robolectric.buildActivity(LoginOrRegisterActivity::class.java, asked).setup()
        val page = signIn.get().supportFragmentManager.fragments.filterIsInstance<LoginOrRegisterFragment>().first { !it.isRegister }
        waitUntil { page.binding.model != null && page.region != null }
        page.pickWay(LoginOrRegisterModel.emailType + LoginOrRegisterModel.usernameType)
        waitUntil { page.binding.model!!.isEmailAndUsernameKind() }
        page.binding.edtAccount.type("bob1")
        page.binding.edtPassword.type("pass1234")
        page.binding.btnLoginOrRegister.tap()
        waitUntil { UserConfig.isLogin() && signIn.get().isFinishing }
        // The finished sign-in screen is destroyed, as Android does, before the game is checked.
        signIn.pause().stop().destroy()
        var game: Intent? = null
        // The game starts from home only after the login and after the sign-in screen is
        // destroyed.
        waitUntil { shadowOf(home).nextStartedActivity?.also { game = it } != null }
        assertEquals(GameMainActivity::class.java.name, game!!.component!!.className)
    }

    @Test
    fun inputRulesOfTheWays() {
        val phone = LoginOrRegisterModel(true, LoginOrRegisterModel.phoneType, "1")
        phone.accountInput = "91712"
        // Five digits fail the PH check, ten pass, and the same ten digits fail for the ZZ region.
        assertFalse(phone.phoneChecked(Region.get("PH")))
        phone.accountInput = "9171234567"
        assertTrue(phone.phoneChecked(Region.get("PH")))
        assertFalse(phone.phoneChecked(Region.get("ZZ")))
        assertTrue(phone.isOptAvailable() && phone.isPasswordAvailable())

        val named = LoginOrRegisterModel(true, LoginOrRegisterModel.emailType + LoginOrRegisterModel.usernameType)
        // The input contains "@" but has no domain ending, so it is not yet a valid address.
        named.accountInput = "ann@example"
        assertTrue(named.isAccountContainEmailSymbol() && !named.isValidEmailAddress())
        named.accountInput = "ann@example.org"
        assertTrue(named.isValidEmailAddress())
        named.accountInput = "1ann"
        // A name that starts with a digit fails the check, and one that starts with a letter
        // passes.
        assertFalse(named.userNameCheck())
        named.accountInput = "ann1"
        assertTrue(named.userNameCheck())

        // Letters alone pass passwordCheck but not newPasswordCheck, which also needs a digit, as
        // "abc123" shows.
        named.passwordInput = "abcdef"
        assertTrue(named.passwordCheck() && !named.newPasswordCheck())
        named.passwordInput = "abc123"
        assertTrue(named.newPasswordCheck())
        // Twenty-two characters are too many for passwordCheck.
        named.passwordInput = "a1".repeat(11)
        assertFalse(named.passwordCheck())

        // Logging in by code makes the account when there is none: its password is made, not typed.
        val byCode = LoginOrRegisterModel(false, LoginOrRegisterModel.phoneType)
        // Login by phone code takes a code and no typed password.
        assertTrue(byCode.isVerifyLogin() && byCode.isOptAvailable() && !byCode.isPasswordAvailable())
        byCode.generateRandomPassword()
        assertTrue(byCode.newPasswordCheck())
    }
}
