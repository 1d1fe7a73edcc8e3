/*
 * Holds references to the views of the fragment_order_off layout, namely two text inputs, a close
 * icon, a KeyboardView, labels and plain View elements, and offers the entry points that inflate
 * that layout or bind to a view tree already inflated. Each entry point passes
 * R.layout.fragment_order_off to ViewDataBinding, which builds the concrete subclass, and that
 * subclass fills every final field through the protected constructor. The vm variable, an
 * OrderOffViewModel, is stored in mVm, and its setter is left abstract.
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

import com.braberia.ipos.food.R;
import com.braberia.ipos.food.ui.cashier.viewmodel.OrderOffViewModel;

/**
 * Abstract, so instances come only from the static methods below; each field is final and set
 * once.
 */
public abstract class FragmentOrderOffBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText etOrderOffDiscount;
    @NonNull
    public final AppCompatEditText etOrderOffPrice;
    @NonNull
    public final AppCompatImageView ivOrderOffClose;
    /**
     * A framework android.inputmethodservice widget; the binding only holds the reference and
     * attaches no keyboard or listener to it.
     */
    @NonNull
    public final KeyboardView keyboardView;
    @NonNull
    public final AppCompatTextView tvOrderOff;
    @NonNull
    public final AppCompatTextView tvOrderOffPrice;
    @NonNull
    public final AppCompatTextView tvOrderOffTitle;
    @NonNull
    public final View vOrderOffDiscount;
    @NonNull
    public final View vOrderOffPrice;
    @NonNull
    public final View vOrderOffTitle;
    /**
     * Stays null until a subclass stores a view model through setVm.
     */
    @Bindable
    protected OrderOffViewModel mVm;

    /**
     * Arguments are sorted by field name, and the subclass must pass its views in this same order
     * or fields get the wrong views.
     */
    protected FragmentOrderOffBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText etOrderOffDiscount, AppCompatEditText etOrderOffPrice, AppCompatImageView ivOrderOffClose, KeyboardView keyboardView, AppCompatTextView tvOrderOff, AppCompatTextView tvOrderOffPrice, AppCompatTextView tvOrderOffTitle, View vOrderOffDiscount, View vOrderOffPrice, View vOrderOffTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etOrderOffDiscount = etOrderOffDiscount;
        this.etOrderOffPrice = etOrderOffPrice;
        this.ivOrderOffClose = ivOrderOffClose;
        this.keyboardView = keyboardView;
        this.tvOrderOff = tvOrderOff;
        this.tvOrderOffPrice = tvOrderOffPrice;
        this.tvOrderOffTitle = tvOrderOffTitle;
        this.vOrderOffDiscount = vOrderOffDiscount;
        this.vOrderOffPrice = vOrderOffPrice;
        this.vOrderOffTitle = vOrderOffTitle;
    }

    @NonNull
    public static FragmentOrderOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOrderOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOrderOffBinding>inflateInternal(inflater, R.layout.fragment_order_off, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOrderOffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOrderOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated view detached for the caller
        // to add.
        return ViewDataBinding.<FragmentOrderOffBinding>inflateInternal(inflater, R.layout.fragment_order_off, null, false, component);
    }

    public static FragmentOrderOffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrderOffBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the inherited bind returns a plain ViewDataBinding.
        return (FragmentOrderOffBinding)bind(component, view, R.layout.fragment_order_off);
    }

    public abstract void setVm(@Nullable OrderOffViewModel vm);

    @Nullable
    public OrderOffViewModel getVm() {
        // Returns null until setVm has been called.
        return mVm;
    }
}
