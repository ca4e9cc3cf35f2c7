/*
 * Has the same shape as CheckBoxClickListener: it stores a context and a check box, and onClick is
 * native. Only the number passed in its static initializer differs.
 */
package com.dorvetec.premium;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.nmmedit.protect.NativeUtil;

class CheckBoxToggleListener implements View.OnClickListener  {
    private final Context context;
    private final CheckBox checkBox;

    // Binds this class's native method implementations.
    static {
        NativeUtil.classes7Init0(11);
    }

    CheckBoxToggleListener(Context context, CheckBox checkBox) {
        this.context = context;
        this.checkBox = checkBox;
    }
    @Override
    public native void onClick(View v);
}
