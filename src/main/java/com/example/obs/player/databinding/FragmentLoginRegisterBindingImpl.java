/*
 * Keeps a LoginOrRegisterModel and two copies of the sign-in form in step in both directions.
 * Model to views: setModel registers the model as observable local field 0 and sets flag 0x1, and
 * onFieldChange does the same on any notification from it. executeBindings then reads the model
 * once and writes identical text, visibility, labels and enabled state into both copies through
 * bindForm. Views to model: watch puts a TextWatcher on each of the six EditTexts that stores the
 * typed text in the matching model property and asks for a rebind; every method touching
 * mDirtyFlags holds the binding's monitor.
 */
package com.example.obs.player.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.obs.player.R;
import com.example.obs.player.model.LoginOrRegisterModel;
import com.example.obs.player.utils.ResourceUtils;

public class FragmentLoginRegisterBindingImpl extends FragmentLoginRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the views' ids in alphabetical order, 1 to 40, and each must match the cast
        // at the same index in the private constructor; slot 0 is the LinearLayout root.
        sViewsWithIds.put(R.id.btn_login_or_register, 1);
        sViewsWithIds.put(R.id.btn_login_or_register1, 2);
        sViewsWithIds.put(R.id.cb_show_password, 3);
        sViewsWithIds.put(R.id.cb_show_password1, 4);
        sViewsWithIds.put(R.id.container1, 5);
        sViewsWithIds.put(R.id.edt_account, 6);
        sViewsWithIds.put(R.id.edt_account1, 7);
        sViewsWithIds.put(R.id.edt_opt, 8);
        sViewsWithIds.put(R.id.edt_opt1, 9);
        sViewsWithIds.put(R.id.edt_password, 10);
        sViewsWithIds.put(R.id.edt_password1, 11);
        sViewsWithIds.put(R.id.img_clear_account, 12);
        sViewsWithIds.put(R.id.img_clear_account1, 13);
        sViewsWithIds.put(R.id.img_flag, 14);
        sViewsWithIds.put(R.id.img_flag1, 15);
        sViewsWithIds.put(R.id.layout_account_or_phone, 16);
        sViewsWithIds.put(R.id.layout_account_or_phone1, 17);
        sViewsWithIds.put(R.id.layout_language, 18);
        sViewsWithIds.put(R.id.layout_language1, 19);
        sViewsWithIds.put(R.id.layout_line, 20);
        sViewsWithIds.put(R.id.layout_opt, 21);
        sViewsWithIds.put(R.id.layout_opt1, 22);
        sViewsWithIds.put(R.id.layout_password, 23);
        sViewsWithIds.put(R.id.layout_password1, 24);
        sViewsWithIds.put(R.id.layout_region, 25);
        sViewsWithIds.put(R.id.layout_region1, 26);
        sViewsWithIds.put(R.id.phone_login_option, 27);
        sViewsWithIds.put(R.id.phone_login_option1, 28);
        sViewsWithIds.put(R.id.rv_group, 29);
        sViewsWithIds.put(R.id.rv_group1, 30);
        sViewsWithIds.put(R.id.tv_agree_terms, 31);
        sViewsWithIds.put(R.id.tv_agree_terms1, 32);
        sViewsWithIds.put(R.id.tv_forget_password, 33);
        sViewsWithIds.put(R.id.tv_forget_password1, 34);
        sViewsWithIds.put(R.id.tv_language, 35);
        sViewsWithIds.put(R.id.tv_language1, 36);
        sViewsWithIds.put(R.id.tv_opt, 37);
        sViewsWithIds.put(R.id.tv_opt1, 38);
        sViewsWithIds.put(R.id.tv_phone_region, 39);
        sViewsWithIds.put(R.id.tv_phone_region1, 40);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoginRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root at 0 (found by its layout tag), the id-mapped views after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentLoginRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the model, registered as local field 0 in setModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        // Two-way: what is typed goes into the model (the inverse of the text bindings below).
        watch(edtAccount, 0);
        // Each pair shares a field code (0 account, 1 password, 2 opt), so typing in either copy
        // writes the same model property, and the rebind that follows copies it into the twin.
        // Typing "ab" into edtAccount1 calls setAccountInput("ab") and sets flag 0x1; the next
        // executeBindings then puts "ab" into edtAccount.
        watch(edtAccount1, 0);
        watch(edtPassword, 1);
        watch(edtPassword1, 1);
        watch(edtOpt, 2);
        watch(edtOpt1, 2);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Attaches one watcher per EditText; only afterTextChanged acts, so each edit reports the full
     * text after it has been applied.
     */
    private void watch(EditText view, int field) {
        view.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                LoginOrRegisterModel model = mModel;
                // With no model yet, typed text is dropped and no rebind is requested.
                if (model == null) return;
                String text = s.toString();
                // Any code other than 0 or 1 lands on setOptInput.
                if (field == 0) model.setAccountInput(text);
                else if (field == 1) model.setPasswordInput(text);
                else model.setOptInput(text);
                // Locks the binding itself, the same monitor as synchronized(this) elsewhere; a
                // plain this here would be the anonymous watcher and give no mutual exclusion.
                synchronized (FragmentLoginRegisterBindingImpl.this) {
                    mDirtyFlags |= 0x1L;
                }
                // Schedules executeBindings instead of running it inside the text callback.
                requestRebind();
            }
        });
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 rather than the model bit; executeBindings masks with 0x3, so
                // either bit alone is enough to rebind.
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
        // MODEL is the class's own constant 1; only that id sets the model, and any other id
        // returns false with nothing changed.
        if (MODEL == variableId) {
            setModel((LoginOrRegisterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable LoginOrRegisterModel Model) {
        // Moves change observation from the previous model to this one as local field 0; with
        // null, nothing stays observed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its model property changed, before the rebind is
        // requested.
        notifyPropertyChanged(MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change the model notifies (notifyChange) rebinds the whole form.
        if (localFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the framework request the rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving while the views are
        // being written sets fresh bits and earns another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginOrRegisterModel model = mModel;
        // Nothing is written unless bit 0x1 or 0x2 is set. A null model also returns here, leaving
        // the views with their last values rather than clearing them.
        if ((dirtyFlags & 0x3L) == 0 || model == null) {
            return;
        }
        // Each availability check becomes VISIBLE or GONE, and GONE also frees the space of the
        // hidden row.
        int password = model.isPasswordAvailable() ? View.VISIBLE : View.GONE;
        int opt = model.isOptAvailable() ? View.VISIBLE : View.GONE;
        int region = model.isPhoneKind() ? View.VISIBLE : View.GONE;
        int toggle = model.isLoginWayToggleAvailable() ? View.VISIBLE : View.GONE;
        // The toggle names the way not in use: with getLoginWithPassword() true, it shows the
        // string for key login.by.code.
        String toggleText = ResourceUtils.getString(model.getLoginWithPassword() ? "login.by.code" : "login.by.password");
        String button = ResourceUtils.getString(model.isRegisterWay() ? "common.register" : "common.login");
        // The buttons are enabled only once the account text is non-empty; getAccountInput() must
        // not return null here.
        boolean enabled = !model.getAccountInput().isEmpty();
        bindForm(edtAccount, edtPassword, edtOpt, layoutPassword, layoutOpt, layoutRegion, phoneLoginOption, tvForgetPassword, btnLoginOrRegister,
                model, password, opt, region, toggle, toggleText, button, enabled);
        // The copy gets the very same computed values, so the two forms agree after every pass.
        bindForm(edtAccount1, edtPassword1, edtOpt1, layoutPassword1, layoutOpt1, layoutRegion1, phoneLoginOption1, tvForgetPassword1, btnLoginOrRegister1,
                model, password, opt, region, toggle, toggleText, button, enabled);
    }

    /**
     * Writes one form: the three inputs from the model, then visibility, toggle text and button
     * state; the forget-password link shares the password row's visibility.
     */
    private static void bindForm(EditText account, EditText password, EditText opt, View passwordLayout, View optLayout, @Nullable View regionLayout,
            TextView toggle, TextView forget, TextView button, LoginOrRegisterModel model, int passwordVisibility, int optVisibility,
            int regionVisibility, int toggleVisibility, String toggleText, String buttonText, boolean enabled) {
        // TextViewBindingAdapter.setText leaves a view alone when its text already matches, so
        // echoing a value back into the field just typed in does not fire that field's watcher
        // again or move its cursor.
        TextViewBindingAdapter.setText(account, model.getAccountInput());
        TextViewBindingAdapter.setText(password, model.getPasswordInput());
        TextViewBindingAdapter.setText(opt, model.getOptInput());
        passwordLayout.setVisibility(passwordVisibility);
        forget.setVisibility(passwordVisibility);
        optLayout.setVisibility(optVisibility);
        // The region row is nullable, so it is skipped when absent.
        if (regionLayout != null) regionLayout.setVisibility(regionVisibility);
        toggle.setVisibility(toggleVisibility);
        toggle.setText(toggleText);
        button.setText(buttonText);
        button.setEnabled(enabled);
    }
    // the variable id of model (the app keeps no BR class)
    private static final int MODEL = 1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
