/*
 * Callback contract that SimpleSocketClient drives. writer sends the payload once the connection
 * is up, read handles each readable event, and getResponse supplies the value that get returns.
 */
package com.braberia.common.net;

import java.io.IOException;
import java.nio.channels.SocketChannel;

public interface SocketHandler {

  /** 返回读到的字节数, 对端已关闭连接时为 -1 */
  int read(SocketChannel channel) throws IOException;

  void writer(SocketChannel channel, String payload) throws IOException;

  String getResponse();

}
