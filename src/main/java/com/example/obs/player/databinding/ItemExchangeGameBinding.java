/*
 * Exposes the nine views of the item_exchange_game layout as public final fields, so callers reach
 * them without looking them up. A subclass passes the views in through the constructor. The static
 * inflate and bind methods create that subclass through the default component, keyed by this
 * layout's resource id.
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
 * Binding for the item_exchange_game layout: a game platform's points, their worth, and moving money in or out.
 */
public abstract class ItemExchangeGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnIn;

  @NonNull
  public final TextView btnOut;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final View hLine;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvLegalTender;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final View vLine;

  /**
   * A subclass must pass the views in exactly this order; several neighbours share a type, such as
   * btnIn and btnOut, so a swapped pair still compiles but points the fields at the wrong views.
   */
  protected ItemExchangeGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnIn,
      TextView btnOut,
      ImageView btnRefresh,
      View hLine,
      ImageView icon,
      TextView name,
      TextView tvLegalTender,
      TextView tvMoney,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIn = btnIn;
    this.btnOut = btnOut;
    this.btnRefresh = btnRefresh;
    this.hLine = hLine;
    this.icon = icon;
    this.name = name;
    this.tvLegalTender = tvLegalTender;
    this.tvMoney = tvMoney;
    this.vLine = vLine;
  }

  @NonNull
  public static ItemExchangeGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the new view is added to root; with false it is
    // returned unattached, and root only supplies layout params.
    return ViewDataBinding.<ItemExchangeGameBinding>inflateInternal(inflater, R.layout.item_exchange_game, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExchangeGameBinding bind(@NonNull View view) {
    // The view must be the root of item_exchange_game; the result is cast to this type.
    return (ItemExchangeGameBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_exchange_game);
  }
}
