/*
 * Holds typed references to the five views of the item_socket_banner layout and the
 * SocketBannerBean they display, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Each factory ends in the data binding library, which
 * builds the concrete subclass; that subclass implements setM and turns the model into view state.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;
import com.example.obs.player.model.SocketBannerBean;

public abstract class ItemSocketBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageFilterView imvBg;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvJump;

  /**
   * Model shown by the views; assigned only through setM, and read back by getM and by the
   * subclass when it binds.
   */
  @Bindable
  protected SocketBannerBean mM;

  /**
   * View references arrive already resolved from the layout; the local field count tells the base
   * class how many observable fields it may watch.
   */
  protected ItemSocketBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView image, ImageFilterView imvBg, TextView tvContext,
      TextView tvJump) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.image = image;
    this.imvBg = imvBg;
    this.tvContext = tvContext;
    this.tvJump = tvJump;
  }

  /**
   * The implementation must store the model, record it as changed and schedule a rebind.
   */
  public abstract void setM(@Nullable SocketBannerBean m);

  @Nullable
  public SocketBannerBean getM() {
    return mM;
  }

  @NonNull
  public static ItemSocketBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSocketBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the library can pick the matching binding class for the inflated
    // tree.
    return ViewDataBinding.<ItemSocketBannerBinding>inflateInternal(inflater, R.layout.item_socket_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSocketBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSocketBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view comes back detached, so the caller has to add it to a hierarchy
    // itself.
    return ViewDataBinding.<ItemSocketBannerBinding>inflateInternal(inflater, R.layout.item_socket_banner, null, false, component);
  }

  @NonNull
  public static ItemSocketBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSocketBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_socket_banner, because the layout id
    // decides which binding class the library returns.
    return (ItemSocketBannerBinding)ViewDataBinding.bind(component, view, R.layout.item_socket_banner);
  }
}
