/*
 * Connects the views of an inflated dialog layout to the fields of DialogGameOrderBinding. The
 * static block gives nineteen view ids the slots 1 to 19 of a twenty-slot array. mapBindings fills
 * that array from the view tree, with the root FrameLayout at slot 0, and the private constructor
 * casts each slot into the superclass constructor. There are no layout variables, so the bind
 * cycle only sets and clears one dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.example.obs.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

public class DialogGameOrderBindingImpl extends DialogGameOrderBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot in the bindings array where mapBindings puts that view. The
        // private constructor reads slots 1 to 19 in this same order, so a number changed here
        // must change the matching cast.
        sViewsWithIds.put(R.id.balance, 1);
        sViewsWithIds.put(R.id.balance_name, 2);
        sViewsWithIds.put(R.id.bet_info, 3);
        sViewsWithIds.put(R.id.bottom, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.img_back, 6);
        sViewsWithIds.put(R.id.layout_root, 7);
        sViewsWithIds.put(R.id.ll_scroll_01, 8);
        sViewsWithIds.put(R.id.ll_scroll_02, 9);
        sViewsWithIds.put(R.id.ll_scroll_03, 10);
        sViewsWithIds.put(R.id.ll_scroll_04, 11);
        sViewsWithIds.put(R.id.ll_scroll_05, 12);
        sViewsWithIds.put(R.id.ll_scroll_radio_group, 13);
        sViewsWithIds.put(R.id.place_an_order, 14);
        sViewsWithIds.put(R.id.qishu, 15);
        sViewsWithIds.put(R.id.qishu_close_time, 16);
        sViewsWithIds.put(R.id.rv, 17);
        sViewsWithIds.put(R.id.text_view49, 18);
        sViewsWithIds.put(R.id.view_line, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogGameOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: slot 0 for the root and slots 1 to 19 for the ids above. The count must
        // exceed the largest index used, which is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogGameOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so the binding observes no objects and onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it. setRootTag then records this
        // binding on the root, so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value reads as a pending bind. 0x1 is the only bit this binding
                // sets.
                mDirtyFlags = 0x1L;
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
        // No variable ids are accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No variables: the views are only looked up.
        synchronized(this) {
            // The flag is cleared under the same lock invalidateAll writes under, so
            // hasPendingBindings turns false once a bind has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
