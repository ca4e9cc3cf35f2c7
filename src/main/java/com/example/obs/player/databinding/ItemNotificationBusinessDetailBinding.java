/*
 * Exposes the views of the item_notification_business_detail layout as final fields: an inner
 * LinearLayout, four TextViews and a divider view. A subclass fills them in through the
 * constructor. The two inflate overloads and bind create that subclass through the default
 * component for this layout's id.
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
 * Binding for the item_notification_business_detail layout: a transaction's title, time, one-line text and full text.
 */
public abstract class ItemNotificationBusinessDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout itemNotice;

  @NonNull
  public final android.widget.TextView text2;

  @NonNull
  public final android.widget.TextView text3;

  @NonNull
  public final android.widget.TextView text4;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.view.View viewLine;

  /**
   * The parameter order fixes where each view goes; text2, text3, text4 and tvContent share a
   * type, so a mixed-up order compiles but shows text in the wrong place.
   */
  protected ItemNotificationBusinessDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout itemNotice, android.widget.TextView text2, android.widget.TextView text3, android.widget.TextView text4, android.widget.TextView tvContent, android.view.View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNotice = itemNotice;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.tvContent = tvContent;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemNotificationBusinessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemNotificationBusinessDetailBinding>inflateInternal(inflater, R.layout.item_notification_business_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNotificationBusinessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBusinessDetailBinding bind(@NonNull View view) {
    // The view must be the root of item_notification_business_detail; the result is cast to this
    // type.
    return (ItemNotificationBusinessDetailBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_notification_business_detail);
  }
}
