package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;
import com.example.obs.player.ui.dialog.base.TipDialog;

/**
 * Binding for the dialog_tip layout: a title, a message and two buttons. The bound dialog is held
 * in mDialog, so the buttons' listeners can dismiss it through the binding.
 */
public abstract class DialogTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView title;

  /**
   * Null until setDialog runs. Setting it schedules no rebind, since the layout reads none of its
   * properties.
   */
  @Bindable
  protected TipDialog mDialog;

  /**
   * Views arrive in name order (message, negative, positive, title), not slot order; the Impl's
   * casts must follow this parameter list.
   */
  protected DialogTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, TextView negative, TextView positive, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  /**
   * The Impl stores the dialog and does nothing else.
   */
  public abstract void setDialog(@Nullable TipDialog dialog);

  @Nullable
  public TipDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogTipBinding>inflateInternal(inflater, R.layout.dialog_tip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the caller adds the returned root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from dialog_tip.
    return (DialogTipBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_tip);
  }
}
