package com.example.obs.player.ui.dialog.base

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/**
 * The app's plain dialog, in the theme it is given.
 */
open class BaseDialog(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId)
