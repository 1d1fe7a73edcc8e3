/*
 * Holds the int codes that report open results, data-exchange results and connection state, plus
 * an enum for the state of one request. Codes from different groups share values: -1 means an open
 * failure, an exchange timeout and the initial connection state. A value therefore only has
 * meaning next to the call that returned it.
 */
package com.alrilor.driver.utils;

/**
 * 函数调用返回值,错误码的宏定义
 *
 */
public class ErrorCode {
    public static final int OPEN_ERROR_SUCCESS = 0;  /* 定义打开成功时函数返回值 */
    public static final int OPEN_ERROR_FAILED = -1; /* 打开连接失败 */
    public static final int OPEN_ERROR_TIMEOUT = -2;
    public static final int OPEN_ERROR_INVALID_ADDRESS = -3;
    public static final int OPEN_ERROR_INIT = -4;
    public static final int OPEN_ERROR_BLUETOOTH_OFF = -5; /* 手机蓝牙未打开错误*/
    public static final int OPEN_ERROR_GET_REMOTE_DEVICE = -6; /* 获取远端设备实例错误 */

    public static final int ORDER_EXCHANGE_TIMEOUT = -1; /* 数据交换超时错误码 */
    public static final int ORDER_EXCHANGE_INVALID_PARAM = -2; /* 数据交换参数错误错误码 */


    public static final int CONN_STATE_NONE = -1; /* 蓝牙连接初始状态 */
    public static final int CONN_STATE_DISCONNECTED = 0; /* 蓝牙未连接 */
    public static final int CONN_STATE_CONNECTING = 1; /* 蓝牙正在连接 */
    public static final int CONN_STATE_CONNECTED = 2; /* 蓝牙已连接 */

    public enum DataFlag { /* 蓝牙一次请求通讯的当前状态,主要在蓝牙指令交互时使用 */
        DATA_NONE, /* 初始状态 */
        DATA_SUCCESS, /* 数据交互成功 */
        DATA_WAIT_REQUEST, /* 等待请求 */
        DATA_RESEND_REQUEST /* 请求重发 */
    }

}
