/*
 * Concrete binding for the withdrawal-verification dialog, with no variables and no expressions.
 * Construction maps the root and thirteen id-tagged views, casts them into the superclass fields
 * in slot order and schedules one rebind. The dirty-flag word is the only mutable state:
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings zeroes it, each under the
 * instance lock.
 */
package com.example.obs.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

public class DialogWithdrawalVerificationBindingImpl extends DialogWithdrawalVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run 1 to 13 in the order of the constructor casts, slot 0 being the
        // LinearLayout root; for example R.id.edt_opt at 5 is cast to EditText and passed fifth.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_bind, 1);
        sViewsWithIds.put(R.id.bt_verify, 2);
        sViewsWithIds.put(R.id.ctl_not_bound, 3);
        sViewsWithIds.put(R.id.ctl_verify, 4);
        sViewsWithIds.put(R.id.edt_opt, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.iv_security, 7);
        sViewsWithIds.put(R.id.iv_verification_switch, 8);
        sViewsWithIds.put(R.id.tv_customer_service, 9);
        sViewsWithIds.put(R.id.tv_not_bound_tip, 10);
        sViewsWithIds.put(R.id.tv_otp_error, 11);
        sViewsWithIds.put(R.id.tv_opt, 12);
        sViewsWithIds.put(R.id.tv_phone_email, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogWithdrawalVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the thirteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawalVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is registered; these casts throw
        // ClassCastException if the layout's view types change without this list changing too.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: with a single flag bit, 0x1
                // covers any earlier state.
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
        // The layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view takes a value from an expression; this only clears the flags.
        synchronized(this) {
            // Zero means nothing is pending until invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
