/*
 * Declares a binding for the dialog_live_win_anm layout that exposes no view fields, only the root
 * held by ViewDataBinding. inflate, with or without a parent, and bind, for a view that is already
 * inflated, both use the default DataBindingComponent.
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
 * Binding for the dialog_live_win_anm layout: the win dialog's root, which holds the animation's page.
 */
public abstract class DialogLiveWinAnmBinding extends ViewDataBinding {
  /**
   * With no id-mapped views there are no fields to assign, so only the root and the local field
   * count go to ViewDataBinding.
   */
  protected DialogLiveWinAnmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogLiveWinAnmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogLiveWinAnmBinding>inflateInternal(inflater, R.layout.dialog_live_win_anm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLiveWinAnmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveWinAnmBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from dialog_live_win_anm.
    return (DialogLiveWinAnmBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_live_win_anm);
  }
}
