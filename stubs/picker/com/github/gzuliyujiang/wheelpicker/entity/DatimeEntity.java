// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity): a date and a
// time of day.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

public class DatimeEntity {

    private DateEntity date = new DateEntity();
    private int hour;
    private int minute;
    private int second;

    public static DatimeEntity now() {
        DatimeEntity entity = new DatimeEntity();
        Calendar c = entity.date.calendar;
        entity.hour = c.get(Calendar.HOUR_OF_DAY);
        entity.minute = c.get(Calendar.MINUTE);
        entity.second = c.get(Calendar.SECOND);
        return entity;
    }

    public DateEntity getDate() {
        return date;
    }

    public void setDate(DateEntity date) {
        this.date = date;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
