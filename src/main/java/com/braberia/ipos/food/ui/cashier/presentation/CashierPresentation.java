package com.braberia.ipos.food.ui.cashier.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;

import com.blankj.utilcode.util.ToastUtils;
import com.braberia.ipos.food.databinding.PresentationCashierBinding;

import java.lang.ref.WeakReference;

/**
 * Describe:收银副屏
 *
 */

public class CashierPresentation extends BasePresentation {
    /**
     * Held weakly so the presentation does not keep the outer context alive; get() can return null
     * once it is collected.
     */
    private final WeakReference<Context> context;
    private PresentationCashierBinding binding;

    public CashierPresentation(Context outerContext, Display display) {
        super(outerContext, display);
        context = new WeakReference<Context>(outerContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates through the outer context rather than the presentation's own display context.
        binding = PresentationCashierBinding.inflate(LayoutInflater.from(context.get()));
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    public void onReceive(String action, String data) {
        // A null action throws here, since switch on a String dereferences it.
        switch (action) {
            // The only handled action; its data is shown as a toast, and every other action is
            // ignored.
            case "DUAL_SCREEN_SET_CASHIER":
                ToastUtils.showShort(data);
                break;
        }
    }

    private void initView() {
    }


}
