/*
 * Loads the native readcard library on class initialization and exposes its permission-confirm
 * call.
 */
package com.alrilor.driver;

public class PortOper
{
    //本地方法接口

    /**
     * java调用C接口，确认权限
     **/
    public native static void dc_permissions_confirm();

    //加载so动态库
    static {
        System.loadLibrary("readcard");
    }
}
