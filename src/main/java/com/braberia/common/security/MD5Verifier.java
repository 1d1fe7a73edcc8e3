/*
 * Accepts a signature only if it equals the uppercase form of MD5Signer.sign computed over the
 * content.
 */
package com.braberia.common.security;

/**
 * 签名校验
 *
 */
public class MD5Verifier {

  public static boolean verify(String content, String sign) {
    // A null or empty signature fails, and so does any signature that contains lowercase letters.
    if (sign == null || sign.isEmpty()) {
      return false;
    }
    String _sign = MD5Signer.sign(content).toUpperCase();
    return sign.equals(_sign);
  }

}
