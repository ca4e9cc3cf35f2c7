/*
 * Builds the notices binding from a six-slot array. The static block maps five ids to slots 1 to
 * 5, mapBindings fills them with the root FrameLayout at slot 0, and the private constructor
 * passes them in the superclass's parameter order, which differs from the slot order. The one
 * variable, v, enters through setVariable or setV. setV applies it to the back button at once, so
 * executeBindings only clears the flags.
 */
package com.example.obs.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;
import com.example.obs.player.ui.dialog.live.LiveNoticeDetailDialog;

public class DialogLiveDetailNoticeBindingImpl extends DialogLiveDetailNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order is not argument order. ivBack comes from slot 2 and mainLayout from slot 1,
        // so any change here must keep the casts in the constructor matched.
        sViewsWithIds.put(R.id.main_layout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.page, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogLiveDetailNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogLiveDetailNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.drake.brv.PageRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value reads as pending. invalidateAll sets bit 0x2.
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
        // Compares against the local V constant, 1. Any other id is refused with false and leaves
        // mV untouched.
        if (V == variableId) {
            // The cast throws ClassCastException if the object given for id 1 is not a
            // LiveNoticeDetailDialog.
            setV((LiveNoticeDetailDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setV(@Nullable LiveNoticeDetailDialog V) {
        // The back button calls the dialog's onClick.
        this.mV = V;
        // setOnClickListener takes a View.OnClickListener, so the dialog type must implement it.
        // Passing null leaves the button with no listener.
        ivBack.setOnClickListener(V);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view takes a value from an expression; this only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // the variable id of v (the app keeps no BR class)
    private static final int V = 1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
