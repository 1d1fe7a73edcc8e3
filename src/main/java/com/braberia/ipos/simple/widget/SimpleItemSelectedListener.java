/*
 * Adapts AdapterView.OnItemSelectedListener to a one-method interface: onItemSelected forwards all
 * four arguments to the wrapped listener, and onNothingSelected is ignored, so a lambda is enough.
 */
package com.braberia.ipos.simple.widget;

import android.view.View;
import android.widget.AdapterView;

public class SimpleItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public OnSimpleItemSelectedListener listener;

    public SimpleItemSelectedListener(OnSimpleItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The public listener field must be non-null whenever a selection happens.
        listener.onItemSelected(adapterView, view, position, id);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public interface OnSimpleItemSelectedListener {
        void onItemSelected(AdapterView<?> adapterView, View view, int position, long id);
    }
}
