/*
 * Gives typed access to the fragment_spu_detail layout. Each view the layout exposes is held in a
 * final, non-null public field, and one SpuDetailViewModel can be attached with setVm and read
 * back with getVm. The static inflate and bind factories create instances by passing the layout
 * resource and a binding component to ViewDataBinding, and the concrete subclass then calls the
 * protected constructor with the views it found. Callers reach views through these fields instead
 * of looking them up by id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braberia.ipos.food.R;
import com.braberia.ipos.food.ui.cashier.viewmodel.SpuDetailViewModel;

@SuppressWarnings("unused")
public abstract class FragmentSpuDetailBinding extends ViewDataBinding {

    /**
     * Receives every view already located and cast by the subclass, which passes them by position.
     * Several arguments share a type, so swapping two AppCompatTextView or View arguments would
     * still compile but wire the wrong view to a field.
     */
    protected FragmentSpuDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText etSpuDetailDiscount
        , AppCompatEditText etSpuDetailPrice
        , AppCompatEditText etSpuDetailQuantity
        , AppCompatImageView ivSpuDetailClose
        , KeyboardView keyboardView
        , RecyclerView rvSpuDetailAttribute
        , RecyclerView rvSpuDetailIngredient
        , RecyclerView rvSpuDetailSku
        , AppCompatTextView tvSpuDetail
        , AppCompatTextView tvSpuDetailNote
        , AppCompatTextView tvSpuDetailPrice
        , AppCompatTextView tvSpuDetailSku
        , AppCompatTextView tvSpuDetailTitle
        , AppCompatTextView tvSpuDetailTotal
        , AppCompatTextView tvSpuDetailUnit
        , View vSpuDetailAttribute
        , View vSpuDetailDiscount
        , View vSpuDetailIngredient
        , View vSpuDetailPrice
        , View vSpuDetailQuantity
        , View vSpuDetailTitle
        , View vSpuDetailTotal
        , View vSpuDetailV1
    ) {
        // The base class is set up first with the local field count it uses to track observable
        // fields, before any view field below is assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.etSpuDetailDiscount = etSpuDetailDiscount;
        this.etSpuDetailPrice = etSpuDetailPrice;
        this.etSpuDetailQuantity = etSpuDetailQuantity;
        this.ivSpuDetailClose = ivSpuDetailClose;
        this.keyboardView = keyboardView;
        this.rvSpuDetailAttribute = rvSpuDetailAttribute;
        this.rvSpuDetailIngredient = rvSpuDetailIngredient;
        this.rvSpuDetailSku = rvSpuDetailSku;
        this.tvSpuDetail = tvSpuDetail;
        this.tvSpuDetailNote = tvSpuDetailNote;
        this.tvSpuDetailPrice = tvSpuDetailPrice;
        this.tvSpuDetailSku = tvSpuDetailSku;
        this.tvSpuDetailTitle = tvSpuDetailTitle;
        this.tvSpuDetailTotal = tvSpuDetailTotal;
        this.tvSpuDetailUnit = tvSpuDetailUnit;
        this.vSpuDetailAttribute = vSpuDetailAttribute;
        this.vSpuDetailDiscount = vSpuDetailDiscount;
        this.vSpuDetailIngredient = vSpuDetailIngredient;
        this.vSpuDetailPrice = vSpuDetailPrice;
        this.vSpuDetailQuantity = vSpuDetailQuantity;
        this.vSpuDetailTitle = vSpuDetailTitle;
        this.vSpuDetailTotal = vSpuDetailTotal;
        this.vSpuDetailV1 = vSpuDetailV1;
    }

    /**
     * Abstract so that the concrete subclass decides what attaching a view model does; a null
     * argument is allowed.
     */
    public abstract void setVm(@Nullable SpuDetailViewModel vm);

    /**
     * Returns whatever setVm last stored, which is null until a view model has been set.
     */
    @Nullable
    public SpuDetailViewModel getVm() {
        return mVm;
    }

    // variables.
    @Bindable
    protected SpuDetailViewModel mVm;
    // views.
    @NonNull
    public final AppCompatEditText etSpuDetailDiscount;
    @NonNull
    public final AppCompatEditText etSpuDetailPrice;
    @NonNull
    public final AppCompatEditText etSpuDetailQuantity;
    @NonNull
    public final AppCompatImageView ivSpuDetailClose;
    @NonNull
    public final KeyboardView keyboardView;
    @NonNull
    public final RecyclerView rvSpuDetailAttribute;
    @NonNull
    public final RecyclerView rvSpuDetailIngredient;
    @NonNull
    public final RecyclerView rvSpuDetailSku;
    @NonNull
    public final AppCompatTextView tvSpuDetail;
    @NonNull
    public final AppCompatTextView tvSpuDetailNote;
    @NonNull
    public final AppCompatTextView tvSpuDetailPrice;
    @NonNull
    public final AppCompatTextView tvSpuDetailSku;
    @NonNull
    public final AppCompatTextView tvSpuDetailTitle;
    @NonNull
    public final AppCompatTextView tvSpuDetailTotal;
    @NonNull
    public final AppCompatTextView tvSpuDetailUnit;
    @NonNull
    public final View vSpuDetailAttribute;
    @NonNull
    public final View vSpuDetailDiscount;
    @NonNull
    public final View vSpuDetailIngredient;
    @NonNull
    public final View vSpuDetailPrice;
    @NonNull
    public final View vSpuDetailQuantity;
    @NonNull
    public final View vSpuDetailTitle;
    @NonNull
    public final View vSpuDetailTotal;
    @NonNull
    public final View vSpuDetailV1;

    @NonNull
    public static FragmentSpuDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and forwards to the deprecated overload below, which
        // does the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSpuDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding created for that layout.
        return ViewDataBinding.<FragmentSpuDetailBinding>inflateInternal(inflater, R.layout.fragment_spu_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSpuDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the overload below, which inflates with a null parent and attachToRoot
        // false, so the returned root is never attached to a view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSpuDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSpuDetailBinding>inflateInternal(inflater, R.layout.fragment_spu_detail, null, false, component);
    }

    @NonNull
    public static FragmentSpuDetailBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSpuDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_spu_detail, because the binding is
        // looked up by that layout id.
        return (FragmentSpuDetailBinding)bind(component, view, R.layout.fragment_spu_detail);
    }

}
