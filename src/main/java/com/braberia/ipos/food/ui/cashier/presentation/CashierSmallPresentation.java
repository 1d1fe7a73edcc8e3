/*
 * Empty secondary-display presentation that ignores every message and sets screen adaptation
 * through AutoSize's CustomAdapt.
 */
package com.braberia.ipos.food.ui.cashier.presentation;

import android.content.Context;
import android.view.Display;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Describe:小副屏
 *
 */

public class CashierSmallPresentation extends BasePresentation implements CustomAdapt {

    public CashierSmallPresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public void onReceive(String action, String data) {

    }
}
