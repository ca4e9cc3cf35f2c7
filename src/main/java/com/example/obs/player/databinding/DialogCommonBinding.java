/*
 * Holds the views of the dialog_common layout (three text views, an image and a plain view), got
 * by inflating the layout or by binding a tree that holds it. Showing or hiding the image, setting
 * the texts and handling taps are left to the caller.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding for the dialog_common layout: a title, an optional picture and two buttons.
 */
public abstract class DialogCommonBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogLeftBt;

  @NonNull
  public final TextView dialogRightBt;

  @NonNull
  public final TextView dialogTipTitle;

  @NonNull
  public final ImageView ivTip;

  /**
   * Typed as a plain View, with no text or image of its own.
   */
  @NonNull
  public final View lin;

  /**
   * Subclasses call this with the views already found, in the order of its parameters.
   */
  protected DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogLeftBt,
      TextView dialogRightBt,
      TextView dialogTipTitle,
      ImageView ivTip,
      View lin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogLeftBt = dialogLeftBt;
    this.dialogRightBt = dialogRightBt;
    this.dialogTipTitle = dialogTipTitle;
    this.ivTip = ivTip;
    this.lin = lin;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View view) {
    return (DialogCommonBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_common);
  }
}
