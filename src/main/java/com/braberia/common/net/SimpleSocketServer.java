/*
 * Runs a single-threaded, non-blocking server that accepts clients on a fixed port and prints what
 * each client sends. One selector watches the listening channel for accepts and every accepted
 * client for reads. open does not return during normal operation; it leaves only when an
 * IOException escapes the loop. On leaving, it closes every registered channel, the selector and
 * the listening channel, which frees the port.
 */
package com.braberia.common.net;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Iterator;

public class SimpleSocketServer {

  /**
   * Kept as a field so the finally block can close it; each call to open assigns a new channel.
   */
  private ServerSocketChannel server;// 服务端socket

  public void open() {
    Selector selector = null;
    try {
      // 监听服务器9000端口
      server = ServerSocketChannel.open();
      server.bind(new InetSocketAddress("0.0.0.0", 9000));
      server.configureBlocking(false);
      // 注册
      selector = Selector.open();
      int ops = server.validOps();// 获取通道支持的操作
      // For a ServerSocketChannel the only valid operation is accept, so this registers for
      // incoming connections.
      server.register(selector, ops);

      System.out.println("");
      while (true) {
        // 选择器调用select()轮询就绪状态
        if (selector.select(2000L) == 0) {
          System.out.println("");
          continue;
        } else {
          // 有注册事件就绪,则取得选择键
          System.out.println("");
          Iterator<SelectionKey> iterator = selector.selectedKeys().iterator();
          while (iterator.hasNext()) {
            SelectionKey key = iterator.next();
            // Keys of clients closed earlier are cancelled and no longer valid, so they are
            // dropped without handling.
            if (!key.isValid()) {
              iterator.remove();
              continue;
            }
            // 判断就绪几类通道
            if (key.isAcceptable()) {
              SocketChannel client = server.accept();
              System.out.printf("", client.getRemoteAddress());
              // The client must be non-blocking before register, because register throws for a
              // channel in blocking mode.
              client.configureBlocking(false);// 重写配置为非阻塞
              client.register(selector, SelectionKey.OP_READ);
            } else if (key.isReadable()) {
              SocketChannel client = (SocketChannel) key.channel();
              // A new 256-byte buffer is used for each event. A longer message therefore arrives
              // over several reads and is printed in pieces.
              ByteBuffer byteBuffer = ByteBuffer.allocate(256);
              int read;
              try {
                read = client.read(byteBuffer);
              } catch (IOException e) {
                read = -1;// 客户端重置了连接: 只关闭该客户端, 继续服务其他客户端
              }
              if (read < 0) {
                client.close();// 客户端已断开, 关闭后不再轮询
              } else {
                // Decodes only the bytes this read filled, from 0 up to the buffer position, using
                // the platform default charset.
                String clientRequest = new String(byteBuffer.array(), 0, byteBuffer.position());
                System.out.printf("", clientRequest);
              }
            }
            iterator.remove();// 处理完成后从选择器的已选择集合中移除该选择器键
          }
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      // 退出时关闭各通道与选择器, 释放端口
      try {
        if (selector != null) {
          // This set includes the listening channel, so server is closed a second time below;
          // closing a channel that is already closed has no effect.
          for (SelectionKey key : selector.keys()) {
            key.channel().close();
          }
          selector.close();
        }
        if (server != null) {
          server.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

}
