/*
 * Abstract Android Presentation shown on a given Display; each subclass must handle incoming
 * messages through onReceive.
 */
package com.braberia.ipos.food.ui.cashier.presentation;

import android.app.Presentation;
import android.content.Context;
import android.view.Display;

/**
 * Describe: 基础Presentation
 *
 */

public abstract class BasePresentation extends Presentation {

    public BasePresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    /**
     * Receives an action name with its string payload; each subclass decides which actions it
     * reacts to.
     */
    public abstract void onReceive(String action, String data);

}
