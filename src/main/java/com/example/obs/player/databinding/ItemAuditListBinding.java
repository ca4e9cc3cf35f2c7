/*
 * Abstract binding for one row of an audit list, holding four TextViews (tvJhed, tvRked, tvYjh and
 * tvZt) and no bindable variable; callers fill them in directly after inflate or bind.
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
 * Binding for the item_audit_list layout: one deposit's audit.
 */
public abstract class ItemAuditListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvJhed;

  @NonNull
  public final TextView tvRked;

  @NonNull
  public final TextView tvYjh;

  @NonNull
  public final TextView tvZt;

  /**
   * The concrete binding passes the four TextViews in this order; swapping two of these same-typed
   * parameters would still compile yet misassign the fields.
   */
  protected ItemAuditListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvJhed,
      TextView tvRked,
      TextView tvYjh,
      TextView tvZt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvJhed = tvJhed;
    this.tvRked = tvRked;
    this.tvYjh = tvYjh;
    this.tvZt = tvZt;
  }

  /**
   * Uses the default DataBindingComponent; root becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static ItemAuditListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemAuditListBinding>inflateInternal(inflater, R.layout.item_audit_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAuditListBinding bind(@NonNull View view) {
    return (ItemAuditListBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_audit_list);
  }
}
