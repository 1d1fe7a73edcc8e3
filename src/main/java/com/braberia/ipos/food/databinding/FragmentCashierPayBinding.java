/*
 * Gives typed access to the views of the fragment_cashier_pay layout and holds the
 * CashierPayViewModel that the layout is bound to. An instance comes from one of the static
 * inflate or bind factories, each of which passes that layout id to ViewDataBinding along with the
 * default or a given binding component. FragmentCashierPayBindingImpl extends this class, looks
 * the views up, passes them to the constructor and implements setVm. The view fields are final and
 * set once, so they always refer to the views of the tree the binding was made for.
 */
package com.braberia.ipos.food.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;
import com.braberia.ipos.food.ui.cashier.viewmodel.CashierPayViewModel;

/**
 * Abstract so that view lookup and variable handling live in the subclass while callers work
 * against this type; obtain instances through the static factories.
 */
public abstract class FragmentCashierPayBinding extends ViewDataBinding {
  /**
   * The binding assigns this input view but attaches no listener, so any text watching must be
   * added by the caller.
   */
  @NonNull
  public final AppCompatEditText etCashierPay;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggle the
   * group rather than each member.
   */
  @NonNull
  public final Group groupCashierPayPromotion;

  @NonNull
  public final Group groupMember;

  @NonNull
  public final AppCompatImageView ivCashierPayClose;

  @NonNull
  public final AppCompatImageView ivCashierPayMember;

  /**
   * This widget from android.inputmethodservice draws a keyboard inside the layout; nothing in
   * this binding gives it a Keyboard or a listener.
   */
  @NonNull
  public final KeyboardView keyboardView;

  /**
   * None of the three RecyclerViews gets an adapter or layout manager here; the binding's user
   * must supply both before any items appear.
   */
  @NonNull
  public final RecyclerView rvCashierPayPaidItems;

  @NonNull
  public final RecyclerView rvCashierPayPromotion;

  @NonNull
  public final RecyclerView rvCashierPayments;

  @NonNull
  public final AppCompatTextView tvCashierPay;

  @NonNull
  public final AppCompatTextView tvCashierPayMember;

  @NonNull
  public final AppCompatTextView tvCashierPayMemberBalance;

  /**
   * A separate view from tvCashierPayMemberBalance, with its own id; the binding does not link the
   * two.
   */
  @NonNull
  public final AppCompatTextView tvCashierPayMemberBalance1;

  @NonNull
  public final AppCompatTextView tvCashierPayNote;

  @NonNull
  public final AppCompatTextView tvCashierPayOrder;

  @NonNull
  public final AppCompatTextView tvCashierPayOrderManual;

  @NonNull
  public final AppCompatTextView tvCashierPayOrderManualAmt;

  @NonNull
  public final AppCompatTextView tvCashierPayOrderManualAmt1;

  @NonNull
  public final AppCompatTextView tvCashierPayPaid1;

  @NonNull
  public final AppCompatTextView tvCashierPayRemain1;

  @NonNull
  public final AppCompatTextView tvCashierPaySkuManualAmt;

  @NonNull
  public final AppCompatTextView tvCashierPaySkuManualAmt1;

  @NonNull
  public final AppCompatTextView tvCashierPayTitle;

  @NonNull
  public final AppCompatTextView tvCashierPayTotal;

  @NonNull
  public final AppCompatTextView tvCashierPayTotal1;

  @NonNull
  public final AppCompatTextView tvCashierPayWipe;

  @NonNull
  public final AppCompatTextView tvCashierPayWipeOff;

  @NonNull
  public final AppCompatTextView tvCashierPayWipeOff1;

  /**
   * Typed only as View, so only base View methods are reachable without a cast.
   */
  @NonNull
  public final View vCashierPayPromotion;

  @NonNull
  public final View vCashierPayTitle;

  @NonNull
  public final View vCashierPayTotal;

  @NonNull
  public final View vCashierPayV1;

  @NonNull
  public final View vCashierPayV2;

  /**
   * Null until setVm is called; the subclass setter stores the value here and getVm reads it back.
   */
  @Bindable
  protected CashierPayViewModel mVm;

