/*
 * Show callback for an AlertDialog whose onShow is native. Its constructor takes the dialog first
 * and the context second, which is the reverse of the other listeners' order.
 */
package com.dorvetec.premium;

import android.content.Context;

import com.nmmedit.protect.NativeUtil;

class PremiumDialogShowListener implements android.content.DialogInterface.OnShowListener {
    private final Context context;
    private final android.app.AlertDialog dialog;

    // Binds this class's native method implementations.
    static {
        NativeUtil.classes7Init0(9);
    }

    PremiumDialogShowListener(android.app.AlertDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }
    @Override
    public native void onShow(android.content.DialogInterface dialogInterface);
}
