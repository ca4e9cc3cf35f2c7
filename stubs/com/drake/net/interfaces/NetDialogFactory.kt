// Stand-in for the com.drake.net library (not served): makes the dialog shown while a request runs.
package com.drake.net.interfaces

import android.app.Dialog
import androidx.fragment.app.FragmentActivity

interface NetDialogFactory {
    fun onCreate(activity: FragmentActivity): Dialog
}
