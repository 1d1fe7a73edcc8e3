/*
 * Checks a Base64-encoded signature over raw bytes against the public key in an X.509 certificate.
 */
package com.braberia.common.security;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.X509Certificate;
import java.util.Base64;

public class CertificateVerifier {

  public static boolean verify(X509Certificate certificate, byte[] src, String signed) {
    try {
      Signature signature = Signature.getInstance("");
      signature.initVerify(certificate);
      signature.update(src);
      // A signature that does not match returns false. Checked exceptions are rethrown as
      // RuntimeException, and malformed Base64 throws IllegalArgumentException instead of
      // returning false.
      boolean ok = signature.verify(Base64.getDecoder().decode(signed));
      return ok;
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException("", e);
    } catch (SignatureException e) {
      throw new RuntimeException("", e);
    } catch (InvalidKeyException e) {
      throw new RuntimeException("", e);
    }
  }

}
