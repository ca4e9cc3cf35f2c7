/*
 * Connects the activity_anchor_info_details layout to its binding and sets the text of three
 * labels. A static table maps view ids to slots in an array, mapBindings fills that array from the
 * view tree, and the private constructor casts the slots into the base class fields. One dirty bit
 * drives the work: the constructor calls invalidateAll to set it and request a rebind, and
 * executeBindings reads and clears it under the instance lock before writing to views. No
 * variables or observable fields are tracked, so after the first pass only another invalidateAll
 * call sets the bit again.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.example.obs.player.R;
import com.example.obs.player.component.databinding.ProjectDataBindingComponent;
import com.example.obs.player.ui.activity.anchor.LiveEqualizerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityAnchorInfoDetailsBindingImpl extends ActivityAnchorInfoDetailsBinding {

    /**
     * No included layouts exist, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array; for example R.id.abl
        // goes to slot 4, and bindings[4] is later cast to AppBarLayout. Slots 0 to 3 are absent:
        // slot 0 is the root, and slots 1 to 3 are the views with binding expressions, which
        // mapBindings finds by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abl, 4);
        sViewsWithIds.put(R.id.ctl_anchor_bg_img, 5);
        sViewsWithIds.put(R.id.iv_anchor_bg, 6);
        sViewsWithIds.put(R.id.tv_nickname, 7);
        sViewsWithIds.put(R.id.ll_isLiving, 8);
        sViewsWithIds.put(R.id.iv_live, 9);
        sViewsWithIds.put(R.id.ctl_anchor_info, 10);
        sViewsWithIds.put(R.id.tv_anchor_introduction, 11);
        sViewsWithIds.put(R.id.fbl_anchor_tags, 12);
        sViewsWithIds.put(R.id.tv_fans_num, 13);
        sViewsWithIds.put(R.id.ll_following, 14);
        sViewsWithIds.put(R.id.iv_following, 15);
        sViewsWithIds.put(R.id.tv_following, 16);
        sViewsWithIds.put(R.id.ll_photo, 17);
        sViewsWithIds.put(R.id.page, 18);
        sViewsWithIds.put(R.id.rv, 19);
        sViewsWithIds.put(R.id.ll_top_bar, 20);
        sViewsWithIds.put(R.id.iv_back, 21);
        sViewsWithIds.put(R.id.fullscreenContainer, 22);
        sViewsWithIds.put(R.id.fullscreenImage, 23);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public ActivityAnchorInfoDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size, one more than the highest slot, 23, used for fullscreenImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityAnchorInfoDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots to match the parameter order, so tvLive takes bindings[1], tvFans
        // bindings[2] and tvPhoto bindings[3].
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[10]
            , (FlexboxLayout) bindings[12]
            , (FrameLayout) bindings[22]
            , (ImageView) bindings[23]
            , (ImageView) bindings[6]
            , (ImageView) bindings[21]
            , (ImageView) bindings[15]
            , (LiveEqualizerView) bindings[9]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[20]
            , (PageRefreshLayout) bindings[18]
            , (RecyclerView) bindings[19]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the tags mapBindings used for lookup; tvFans and the other fields are only usable
        // here because super has already assigned them.
        this.mboundView0.setTag(null);
        this.tvFans.setTag(null);
        this.tvLive.setTag(null);
        this.tvPhoto.setTag(null);
        // Stores this binding on the root so a later bind call on the same view returns it.
        setRootTag(root);
        // Sets the dirty bit so the three labels get their text on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since bit 0 is the only flag this class checks; this also
            // replaces the all-ones start value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings and invalidateAll use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any id as accepted without storing anything, since executeBindings reads no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so an invalidateAll on another thread is
        // either seen in this pass or left for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 comes from invalidateAll or from the initial all-ones value.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each call passes a fixed string key and a null third argument to
            // ProjectDataBindingComponent.setLanguageText.
            ProjectDataBindingComponent.setLanguageText(this.tvFans, "common.fans", null);
            ProjectDataBindingComponent.setLanguageText(this.tvLive, "common.living", null);
            ProjectDataBindingComponent.setLanguageText(this.tvPhoto, "common.album", null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
