/*
 * Shows a dialog that sits at the bottom in portrait and along the right edge in landscape. show()
 * first recalculates the window size, gravity, animation and shadow from the current orientation
 * and the two flags. Every setContentView override stores the view it sets, so animUp and animDown
 * can animate that view later. animDown slides and fades the view out, then dismisses the dialog
 * once the animation ends.
 */
package com.example.obs.player.ui.dialog.base

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import com.example.obs.player.R
import com.example.obs.player.ui.widget.qmui.helper.DisplayHelper
import com.example.obs.player.utils.UiUtil
import kotlin.math.min

open class BottomSheetGridDialog : BaseDialog {
    /**
     * Read only by resetWindowAttributes, so a change takes effect at the next show().
     */
    private var isFullScreen: Boolean = false// 是否全屏
    /**
     * This is null until a setContentView call. While it is null, animUp and animDown return
     * without doing anything.
     */
    private var contentView: View? = null
    /**
     * When set, the window background becomes transparent and the dim is removed at the next
     * show().
     */
    private var isHiddenShadow: Boolean = false // 是否隐藏阴影
    /**
     * 横屏模式下的弹框宽度
     *
     * @see com.example.obs.player.R.dimen.dp_375
     */
    protected open fun getLandscapeDesignWidth(): Int =
        context.getResources().getDimensionPixelSize(R.dimen.dp_375)

    /**
     * Runs on every show(), so a change of orientation between shows is picked up.
     */
    private fun resetWindowAttributes() {
        val window = window
        val lp = window!!.attributes
        val screenWidthPix = DisplayHelper.getScreenWidthPix(getContext())
        val screenHeightPix = DisplayHelper.getScreenHeightPix(getContext())
        if (isFullScreen) {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        //判断横屏还是竖屏
        val isLandscape = UiUtil.isLandscape(context)
        if (isLandscape) {
            lp.gravity = Gravity.BOTTOM or Gravity.END
            lp.width = this.getLandscapeDesignWidth()
            // In landscape the height is always full, whatever the full-screen flag says.
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp.windowAnimations = R.style.RightDialogAnimStyle
        } else {
            lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            // Uses the shorter screen side, so a 1080x2340 screen gives 1080 px.
            lp.width = min(
                screenWidthPix.toDouble(),
                screenHeightPix.toDouble()
            ).toInt()
            lp.windowAnimations = R.style.BottomDialogAnimStyle
        }

        if (isHiddenShadow) {
            window.setBackgroundDrawableResource(R.color.transparent)
            lp.dimAmount = 0f
        }
        // The attributes are assigned back so the window applies the changes.
        window.attributes = lp
    }

    fun animDown() {
        if (contentView == null) {
            return
        }
        val set = AnimationSet(true)
        val translateAnimation: Animation
        //判断横屏还是竖屏
        val isLandscape = UiUtil.isLandscape(context)
        // In landscape the view slides right by its own width. In portrait it slides down by its
        // own height.
        if (isLandscape) {
            translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f
            )
        } else {
            translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f
            )
        }
        translateAnimation.setDuration(220L)
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.setDuration(210L)
        set.addAnimation(translateAnimation)
        set.addAnimation(alphaAnimation)
        set.interpolator = DecelerateInterpolator()
        // This keeps the view at its final offset and transparency until the dialog closes, so it
        // does not jump back.
        set.fillAfter = true
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // The dismiss is posted so it runs after the animation callback returns, and it
                // calls the parent class's dismiss directly.
                contentView!!.post(Runnable { super@BottomSheetGridDialog.dismiss() })
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        contentView!!.startAnimation(set)
    }

    /**
     * Mirrors animDown by sliding in from the same edge. The 500 ms fade outlasts the 200 ms
     * slide.
     */
    fun animUp() {
        if (contentView == null) {
            return
        }
        val set = AnimationSet(true)
        val translateAnimation: Animation
        //判断横屏还是竖屏
        val isLandscape = UiUtil.isLandscape(context)
        if (isLandscape) {
            translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f
            )
        } else {
            translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f
            )
        }
        translateAnimation.setDuration(200L)
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.setDuration(500L)
        set.addAnimation(translateAnimation)
        set.addAnimation(alphaAnimation)
        set.interpolator = DecelerateInterpolator()
        set.fillAfter = true

        contentView!!.startAnimation(set)
    }

    /**
     * @see com.example.obs.player.R.style.BottomSheet
     */
    constructor(context: Context?) : super(context!!, R.style.BottomSheet)

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The window attributes are reset before super.show() so the window opens with the current
     * size and animation.
     */
    override fun show() {
        resetWindowAttributes()
        super.show()
    }

    override fun setContentView(layoutResID: Int) {
        // Inflates the layout and keeps the view so the animation methods can reach it.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null)
        super.setContentView(contentView!!)
    }

    override fun setContentView(view: View) {
        contentView = view
        super.setContentView(contentView!!)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        contentView = view
        super.setContentView(contentView!!, params)
    }

    override fun dismiss() {
        super.dismiss()
    }


    /**
     * @param fullScreen the fullScreen to set
     */
    fun setFullScreen(fullScreen: Boolean) {
        // Applies at the next show(), not to a window that is already showing.
        this.isFullScreen = fullScreen
    }

    /**
     * @param hiddenShadow the hiddenShadow to set
     */
    fun setHiddenShadow(hiddenShadow: Boolean) {
        // Applies at the next show().
        this.isHiddenShadow = hiddenShadow
    }
}
