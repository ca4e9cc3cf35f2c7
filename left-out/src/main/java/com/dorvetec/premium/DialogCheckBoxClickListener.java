/*
 * A click listener that stores a context, a check box and an AlertDialog given at construction.
 * Its onClick is native, so nothing in Java reads these fields. The constructor order is context,
 * check box, dialog.
 */
package com.dorvetec.premium;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.nmmedit.protect.NativeUtil;

class DialogCheckBoxClickListener implements View.OnClickListener {
    private final Context context;
    private final CheckBox checkBox;
    private final android.app.AlertDialog dialog;

    // Binds this class's native method implementations.
    static {
        NativeUtil.classes7Init0(10);
    }

    DialogCheckBoxClickListener(Context context, CheckBox checkBox, android.app.AlertDialog dialog) {
        this.context = context;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }
    @Override
    public native void onClick(View v);
}
