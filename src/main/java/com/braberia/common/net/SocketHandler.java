package com.braberia.common.net;

import java.io.IOException;
import java.nio.channels.SocketChannel;

public interface SocketHandler {

  void read(SocketChannel channel) throws IOException;

  void writer(SocketChannel channel, String payload) throws IOException;

  String getResponse();

}
