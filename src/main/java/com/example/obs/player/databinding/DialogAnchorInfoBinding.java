/*
 * Holds the eight views of the dialog_anchor_info layout and gives three ways to get the binding:
 * inflate with a parent, inflate with no parent, or bind an existing view tree. The views are
 * typed by their fully qualified names, with none imported. Showing data and handling taps are up
 * to the code that uses the binding.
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
 * Binding for the dialog_anchor_info layout: the anchor's card, with its avatar, name, fans, follow button, menu and close.
 */
public abstract class DialogAnchorInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final android.widget.TextView btnMenu;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivGuanzhu;

  /**
   * A LinearLayout rather than a button, so any tap handling is attached to this container.
   */
  @NonNull
  public final android.widget.LinearLayout llFollow;

  @NonNull
  public final android.widget.TextView textView94;

  @NonNull
  public final android.widget.TextView tvFans;

  @NonNull
  public final android.widget.TextView tvNickname;

  protected DialogAnchorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnClose, android.widget.TextView btnMenu, android.widget.ImageView ivAvatar, android.widget.ImageView ivGuanzhu, android.widget.LinearLayout llFollow, android.widget.TextView textView94, android.widget.TextView tvFans, android.widget.TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnMenu = btnMenu;
    this.ivAvatar = ivAvatar;
    this.ivGuanzhu = ivGuanzhu;
    this.llFollow = llFollow;
    this.textView94 = textView94;
    this.tvFans = tvFans;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static DialogAnchorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogAnchorInfoBinding>inflateInternal(inflater, R.layout.dialog_anchor_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attachToRoot, so the view is inflated without layout
   * parameters from a parent and is not added to any view. The caller must place it.
   */
  @NonNull
  public static DialogAnchorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorInfoBinding bind(@NonNull View view) {
    return (DialogAnchorInfoBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_anchor_info);
  }
}
