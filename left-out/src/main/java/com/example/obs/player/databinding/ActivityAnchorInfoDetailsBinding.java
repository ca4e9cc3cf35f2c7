/*
 * Holds typed references to the views of the activity_anchor_info_details layout and offers static
 * ways to obtain them. The inflate overloads create the view tree from that layout resource, while
 * bind wraps a tree that already exists; both paths end in ViewDataBinding, which builds the
 * concrete subclass and hands its views to the protected constructor. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one, so every path reaches the same library calls.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.example.obs.player.R;
import com.example.obs.player.ui.activity.anchor.LiveEqualizerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract, so callers work with the public view fields alone, while
 * ActivityAnchorInfoDetailsBindingImpl resolves the views and writes the label texts.
 */
public abstract class ActivityAnchorInfoDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final ConstraintLayout ctlAnchorBgImg;

  @NonNull
  public final ConstraintLayout ctlAnchorInfo;

  @NonNull
  public final FlexboxLayout fblAnchorTags;

  @NonNull
  public final FrameLayout fullscreenContainer;

  @NonNull
  public final ImageView fullscreenImage;

  @NonNull
  public final ImageView ivAnchorBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFollowing;

  @NonNull
  public final LiveEqualizerView ivLive;

  @NonNull
  public final LinearLayout llFollowing;

  @NonNull
  public final LinearLayout llIsLiving;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAnchorIntroduction;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhoto;

  /**
   * Receives every view already resolved by the subclass. Seven parameters in a row are TextViews,
   * so swapping two arguments at the call site would still compile but would put the wrong view in
   * a field.
   */
  protected ActivityAnchorInfoDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout abl, ConstraintLayout ctlAnchorBgImg,
      ConstraintLayout ctlAnchorInfo, FlexboxLayout fblAnchorTags, FrameLayout fullscreenContainer,
      ImageView fullscreenImage, ImageView ivAnchorBg, ImageView ivBack, ImageView ivFollowing,
      LiveEqualizerView ivLive, LinearLayout llFollowing, LinearLayout llIsLiving,
      LinearLayout llPhoto, LinearLayout llTopBar, PageRefreshLayout page, RecyclerView rv,
      TextView tvAnchorIntroduction, TextView tvFans, TextView tvFansNum, TextView tvFollowing,
      TextView tvLive, TextView tvNickname, TextView tvPhoto) {
    // The subclass passes 0 as the local field count, so the base class tracks no observable
    // objects for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.abl = abl;
    this.ctlAnchorBgImg = ctlAnchorBgImg;
    this.ctlAnchorInfo = ctlAnchorInfo;
    this.fblAnchorTags = fblAnchorTags;
    this.fullscreenContainer = fullscreenContainer;
    this.fullscreenImage = fullscreenImage;
    this.ivAnchorBg = ivAnchorBg;
    this.ivBack = ivBack;
    this.ivFollowing = ivFollowing;
    this.ivLive = ivLive;
    this.llFollowing = llFollowing;
    this.llIsLiving = llIsLiving;
    this.llPhoto = llPhoto;
    this.llTopBar = llTopBar;
    this.page = page;
    this.rv = rv;
    this.tvAnchorIntroduction = tvAnchorIntroduction;
    this.tvFans = tvFans;
    this.tvFansNum = tvFansNum;
    this.tvFollowing = tvFollowing;
    this.tvLive = tvLive;
    this.tvNickname = tvNickname;
    this.tvPhoto = tvPhoto;
  }

  @NonNull
  public static ActivityAnchorInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no layout params from a container and
    // the caller must attach it, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnchorInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached; the component is
    // handed on for use by the binding.
    return ViewDataBinding.<ActivityAnchorInfoDetailsBinding>inflateInternal(inflater, R.layout.activity_anchor_info_details, null, false, component);
  }

  @NonNull
  public static ActivityAnchorInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the parent and attach choice and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnchorInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even with attachToRoot false, a non-null root still lets LayoutInflater build layout params
    // for the inflated view.
    return ViewDataBinding.<ActivityAnchorInfoDetailsBinding>inflateInternal(inflater, R.layout.activity_anchor_info_details, root, attachToRoot, component);
  }

  public static ActivityAnchorInfoDetailsBinding bind(@NonNull View view) {
    // Used when the tree was already inflated elsewhere and only needs a binding attached.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnchorInfoDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up or creates the binding for this layout id on the given view; the cast
    // assumes the view came from this layout.
    return (ActivityAnchorInfoDetailsBinding)bind(component, view, R.layout.activity_anchor_info_details);
  }
}
