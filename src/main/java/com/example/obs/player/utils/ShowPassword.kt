package com.example.obs.player.utils

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText

/** Shows or hides what [editText] holds, keeping the cursor at its end. */
fun showPassword(editText: EditText, show: Boolean) {
    editText.transformationMethod =
        if (show) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    // Puts the cursor after the last character. An empty field puts it at 0.
    editText.setSelection(editText.text.length)
}
