/*
 * Pushes the fields of a SocketBannerBean into the banner's views: background, icon, button
 * backdrop, content text and button text with their colors. setM and property changes from the
 * observed model only set bits in mDirtyFlags under a lock and ask for a rebind; executeBindings
 * later takes and clears those bits, reads every getter once and writes all seven view properties.
 * The constructor ends with invalidateAll so the first pass runs even before any model is set.
 */
package com.example.obs.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSocketBannerBindingImpl extends ItemSocketBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSocketBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the six tagged views of the layout into an array whose indices the private
        // constructor relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSocketBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observed fields, matching the single registration slot 0 that
        // setM uses for the model.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are needed only to locate views while mapping; they are cleared once each view is
        // held in a field.
        this.clRoot.setTag(null);
        this.image.setTag(null);
        this.imvBg.setTag(null);
        // Index 0 is the layout root; it has no public field and is kept only here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContext.setTag(null);
        this.tvJump.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing, which also drops a pending 0x1; both bits fall
                // inside the 0x3 mask, so a full rebind still follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id this binding uses for its model; any other id returns false so the
        // caller can tell it was not set here.
        if (22 == variableId) {
            setM((com.example.obs.player.model.SocketBannerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.example.obs.player.model.SocketBannerBean M) {
        // Registers a listener in slot 0 on the new model and drops the one on the previous model,
        // so changes from an old bean no longer mark this binding dirty.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.example.obs.player.model.SocketBannerBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.example.obs.player.model.SocketBannerBean M, int fieldId) {
        // Only field id 0 marks the model dirty; other property ids return false and leave the
        // views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a change arriving during binding sets new
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mMCollectRewardTextColor = 0;
        int mMContentTextColor = 0;
        android.graphics.drawable.Drawable mMCollectRewardBtnBg = null;
        int mMCollectRewardIcon = 0;
        java.lang.String mMContent = null;
        java.lang.String mMCollectRewardButtonText = null;
        com.example.obs.player.model.SocketBannerBean mM = this.mM;
        int mMCollectRewardBannerBg = 0;

        // Both bits lead to the same work: flags 0x2 from invalidateAll give 0x2 & 0x3 = 2,
        // nonzero, so every getter is read just as for a model change.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the defaults stay: texts and drawable become null and the int
                // values 0, so both text colors become fully transparent.
                if (mM != null) {
                    // read m.collectRewardTextColor
                    mMCollectRewardTextColor = mM.getCollectRewardTextColor();
                    // read m.contentTextColor
                    mMContentTextColor = mM.getContentTextColor();
                    // read m.collectRewardBtnBg
                    mMCollectRewardBtnBg = mM.getCollectRewardBtnBg();
                    // read m.collectRewardIcon
                    mMCollectRewardIcon = mM.getCollectRewardIcon();
                    // read m.content
                    mMContent = mM.getContent();
                    // read m.collectRewardButtonText
                    mMCollectRewardButtonText = mM.getCollectRewardButtonText();
                    // read m.collectRewardBannerBg
                    mMCollectRewardBannerBg = mM.getCollectRewardBannerBg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every adapter receives its value on each pass, even an unchanged one, because a
            // single bit tracks the whole model.
            com.drake.engine.databinding.ViewAdapters.setBackground(this.clRoot, mMCollectRewardBannerBg);
            com.example.obs.player.component.databinding.BindingAdapters.setSrc(this.image, mMCollectRewardIcon);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imvBg, mMCollectRewardBtnBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContext, mMContent);
            this.tvContext.setTextColor(mMContentTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJump, mMCollectRewardButtonText);
            this.tvJump.setTextColor(mMCollectRewardTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null_message
    flag mapping end*/
}
