/*
 * Exposes the container and the title view of the activity_live_region_list layout, either by
 * inflating the layout or by binding a view tree that already holds it. The caller fills the
 * container and sets the title; this class only keeps references to them.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding for the activity_live_region_list layout: a region's name over its live list.
 */
public abstract class ActivityLiveRegionListBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; nothing here puts content into it.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvTitle;

  protected ActivityLiveRegionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLiveRegionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false and root is not null, the root only supplies layout parameters,
    // and the caller adds the view itself.
    return ViewDataBinding.<ActivityLiveRegionListBinding>inflateInternal(inflater, R.layout.activity_live_region_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveRegionListBinding bind(@NonNull View view) {
    return (ActivityLiveRegionListBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_live_region_list);
  }
}
