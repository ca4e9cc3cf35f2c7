/*
 * Exposes the icon and the two TextViews of the item_multiple_bet layout as final fields, filled
 * in by a subclass's constructor. inflate creates a new layout together with its binding, and bind
 * attaches a binding to a view that is already inflated.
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
 * Binding for the item_multiple_bet layout: its views by id.
 */
public abstract class ItemMultipleBetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivGameIcon;

  @NonNull
  public final android.widget.TextView tvBetMoneyAndMultiple;

  @NonNull
  public final android.widget.TextView tvTotal;

  /**
   * A subclass must pass the views in this order; tvBetMoneyAndMultiple and tvTotal share a type,
   * so swapping them still compiles but wires them the wrong way round.
   */
  protected ItemMultipleBetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivGameIcon, android.widget.TextView tvBetMoneyAndMultiple, android.widget.TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameIcon = ivGameIcon;
    this.tvBetMoneyAndMultiple = tvBetMoneyAndMultiple;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static ItemMultipleBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the view comes back unattached and root only lends layout params.
    return ViewDataBinding.<ItemMultipleBetBinding>inflateInternal(inflater, R.layout.item_multiple_bet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMultipleBetBinding bind(@NonNull View view) {
    // Uses the default component and this layout's id; the view must be that layout's root.
    return (ItemMultipleBetBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_multiple_bet);
  }
}
