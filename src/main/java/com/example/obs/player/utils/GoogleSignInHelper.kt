package com.example.obs.player.utils

import android.app.Activity
import android.content.Intent
import com.example.obs.player.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import java.util.concurrent.CancellationException

/**
 * Signing in with a Google account: [signIn] opens Google's account picker, whose answer comes back
 * to the activity's onActivityResult and is handed to [onActivityResult]; the callback then gets the
 * account's id token, or the failure (a cancellation when the user backed out).
 */
class GoogleSignInHelper(private val activity: Activity) {
    private var callback: ((Boolean, String?, Exception?) -> Unit)? = null

    fun signIn(callback: (Boolean, String?, Exception?) -> Unit) {
        // Only the last callback is kept; a second signIn replaces the first's.
        this.callback = callback
        // The id token is requested for the server's client id, so the server can check it.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(activity.getString(R.string.google_server_client_id))
            .requestEmail()
            .build()
        @Suppress("DEPRECATION")
        activity.startActivityForResult(GoogleSignIn.getClient(activity, options).signInIntent, REQUEST_CODE)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other requests' results are ignored, so the activity can pass every result here.
        if (requestCode != REQUEST_CODE) return
        try {
            // getResult throws ApiException when sign-in failed.
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            callback?.invoke(true, account.idToken, null)
        } catch (e: ApiException) {
            // Backing out becomes a CancellationException, so callers can tell it apart from a
            // failure.
            callback?.invoke(false, null, if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) CancellationException(e.message) else e)
        }
    }

    companion object {
        /**
         * Must differ from the activity's other request codes.
         */
        const val REQUEST_CODE = 9001
    }
}
