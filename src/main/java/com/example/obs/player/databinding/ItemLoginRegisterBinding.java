/*
 * Holds tvName from the item_login_register layout together with the LoginOrRegisterModel it
 * shows. Callers get the binding for an existing view of that layout through bind.
 */
package com.example.obs.player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;
import com.example.obs.player.model.LoginOrRegisterModel;

/**
 * Binding for the item_login_register layout: one way to sign in, by its name; the way is held in
 * mM.
 */
public abstract class ItemLoginRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @Bindable
  protected LoginOrRegisterModel mM;

  protected ItemLoginRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * Implementations store the model and flag a rebind, so callers change the model here and not
   * through the field.
   */
  public abstract void setM(@Nullable LoginOrRegisterModel m);

  @Nullable
  public LoginOrRegisterModel getM() {
    return mM;
  }

  @NonNull
  public static ItemLoginRegisterBinding bind(@NonNull View view) {
    // The view must be the root of item_login_register; the result is cast to this type.
    return (ItemLoginRegisterBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_login_register);
  }
}
