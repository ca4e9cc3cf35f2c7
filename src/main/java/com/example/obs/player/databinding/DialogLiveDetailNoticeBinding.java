/*
 * Holds the notices dialog's views and its one layout variable, v, a LiveNoticeDetailDialog kept
 * in mV. setV is abstract: the Impl stores the dialog and also wires it to the back button, while
 * getV only returns mV. The static inflate and bind methods go through the default
 * DataBindingComponent. The one-argument inflate builds a tree that has no parent and is not
 * attached.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;
import com.example.obs.player.ui.dialog.live.LiveNoticeDetailDialog;

/**
 * Binding for the dialog_live_detail_notice layout: the notices sheet's title, back button and paged list; its v is the dialog, whose onClick the back button calls.
 */
public abstract class DialogLiveDetailNoticeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout mainLayout;

  @NonNull
  public final com.drake.brv.PageRefreshLayout page;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * A layout variable. It stays null, and getV returns null, until setV has been called.
   */
  @Bindable
  protected LiveNoticeDetailDialog mV;

  protected DialogLiveDetailNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.LinearLayout mainLayout, com.drake.brv.PageRefreshLayout page, androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.mainLayout = mainLayout;
    this.page = page;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the argument in mV, since getV reads only that field.
   */
  public abstract void setV(@Nullable LiveNoticeDetailDialog v);

  @Nullable
  public LiveNoticeDetailDialog getV() {
    return mV;
  }

  @NonNull
  public static DialogLiveDetailNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogLiveDetailNoticeBinding>inflateInternal(inflater, R.layout.dialog_live_detail_notice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLiveDetailNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with attachToRoot false gives a detached tree, whose root layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveDetailNoticeBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from dialog_live_detail_notice.
    return (DialogLiveDetailNoticeBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_live_detail_notice);
  }
}
