package com.example.obs.player.ui.dialog.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;

/**
 * A dialog in the middle of the screen, over a transparent window so its layout draws its own
 * shape.
 */
public class CenterDialogFragment extends BaseDialogFragment {
    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // When there is no dialog or window, the fragment is left as it is.
        if (dialog != null && dialog.getWindow() != null) {
            final Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            // A transparent window lets the layout's own corners and shape show instead of the
            // default frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
