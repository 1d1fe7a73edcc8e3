/*
 * Holds typed references to the views of the order-detail layout, including a nested binding for
 * an included empty-state layout, and offers the static entry points that inflate that layout or
 * attach to a view tree already inflated. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed by R.layout.fragment_order_detail, so the library builds the concrete
 * subclass, which fills each final field through the protected constructor. The vm variable is
 * kept in mVm; storing it is left to the subclass, and getVm only reads it back. Callers inflate
 * or bind first, then set the view model and lifecycle owner on the returned object.
 */
package com.braberia.ipos.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;
import com.braberia.ipos.food.ui.order.viewmodel.OrderViewModel;

/**
 * Abstract, so instances only come from the static methods below; each public field is final and
 * set once in the constructor, so a view reference never changes for the life of the binding.
 */
public abstract class FragmentOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clOrderDetail;
    /**
     * Unlike the other fields this is a binding, not a view: the included layout keeps its own
     * views and state, and FragmentOrderDetailBindingImpl forwards invalidation and the lifecycle
     * owner to it.
     */
    @NonNull
    public final ViewGlobalEmptyBinding iOrderDetail;
    @NonNull
    public final NestedScrollView nsvOrderDetail;
    /**
     * Only the reference is held here; no adapter or layout manager is set on this list by the
     * binding.
     */
    @NonNull
    public final RecyclerView rvOrderDetailSpu;
    /**
     * Many fields come in pairs such as tvOrderDetailNo and tvOrderDetailNo1; the binding writes
     * no text into either, so whatever they show is set by the caller.
     */
    @NonNull
    public final AppCompatTextView tvOrderDetail;
    @NonNull
    public final AppCompatTextView tvOrderDetail1More;
    @NonNull
    public final AppCompatTextView tvOrderDetailDate;
    @NonNull
    public final AppCompatTextView tvOrderDetailDate1;
    @NonNull
    public final AppCompatTextView tvOrderDetailNo;
    @NonNull
    public final AppCompatTextView tvOrderDetailNo1;
    @NonNull
    public final AppCompatTextView tvOrderDetailOffPrice;
    @NonNull
    public final AppCompatTextView tvOrderDetailOffPrice1;
    @NonNull
    public final AppCompatTextView tvOrderDetailOperator;
    @NonNull
    public final AppCompatTextView tvOrderDetailOperator1;
    @NonNull
    public final AppCompatTextView tvOrderDetailOrdeAmt;
    @NonNull
    public final AppCompatTextView tvOrderDetailOrderAmt1;
    @NonNull
    public final AppCompatTextView tvOrderDetailPayAmt;
    @NonNull
    public final AppCompatTextView tvOrderDetailPayAmt1;
    @NonNull
    public final AppCompatTextView tvOrderDetailPayWay;
    @NonNull
    public final AppCompatTextView tvOrderDetailPayWay1;
    @NonNull
    public final AppCompatTextView tvOrderDetailPrintKitchen;
    @NonNull
    public final AppCompatTextView tvOrderDetailPrintReceipt;
    @NonNull
    public final AppCompatTextView tvOrderDetailRefund;
    @NonNull
    public final AppCompatTextView tvOrderDetailRefundAmt;
    @NonNull
    public final AppCompatTextView tvOrderDetailRefundAmt1;
    @NonNull
    public final AppCompatTextView tvOrderDetailRefundDate;
    @NonNull
    public final AppCompatTextView tvOrderDetailRefundDate1;
    @NonNull
    public final AppCompatTextView tvOrderDetailSource;
    @NonNull
    public final AppCompatTextView tvOrderDetailSource1;
    @NonNull
    public final AppCompatTextView tvOrderDetailSpuAmt1;
    @NonNull
    public final AppCompatTextView tvOrderDetailSpuCount1;
    @NonNull
    public final AppCompatTextView tvOrderDetailSpuInfo1;
    @NonNull
    public final AppCompatTextView tvOrderDetailSpuName1;
    @NonNull
    public final AppCompatTextView tvOrderDetailSpuPrice1;
    @NonNull
    public final AppCompatTextView tvOrderDetailStatus;
    @NonNull
    public final AppCompatTextView tvOrderDetailStatus1;
    @NonNull
    public final AppCompatTextView tvOrderDetailWipe;
    @NonNull
    public final AppCompatTextView tvOrderDetailWipe1;
    @NonNull
    public final View vOrderDetailL1;
    @NonNull
    public final View vOrderDetailSpuTitle;
    @NonNull
    public final View vOrderDetailV1;
    @Bindable
    protected OrderViewModel mVm;

    /**
     * _localFieldCount is the number of observable fields the base class tracks; the subclass
     * passes 1, for the included binding. The view arguments are sorted by field name and the
     * subclass casts its array slots in exactly this order, so swapping two AppCompatTextView
     * parameters would still compile but wire the wrong view to a field.
     */
    protected FragmentOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clOrderDetail, ViewGlobalEmptyBinding iOrderDetail, NestedScrollView nsvOrderDetail, RecyclerView rvOrderDetailSpu, AppCompatTextView tvOrderDetail, AppCompatTextView tvOrderDetail1More, AppCompatTextView tvOrderDetailDate, AppCompatTextView tvOrderDetailDate1, AppCompatTextView tvOrderDetailNo, AppCompatTextView tvOrderDetailNo1, AppCompatTextView tvOrderDetailOffPrice, AppCompatTextView tvOrderDetailOffPrice1, AppCompatTextView tvOrderDetailOperator, AppCompatTextView tvOrderDetailOperator1, AppCompatTextView tvOrderDetailOrdeAmt, AppCompatTextView tvOrderDetailOrderAmt1, AppCompatTextView tvOrderDetailPayAmt, AppCompatTextView tvOrderDetailPayAmt1, AppCompatTextView tvOrderDetailPayWay, AppCompatTextView tvOrderDetailPayWay1, AppCompatTextView tvOrderDetailPrintKitchen, AppCompatTextView tvOrderDetailPrintReceipt, AppCompatTextView tvOrderDetailRefund, AppCompatTextView tvOrderDetailRefundAmt, AppCompatTextView tvOrderDetailRefundAmt1, AppCompatTextView tvOrderDetailRefundDate, AppCompatTextView tvOrderDetailRefundDate1, AppCompatTextView tvOrderDetailSource, AppCompatTextView tvOrderDetailSource1, AppCompatTextView tvOrderDetailSpuAmt1, AppCompatTextView tvOrderDetailSpuCount1, AppCompatTextView tvOrderDetailSpuInfo1, AppCompatTextView tvOrderDetailSpuName1, AppCompatTextView tvOrderDetailSpuPrice1, AppCompatTextView tvOrderDetailStatus, AppCompatTextView tvOrderDetailStatus1, AppCompatTextView tvOrderDetailWipe, AppCompatTextView tvOrderDetailWipe1, View vOrderDetailL1, View vOrderDetailSpuTitle, View vOrderDetailV1) {
        // Java requires the super call first; it records the component and root before any field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.clOrderDetail = clOrderDetail;
        this.iOrderDetail = iOrderDetail;
        this.nsvOrderDetail = nsvOrderDetail;
        this.rvOrderDetailSpu = rvOrderDetailSpu;
        this.tvOrderDetail = tvOrderDetail;
        this.tvOrderDetail1More = tvOrderDetail1More;
        this.tvOrderDetailDate = tvOrderDetailDate;
        this.tvOrderDetailDate1 = tvOrderDetailDate1;
        this.tvOrderDetailNo = tvOrderDetailNo;
        this.tvOrderDetailNo1 = tvOrderDetailNo1;
        this.tvOrderDetailOffPrice = tvOrderDetailOffPrice;
        this.tvOrderDetailOffPrice1 = tvOrderDetailOffPrice1;
        this.tvOrderDetailOperator = tvOrderDetailOperator;
        this.tvOrderDetailOperator1 = tvOrderDetailOperator1;
        this.tvOrderDetailOrdeAmt = tvOrderDetailOrdeAmt;
        this.tvOrderDetailOrderAmt1 = tvOrderDetailOrderAmt1;
        this.tvOrderDetailPayAmt = tvOrderDetailPayAmt;
        this.tvOrderDetailPayAmt1 = tvOrderDetailPayAmt1;
        this.tvOrderDetailPayWay = tvOrderDetailPayWay;
        this.tvOrderDetailPayWay1 = tvOrderDetailPayWay1;
        this.tvOrderDetailPrintKitchen = tvOrderDetailPrintKitchen;
        this.tvOrderDetailPrintReceipt = tvOrderDetailPrintReceipt;
        this.tvOrderDetailRefund = tvOrderDetailRefund;
        this.tvOrderDetailRefundAmt = tvOrderDetailRefundAmt;
        this.tvOrderDetailRefundAmt1 = tvOrderDetailRefundAmt1;
        this.tvOrderDetailRefundDate = tvOrderDetailRefundDate;
        this.tvOrderDetailRefundDate1 = tvOrderDetailRefundDate1;
        this.tvOrderDetailSource = tvOrderDetailSource;
        this.tvOrderDetailSource1 = tvOrderDetailSource1;
        this.tvOrderDetailSpuAmt1 = tvOrderDetailSpuAmt1;
        this.tvOrderDetailSpuCount1 = tvOrderDetailSpuCount1;
        this.tvOrderDetailSpuInfo1 = tvOrderDetailSpuInfo1;
        this.tvOrderDetailSpuName1 = tvOrderDetailSpuName1;
        this.tvOrderDetailSpuPrice1 = tvOrderDetailSpuPrice1;
        this.tvOrderDetailStatus = tvOrderDetailStatus;
        this.tvOrderDetailStatus1 = tvOrderDetailStatus1;
        this.tvOrderDetailWipe = tvOrderDetailWipe;
        this.tvOrderDetailWipe1 = tvOrderDetailWipe1;
        this.vOrderDetailL1 = vOrderDetailL1;
        this.vOrderDetailSpuTitle = vOrderDetailSpuTitle;
        this.vOrderDetailV1 = vOrderDetailV1;
    }

    /**
     * With attachToRoot true the inflated root is added to root; with false, root only supplies
     * layout parameters and the caller adds the view, as a fragment's onCreateView expects.
     */
    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which may be null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding that the library maps to
        // this layout id, which is why the generic type must match.
        return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters are not resolved against any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves the inflated view detached; the caller adds
        // it later.
        return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, null, false, component);
    }

    /**
     * For a view tree that already exists; it must come from R.layout.fragment_order_detail for
     * the mapping to line up.
     */
    public static FragmentOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the inherited bind returns a plain ViewDataBinding.
        return (FragmentOrderDetailBinding)bind(component, view, R.layout.fragment_order_detail);
    }

    /**
     * Abstract so the subclass decides what storing the view model triggers.
     */
    public abstract void setVm(@Nullable OrderViewModel vm);

    @Nullable
    public OrderViewModel getVm() {
        // Returns null until setVm or setVariable has stored a view model.
        return mVm;
    }
}
