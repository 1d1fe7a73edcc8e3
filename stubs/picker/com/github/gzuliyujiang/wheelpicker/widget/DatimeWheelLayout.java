// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout): the
// picker's body. It holds the modes, labels and range; the value picked is the range's end, shown as
// text (the stand-in has no wheels).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;

public class DatimeWheelLayout extends TextView {

    private DatimeEntity end = DatimeEntity.now();

    public DatimeWheelLayout(Context context) {
        super(context);
        show();
    }

    public void setDateMode(int mode) {
    }

    public void setTimeMode(int mode) {
    }

    public void setRange(DatimeEntity start, DatimeEntity end) {
        this.end = end;
        show();
    }

    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
    }

    public void setTimeLabel(CharSequence hour, CharSequence minute, CharSequence second) {
    }

    public DatimeEntity getSelectedValue() {
        return end;
    }

    private void show() {
        setText(String.format("%04d-%02d-%02d %02d:%02d:%02d", end.getDate().getYear(), end.getDate().getMonth(),
                end.getDate().getDay(), end.getHour(), end.getMinute(), end.getSecond()));
    }
}
