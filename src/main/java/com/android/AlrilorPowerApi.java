package com.android;

import android.content.Context;
import android.decard.DecardManager;

/**
 * Holds only the hardware power-state subset of AlrilorApi, forwarding in the same way. Any change
 * to a method's forwarding in one class has to be repeated in the other to keep them consistent.
 */
public class AlrilorPowerApi {
    private Context mContext;
    private DecardManager mAlrilorManager;

    public AlrilorPowerApi(Context cx) {
        mContext = cx;
        // Same lookup as AlrilorApi. If no "alrilor" service exists, the field holds null and every
        // method throws NullPointerException.
        mAlrilorManager = (DecardManager) cx.getSystemService("alrilor");
    }

    /**
     * 刷卡器状态设置接口
     */
    public void setCardReaderState(int state) {
        // state is forwarded as a raw int with no range check. Since the setter returns nothing,
        // use the matching getter to see the state the manager reports.
        mAlrilorManager.setCardReaderState(state);
    }

    public int getCardReaderState() {
        return mAlrilorManager.getCardReaderState();
    }

    /**
     * USB摄像头状态设置接口
     */
    public void setUsbCameraState(int state) {
        mAlrilorManager.setUsbCameraState(state);
    }

    public int getUsbCameraState() {
        return mAlrilorManager.getUsbCameraState();
    }

    /**
     * USB电源设置接口
     */

    public void setUsbPowerState(int state) {
        mAlrilorManager.setUsbPowerState(state);
    }

    public int getUsbPowerState() {
        return mAlrilorManager.getUsbPowerState();
    }

    /****************************************************
     * M200硬件控制
     *****************************************************/
    //刷卡器状态设置接口
    public void setM200CardReaderState(int state) {
        mAlrilorManager.setM200CardReaderState(state);
    }
    public int getM200CardReaderState() {
        return mAlrilorManager.getM200CardReaderState();
    }

    //高速摄像头状态设置接口
    public void setM200HighspeedPhotographic1State(int state) {
        mAlrilorManager.setM200HighspeedPhotographic1State(state);
    }
    public int getM200HighspeedPhotographic1State() {
        return mAlrilorManager.getM200HighspeedPhotographic1State();
    }

    //高拍仪状态设置接口
    public void setM200HighspeedPhotographic2State(int state) {
        mAlrilorManager.setM200HighspeedPhotographic2State(state);
    }
    public int getM200HighspeedPhotographic2State() {
        return mAlrilorManager.getM200HighspeedPhotographic2State();
    }

    //数字静脉状态设置接口
    public void setM200DigitalVeinState(int state) {
        mAlrilorManager.setM200DigitalVeinState(state);
    }
    public int getM200DigitalVeinState() {
        return mAlrilorManager.getM200DigitalVeinState();
    }

    //指纹机状态设置接口
    public void setM200FingerMarkState(int state) {
        mAlrilorManager.setM200FingerMarkState(state);
    }
    public int getM200FingerMarkState() {
        return mAlrilorManager.getM200FingerMarkState();
    }
}
