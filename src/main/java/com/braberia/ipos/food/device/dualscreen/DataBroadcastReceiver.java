package com.braberia.ipos.food.device.dualscreen;

import android.content.Context;
import android.os.Bundle;

/**
 * Instances go to the system as a plain Object through DualScreen's reflective registration.
 */
public abstract class DataBroadcastReceiver
{
    /**
     * 接受到了广播提醒
     * 
     * @param receiver 接受者
     * @param action 广播类型
     * @param data 接受的数据
     */
    public abstract void onReceive(Context receiver, String action, Bundle data);
}
