/*
 * Robolectric tests drive the withdrawal and platform-conversion screens against one LocalBackend
 * started for the whole class. Each test opens a session straight on the backend and puts its
 * token and profile into UserConfig. It then clicks views and polls with waitUntil, which runs the
 * main looper, until the expected UI appears. It checks both the screens and the backend's own
 * state, such as the account balance, sentCodes, platformBalances and served.
 */
package com.example.obs.player

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.UserData
import com.example.obs.player.ui.activity.login.RegisterActivity
import com.example.obs.player.ui.activity.mine.conversion.ConversionActivity
import com.example.obs.player.ui.activity.mine.withdraw.WithdrawActivity
import com.example.obs.player.ui.activity.mine.withdraw.WithdrawResultActivity
import com.example.obs.player.ui.dialog.WithdrawalVerificationDialog
import com.example.obs.player.ui.widget.dialog.ConversionDialog
import com.example.obs.player.utils.Security
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    companion object {
        /**
         * Shared by every test in the class, so state a test changes (platformBalances,
         * autoTransferAllowed) carries over unless the test resets it.
         */
        lateinit var backend: LocalBackend

        @JvmStatic @BeforeClass fun start() { backend = startBackend() }
        @JvmStatic @AfterClass fun stop() = backend.shutdown()
    }

    /**
     * The nanoTime member id makes a fresh account with a balance of 1000 for each test. Area code
     * 63 plus the mobile gives the session's code name "phone:639170001111", which the tests read
     * back from sentCodes.
     */
    private fun signIn(): LocalBackend.Account {
        val account = LocalBackend.Account("${System.nanoTime()}", "wu", "pass1234", mobile = "9170001111", phoneAreaCode = "63")
        UserConfig.token = backend.openSession(account)
        UserConfig.userData = UserData(mobile = Security.encryptComId(account.mobile), phoneAreaCode = "63")
        return account
    }

    /**
     * Only a resumed sheet counts, so a sheet that was closed earlier is not returned; waitUntil
     * throws on timeout, so the sheet is set by the time the !! runs.
     */
    private fun WithdrawActivity.verificationSheet(): WithdrawalVerificationDialog {
        var sheet: WithdrawalVerificationDialog? = null
        waitUntil {
            supportFragmentManager.fragments.filterIsInstance<WithdrawalVerificationDialog>()
                .firstOrNull { it.isResumed }?.also { sheet = it } != null
        }
        return sheet!!
    }

    /**
     * By default this builds a new WithdrawActivity; a test passes its own controller when it must
     * pause and resume the screen later.
     */
    private fun withdrawSheet(
        amount: String, controller: ActivityController<WithdrawActivity> = Robolectric.buildActivity(WithdrawActivity::class.java).setup(),
    ): Pair<WithdrawActivity, WithdrawalVerificationDialog> {
        val screen = controller.get()
        screen.requireViewById<EditText>(R.id.edt_amount).setText(amount)
        screen.requireViewById<View>(R.id.tv_withdraw).performClick()
        return screen to screen.verificationSheet()
    }

    @Test
    fun withdrawalVerifiedByPhoneCodeLowersTheBalance() {
        val account = signIn()
        val (screen, sheet) = withdrawSheet("100")
        sheet.binding.tvOpt.performClick()
        waitUntil { backend.sentCodes["phone:639170001111"] != null && !sheet.binding.tvOpt.isEnabled }
        // Backend codes are drawn from 100000..999999, so "000000" never matches and the backend
        // answers CODE_INVALID; the sheet is expected to show that text and clear the input.
        sheet.binding.edtOpt.setText("000000")
        sheet.binding.btVerify.performClick()
        waitUntil { sheet.binding.tvOTPError.visibility == View.VISIBLE && sheet.binding.edtOpt.text.isEmpty() }
        assertEquals("The code is wrong or has expired (CODE_INVALID)", sheet.binding.tvOTPError.text.toString())
        sheet.binding.edtOpt.setText(backend.sentCodes["phone:639170001111"])
        sheet.binding.btVerify.performClick()
        var next: android.content.Intent? = null
        waitUntil { shadowOf(screen).nextStartedActivity?.also { next = it } != null }
        assertEquals(WithdrawResultActivity::class.java.name, next!!.component!!.className)
        // The withdrawal of 100 comes out of the starting 1000, leaving 900.
        assertEquals(900.0, account.balance, 0.0)
    }

    @Test
    fun codeCountdownResumesWhenTheSheetOpensAgain() {
        signIn()
        val (screen, sheet) = withdrawSheet("10")
        sheet.binding.tvOpt.performClick()
        waitUntil { sheet.binding.tvOpt.text.toString() == "120S" }
        sheet.binding.ivClose.performClick()
        waitUntil { !sheet.isAdded }
        screen.requireViewById<View>(R.id.tv_withdraw).performClick()
        val again = screen.verificationSheet()
        assertFalse(again.binding.tvOpt.isEnabled)
        assertTrue(again.binding.tvOpt.text.toString(), Regex("1[01][0-9]S|120S").matches(again.binding.tvOpt.text))
    }

    @Test
    fun phoneBoundFromTheWithdrawalCheckIsShownThere() {
        // This account has no phone and UserData() is empty, so the sheet reports the phone as not
        // bound.
        UserConfig.token = backend.openSession(LocalBackend.Account("${System.nanoTime()}", "lin", "pass1234"))
        UserConfig.userData = UserData()
        val controller = Robolectric.buildActivity(WithdrawActivity::class.java).setup()
        val (screen, sheet) = withdrawSheet("10", controller)
        assertEquals("Phone: not bound", sheet.binding.tvPhoneEmail.text.toString())
        sheet.binding.btBind.performClick()
        var asked: android.content.Intent? = null
        waitUntil { shadowOf(screen).nextStartedActivity?.also { asked = it } != null }
        // The withdraw screen is paused and stopped while the bind form is in front, and it is
        // resumed after the form finishes.
        controller.pause().stop()
        val bind = Robolectric.buildActivity(RegisterActivity::class.java, asked).setup()
        val form = bind.get()
        // Typing waits until the region reads +63, so the code request and the bind go to
        // phone:639175550123.
        waitUntil { form.requireViewById<TextView>(R.id.tv_phone_region).text.toString() == "+63" }
        form.requireViewById<EditText>(R.id.edt_account).setText("9175550123")
        form.requireViewById<View>(R.id.tv_opt).performClick()
        waitUntil { backend.sentCodes["phone:639175550123"] != null }
        form.requireViewById<EditText>(R.id.edt_opt).setText(backend.sentCodes["phone:639175550123"])
        form.requireViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { form.isFinishing }
        bind.pause().stop().destroy()
        controller.start().resume()
        // After resuming, the sheet must show the newly bound 9175550123 masked as 917****123.
        waitUntil { sheet.binding.tvPhoneEmail.text.toString() == "Phone: 917****123" }
        assertEquals(View.VISIBLE, sheet.binding.ctlVerify.visibility)
    }

    private fun ConversionActivity.platformRow(): View {
        val list = requireViewById<RecyclerView>(R.id.rv_platforms)
        // The backend lists one platform (id 12), so the list is ready once it holds exactly one
        // row.
        waitUntil { list.childCount == 1 }
        return list.getChildAt(0)
    }

    private fun ConversionActivity.move(button: Int, amount: String) {
        platformRow().requireViewById<View>(button).performClick()
        var dialog: ConversionDialog? = null
        waitUntil { (ShadowDialog.getLatestDialog() as? ConversionDialog)?.also { dialog = it }?.isShowing == true }
        dialog!!.requireViewById<EditText>(R.id.edt_amount).setText(amount)
        dialog!!.requireViewById<View>(R.id.tv_ok).performClick()
        waitUntil { !dialog!!.isShowing }
    }

    @Test
    fun moneyMovesIntoAPlatformAndBackOut() {
        val account = signIn()
        // Cleared so platform 12 starts at 0 whatever earlier tests moved into it.
        backend.platformBalances.clear()
        UserConfig.isAuto = 0
        val screen = Robolectric.buildActivity(ConversionActivity::class.java).setup().get()
        screen.move(R.id.btn_in, "50")
        // The row shows the platform's new points once they are fetched again.
        waitUntil { screen.platformRow().requireViewById<TextView>(R.id.tv_money).text.toString() == "50" }
        // up-score takes the 50 from the 1000 wallet, leaving 950.
        assertEquals(950.0, account.balance, 0.0)
        // down-score divides the 50 points by the platform rate "1", so 50 goes back to the wallet
        // (1000) and platform 12 drops to 0.
        screen.move(R.id.btn_out, "50")
        waitUntil { backend.platformBalances[12L] == 0.0 && account.balance == 1000.0 }
    }

    @Test
    fun refusedAutoTransferLeavesTheSwitch() {
        signIn()
        UserConfig.isAuto = 0
        backend.autoTransferAllowed = false
        val screen = Robolectric.buildActivity(ConversionActivity::class.java).setup().get()
        val switch = screen.requireViewById<View>(R.id.sw_auto)
        // This waits for the platform row, so the screen has loaded before the switch is clicked.
        screen.platformRow()
        switch.performClick()
        // With autoTransferAllowed false the backend answers false; once that request was served
        // and the switch is usable again, it must stay off and isAuto must stay 0.
        waitUntil { switch.isEnabled && "/plr/grcen/members/autoTransfer/update" in backend.served }
        assertFalse(switch.isSelected)
        assertEquals(0, UserConfig.isAuto)
        // This restores the shared backend's default for later tests.
        backend.autoTransferAllowed = true
    }
}
