/*
 * Dialog base that sits along the bottom of the screen upright and at the bottom-right in
 * landscape, with a matching window animation. onCreate picks the theme by SDK level,
 * onCreateDialog sets the animation style, and onStart sizes and places the window each time the
 * fragment starts, using getLandscapeDesignWidth and getLandscapeDesignHeight, which subclasses
 * can override. isHiddenShadow removes the dim behind the window. animUp and animDown slide the
 * content view in and out, and animDown ends by dismissing.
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

public class BottomDialogFragment extends BaseDialogFragment {
    /**
     * Always true; passed to both setCancelable and setCanceledOnTouchOutside in onStart, so back
     * and an outside tap both close the dialog.
     */
    private final boolean isCancelable = true;
    /**
     * Read in onStart, so it must be set through setHiddenShadow before the dialog starts to take
     * effect for that show.
     */
    protected boolean isHiddenShadow=false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SDK above Q (API 30 and up) gets BottomSheet; Q and below get BottomSheetWithFullscreen.
        // setStyle has to run here, before the dialog is created.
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
        // The animation style comes from the orientation at the moment the dialog is built: slide
        // from the right in landscape, from the bottom upright.
        if (UiUtil.isLandscape(getActivity())) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.RightDialogAnimStyle;
        } else {
            dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimStyle;
        }

        return dialog;
    }

    /**
     * Default landscape width is the dp_375 dimension in pixels; subclasses override it for a
     * wider or narrower panel.
     */
    protected int getLandscapeDesignWidth() {
        return getResources().getDimensionPixelSize(R.dimen.dp_375);
    }
    /**
     * MATCH_PARENT makes the landscape panel full height; override to shrink it.
     */
    protected int getLandscapeDesignHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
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
            // dimAmount 0 takes away the dark scrim behind the window; when false the theme's dim
            // stays.
            if(isHiddenShadow){
                attributes.dimAmount=0;
            }
            // Landscape: BOTTOM|END pins the panel to the bottom-right corner, and setLayout then
            // sets its width and height together from the two overridable methods.
            if (UiUtil.isLandscape(getActivity())) {
                attributes.gravity = Gravity.BOTTOM | Gravity.END;
                attributes.width = getLandscapeDesignWidth();
                window.setAttributes(attributes);
                window.setLayout(getLandscapeDesignWidth(), getLandscapeDesignHeight());
            } else {
                // Upright: full width, content height, pinned to the bottom.
                attributes.gravity = Gravity.BOTTOM;
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // A transparent window background lets only the layout's own background show around
            // the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Clearing FLAG_NOT_FOCUSABLE lets the window take focus, which input fields in the
            // dialog need to bring up the keyboard.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelable);
        }

    }

    public void setHiddenShadow(boolean hiddenShadow){
        isHiddenShadow=hiddenShadow;
    }

    /**
     * Shows again a dialog hidden by hide() without recreating the fragment; does nothing before
     * the dialog exists.
     */
    public void showVisible() {
        if (getDialog() != null) {
            getDialog().show();
        }
    }

    /**
     * Hides the window but keeps the fragment and its dialog alive, unlike dismiss.
     */
    public void hide() {
        if (getDialog() != null) {
            getDialog().hide();
        }
    }

    /**
     * Slides the content view up from one full own height below, Y going from 1.0 to 0.0 of its
     * height, so a 600 px view starts 600 px lower. Returns early if the view is not created yet.
     */
    public void animUp() {
        View view = getView();
        if (view == null) {
            return;
        }
        // true makes both animations share the set's DecelerateInterpolator.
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
        // The 500 ms fade outlasts the 200 ms slide, so the view is in place before it is fully
        // opaque.
        alphaAnimation.setDuration(500);

        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        set.setInterpolator(new DecelerateInterpolator());
        // Keeps the end state after the set finishes, so the view stays in place and opaque.
        set.setFillAfter(true);
        view.startAnimation(set);
    }


    /**
     * Reverse of animUp: the view moves down by its own height and fades out, then the dialog is
     * dismissed, so calling it is a dismiss with an exit animation. Returns without dismissing if
     * there is no view.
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
        // The fade ends 10 ms before the 220 ms slide, so the view is already transparent for the
        // last of its move.
        alphaAnimation.setDuration(210);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);

        set.setInterpolator(new DecelerateInterpolator());
        // Fill-after holds the view lowered and transparent until the posted dismiss runs, so it
        // does not jump back into sight first.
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
                // Dismisses on the next frame, not inside the animation callback. It posts to the
                // animated view, which is still there if the fragment's view is already gone.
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
