/*
 * Holds one process-wide application Context in a static field; setApplication must run before
 * getApplicationContext, which otherwise returns null.
 */
package com.alrilor.readcard.provider;

import android.content.Context;

public class ContextCommon {
    private static Context applicationContext;

    /**
     * 初始化context
     * @param context
     */
    public static void setApplication(Context context){
        applicationContext = context.getApplicationContext();
    }

    /**
     * 获取全局context
     * @return
     */
    public static Context getApplicationContext() {
        return applicationContext;
    }
}
