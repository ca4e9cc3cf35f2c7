/*
 * Exposes the views of the activity_anchor_info_details_new layout as public final fields and
 * provides the static inflate and bind entry points for that layout. The inflate overloads create
 * a new tree from the layout resource, with or without a parent, and bind wraps a tree that
 * already exists. Each non-deprecated overload supplies DataBindingUtil.getDefaultComponent() and
 * forwards to a deprecated one that calls into ViewDataBinding. The library then creates the
 * concrete subclass, which resolves every view and passes it through the protected constructor, so
 * the fields are set once and stay fixed.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.obs.player.R;
import com.example.obs.player.ui.activity.anchor.LiveEqualizerView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Callers hold this abstract type; ActivityAnchorInfoDetailsNewBindingImpl fills its fields and
 * sets the label texts.
 */
public abstract class ActivityAnchorInfoDetailsNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlAnchorBgImg;

  @NonNull
  public final ConstraintLayout ctlAnchorInfo;

  @NonNull
  public final FlexboxLayout fblAnchorTags;

  @NonNull
  public final FrameLayout fullscreenContainer;

  @NonNull
  public final ViewPager2 fullscreenViewPager;

  @NonNull
  public final ImageView ivAnchorBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmptyBanned;

  @NonNull
  public final ImageView ivFollowing;

  @NonNull
  public final LiveEqualizerView ivLive;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFollowing;

  @NonNull
  public final LinearLayout llIsLiving;

  @NonNull
  public final LinearLayout llNestedAll;

  /**
   * Typed as FrameLayout, so LinearLayout methods such as setOrientation are not available on this
   * field.
   */
  @NonNull
  public final FrameLayout llPhoto;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final LinearLayout llTopInfoBg;

  /**
   * The scroll container, resolved like the other views by its id.
   */
  @NonNull
  public final NestedScrollView nestedSv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAnchorIntroduction;

  @NonNull
  public final TextView tvEmptyTip;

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
   * Arguments must arrive in the declared order. The last eight parameters are all TextViews, so
   * swapping two at the call site would compile and put the wrong view in a field.
   */
  protected ActivityAnchorInfoDetailsNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ctlAnchorBgImg, ConstraintLayout ctlAnchorInfo,
      FlexboxLayout fblAnchorTags, FrameLayout fullscreenContainer, ViewPager2 fullscreenViewPager,
      ImageView ivAnchorBg, ImageView ivBack, ImageView ivEmptyBanned, ImageView ivFollowing,
      LiveEqualizerView ivLive, LinearLayout llEmpty, LinearLayout llFollowing,
      LinearLayout llIsLiving, LinearLayout llNestedAll, FrameLayout llPhoto, LinearLayout llTopBar,
      LinearLayout llTopInfoBg, NestedScrollView nestedSv, RecyclerView rv,
      TextView tvAnchorIntroduction, TextView tvEmptyTip, TextView tvFans, TextView tvFansNum,
      TextView tvFollowing, TextView tvLive, TextView tvNickname, TextView tvPhoto) {
    // The subclass passes 0 local fields, so the base class observes nothing for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlAnchorBgImg = ctlAnchorBgImg;
    this.ctlAnchorInfo = ctlAnchorInfo;
    this.fblAnchorTags = fblAnchorTags;
    this.fullscreenContainer = fullscreenContainer;
    this.fullscreenViewPager = fullscreenViewPager;
    this.ivAnchorBg = ivAnchorBg;
    this.ivBack = ivBack;
    this.ivEmptyBanned = ivEmptyBanned;
    this.ivFollowing = ivFollowing;
    this.ivLive = ivLive;
    this.llEmpty = llEmpty;
    this.llFollowing = llFollowing;
    this.llIsLiving = llIsLiving;
    this.llNestedAll = llNestedAll;
    this.llPhoto = llPhoto;
    this.llTopBar = llTopBar;
    this.llTopInfoBg = llTopInfoBg;
    this.nestedSv = nestedSv;
    this.rv = rv;
    this.tvAnchorIntroduction = tvAnchorIntroduction;
    this.tvEmptyTip = tvEmptyTip;
    this.tvFans = tvFans;
    this.tvFansNum = tvFansNum;
    this.tvFollowing = tvFollowing;
    this.tvLive = tvLive;
    this.tvNickname = tvNickname;
    this.tvPhoto = tvPhoto;
  }

  @NonNull
  public static ActivityAnchorInfoDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root, for example through
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnchorInfoDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached from any container.
    return ViewDataBinding.<ActivityAnchorInfoDetailsNewBinding>inflateInternal(inflater, R.layout.activity_anchor_info_details_new, null, false, component);
  }

  @NonNull
  public static ActivityAnchorInfoDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the parent and attach choice and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnchorInfoDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, LayoutInflater uses it for the inflated view's layout params even if
    // attachToRoot is false.
    return ViewDataBinding.<ActivityAnchorInfoDetailsNewBinding>inflateInternal(inflater, R.layout.activity_anchor_info_details_new, root, attachToRoot, component);
  }

  public static ActivityAnchorInfoDetailsNewBinding bind(@NonNull View view) {
    // For a tree inflated elsewhere that only needs a binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnchorInfoDetailsNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up or creates the binding for this layout id on the view; the cast assumes
    // the view was inflated from this layout.
    return (ActivityAnchorInfoDetailsNewBinding)bind(component, view, R.layout.activity_anchor_info_details_new);
  }
}
