/*
 * Declares the five views of the dialog_warning_tip layout as final public fields, set once by the
 * constructor. inflate builds the view tree together with its binding, and bind wraps a view
 * already inflated from that layout. Both go through the default DataBindingComponent.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding for the dialog_warning_tip layout: a failure, why, and a close button.
 */
public abstract class DialogWarningTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubContent;

  /**
   * A subclass supplies the views in this parameter order, which must match the order of the
   * fields it casts.
   */
  protected DialogWarningTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose,
      LinearLayout mainLayout,
      TextView tvConfirm,
      TextView tvContent,
      TextView tvSubContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.mainLayout = mainLayout;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvSubContent = tvSubContent;
  }

  @NonNull
  public static DialogWarningTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    return ViewDataBinding.<DialogWarningTipBinding>inflateInternal(inflater, R.layout.dialog_warning_tip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWarningTipBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from dialog_warning_tip.
    return (DialogWarningTipBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_warning_tip);
  }
}
