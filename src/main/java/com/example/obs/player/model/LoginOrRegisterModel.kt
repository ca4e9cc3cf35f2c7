package com.example.obs.player.model

import android.text.InputType
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.BaseObservable
import com.example.obs.player.R
import com.example.obs.player.utils.Region
import com.example.obs.player.utils.languageString

/**
 * One way to register or log in (by phone, email, username, Google or as a guest) and what the
 * user has typed for it. [registerWay] is given for a register way: "1" asks for a code first.
 */
class LoginOrRegisterModel(
    var loginWithPassword: Boolean,
    val registerOrLoginType: Collection<String>,
    val registerWay: String = "",
) : BaseObservable() {
    var accountInput = ""
    var passwordInput = ""
    var optInput = ""

    /** The password is made here rather than typed (an account made while logging in by code). */
    var autoGeneratePassword = false

    /** Picked in the list of ways. */
    var isOpen = false
        private set

    /**
     * Every way but phone gets the email keyboard, including the username and guest ways.
     */
    val inputType: Int
        get() = if (isPhoneKind()) InputType.TYPE_CLASS_PHONE
        else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

    /** The way's name, as the list of ways shows it. */
    val name: String
        get() = languageString(
            when {
                // The order matters here. A way holding both email and username types fails both
                // "only" tests and falls through to the combined name.
                isPhoneKind() -> "login.way.phone"
                isEmailOnly() -> "login.way.email"
                isUsernameOnly() -> "login.way.username"
                isEmailAndUsernameKind() -> "login.way.email.username"
                registerOrLoginType.containsAll(googleType) -> "login.way.google"
                else -> "login.way.guest"
            }
        )

    fun setOpen(open: Boolean) {
        isOpen = open
    }

    /**
     * An empty registerWay marks a login way, as generateModelList builds them.
     */
    val isRegisterWay get() = registerWay.isNotEmpty()

    /** Logging in by a code, which also makes the account if there is none. */
    fun isVerifyLogin() = !isRegisterWay && !loginWithPassword

    /**
     * A code is asked when logging in by code, or when registering with registerWay "1" by phone
     * or email only. The email-and-username way never gets one.
     */
    fun isOptAvailable() = isVerifyLogin() || isRegisterWay && registerWay == "1" && (isPhoneKind() || isEmailOnly())

    /**
     * Once the password is made here, its field is hidden, even when registering.
     */
    fun isPasswordAvailable() = !autoGeneratePassword && (isRegisterWay || loginWithPassword)

    /** Logging in may switch between a password and a code. */
    fun isLoginWayToggleAvailable() = !isRegisterWay && (isPhoneKind() || isEmailOnly())

    fun isPhoneKind() = registerOrLoginType.containsAll(phoneType)

    fun isEmailOnly() = registerOrLoginType.containsAll(emailType) && !registerOrLoginType.containsAll(usernameType)

    fun isUsernameOnly() = registerOrLoginType.containsAll(usernameType) && !registerOrLoginType.containsAll(emailType)

    fun isEmailAndUsernameKind() = registerOrLoginType.containsAll(emailType + usernameType)

    fun isAccountContainEmailSymbol() = accountInput.contains("@")

    fun isValidEmailAddress() = Patterns.EMAIL_ADDRESS.matcher(accountInput).matches()

    /** A phone number of 6 to 15 digits, in a region with a calling code. */
    fun phoneChecked(region: Region?) =
        region != null && region.phoneCode.isNotEmpty() && accountInput.length in 6..15 && accountInput.all { it.isDigit() }

    /** Registering is closed where the region has no calling code the server serves. */
    fun isCurrentAreaDisabled(region: Region?) = isPhoneKind() && (region == null || region.phoneCode.isEmpty())

    /** Logging in: 6 to 20 characters. */
    fun passwordCheck() = passwordInput.length in 6..20

    /** Registering: 6 to 20 characters, with letters and digits. */
    fun newPasswordCheck() = passwordCheck() && passwordInput.isValidPassword()

    /** A username: 4 to 16 letters or digits, starting with a letter. */
    fun userNameCheck() = Regex("[A-Za-z][A-Za-z0-9]{3,15}").matches(accountInput)

    fun generateRandomPassword() {
        val letters = ('a'..'z').toList()
        val digits = ('0'..'9').toList()
        // Ten characters: six lowercase letters and four digits in random order, within
        // passwordCheck's 6 to 20.
        passwordInput = (List(6) { letters.random() } + List(4) { digits.random() }).shuffled().joinToString("")
    }

    /** Marks [view] (a field's frame) as holding a wrong value until it is typed in again. */
    fun showErrorBorder(view: View) {
        // [view] must be a ViewGroup, or the cast below throws. Any later edit in one of its
        // fields puts the normal background back.
        view.setBackgroundResource(R.drawable.bg_input_error)
        (view as ViewGroup).children.filterIsInstance<EditText>().forEach { input ->
            input.doAfterTextChanged { view.setBackgroundResource(R.drawable.bg_input) }
        }
    }

    /**
     * Each type is a one-element set so that ways combine with +. For example, emailType +
     * usernameType is {"2", "3"}, which containsAll tests against.
     */
    companion object {
        val phoneType = setOf("1")
        val emailType = setOf("2")
        val usernameType = setOf("3")
        val googleType = setOf("4")
        val facebookType = setOf("5")
        val guestLoginType = setOf("6")

        /** The ways offered: phone, and email or username; logging in also by Google or as a guest. */
        fun generateModelList(isRegister: Boolean): MutableList<LoginOrRegisterModel> =
            if (isRegister) mutableListOf(
                LoginOrRegisterModel(true, phoneType, "1"),
                LoginOrRegisterModel(true, emailType + usernameType, "2"),
            ) else mutableListOf(
                LoginOrRegisterModel(true, phoneType),
                LoginOrRegisterModel(true, emailType + usernameType),
                LoginOrRegisterModel(false, googleType),
                LoginOrRegisterModel(false, guestLoginType),
            )
    }
}
