/*
 * Declares the six views of the dialog_multiple_bet layout as final public fields. The constructor
 * sets each one once from an argument that the Impl casts out of its bindings array. inflate
 * creates the view tree together with its binding, and bind wraps a view already inflated from
 * that layout. Both use the default DataBindingComponent.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding for the dialog_multiple_bet layout: its views by id.
 */
public abstract class DialogMultipleBetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnStart;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.ImageView ivLoading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final android.widget.TextView tvBalance;

  @NonNull
  public final android.widget.TextView tvTotalBet;

  /**
   * The argument order must match the casts in DialogMultipleBetBindingImpl, which pass slots 1 to
   * 6 in this same order.
   */
  protected DialogMultipleBetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnStart, android.widget.ImageView imgBack, android.widget.ImageView ivLoading, androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView tvBalance, android.widget.TextView tvTotalBet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.imgBack = imgBack;
    this.ivLoading = ivLoading;
    this.rv = rv;
    this.tvBalance = tvBalance;
    this.tvTotalBet = tvTotalBet;
  }

  @NonNull
  public static DialogMultipleBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    return ViewDataBinding.<DialogMultipleBetBinding>inflateInternal(inflater, R.layout.dialog_multiple_bet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMultipleBetBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from dialog_multiple_bet.
    return (DialogMultipleBetBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_multiple_bet);
  }
}
