// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.DatimePicker): a date-time picker
// dialog; its OK button reports the selected value to the listener and closes the dialog.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;

public class DatimePicker extends Dialog {

    public interface OnDatimePickedListener {
        void onDatimePicked(int year, int month, int day, int hour, int minute, int second);
    }

    private final DatimeWheelLayout wheelLayout;
    private OnDatimePickedListener listener;

    public DatimePicker(Activity activity) {
        super(activity);
        wheelLayout = new DatimeWheelLayout(activity);
        // This stub adds only an OK button below the wheel layout, while the library's dialog also
        // has a title and a cancel button.
        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            DatimeEntity value = wheelLayout.getSelectedValue();
            if (listener != null) {
                listener.onDatimePicked(value.getDate().getYear(), value.getDate().getMonth(), value.getDate().getDay(),
                        value.getHour(), value.getMinute(), value.getSecond());
            }
            dismiss();
        });
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.addView(wheelLayout);
        body.addView(ok);
        setContentView(body);
    }

    public DatimeWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDatimePickedListener(OnDatimePickedListener listener) {
        this.listener = listener;
    }
}
