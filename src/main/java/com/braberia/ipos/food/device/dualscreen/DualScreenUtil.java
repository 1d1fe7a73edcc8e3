/*
 * Drives the customer-facing second screen for two views, each with its own fields: a cashier view
 * (baseDualScreen, baseDualMode, baseDsp) and a settlement view (dualScreen, dualMode, dsp). An
 * init method picks either a sub-screen activity reached by broadcasts or a presentation fed
 * directly through onReceive. The matching send and destroy methods follow the same choice by
 * re-testing the stored mode. Calling send or destroy before init only meets null checks and
 * touches neither view. Every sent message is also passed to SunmiDualScreen.onReceive.
 */
package com.braberia.ipos.food.device.dualscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.DeviceUtils;
import com.braberia.ipos.food.device.DeviceManager;
import com.braberia.ipos.food.ui.cashier.activity.DualScreenActivity;
import com.braberia.ipos.food.ui.cashier.presentation.BasePresentation;
import com.braberia.ipos.food.ui.cashier.presentation.CashierPresentation;
import com.braberia.ipos.food.ui.cashier.presentation.SettlementPresentation;

public class DualScreenUtil {
    DualScreen baseDualScreen;
    DualScreen.Mode baseDualMode;
    SettlementPresentation dsp;
    private static DualScreenUtil utils;
    BasePresentation baseDsp;
    DualScreen dualScreen;
    DualScreen.Mode dualMode;

    /**
     * Created lazily on first call and then reused, so the mode and presentation stored by one
     * init stay visible to later send and destroy calls.
     */
    public static DualScreenUtil getInstance() {
            if (utils == null) {
                utils = new DualScreenUtil();
            }
        return utils;
    }

        public void initDualScreen(Context mContext) {
        baseDualScreen=new DualScreen(mContext);

        baseDualMode=((DualScreen.Mode) baseDualScreen.getConfig("current_mode"));

            // A mode with a sub-screen launches DualScreenActivity there. Otherwise a
            // CashierPresentation is shown when presentation displays are reported, except on one
            // excluded device model.
            if (baseDualMode!=null && baseDualMode.hasSubScreen()) {
                Intent intent = new Intent(mContext, DualScreenActivity.class);
                baseDualScreen.startActivityOnSubScreen(intent);

            } else if (DualScreen.getPresentationDisplays(mContext) != null&&!DeviceUtils.getModel().equals("FreshBase Plus")) {
                // 通过 DualScreen 获取 Display 对象展示副屏内容
                baseDsp = new CashierPresentation(mContext, DualScreen.getPresentationDisplays(mContext));
                baseDsp.show();

            }

            // Runs after either branch, and also when no second screen was set up.
            DeviceManager.INSTANCE.initT1DualScreen(mContext);



    }

    public void destroyDualScreen() {
        // The exit broadcast is sent only in the sub-screen case, the same test init used to
        // launch the activity.
        if (baseDualMode!=null && baseDualMode.hasSubScreen()) {
            baseDualScreen.sendDataBroadcast("DUAL_SCREEN_EXIT", new Bundle(), "com.renlanex.pos.PERMISSION_DUAL_SCREEN");
        }

            if (baseDsp!=null) {
                baseDsp.dismiss();
            }
    }
    public void receiveDualScreen(String action, String message) {
        if (baseDsp!=null) {
            baseDsp.onReceive(action,message);
        }

    }


    public void sendDualBroadcast(String action, String message) {
        Bundle bundle=new Bundle();
        bundle.putString("INTENT_MESSAGE",message);


        // Sub-screen mode reaches the activity by a permission-guarded broadcast with the text
        // under INTENT_MESSAGE; otherwise the text goes straight to the cashier presentation, if
        // there is one.
        if (baseDualMode!=null && baseDualMode.hasSubScreen()) {
            baseDualScreen.sendDataBroadcast(action, bundle, "com.renlanex.pos.PERMISSION_DUAL_SCREEN");
        }else{
            receiveDualScreen(action,message);
        }
        SunmiDualScreen.onReceive(action,message);

    }






        public void initSettlementScreen(Context mContext) {

                dualScreen = new DualScreen(mContext);

                dualMode = ((DualScreen.Mode) dualScreen.getConfig("current_mode"));
                // Unlike initDualScreen, a presentation is tried only when no mode is configured
                // at all; a mode without a sub-screen shows nothing here.
                if (dualMode==null){
                    if (DualScreen.getPresentationDisplays(mContext) != null && !DeviceUtils.getModel().equals("FreshBase Plus")) {
                        // 通过 DualScreen 获取 Display 对象展示副屏内容
                        dsp = new SettlementPresentation(mContext, DualScreen.getPresentationDisplays(mContext));
                        dsp.show();
                    }
                }



        }
    public void destroySettlementScreen() {
        if (dsp !=null){
            dsp.dismiss();
        }
    }

    public void sendSettlementDualBroadcast(String action, String message) {
        Bundle bundle=new Bundle();
        bundle.putString("INTENT_MESSAGE",message);

        // Without a sub-screen mode the message goes to the settlement presentation, if one is
        // shown, as sendDualBroadcast does for the cashier screen.
        if (dualMode!=null && dualMode.hasSubScreen()) {
            dualScreen.sendDataBroadcast(action, bundle, "com.renlanex.pos.PERMISSION_DUAL_SCREEN");
        } else if (dsp != null) {
            dsp.onReceive(action, message);
        }
        SunmiDualScreen.onReceive(action,message);

    }





}
