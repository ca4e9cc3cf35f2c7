/*
 * Resolves the views of the activity_anchor_info_details_new layout and sets the text of four
 * labels. The static sViewsWithIds table gives the slot of every view with an id; mapBindings
 * fills a 28-slot array from it and from layout tags, and the private constructor casts those
 * slots into the base class fields. One dirty bit, set by invalidateAll in the constructor and
 * cleared in executeBindings under the instance lock, decides whether the labels are written. With
 * no variables and no observed fields, that bit only returns through another invalidateAll call.
 */
package com.example.obs.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.obs.player.R;
import com.example.obs.player.component.databinding.ProjectDataBindingComponent;
import com.example.obs.player.ui.activity.anchor.LiveEqualizerView;
import com.google.android.flexbox.FlexboxLayout;

public class ActivityAnchorInfoDetailsNewBindingImpl extends ActivityAnchorInfoDetailsNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 5 because slot 0 is the root FrameLayout and slots 1 to 4 are the tagged
        // label views; for example R.id.nested_sv maps to slot 5, which is cast to
        // NestedScrollView.
        sViewsWithIds.put(R.id.nested_sv, 5);
        sViewsWithIds.put(R.id.ll_nested_all, 6);
        sViewsWithIds.put(R.id.ll_top_info_bg, 7);
        sViewsWithIds.put(R.id.ctl_anchor_bg_img, 8);
        sViewsWithIds.put(R.id.iv_anchor_bg, 9);
        sViewsWithIds.put(R.id.ctl_anchor_info, 10);
        sViewsWithIds.put(R.id.ll_isLiving, 11);
        sViewsWithIds.put(R.id.iv_live, 12);
        sViewsWithIds.put(R.id.tv_nickname, 13);
        sViewsWithIds.put(R.id.tv_anchor_introduction, 14);
        sViewsWithIds.put(R.id.fbl_anchor_tags, 15);
        sViewsWithIds.put(R.id.tv_fans_num, 16);
        sViewsWithIds.put(R.id.ll_following, 17);
        sViewsWithIds.put(R.id.iv_following, 18);
        sViewsWithIds.put(R.id.tv_following, 19);
        sViewsWithIds.put(R.id.ll_photo, 20);
        sViewsWithIds.put(R.id.rv, 21);
        sViewsWithIds.put(R.id.ll_empty, 22);
        sViewsWithIds.put(R.id.iv_empty_banned, 23);
        sViewsWithIds.put(R.id.ll_top_bar, 24);
        sViewsWithIds.put(R.id.iv_back, 25);
        sViewsWithIds.put(R.id.fullscreenContainer, 26);
        sViewsWithIds.put(R.id.fullscreenViewPager, 27);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityAnchorInfoDetailsNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots cover indexes 0 through 27, the highest being fullscreenViewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityAnchorInfoDetailsNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: tvEmptyTip is bindings[4], tvFans bindings[2],
        // tvLive bindings[1] and tvPhoto bindings[3], the four tagged labels.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[10]
            , (FlexboxLayout) bindings[15]
            , (FrameLayout) bindings[26]
            , (ViewPager2) bindings[27]
            , (ImageView) bindings[9]
            , (ImageView) bindings[25]
            , (ImageView) bindings[23]
            , (ImageView) bindings[18]
            , (LiveEqualizerView) bindings[12]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[6]
            , (FrameLayout) bindings[20]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[7]
            , (NestedScrollView) bindings[5]
            , (RecyclerView) bindings[21]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the lookup tags on the root and on the four labels; the label fields can only be
        // used here because super has already assigned them.
        this.mboundView0.setTag(null);
        this.tvEmptyTip.setTag(null);
        this.tvFans.setTag(null);
        this.tvLive.setTag(null);
        this.tvPhoto.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the four labels get their text on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x1 because bit 0 is the only flag executeBindings checks; this also
            // replaces the all-ones start value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock shared with invalidateAll and executeBindings, so a half-updated
            // long is never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set with nothing stored, since no variable feeds
        // executeBindings.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields means no observable ever calls in here, so no change marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock, so an invalidateAll from another thread
        // is either handled in this pass or kept for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is set by invalidateAll or by the initial all-ones value.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each label gets a fixed string key with a null third argument; tvEmptyTip is written
            // here together with the three labels shared by both layouts.
            ProjectDataBindingComponent.setLanguageText(this.tvEmptyTip, "status.data.empty", null);
            ProjectDataBindingComponent.setLanguageText(this.tvFans, "common.fans", null);
            ProjectDataBindingComponent.setLanguageText(this.tvLive, "common.living", null);
            ProjectDataBindingComponent.setLanguageText(this.tvPhoto, "common.album", null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
