package com.braberia.common;

import java.io.File;
import java.security.*;

/** 测试用密钥: RSA 密钥对, 以及 keytool 生成的 PKCS12(自签名, SAN=127.0.0.1) */
public final class TestKeys {
  public static final char[] PASS = "changeit".toCharArray();
  private static File p12;

  public static KeyPair rsa(int bits) throws Exception {
    KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
    g.initialize(bits);
    return g.generateKeyPair();
  }

  /**
   * The method is synchronized so concurrent callers do not run keytool twice or see a
   * half-written file.
   */
  public static synchronized File p12() throws Exception {
    if (p12 == null) {
      File f = File.createTempFile("test", ".p12");
      // createTempFile leaves an empty file, so it is deleted and keytool gets a fresh path
      // instead of an empty file to load as a keystore.
      f.delete();
      f.deleteOnExit();
      Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
          "-alias", "test", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=127.0.0.1",
          "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", f.getPath(),
          "-storepass", "changeit", "-keypass", "changeit").redirectErrorStream(true)
          .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
      // keytool output is discarded, so only a non-zero exit code shows a failure.
      if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
      p12 = f;
    }
    return p12;
  }
}
