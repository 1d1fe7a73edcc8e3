/*
 * Exercises the HttpRequest, HttpFileRequest, HttpCertRequest and HttpClientFactory helpers
 * against a JDK HttpServer on a loopback port. One handler serves every test. /echo returns the
 * method, Content-Type, X-Token and body joined with "|". /moved redirects, and GET /file serves a
 * fixed body from the offset given in Range. Other POSTs to /file echo their body, and any other
 * path answers 500. Each test compares a helper's return value with what the handler must have
 * received, and a null return marks a failure.
 */
package com.braberia.common.http;

import static org.junit.Assert.*;

import com.braberia.common.TestKeys;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Collections;

import javax.net.ssl.*;

import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HttpTest {
  /**
   * 5000 NUL characters each become "0123456789", giving a 50000-byte download body.
   */
  private static final byte[] FILE = new String(new char[5000]).replace("\0", "0123456789").getBytes();
  private static HttpServer server;
  private static String base;

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @BeforeClass
  public static void start() throws IOException {
    // Port 0 lets the system pick a free loopback port, and base reads the port back.
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", HttpTest::handle);
    server.start();
    base = "http://127.0.0.1:" + server.getAddress().getPort();
  }

  @AfterClass
  public static void stop() {
    server.stop(0);
  }

  private static void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    byte[] in = ex.getRequestBody().readAllBytes();
    String range = ex.getRequestHeaders().getFirst("Range");
    int code = 200;
    // By default the response is the request body, so a POST to /file that is not a GET returns
    // what was sent with status 200.
    byte[] out = in;
    if (path.equals("/echo")) {
      ByteArrayOutputStream b = new ByteArrayOutputStream();
      b.write((ex.getRequestMethod() + "|" + ex.getRequestHeaders().getFirst("Content-Type") + "|"
          + ex.getRequestHeaders().getFirst("X-Token") + "|").getBytes());
      b.write(in);
      out = b.toByteArray();
    } else if (path.equals("/moved")) {
      ex.getResponseHeaders().add("Location", "/there");
      code = 302;
    } else if (path.equals("/file") && ex.getRequestMethod().equals("GET")) {
      // Non-digits are stripped from Range, so "bytes=1234-" gives offset 1234 and a 206 with the
      // remaining 48766 bytes.
      int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
      out = java.util.Arrays.copyOfRange(FILE, from, FILE.length);
      code = range == null ? 200 : 206;
    } else if (!path.equals("/file")) {
      code = 500;
    }
    // The JDK server takes -1 to mean no body, so /moved and an empty echo send headers only.
    ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
    ex.getResponseBody().write(out);
    ex.close();
  }

  @Test
  public void getAndErrorStatus() {
    // A plain GET arrives with Content-Type text/html, no token header (echoed as "null") and an
    // empty body.
    assertEquals("GET|text/html|null|", HttpRequest.get(base + "/echo"));
    assertEquals("GET|text/html|null|", HttpRequest.get4j(base + "/echo"));
    // A 500 status and a refused connection on port 1 both come back as null rather than an
    // exception.
    assertNull(HttpRequest.get(base + "/err"));
    assertNull(HttpRequest.postJson(base + "/err", "{}"));
    assertNull(HttpRequest.get("http://127.0.0.1:1/refused"));
  }

  @Test
  public void posts() {
    String json = "application/json; charset=UTF-8", form = "application/x-www-form-urlencoded; charset=UTF-8";
    // The JSON helper sends UTF-8 JSON, and the Chinese character must survive the round trip.
    assertEquals("POST|" + json + "|null|{\"a\":\"中\"}", HttpRequest.postJson(base + "/echo", "{\"a\":\"中\"}"));
    assertEquals("POST|" + json + "|t1|{}", HttpRequest.postJson(base + "/echo",
        Collections.singletonList(new BasicHeader("X-Token", "t1")), "{}"));
    assertEquals("POST|" + form + "|null|a=中", HttpRequest.postText(base + "/echo", "a=中"));
    assertEquals("POST|" + form + "|null|a=1", HttpRequest.postText4j(base + "/echo", "a=1"));
    // The GBK variant declares GBK in Content-Type, and the echoed Chinese must decode back to the
    // same text.
    assertEquals("POST|application/x-www-form-urlencoded; charset=GBK|null|a=中文", HttpRequest.postGbkText(base + "/echo", "a=中文"));
    assertEquals("POST|image/png|null|PNG", HttpRequest.postMultipart(base + "/echo",
        new ByteArrayEntity("PNG".getBytes(), org.apache.http.entity.ContentType.IMAGE_PNG)));
    // getLocation returns the 302 Location header without following it. A 200 answer from /echo
    // gives null.
    assertEquals("/there", HttpRequest.getLocation(base + "/moved", "a=1"));
    assertNull(HttpRequest.getLocation(base + "/echo", "a=1"));
  }

  @Test
  public void fileDownloads() throws IOException {
    String url = base + "/file";
    // Each of the three download variants must write the complete 50000-byte body.
    for (int i = 0; i < 3; i++) {
      File f = new File(tmp.getRoot(), "f" + i);
      if (i == 0) HttpFileRequest.getFile(url, f.getPath());
      if (i == 1) HttpFileRequest.getFileUnix(url, f.getPath());
      if (i == 2) HttpFileRequest.getFileNIO(url, f.getPath());
      assertArrayEquals(FILE, Files.readAllBytes(f.toPath()));
    }
    File posted = new File(tmp.getRoot(), "posted");
    // The saved file holds "id=7", which only the POST echo path returns, so passing parameters
    // makes getFile POST them.
    HttpFileRequest.getFile(url, "id=7", posted.getPath());
    assertEquals("id=7", new String(Files.readAllBytes(posted.toPath())));
    // 已存在的文件不再下载
    HttpFileRequest.getFile(url, "id=8", posted.getPath());
    assertEquals("id=7", new String(Files.readAllBytes(posted.toPath())));
    // 断点续传: 本地已有前 1234 字节
    File part = new File(tmp.getRoot(), "part");
    try (FileOutputStream o = new FileOutputStream(part)) {
      o.write(FILE, 0, 1234);
    }
    // With 1234 bytes already on disk, the resumable download must ask for the rest and append it,
    // giving the full 50000 bytes.
    HttpFileRequest.getResumableFile(url, part.getPath());
    assertArrayEquals(FILE, Files.readAllBytes(part.toPath()));
  }

  @Test
  public void certRequestWithClientCertificate() throws Exception {
    File p12 = TestKeys.p12();
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (FileInputStream in = new FileInputStream(p12)) {
      ks.load(in, TestKeys.PASS);
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, TestKeys.PASS);
    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    // The same PKCS12 supplies the server's key and its trust store, so the server accepts the
    // client only if the client presents that certificate.
    tmf.init(ks);
    SSLContext ctx = SSLContext.getInstance("TLS");
    ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
    HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    https.setHttpsConfigurator(new HttpsConfigurator(ctx) {
      @Override
      public void configure(HttpsParameters params) {
        SSLParameters p = ctx.getDefaultSSLParameters();
        // Client authentication is required, so a client without the key fails the handshake.
        p.setNeedClientAuth(true);
        params.setSSLParameters(p);
      }
    });
    https.createContext("/", HttpTest::handle);
    https.start();
    // 客户端用 JVM 默认信任库校验服务端证书: 指向测试证书
    System.setProperty("javax.net.ssl.trustStore", p12.getPath());
    System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
    try {
      String url = "https://127.0.0.1:" + https.getAddress().getPort() + "/echo";
      assertEquals("POST|application/x-www-form-urlencoded; charset=UTF-8|null|a=1",
          HttpCertRequest.postText("cert-ok", p12.getPath(), TestKeys.PASS, url, "a=1"));
      // With the wrong password the client cannot load its key, and the helper returns null.
      assertNull(HttpCertRequest.postText("cert-bad", p12.getPath(), "wrong".toCharArray(), url, "a=1"));
    } finally {
      // The trust-store properties are cleared in finally, so later tests in this JVM do not
      // inherit them.
      System.clearProperty("javax.net.ssl.trustStore");
      System.clearProperty("javax.net.ssl.trustStorePassword");
      https.stop(0);
    }
    // createDefault must hand back the same client instance on every call.
    assertSame(HttpClientFactory.getInstance().createDefault(), HttpClientFactory.getInstance().createDefault());
  }

}
