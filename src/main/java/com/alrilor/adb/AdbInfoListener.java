/*
 * Callbacks a server thread uses to report received data and connection state.
 */
package com.alrilor.adb;

public interface AdbInfoListener {
    //接收信息
    void receiveInfo( AdbReceiveData infoBean);
    //连接状态
    void connectState(boolean isConnect);
    //adb远程连接已经退出
    void adbExit();
}
