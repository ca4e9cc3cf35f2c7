/*
 * Declares only static native methods with no Java bodies, overloaded by parameter list. Their
 * signatures pair a Context with dialogs, views, ints, booleans or strings. Because the class's
 * static initializer runs before the first static call, registration happens before any of these
 * methods can be used.
 */
package com.dorvetec.premium;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nmmedit.protect.NativeUtil;

public class PremiumDialog {

    // Binds this class's native method implementations.
    static {
        NativeUtil.classes7Init0(15);
    }

    static native int a(Context context, int colorAttr);
    
    private static native void a(Context context, AlertDialog dialog, CheckBox checkBox, LinearLayout container);
    static native void a(Context context, boolean shown);
    private static native TextView c(Context context);
    private static native TextView d(Context context);
    private static native CheckBox e(Context context);
    private static native int b(Context context, int colorAttr);
    private static native void b(Context context, boolean dontShow);
    private static native AlertDialog a(Context context, View layout);
    private static native Button a(Context context, String text, String tag);
    private static native boolean b(Context context);
    /**
     * This is the only public method. Every other member is private or package-private, so code
     * outside this package can reach just this entry point.
     */
    public static native void a(Context context);
}
