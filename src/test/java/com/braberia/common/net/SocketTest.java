/*
 * Tests SimpleSocketClient and SimpleSocketServer over loopback. The client test runs a one-shot
 * server thread that replies with an "echo:" prefix, once keeping the connection open and once
 * closing it. It then checks that an unused port gives null and that repeated failures do not
 * raise the process's open-descriptor count. The server test connects to a server on port 9000,
 * resets the connection and checks that the server thread survives. It then checks that failed
 * starts on the occupied port release their channels.
 */
package com.braberia.common.net;

import static org.junit.Assert.*;

import java.io.*;
import java.lang.management.ManagementFactory;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

import org.junit.Test;

public class SocketTest {

  /** 写出 payload, 读回一段应答 */
  static class TextHandler implements SocketHandler {
    String response;

    @Override
    public int read(SocketChannel channel) throws IOException {
      ByteBuffer buf = ByteBuffer.allocate(256);
      // End of stream returns -1 unchanged, and response is only replaced when bytes arrive.
      int n = channel.read(buf);
      if (n > 0) response = new String(buf.array(), 0, n);
      return n;
    }

    @Override
    public void writer(SocketChannel channel, String payload) throws IOException {
      channel.write(ByteBuffer.wrap(payload.getBytes()));
    }

    @Override
    public String getResponse() {
      return response;
    }
  }

  @Test(timeout = 10000)
  public void clientGetsReplyFromLoopbackServer() throws Exception {
    // 设备应答后或保持连接, 或立即关闭连接
    for (boolean closeAfterReply : new boolean[] {false, true})
    try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      Thread t = new Thread(() -> {
        try (Socket s = ss.accept()) {
          byte[] b = new byte[64];
          int n = s.getInputStream().read(b);
          s.getOutputStream().write(("echo:" + new String(b, 0, n)).getBytes());
          // When the connection stays open, the server blocks here until the client closes, so the
          // client must finish on the reply rather than on end of stream.
          if (!closeAfterReply) s.getInputStream().read();
        } catch (IOException ignored) {
        }
      });
      t.start();
      assertEquals("echo:ping", new SimpleSocketClient().get("127.0.0.1", ss.getLocalPort(), "ping", new TextHandler(), 3000));
    }
    // 端口无人监听: 连接失败, 无应答
    int closed;
    // The socket is bound and closed at once, leaving a port number with no listener.
    try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      closed = ss.getLocalPort();
    }
    assertNull(new SimpleSocketClient().get("127.0.0.1", closed, "ping", new TextHandler(), 1000));
    // 失败的连接不留下打开的选择器
    long before = openFiles();
    for (int i = 0; i < 20; i++) {
      new SimpleSocketClient().get("127.0.0.1", closed, "ping", new TextHandler(), 1000);
    }
    // Twenty failed attempts that each leaked a descriptor would add about 20, so fewer than 10
    // leaves room for unrelated noise.
    assertTrue(openFiles() - before < 10);
  }

  private static long openFiles() {
    // The cast works only on JVMs whose bean is the Unix variant, and fails elsewhere with
    // ClassCastException.
    return ((com.sun.management.UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean()).getOpenFileDescriptorCount();
  }

  @Test(timeout = 20000)
  public void serverOutlivesAResetClientAndReleasesAFailedStart() throws Exception {
    // open blocks while serving, so it runs on a daemon thread that will not keep the JVM alive.
    Thread serving = new Thread(new SimpleSocketServer()::open);
    serving.setDaemon(true);
    serving.start();
    Socket client = null;
    // Retries every 50 ms until the server is listening on 9000.
    while (client == null) {
      try {
        client = new Socket("127.0.0.1", 9000);
      } catch (ConnectException e) {
        Thread.sleep(50);
      }
    }
    Thread.sleep(300);
    // A linger time of zero makes close send a reset instead of a normal shutdown.
    client.setSoLinger(true, 0);
    client.close();// 复位连接
    Thread.sleep(500);
    assertTrue(serving.isAlive());
    // 端口已被占用: 启动失败的服务端关闭自己的通道
    long before = openFiles();
    for (int i = 0; i < 20; i++) {
      // The first server still holds 9000, so each new open fails to bind. The loop finishing
      // within the timeout shows that open returns instead of blocking.
      new SimpleSocketServer().open();
    }
    assertTrue(openFiles() - before < 10);
  }
}
