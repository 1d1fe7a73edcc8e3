/*
 * Shows one centred line of text on a secondary display. The text changes according to the
 * broadcast action passed to onReceive.
 */
package com.braberia.ipos.food.ui.cashier.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.widget.TextView;

import com.braberia.ipos.food.device.dualscreen.DualScreenMessage;
import com.braberia.ipos.food.utils.ComnUtil;
import com.google.gson.Gson;

/**
 * Describe:结算副屏: the payment prompt with the amount due, then the end of the trade. The
 * messages are those SunmiDualScreen shows.
 */
public class SettlementPresentation extends BasePresentation {
    private TextView tvMessage;

    public SettlementPresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvMessage = new TextView(getContext());
        tvMessage.setGravity(Gravity.CENTER);
        setContentView(tvMessage);
    }

    @Override
    public void onReceive(String action, String data) {
        // Messages that arrive before onCreate has built the view are dropped.
        if (tvMessage == null) return;
        switch (action) {
            case "DUAL_SCREEN_SHOW_CASH_DIALOG":
                DualScreenMessage message = new Gson().fromJson(data, DualScreenMessage.class);
                // SCAN and ORIGINAL each get their own prompt, and any other type falls back to
                // the general payment prompt.
                String prompt = "SCAN".equals(message.type) ? "请出示手机上的付款码"
                        : "ORIGINAL".equals(message.type) ? "正在退款，请耐心等待" : "请进行支付";
                // With a payPrice, a second line shows the amount formatted by roundPrice2.
                // Without one, only the prompt is shown.
                tvMessage.setText(message.payPrice == null ? prompt
                        : prompt + "\n应付 ¥" + ComnUtil.INSTANCE.roundPrice2(message.payPrice));
                break;
            case "DUAL_SCREEN_SET_SETTLEMENT_STATUS":
                tvMessage.setText("交易已完成");
                break;
        }
    }
}
