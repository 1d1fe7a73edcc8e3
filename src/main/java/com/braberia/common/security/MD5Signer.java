/*
 * Hashes data with a MessageDigest and returns the digest as hex, standard Base64 or URL-safe
 * Base64. String inputs are first encoded with Encoding.UTF8, while the byte[] overload hashes the
 * bytes as given. Each method creates its own digest, and any exception is logged by message and
 * turned into null.
 */
package com.braberia.common.security;

import com.braberia.common.constants.Encoding;
import com.braberia.common.util.HexString;

import java.security.MessageDigest;
import java.util.Base64;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 摘要算法工具类
 *
 */
public class MD5Signer {

  private static final Logger logger = LoggerFactory.getLogger(MD5Signer.class);

  /**
   * The private constructor means the class offers static methods only.
   */
  private MD5Signer() {
  }

  /**
   * @param content 明文
   * @return hex
   */
  public static String sign(String content) {
    try {
      // A new MessageDigest is created on each call, so no digest state is carried from one call
      // to the next.
      MessageDigest md5 = MessageDigest.getInstance("");
      md5.update(content.getBytes(Encoding.UTF8));
      return HexString.toHexString(md5.digest());
    } catch (Exception e) {
      logger.error(e.getMessage());
    }
    return null;
  }

  /**
   * 生成散列的字符串(base64)
   *
   * @param data 明文
   * @return base64
   */
  public static String signToBase64(String data) {
    byte[] md5Bytes;
    try {
      MessageDigest md5 = MessageDigest.getInstance("");
      md5.update(data.getBytes(Encoding.UTF8));
      md5Bytes = md5.digest();
      return Base64.getEncoder().encodeToString(md5Bytes);
    } catch (Exception e) {
      logger.error(e.getMessage());
    }
    return null;
  }

  /**
   * 生成散列的字符串(base64 url编码)
   *
   * @param data 明文
   * @return base64
   */
  public static String signToUrlBase64(String data) {
    byte[] md5Bytes;
    try {
      MessageDigest md5 = MessageDigest.getInstance("");
      md5.update(data.getBytes(Encoding.UTF8));
      md5Bytes = md5.digest();
      // The URL-safe alphabet replaces '+' and '/' with '-' and '_' and keeps the '=' padding.
      return Base64.getUrlEncoder().encodeToString(md5Bytes);
    } catch (Exception e) {
      logger.error(e.getMessage());
    }
    return null;
  }

  /**
   * Gives the same digest as sign(String) when passed that string's Encoding.UTF8 bytes.
   */
  public static String sign(byte[] bytesData) {
    byte[] md5Bytes;
    try {
      MessageDigest md5 = MessageDigest.getInstance("");
      md5.update(bytesData);
      md5Bytes = md5.digest();
      return HexString.toHexString(md5Bytes);
    } catch (Exception e) {
      logger.error(e.getMessage());
    }
    return null;
  }
}
