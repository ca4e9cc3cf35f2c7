/*
 * Declares the four public view fields of the dialog_keep_watch binding and two static entry
 * points. inflate builds the view tree together with its binding, and bind wraps a view that was
 * already inflated from that layout. Both go through the default DataBindingComponent.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding for the dialog_keep_watch layout: a title and two buttons.
 */
public abstract class DialogKeepWatchBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogLeftBt;

  @NonNull
  public final TextView dialogRightBt;

  @NonNull
  public final TextView dialogTipTitle;

  @NonNull
  public final View lin;

  protected DialogKeepWatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogLeftBt,
      TextView dialogRightBt,
      TextView dialogTipTitle,
      View lin) {
    // The Impl passes 0 for the local field count, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogLeftBt = dialogLeftBt;
    this.dialogRightBt = dialogRightBt;
    this.dialogTipTitle = dialogTipTitle;
    this.lin = lin;
  }

  @NonNull
  public static DialogKeepWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true and root is non-null, the new tree is
    // added to root.
    return ViewDataBinding.<DialogKeepWatchBinding>inflateInternal(inflater, R.layout.dialog_keep_watch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogKeepWatchBinding bind(@NonNull View view) {
    // The cast holds only if the view was inflated from dialog_keep_watch.
    return (DialogKeepWatchBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_keep_watch);
  }
}
