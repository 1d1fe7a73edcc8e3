/*
 * Encrypts text with DES in ECB mode with PKCS5 padding and returns the ciphertext as Base64. It
 * returns null when the key is not exactly 8 bytes or when any step throws.
 */
package com.braberia.common.security;

import java.nio.charset.Charset;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DES工具类
 *
 */
public class DesEncryptor {

  private static final Logger logger = LoggerFactory.getLogger(DesEncryptor.class);

  /**
   * des加密base64后文本
   *
   * @param rawMsg 加密原始文本
   * @param encodeKey des加密密钥(长度为8个字节)
   * @param charset    rawMsg编码
   * @return des(base64)
   */
  public static String encrypt2Base64(String rawMsg, String encodeKey, Charset charset) {
    try {
      byte[] srcBytes = rawMsg.getBytes(charset);
      // Eight ASCII characters always give 8 bytes. A non-ASCII character can encode to more than
      // one byte and make the key fail the length check.
      byte[] _keyRawBytes = encodeKey.getBytes();//平台默认编码
      if (_keyRawBytes.length != 8) {//强制要求密钥必须是8个字节
        return null;
      }
      Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
      SecretKeySpec key = new SecretKeySpec(_keyRawBytes, "DES");
      cipher.init(Cipher.ENCRYPT_MODE, key);
      // The output is always a multiple of 8 bytes. For example, 5 input bytes give 8 bytes, which
      // is 12 Base64 characters. 8 input bytes gain a full padding block and give 16 bytes.
      byte[] encryptedMsg = cipher.doFinal(srcBytes);
      return Base64.getEncoder().encodeToString(encryptedMsg);
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
    }
    return null;
  }

}
