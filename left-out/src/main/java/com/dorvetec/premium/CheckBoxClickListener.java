/*
 * A click listener whose onClick is declared native, so its click behaviour is not in Java; the
 * Java side only stores the context and check box passed to its constructor.
 */
package com.dorvetec.premium;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.nmmedit.protect.NativeUtil;

class CheckBoxClickListener implements View.OnClickListener  {
    private final Context context;
    private final CheckBox checkBox;

    // Binds this class's native method implementations.
    static {
        NativeUtil.classes7Init0(7);
    }

    CheckBoxClickListener(Context context, CheckBox checkBox) {
        this.context = context;
        this.checkBox = checkBox;
    }
    @Override
    public native void onClick(View v);
}
