/*
 * Public view handles for the withdrawal-verification dialog, plus two static factories. The class
 * holds no bindable variable, so callers just read the thirteen final view fields after inflate or
 * bind. The fields are filled only through the protected constructor, which the concrete subclass
 * calls with views it has already located and cast.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding for the dialog_withdrawal_verification layout: the code check before a withdrawal, by phone or email.
 */
public abstract class DialogWithdrawalVerificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btBind;

  @NonNull
  public final TextView btVerify;

  @NonNull
  public final ConstraintLayout ctlNotBound;

  @NonNull
  public final ConstraintLayout ctlVerify;

  @NonNull
  public final EditText edtOpt;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSecurity;

  @NonNull
  public final ImageView ivVerificationSwitch;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvNotBoundTip;

  @NonNull
  public final TextView tvOTPError;

  @NonNull
  public final TextView tvOpt;

  @NonNull
  public final TextView tvPhoneEmail;

  /**
   * Argument order is the contract with the subclass, which passes bindings[1] through
   * bindings[13] in this same order; reordering the parameters without its casts assigns views to
   * the wrong fields or fails the cast.
   */
  protected DialogWithdrawalVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btBind,
      TextView btVerify,
      ConstraintLayout ctlNotBound,
      ConstraintLayout ctlVerify,
      EditText edtOpt,
      ImageView ivClose,
      ImageView ivSecurity,
      ImageView ivVerificationSwitch,
      TextView tvCustomerService,
      TextView tvNotBoundTip,
      TextView tvOTPError,
      TextView tvOpt,
      TextView tvPhoneEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBind = btBind;
    this.btVerify = btVerify;
    this.ctlNotBound = ctlNotBound;
    this.ctlVerify = ctlVerify;
    this.edtOpt = edtOpt;
    this.ivClose = ivClose;
    this.ivSecurity = ivSecurity;
    this.ivVerificationSwitch = ivVerificationSwitch;
    this.tvCustomerService = tvCustomerService;
    this.tvNotBoundTip = tvNotBoundTip;
    this.tvOTPError = tvOTPError;
    this.tvOpt = tvOpt;
    this.tvPhoneEmail = tvPhoneEmail;
  }

  /**
   * Inflates through the default DataBindingComponent; as with LayoutInflater, root only lends
   * layout params unless attachToRoot is true.
   */
  @NonNull
  public static DialogWithdrawalVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogWithdrawalVerificationBinding>inflateInternal(inflater, R.layout.dialog_withdrawal_verification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from dialog_withdrawal_verification instead of inflating a new
   * one; the view passed must be that layout's root.
   */
  @NonNull
  public static DialogWithdrawalVerificationBinding bind(@NonNull View view) {
    return (DialogWithdrawalVerificationBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_withdrawal_verification);
  }
}
