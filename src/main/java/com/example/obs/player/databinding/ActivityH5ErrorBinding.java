/*
 * Holds the single text view of the activity_h5_error layout and gives two ways to get the
 * binding: inflate the layout anew, or attach to a view tree that already holds it. Both go
 * through the library's default binding component, so the data-binding library, not this class,
 * picks the concrete class that is returned.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding for the activity_h5_error layout: why a web page could not be shown.
 */
public abstract class ActivityH5ErrorBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it always refers to the view found when the binding
   * was created.
   */
  @NonNull
  public final TextView textView88;

  protected ActivityH5ErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView88) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView88 = textView88;
  }

  @NonNull
  public static ActivityH5ErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityH5ErrorBinding>inflateInternal(inflater, R.layout.activity_h5_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityH5ErrorBinding bind(@NonNull View view) {
    return (ActivityH5ErrorBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_h5_error);
  }
}
