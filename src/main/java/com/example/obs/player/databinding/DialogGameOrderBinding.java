/*
 * Holds the nineteen views of the dialog_game_order layout: eight text views, an image, two linear
 * layouts, a radio group, five radio buttons, a recycler view and a plain view. The binding is got
 * by inflating the layout or by binding a tree that holds it. Every field is final and set once by
 * the constructor from its arguments. Filling the views and handling their events are up to the
 * code that uses the binding.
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
 * Binding for the dialog_game_order layout: its views by id.
 */
public abstract class DialogGameOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView balance;

  @NonNull
  public final android.widget.TextView balanceName;

  @NonNull
  public final android.widget.TextView betInfo;

  @NonNull
  public final android.widget.LinearLayout bottom;

  @NonNull
  public final android.widget.TextView close;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.LinearLayout layoutRoot;

  /**
   * Five separate radio-button fields. Whether they belong to llScrollRadioGroup is set by the
   * layout, not by this class.
   */
  @NonNull
  public final android.widget.RadioButton llScroll01;

  @NonNull
  public final android.widget.RadioButton llScroll02;

  @NonNull
  public final android.widget.RadioButton llScroll03;

  @NonNull
  public final android.widget.RadioButton llScroll04;

  @NonNull
  public final android.widget.RadioButton llScroll05;

  @NonNull
  public final android.widget.RadioGroup llScrollRadioGroup;

  @NonNull
  public final android.widget.TextView placeAnOrder;

  @NonNull
  public final android.widget.TextView qishu;

  @NonNull
  public final android.widget.TextView qishuCloseTime;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final android.widget.TextView textView49;

  @NonNull
  public final android.view.View viewLine;

  /**
   * The nineteen parameters are assigned in the order they are declared. A subclass must pass the
   * views in exactly this order, because several share a type and the compiler would not catch a
   * swap.
   */
  protected DialogGameOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView balance, android.widget.TextView balanceName, android.widget.TextView betInfo, android.widget.LinearLayout bottom, android.widget.TextView close, android.widget.ImageView imgBack, android.widget.LinearLayout layoutRoot, android.widget.RadioButton llScroll01, android.widget.RadioButton llScroll02, android.widget.RadioButton llScroll03, android.widget.RadioButton llScroll04, android.widget.RadioButton llScroll05, android.widget.RadioGroup llScrollRadioGroup, android.widget.TextView placeAnOrder, android.widget.TextView qishu, android.widget.TextView qishuCloseTime, androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView textView49, android.view.View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.balanceName = balanceName;
    this.betInfo = betInfo;
    this.bottom = bottom;
    this.close = close;
    this.imgBack = imgBack;
    this.layoutRoot = layoutRoot;
    this.llScroll01 = llScroll01;
    this.llScroll02 = llScroll02;
    this.llScroll03 = llScroll03;
    this.llScroll04 = llScroll04;
    this.llScroll05 = llScroll05;
    this.llScrollRadioGroup = llScrollRadioGroup;
    this.placeAnOrder = placeAnOrder;
    this.qishu = qishu;
    this.qishuCloseTime = qishuCloseTime;
    this.rv = rv;
    this.textView49 = textView49;
    this.viewLine = viewLine;
  }

  @NonNull
  public static DialogGameOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root at once; when it is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<DialogGameOrderBinding>inflateInternal(inflater, R.layout.dialog_game_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGameOrderBinding bind(@NonNull View view) {
    // Works only on the root of a dialog_game_order layout, since bind finds the binding by that
    // layout id before the cast.
    return (DialogGameOrderBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_game_order);
  }
}
