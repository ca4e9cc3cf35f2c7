/*
 * Exposes the notice container and its time and title TextViews from the item_notification_event
 * layout as final fields, which a subclass fills in through the constructor. Callers create or
 * attach the binding through the inflate overloads and bind, which use the default component with
 * this layout's id.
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
 * Binding for the item_notification_event layout: a notice's title and time.
 */
public abstract class ItemNotificationEventBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout itemNotice;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * tvTime comes before tvTitle; both are TextViews, so the subclass must keep this order or the
   * two texts trade places.
   */
  protected ItemNotificationEventBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout itemNotice, android.widget.TextView tvTime, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNotice = itemNotice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemNotificationEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemNotificationEventBinding>inflateInternal(inflater, R.layout.item_notification_event, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNotificationEventBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationEventBinding bind(@NonNull View view) {
    // The view must be the root of item_notification_event; the result is cast to this type.
    return (ItemNotificationEventBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_notification_event);
  }
}
