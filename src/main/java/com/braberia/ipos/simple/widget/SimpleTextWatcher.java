/*
 * Adapts TextWatcher to a one-method interface: onTextChanged forwards its four arguments to the
 * wrapped listener, and the before and after callbacks do nothing, so a lambda is enough.
 */
package com.braberia.ipos.simple.widget;

import android.text.Editable;
import android.text.TextWatcher;

public class SimpleTextWatcher implements TextWatcher {

    public OnSimpleTextWatcher listener;

    public SimpleTextWatcher(OnSimpleTextWatcher listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The public listener field must be non-null whenever the text changes.
        listener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public interface OnSimpleTextWatcher {

        void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
