/*
 * CountDownTimer with empty tick and finish callbacks, so callers can create one and override only
 * the callback they need.
 */
package com.braberia.ipos.simple.widget;

import android.os.CountDownTimer;

public class SimpleCountDownTimer extends CountDownTimer {
    public SimpleCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

    }
}
