/*
 * Bottom-anchored dialog base with the same placement and slide animations as
 * BottomDialogFragment, but its landscape panel is always full height and it has no dim switch.
 * The window is set to SOFT_INPUT_ADJUST_NOTHING when created. onCreate picks the theme,
 * onCreateDialog sets animation and keyboard mode, and onStart sizes and places the window each
 * time the fragment starts; animDown ends in dismiss.
 */
package com.example.obs.player.ui.dialog.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.obs.player.R;
import com.example.obs.player.utils.UiUtil;

public class BottomDialogFragment2 extends BaseDialogFragment {
    /**
     * Always true; passed to setCancelable in onStart, so the back key closes the dialog.
     */
    private final boolean isCancelable = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Above Q (API 30 and up) uses BottomSheet, Q and below BottomSheetWithFullscreen; it must
        // be set here, before onCreateDialog builds the dialog.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheet);
        } else {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetWithFullscreen);
        }
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window animation follows the orientation when the dialog is built: from the right in
        // landscape, from the bottom upright.
        if (UiUtil.isLandscape(getActivity())) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.RightDialogAnimStyle;
        } else {
            dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimStyle;
        }
         Window window = dialog.getWindow();
        // With ADJUST_NOTHING the window is neither resized nor panned when the keyboard opens, so
        // content under the keyboard stays covered unless the layout moves it itself.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return dialog;
    }

    /**
     * Landscape width in pixels from dp_375, for subclasses to override; the landscape height is
     * fixed at MATCH_PARENT in onStart.
     */
    protected int getLandscapeDesignWidth() {
        return getResources().getDimensionPixelSize(R.dimen.dp_375);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        if (dialog != null) {
            final Window window = dialog.getWindow();
            final WindowManager.LayoutParams attributes = window.getAttributes();
            // Landscape: pinned to the bottom-right corner, with the overridable width and full
            // height.
            if (UiUtil.isLandscape(getActivity())) {
                attributes.gravity = Gravity.BOTTOM | Gravity.END;
                attributes.width = getLandscapeDesignWidth();
                window.setAttributes(attributes);
                window.setLayout(getLandscapeDesignWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                // Upright: full width, content height, along the bottom edge.
                attributes.gravity = Gravity.BOTTOM;
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // A transparent window background lets only the layout's own background show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Back closes the dialog; the next call also lets a tap outside close it.
            dialog.setCancelable(isCancelable);
            //点击其他区域是否可以关闭dialog
            dialog.setCanceledOnTouchOutside(true);
        }

    }

    /**
     * Slides the content view up from one own height below into place in 200 ms while fading in
     * over 500 ms; with no view yet it does nothing.
     */
    public void animUp() {
        View view = getView();
        if (view == null) {
            return;
        }
        // true makes both animations use the set's DecelerateInterpolator.
        AnimationSet set = new AnimationSet(true);
        // 从下往上的动画
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f);
        translateAnimation.setDuration(200);


        // 透明度
        Animation alphaAnimation = new AlphaAnimation(
                0.0f,
                1.0f);
        // The fade runs longer than the slide, so the view reaches its place before it is fully
        // opaque.
        alphaAnimation.setDuration(500);

        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        set.setInterpolator(new DecelerateInterpolator());
        // Keeps the final position and opacity after the set ends.
        set.setFillAfter(true);
        view.startAnimation(set);
    }


    /**
     * Moves the view down by its own height in 220 ms and fades it out in 210 ms, then dismisses;
     * without a view it returns and nothing is dismissed.
     */
    public void animDown() {

        View view = getView();
        if (view == null) {
            return;
        }
        AnimationSet set = new AnimationSet(true);
        // 从上往下的动画
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f);
        translateAnimation.setDuration(220);

        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(210);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);

        set.setInterpolator(new DecelerateInterpolator());
        // Fill-after keeps the view lowered and transparent until the posted dismiss runs, so it
        // does not flash back.
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismisses on the next frame, posted to the animated view, which is still there if
                // the fragment's view is already gone.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }
        });
        view.startAnimation(set);
    }
}
