// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.entity.DateEntity): a calendar date.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;
import java.util.Date;

public class DateEntity {

    final Calendar calendar = Calendar.getInstance();

    public static DateEntity target(Date date) {
        DateEntity entity = new DateEntity();
        entity.calendar.setTime(date);
        return entity;
    }

    public static DateEntity target(long timeInMillis) {
        return target(new Date(timeInMillis));
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
