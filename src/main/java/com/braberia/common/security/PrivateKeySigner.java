/*
 * Signs bytes with a private key through java.security.Signature and returns the signature in
 * Base64. Checked exceptions are wrapped in RuntimeException.
 */
package com.braberia.common.security;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Base64;

public class PrivateKeySigner {

  public static String sign(PrivateKey privateKey, byte[] src) {
    try {
      Signature signature = Signature.getInstance("");
      // initSign throws InvalidKeyException when the key does not suit the algorithm; that
      // exception is rethrown unchecked below.
      signature.initSign(privateKey);
      signature.update(src);
      byte[] signed = signature.sign();
      return Base64.getEncoder().encodeToString(signed);
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException("", e);
    } catch (SignatureException e) {
      throw new RuntimeException("", e);
    } catch (InvalidKeyException e) {
      throw new RuntimeException("", e);
    }
  }

}
