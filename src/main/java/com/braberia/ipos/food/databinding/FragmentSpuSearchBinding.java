/*
 * Gives typed access to the fragment_spu_search layout: seven views are held in final, non-null
 * public fields, and one SpuSearchViewModel can be attached with setVm and read with getVm. The
 * static inflate and bind factories hand the layout resource to ViewDataBinding, and the concrete
 * subclass fills the fields through the protected constructor.
 */
package com.braberia.ipos.food.databinding;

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
import com.braberia.ipos.food.ui.cashier.viewmodel.SpuSearchViewModel;

@SuppressWarnings("unused")
public abstract class FragmentSpuSearchBinding extends ViewDataBinding {

    /**
     * Views arrive by position from the subclass. The two RecyclerView and two AppCompatTextView
     * parameters share types, so a swapped pair would compile but bind the wrong view.
     */
    protected FragmentSpuSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText etSpuSearch
        , AppCompatImageView ivSpuSearchClose
        , RecyclerView rvSpuSearch
        , RecyclerView rvSpuSearchHistory
        , AppCompatTextView tvSpuSearch
        , AppCompatTextView tvSpuSearchHistory
        , View vSpuSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.etSpuSearch = etSpuSearch;
        this.ivSpuSearchClose = ivSpuSearchClose;
        this.rvSpuSearch = rvSpuSearch;
        this.rvSpuSearchHistory = rvSpuSearchHistory;
        this.tvSpuSearch = tvSpuSearch;
        this.tvSpuSearchHistory = tvSpuSearchHistory;
        this.vSpuSearch = vSpuSearch;
    }

    /**
     * Abstract so the concrete subclass decides what attaching a view model does; null is allowed.
     */
    public abstract void setVm(@Nullable SpuSearchViewModel vm);

    /**
     * Returns the last value given to setVm, or null if none has been set.
     */
    @Nullable
    public SpuSearchViewModel getVm() {
        return mVm;
    }

    // variables.
    @Bindable
    protected SpuSearchViewModel mVm;
    // views.
    @NonNull
    public final AppCompatEditText etSpuSearch;
    @NonNull
    public final AppCompatImageView ivSpuSearchClose;
    @NonNull
    public final RecyclerView rvSpuSearch;
    @NonNull
    public final RecyclerView rvSpuSearchHistory;
    @NonNull
    public final AppCompatTextView tvSpuSearch;
    @NonNull
    public final AppCompatTextView tvSpuSearchHistory;
    @NonNull
    public final View vSpuSearch;

    @NonNull
    public static FragmentSpuSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default binding component to the deprecated overload, which performs
        // the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSpuSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSpuSearchBinding>inflateInternal(inflater, R.layout.fragment_spu_search, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSpuSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in inflateInternal with a null parent and attachToRoot false, so the root view is
        // not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSpuSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSpuSearchBinding>inflateInternal(inflater, R.layout.fragment_spu_search, null, false, component);
    }

    @NonNull
    public static FragmentSpuSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSpuSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_spu_search, the layout id used for the
        // lookup.
        return (FragmentSpuSearchBinding)bind(component, view, R.layout.fragment_spu_search);
    }

}
