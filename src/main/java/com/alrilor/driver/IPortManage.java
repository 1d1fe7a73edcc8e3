/*
 * Common device-channel contract: init opens a channel from a context and path, write, read,
 * available and clear then use it, and close and release end it.
 */
package com.alrilor.driver;

public interface IPortManage {
    //接口设备接口

    /**初始化设备接口通道**/

    public int init(Object context, String path );

    /**写入设备接口**/

    public int write( byte[] data , int dataLen);

    /**读取设备接口**/

    public byte[] read( int length , int timeOut);

    /**关闭设备接口通道**/

    public int close();

    /**释放资源**/
    public int release();

    /**获取当前的可读数据长度**/
    public int available( );

    /**清除当前数据**/
    public void clear();

}
