/*
 * Holds the five views of activity_search_live (an edit text, two recycler views and two text
 * views), got either by inflating the layout or by binding an existing view tree, in both cases
 * through the library's default component. Filling the lists and reacting to input are left to the
 * caller.
 */
package com.example.obs.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding for the activity_search_live layout: the keyword, the recent keywords and the live rooms found.
 */
public abstract class ActivitySearchLiveBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * Two separate recycler views; which list each one shows is decided by the code that fills them,
   * not here.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSearch;

  protected ActivitySearchLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      RecyclerView rv,
      RecyclerView rv2,
      TextView tvEmpty,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rv = rv;
    this.rv2 = rv2;
    this.tvEmpty = tvEmpty;
    // Each reference is final and assigned once here, so it stays the same for the life of the
    // binding.
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivitySearchLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySearchLiveBinding>inflateInternal(inflater, R.layout.activity_search_live, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchLiveBinding bind(@NonNull View view) {
    return (ActivitySearchLiveBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search_live);
  }
}
