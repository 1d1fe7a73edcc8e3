/*
 * Performs one non-blocking request/reply exchange over a SocketChannel, with a SocketHandler
 * doing the actual I/O. A single selector drives the steps by moving the key's interest from
 * connect to write to read. The loop ends once select reports no ready key. get then closes the
 * selector and channel and returns whatever the handler reports, even after an I/O error.
 */
package com.braberia.common.net;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleSocketClient {

  private static final Logger logger = LoggerFactory.getLogger(SimpleSocketClient.class);

  /**
   * The timeout is in milliseconds and bounds each idle wait. A timeout of 0 makes select wait
   * without limit.
   */
  public String get(String host, int port, String payload, SocketHandler handler, long timeout) {
    InetSocketAddress address = new InetSocketAddress(host, port);
    SocketChannel channel = null;
    Selector selector = null;
    try {
      channel = SocketChannel.open();
      channel.configureBlocking(false);
      selector = Selector.open();
      // The channel is registered for OP_CONNECT before connect is called, so the completion of
      // the pending connection shows up as a connectable event.
      channel.register(selector, SelectionKey.OP_CONNECT);
      channel.connect(address);
      // 直到超时内无就绪事件才退出
      while (selector.select(timeout) != 0) {
        Iterator<SelectionKey> iterator = selector.selectedKeys().iterator();
        while (iterator.hasNext()) {
          SelectionKey key = iterator.next();
          iterator.remove();
          // finishConnect completes the connection; a refused connection throws here and leaves
          // the loop through the catch. Switching the interest to OP_WRITE alone stops further
          // connect events.
          if (key.isConnectable() && channel.finishConnect()) {
            logger.info("");
            key.interestOps(SelectionKey.OP_WRITE);
          } else if (key.isWritable()) {
            logger.info("");
            handler.writer(channel, payload);
            // The payload is written exactly once, and from then on the key waits only for reads.
            key.interestOps(SelectionKey.OP_READ);
          } else if (key.isReadable()) {
            logger.info("");
            // A negative count means the peer closed the connection. Closing the channel cancels
            // its key, so the key is not selected again.
            if (handler.read(channel) < 0) {
              channel.close();// 对端已关闭连接: 关闭后键被取消, 不再就绪
            }
            // Makes the next select return at once. If no key is ready at that moment, select
            // returns 0 and the exchange ends without waiting out the timeout.
            selector.wakeup();
          } else {
            logger.info("");
          }
        }
        // An interrupt is only logged; the loop carries on.
        if(Thread.currentThread().isInterrupted()){
          logger.info("");
        }
      }
      logger.info("");
    } catch (IOException e) {
      logger.error(e.getMessage(), e);
    }
    logger.info("");
    try {
      // 连接失败或读写异常时选择器也要关闭
      if (selector != null && selector.isOpen()) {
        selector.close();
      }
      if (channel.isOpen()) {
        channel.close();
      }
    } catch (IOException e) {
      logger.error(e.getMessage(), e);
    }
    // Returned even when connecting or I/O failed; the value is whatever the handler holds at that
    // point.
    return handler.getResponse();
  }

}
