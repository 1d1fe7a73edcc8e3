/*
 * Produces keyed hashes as hex strings. hmac_j uses the JCE HmacMD5 Mac. hmac builds the HMAC
 * construction by hand over a 64-byte block with MessageDigest, and hmac2 chains two hmac calls.
 * hmac_j passes exceptions to its caller, hmac returns null if the digest cannot be obtained, and
 * hmac2 logs failures and returns null.
 */
package com.braberia.common.security;

import com.braberia.common.util.HexString;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hmac算法
 *
 */
public class HmacSigner {

  private static final Logger logger = LoggerFactory.getLogger(HmacSigner.class);

  /**
   * @param content 明文
   * @param key 秘钥 UTF-8
   * @return hex32
   * @throws Exception
   */
  public static String hmac_j(String content, String key) throws Exception {
    // Key and content are encoded as UTF-8. The 16-byte MAC is returned as hex, and any exception
    // reaches the caller.
    SecretKey secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "HmacMD5");
    Mac mac = Mac.getInstance(secretKey.getAlgorithm());
    mac.init(secretKey);
    byte[] out = mac.doFinal(content.getBytes("UTF-8"));
    return HexString.toHexString(out);
  }

  /**
   * Hmac 算法 hmac内核实现
   *
   * @param text 文本
   * @param key 密钥
   * @return String Hmac
   */
  public static String hmac(String text, String key) {

    // The pads match the construction's 64-byte block, and the key's UTF-8 bytes must fit inside
    // them.
    byte[] k_ipad = new byte[64];
    byte[] k_opad = new byte[64];

    byte[] keyb;
    byte[] textb;
    try {
      keyb = key.getBytes("UTF-8");
      textb = text.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      keyb = key.getBytes();
      textb = text.getBytes();
    }

    // 密钥之后的部分直接填充为ipad/opad
    Arrays.fill(k_ipad, keyb.length, 64, (byte) 0x36);
    Arrays.fill(k_opad, keyb.length, 64, (byte) 0x5c);
    // Each key byte is XORed with the pad constant. The bytes after the key stand for zero
    // padding, and 0 XOR pad is the pad itself. For example, a 3-byte key fills positions 0-2 with
    // key^0x36 and positions 3-63 with 0x36.
    for (int i = 0; i < keyb.length; i++) {
      k_ipad[i] = (byte) (keyb[i] ^ 0x36);
      k_opad[i] = (byte) (keyb[i] ^ 0x5c);
    }

    MessageDigest md;

    try {
      // If this lookup throws NoSuchAlgorithmException, hmac returns null.
      md = MessageDigest.getInstance("");
    } catch (NoSuchAlgorithmException nsae) {
      return null;
    }

    //内核密钥异或计算H(K XOR ipad,text)
    md.update(k_ipad);
    md.update(textb);
    byte[] dig = md.digest();

    //外核密钥异或计算H(K XOR opad,H(K XOR ipad,text))
    md.reset();
    md.update(k_opad);
    md.update(dig);

    String digLine = HexString.toHexString(md.digest());
    return digLine;
  }

  public static String hmac2(String srcStr, String key) {
    try {
      // The first pass uses the fixed key string written in this call. Its hex output then becomes
      // the text that is hashed with the caller's key.
      String inner_hmac = hmac(srcStr, "");
      String hmac = hmac(inner_hmac, key);
      return hmac;
    } catch (Exception e) {
      logger.error(e.getMessage());
    }
    return null;
  }

}
