/*
 * Public surface of the login/register fragment's binding: final references to forty views and one
 * bindable LoginOrRegisterModel. getModel returns the stored mModel, while setModel is left to the
 * concrete subclass, which also wires text changes back into the model. inflate and bind obtain an
 * instance through the data binding framework for R.layout.fragment_login_register; the protected
 * constructor only stores the views it receives.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;
import com.example.obs.player.model.LoginOrRegisterModel;

/**
 * Binding for the fragment_login_register layout: the sign-in form twice (the second, container1,
 * hidden), bound to one LoginOrRegisterModel in mModel; what is typed goes back into the model.
 */
public abstract class FragmentLoginRegisterBinding extends ViewDataBinding {
  /**
   * Apart from container1 and layoutLine, the views come in pairs, one name plain and one ending
   * in 1. The concrete binding writes identical model values into both members of each pair it
   * binds, so a change to one form's bindings belongs in the other as well.
   */
  @NonNull
  public final TextView btnLoginOrRegister;

  @NonNull
  public final TextView btnLoginOrRegister1;

  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final CheckBox cbShowPassword1;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final EditText edtAccount;

  @NonNull
  public final EditText edtAccount1;

  @NonNull
  public final EditText edtOpt;

  @NonNull
  public final EditText edtOpt1;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPassword1;

  @NonNull
  public final ImageView imgClearAccount;

  @NonNull
  public final ImageView imgClearAccount1;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final ImageView imgFlag1;

  @NonNull
  public final LinearLayout layoutAccountOrPhone;

  @NonNull
  public final LinearLayout layoutAccountOrPhone1;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final LinearLayout layoutLanguage1;

  /**
   * layoutLine has no twin, and FragmentLoginRegisterBindingImpl never writes to it.
   */
  @NonNull
  public final View layoutLine;

  @NonNull
  public final LinearLayout layoutOpt;

  @NonNull
  public final LinearLayout layoutOpt1;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutPassword1;

  /**
   * Nullable, unlike the rest: code using layoutRegion or layoutRegion1 must check for null first,
   * as bindForm in the implementation does before setting visibility.
   */
  @Nullable
  public final LinearLayout layoutRegion;

  @Nullable
  public final LinearLayout layoutRegion1;

  @NonNull
  public final TextView phoneLoginOption;

  @NonNull
  public final TextView phoneLoginOption1;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final RecyclerView rvGroup1;

  @NonNull
  public final TextView tvAgreeTerms;

  @NonNull
  public final TextView tvAgreeTerms1;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvForgetPassword1;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguage1;

  @NonNull
  public final TextView tvOpt;

  @NonNull
  public final TextView tvOpt1;

  @NonNull
  public final TextView tvPhoneRegion;

  @NonNull
  public final TextView tvPhoneRegion1;

  /**
   * Holds whatever setModel last received and starts null; with a null model, the implementation
   * neither pushes values into the views nor accepts typed text.
   */
  @Bindable
  protected LoginOrRegisterModel mModel;

  /**
   * Views must arrive in this parameter order, which matches bindings[1] to bindings[40] in the
   * implementation's constructor; _localFieldCount is 1 there, for the model.
   */
  protected FragmentLoginRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLoginOrRegister,
      TextView btnLoginOrRegister1,
      CheckBox cbShowPassword,
      CheckBox cbShowPassword1,
      LinearLayout container1,
      EditText edtAccount,
      EditText edtAccount1,
      EditText edtOpt,
      EditText edtOpt1,
      EditText edtPassword,
      EditText edtPassword1,
      ImageView imgClearAccount,
      ImageView imgClearAccount1,
      ImageView imgFlag,
      ImageView imgFlag1,
      LinearLayout layoutAccountOrPhone,
      LinearLayout layoutAccountOrPhone1,
      LinearLayout layoutLanguage,
      LinearLayout layoutLanguage1,
      View layoutLine,
      LinearLayout layoutOpt,
      LinearLayout layoutOpt1,
      LinearLayout layoutPassword,
      LinearLayout layoutPassword1,
      LinearLayout layoutRegion,
      LinearLayout layoutRegion1,
      TextView phoneLoginOption,
      TextView phoneLoginOption1,
      RecyclerView rvGroup,
      RecyclerView rvGroup1,
      TextView tvAgreeTerms,
      TextView tvAgreeTerms1,
      TextView tvForgetPassword,
      TextView tvForgetPassword1,
      TextView tvLanguage,
      TextView tvLanguage1,
      TextView tvOpt,
      TextView tvOpt1,
      TextView tvPhoneRegion,
      TextView tvPhoneRegion1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginOrRegister = btnLoginOrRegister;
    this.btnLoginOrRegister1 = btnLoginOrRegister1;
    this.cbShowPassword = cbShowPassword;
    this.cbShowPassword1 = cbShowPassword1;
    this.container1 = container1;
    this.edtAccount = edtAccount;
    this.edtAccount1 = edtAccount1;
    this.edtOpt = edtOpt;
    this.edtOpt1 = edtOpt1;
    this.edtPassword = edtPassword;
    this.edtPassword1 = edtPassword1;
    this.imgClearAccount = imgClearAccount;
    this.imgClearAccount1 = imgClearAccount1;
    this.imgFlag = imgFlag;
    this.imgFlag1 = imgFlag1;
    this.layoutAccountOrPhone = layoutAccountOrPhone;
    this.layoutAccountOrPhone1 = layoutAccountOrPhone1;
    this.layoutLanguage = layoutLanguage;
    this.layoutLanguage1 = layoutLanguage1;
    this.layoutLine = layoutLine;
    this.layoutOpt = layoutOpt;
    this.layoutOpt1 = layoutOpt1;
    this.layoutPassword = layoutPassword;
    this.layoutPassword1 = layoutPassword1;
    this.layoutRegion = layoutRegion;
    this.layoutRegion1 = layoutRegion1;
    this.phoneLoginOption = phoneLoginOption;
    this.phoneLoginOption1 = phoneLoginOption1;
    this.rvGroup = rvGroup;
    this.rvGroup1 = rvGroup1;
    this.tvAgreeTerms = tvAgreeTerms;
    this.tvAgreeTerms1 = tvAgreeTerms1;
    this.tvForgetPassword = tvForgetPassword;
    this.tvForgetPassword1 = tvForgetPassword1;
    this.tvLanguage = tvLanguage;
    this.tvLanguage1 = tvLanguage1;
    this.tvOpt = tvOpt;
    this.tvOpt1 = tvOpt1;
    this.tvPhoneRegion = tvPhoneRegion;
    this.tvPhoneRegion1 = tvPhoneRegion1;
  }

  /**
   * The implementation registers the model for change notifications, marks it dirty and requests a
   * rebind; passing null leaves the form's current contents in place.
   */
  public abstract void setModel(@Nullable LoginOrRegisterModel model);

  /**
   * Returns null until setModel has been called.
   */
  @Nullable
  public LoginOrRegisterModel getModel() {
    return mModel;
  }

  /**
   * Inflates with the default DataBindingComponent; root supplies layout params and becomes the
   * parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentLoginRegisterBinding>inflateInternal(inflater, R.layout.fragment_login_register, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_login_register without inflating again; the view
   * must be that layout's root.
   */
  @NonNull
  public static FragmentLoginRegisterBinding bind(@NonNull View view) {
    return (FragmentLoginRegisterBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_login_register);
  }
}