  /**
   * Only subclasses can call this. Each view argument is the view already found for one id, and
   * the subclass must pass them in exactly this order, or same-typed fields such as the text views
   * would silently receive each other's views.
   */
  protected FragmentCashierPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etCashierPay, Group groupCashierPayPromotion, Group groupMember,
      AppCompatImageView ivCashierPayClose, AppCompatImageView ivCashierPayMember,
      KeyboardView keyboardView, RecyclerView rvCashierPayPaidItems,
      RecyclerView rvCashierPayPromotion, RecyclerView rvCashierPayments,
      AppCompatTextView tvCashierPay, AppCompatTextView tvCashierPayMember,
      AppCompatTextView tvCashierPayMemberBalance, AppCompatTextView tvCashierPayMemberBalance1,
      AppCompatTextView tvCashierPayNote, AppCompatTextView tvCashierPayOrder,
      AppCompatTextView tvCashierPayOrderManual, AppCompatTextView tvCashierPayOrderManualAmt,
      AppCompatTextView tvCashierPayOrderManualAmt1, AppCompatTextView tvCashierPayPaid1,
      AppCompatTextView tvCashierPayRemain1, AppCompatTextView tvCashierPaySkuManualAmt,
      AppCompatTextView tvCashierPaySkuManualAmt1, AppCompatTextView tvCashierPayTitle,
      AppCompatTextView tvCashierPayTotal, AppCompatTextView tvCashierPayTotal1,
      AppCompatTextView tvCashierPayWipe, AppCompatTextView tvCashierPayWipeOff,
      AppCompatTextView tvCashierPayWipeOff1, View vCashierPayPromotion, View vCashierPayTitle,
      View vCashierPayTotal, View vCashierPayV1, View vCashierPayV2) {
    // Must run first; _localFieldCount sets how many observable fields the base class tracks, and
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCashierPay = etCashierPay;
    this.groupCashierPayPromotion = groupCashierPayPromotion;
    this.groupMember = groupMember;
    this.ivCashierPayClose = ivCashierPayClose;
    this.ivCashierPayMember = ivCashierPayMember;
    this.keyboardView = keyboardView;
    this.rvCashierPayPaidItems = rvCashierPayPaidItems;
    this.rvCashierPayPromotion = rvCashierPayPromotion;
    this.rvCashierPayments = rvCashierPayments;
    this.tvCashierPay = tvCashierPay;
    this.tvCashierPayMember = tvCashierPayMember;
    this.tvCashierPayMemberBalance = tvCashierPayMemberBalance;
    this.tvCashierPayMemberBalance1 = tvCashierPayMemberBalance1;
    this.tvCashierPayNote = tvCashierPayNote;
    this.tvCashierPayOrder = tvCashierPayOrder;
    this.tvCashierPayOrderManual = tvCashierPayOrderManual;
    this.tvCashierPayOrderManualAmt = tvCashierPayOrderManualAmt;
    this.tvCashierPayOrderManualAmt1 = tvCashierPayOrderManualAmt1;
    this.tvCashierPayPaid1 = tvCashierPayPaid1;
    this.tvCashierPayRemain1 = tvCashierPayRemain1;
    this.tvCashierPaySkuManualAmt = tvCashierPaySkuManualAmt;
    this.tvCashierPaySkuManualAmt1 = tvCashierPaySkuManualAmt1;
    this.tvCashierPayTitle = tvCashierPayTitle;
    this.tvCashierPayTotal = tvCashierPayTotal;
    this.tvCashierPayTotal1 = tvCashierPayTotal1;
    this.tvCashierPayWipe = tvCashierPayWipe;
    this.tvCashierPayWipeOff = tvCashierPayWipeOff;
    this.tvCashierPayWipeOff1 = tvCashierPayWipeOff1;
    this.vCashierPayPromotion = vCashierPayPromotion;
    this.vCashierPayTitle = vCashierPayTitle;
    this.vCashierPayTotal = vCashierPayTotal;
    this.vCashierPayV1 = vCashierPayV1;
    this.vCashierPayV2 = vCashierPayV2;
  }

  public abstract void setVm(@Nullable CashierPayViewModel vm);

  /**
   * Returns whatever setVm last stored, or null if setVm was never called or was given null.
   */
  @Nullable
  public CashierPayViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCashierPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashierPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_cashier_pay under root and adds the new tree to root only when
    // attachToRoot is true; component is handed to the binding.
    return ViewDataBinding.<FragmentCashierPayBinding>inflateInternal(inflater, R.layout.fragment_cashier_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCashierPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashierPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is attached nowhere and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentCashierPayBinding>inflateInternal(inflater, R.layout.fragment_cashier_pay, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_cashier_pay; returns a binding for that
   * tree.
   */
  public static FragmentCashierPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCashierPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCashierPayBinding)bind(component, view, R.layout.fragment_cashier_pay);
  }
}
