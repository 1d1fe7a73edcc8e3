/*
 * Computes HMAC-SHA256 over text and key, both encoded with Encoding.UTF8. It returns the 32-byte
 * MAC either as hex or as Base64. The two methods share the same steps, and on any exception they
 * log the message and return null.
 */
package com.braberia.common.security;

import com.braberia.common.constants.Encoding;
import com.braberia.common.util.HexString;

import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HmacSHA256算法
 */
public class HmacSHA256Signer {

  private static final Logger logger = LoggerFactory.getLogger(HmacSHA256Signer.class);

  /**
   * @param srcStr 输入文本
   * @param key keySpec密钥
   * @return String hex
   */
  public static String sign(String srcStr, String key) {
    try {
      final Mac mac = Mac.getInstance("HmacSHA256");
      // An empty key makes SecretKeySpec throw IllegalArgumentException, and a null argument
      // causes a NullPointerException. Both are caught below and give null.
      SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(Encoding.UTF8), "HmacSHA256");
      mac.init(keySpec);
      final byte[] signedBytes = mac.doFinal(srcStr.getBytes(Encoding.UTF8));
      return HexString.toHexString(signedBytes);
    } catch (Exception e) {
      // Only the exception message is logged, without the stack trace.
      logger.error(e.getMessage());
    }
    return null;
  }

  /**
   * @param srcStr 输入文本
   * @param key keySpec密钥
   * @return String Base64
   */
  public static String signToBase64(String srcStr, String key) {
    try {
      final Mac mac = Mac.getInstance("HmacSHA256");
      SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(Encoding.UTF8), "HmacSHA256");
      mac.init(keySpec);
      final byte[] signedBytes = mac.doFinal(srcStr.getBytes(Encoding.UTF8));
      // 32 MAC bytes encode to 44 Base64 characters, including one trailing '=' pad.
      return Base64.getEncoder().encodeToString(signedBytes);
    } catch (Exception e) {
      logger.error(e.getMessage());
    }
    return null;
  }

}
