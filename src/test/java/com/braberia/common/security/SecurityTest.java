/*
 * Checks the hashing, signing and encryption helpers of com.braberia.common.security against fixed
 * digests, plain javax.crypto ciphers and their own counterpart methods. Each test builds its
 * inputs locally, encrypts or signs with one call and decrypts or verifies with another, then
 * checks that a wrong key, wrong text or wrong associated data fails. Failures are expected as
 * false or null, not as exceptions. RSA pairs come fresh from TestKeys, so a second pair serves as
 * the wrong key. The only shared state is the two constants and the b64 helper.
 */
package com.braberia.common.security;

import static com.braberia.common.constants.Encoding.UTF8;
import static org.junit.Assert.*;

import com.braberia.common.TestKeys;
import com.braberia.common.constants.Encoding;
import com.braberia.common.util.HexString;
import com.braberia.common.util.MD5;

import java.io.ByteArrayInputStream;
import java.security.KeyPair;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class SecurityTest {
  /**
   * Message for the keyed digest tests, used with the key "key".
   */
  private static final String FOX = "The quick brown fox jumps over the lazy dog";
  /**
   * Expected MD5 of "abc" in lowercase hex; md5Hash also decodes it to 16 raw bytes for the byte[]
   * overload.
   */
  private static final String MD5_ABC = "900150983cd24fb0d6963f7d28e17f72";

  /**
   * Standard Base64 with padding; turns expected hex digests into the form the *ToBase64 methods
   * return and feeds byte ciphertext to decrypt methods that take text.
   */
  private static String b64(byte[] b) {
    return Base64.getEncoder().encodeToString(b);
  }

  @Test
  public void md5Hash() throws Exception {
    // Decoding the hex gives the raw form, so the byte[] overload must return bytes, not hex text.
    byte[] raw = HexString.decodeHex(MD5_ABC);
    assertEquals(MD5_ABC, MD5.hash("abc", UTF8));
    assertEquals(MD5_ABC, MD5.hash(new ByteArrayInputStream("abc".getBytes())));
    assertArrayEquals(raw, MD5.hash("abc".getBytes()));
  }

  @Test
  public void shaDigests() {
    assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", Sha1Signer.sign("abc"));
    String sha256 = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";
    assertEquals(sha256, Sha256Signer.sign("abc"));
    // signToBase64 encodes the 32 raw digest bytes, not the 64-character hex string.
    assertEquals(b64(HexString.decodeHex(sha256)), Sha256Signer.signToBase64("abc"));
  }

  @Test
  public void hmacs() throws Exception {
    String sha = "f7bc83f430538424b13298e6aa6fb143ef4d59a14946175997479dbc2d1a3cd8";
    assertEquals(sha, HmacSHA256Signer.sign(FOX, "key"));
    assertEquals(b64(HexString.decodeHex(sha)), HmacSHA256Signer.signToBase64(FOX, "key"));
    String md5 = "80070713463e7749b90c2dc24911e275";
    // The expected value is 32 hex digits, a 16-byte digest, computed over the same message and
    // key as the HMAC-SHA256 case.
    assertEquals(md5, HmacSigner.hmac_j(FOX, "key"));
  }

  @Test
  public void rsaSignAndCheck() throws Exception {
    // Two independent pairs: a signature made with kp must not verify under other's public key.
    KeyPair kp = TestKeys.rsa(2048), other = TestKeys.rsa(2048);
    byte[] sig = RsaSigner.sign("pay=1", kp.getPrivate(), UTF8);
    assertTrue(RsaSigner.check("pay=1", sig, kp.getPublic(), UTF8));
    assertFalse(RsaSigner.check("pay=2", sig, kp.getPublic(), UTF8));
    // The overload taking an algorithm returns Base64 text instead of raw bytes; both named
    // algorithm constants must round-trip.
    for (String alg : new String[] {RsaSigner.SIGN_ALGORITHM_MD5, RsaSigner.SIGN_ALGORITHM_SHA2}) {
      String b64 = RsaSigner.sign("pay=1", kp.getPrivate(), UTF8, alg);
      assertTrue(RsaSigner.check("pay=1", b64, kp.getPublic(), UTF8, alg));
        assertFalse(RsaSigner.check("pay=1", b64, other.getPublic(), UTF8, alg));
    }
  }

  @Test
  public void aesGcmDecrypt() throws Exception {
    // The 32 ASCII key bytes select AES-256, and the 12-byte nonce is the usual GCM length.
    byte[] key = "0123456789abcdef0123456789abcdef".getBytes(), iv = "nonce-12byte".getBytes();
    Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
    // A 128-bit tag is appended by doFinal, so the 6 UTF-8 bytes of "明文" become 22 bytes of
    // output.
    c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
    // The associated data is authenticated but not encrypted; decryptGCM gets it as its first
    // argument and must pass the same bytes.
    c.updateAAD("certificate".getBytes());
    String enc = b64(c.doFinal("明文".getBytes(UTF8)));
    assertEquals("明文", AesEncryptor.decryptGCM("certificate".getBytes(), iv, enc, key));
    // Other associated data makes the tag check fail, and decryptGCM reports that as null.
    assertNull(AesEncryptor.decryptGCM("other".getBytes(), iv, enc, key));
  }

  @Test
  public void aesCbcEcbRoundTrips() {
    // A 16-character ASCII key gives AES-128, and the IV is one 16-byte AES block.
    String key = "0123456789abcdef", iv = "fedcba9876543210";
    String cbc = AesEncryptor.encrypt2Base64("明文", key, UTF8, iv, AesEncryptor.AES_CBC_PKCS5);
    assertEquals("明文", AesEncryptor.decryptBase64(cbc, key, UTF8, iv, AesEncryptor.AES_CBC_PKCS5));
    // ECB uses no IV: null on encrypt and "" on decrypt are both accepted.
    String ecb = AesEncryptor.encrypt2Base64("明文", key, UTF8, null, AesEncryptor.AES_ECB_PKCS5);
    assertEquals("明文", AesEncryptor.decryptBase64(ecb, key, UTF8, "", AesEncryptor.AES_ECB_PKCS5));
    // "short-key" is 9 bytes, not a valid AES key length, so encryption yields null.
    assertNull(AesEncryptor.encrypt2Base64("明文", "short-key", UTF8, null, AesEncryptor.AES_ECB_PKCS5));
    // The *B64Key methods take the same 16 key bytes as Base64 text.
    String b64Key = b64(key.getBytes());
    byte[] zeroIv = AesEncryptor.initIv(AesEncryptor.AES_CBC_PKCS5);
    assertArrayEquals(new byte[16], zeroIv);
    // The IV goes in as a String of 16 NUL characters here but comes back as bytes on decrypt;
    // both must describe the same block.
    String enc = AesEncryptor.encryptB64Key("明文", b64Key, UTF8, new String(zeroIv), AesEncryptor.AES_CBC_PKCS5);
    assertEquals("明文", AesEncryptor.decryptB64Key(enc, b64Key, UTF8, zeroIv, AesEncryptor.AES_CBC_PKCS5));
    // Output of the byte-level encrypt must decrypt through the ECB/PKCS5 path with the same key.
    String raw = b64(AesEncryptor.encrypt("明文".getBytes(UTF8), key.getBytes()));
    assertEquals("明文", AesEncryptor.decryptB64Key(raw, b64Key, UTF8, null, AesEncryptor.AES_ECB_PKCS5));
    // With GBK on both sides "明文" is 4 bytes; the round trip only holds if both calls use the same
    // charset.
    String gbk = AesEncryptor.encryptB64Key("明文", b64Key, Encoding.GBK, null, AesEncryptor.AES_ECB_PKCS5);
    assertEquals("明文", AesEncryptor.decryptB64Key(gbk, b64Key, Encoding.GBK, null, AesEncryptor.AES_ECB_PKCS5));
  }

  @Test
  public void desEncrypt() throws Exception {
    // DES needs exactly 8 key bytes; the result is checked with the JDK's own
    // DES/ECB/PKCS5Padding.
    String enc = DesEncryptor.encrypt2Base64("明文", "8bytekey", UTF8);
    Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
    c.init(Cipher.DECRYPT_MODE, new SecretKeySpec("8bytekey".getBytes(), "DES"));
    assertEquals("明文", new String(c.doFinal(Base64.getDecoder().decode(enc)), UTF8));
    // A 7-byte key is too short and yields null.
    assertNull(DesEncryptor.encrypt2Base64("明文", "7bytes!", UTF8));
  }

  @Test
  public void rsaEncryptDecrypt() throws Exception {
    KeyPair kp = TestKeys.rsa(2048);
    // The decrypt side names the OAEP transformation explicitly, so it must match what encryptOAEP
    // used.
    String oaep = RsaEncryptor.encryptOAEP("明文", kp.getPublic(), UTF8);
    assertEquals("明文", RsaEncryptor.decrypt(kp.getPrivate(), oaep, "RSA/ECB/OAEPWithSHA-1AndMGF1Padding"));
    String pkcs1 = RsaEncryptor.encrypt2Base64("明文", kp.getPublic(), UTF8);
    assertEquals("明文", RsaEncryptor.decrypt(kp.getPrivate(), pkcs1, RsaEncryptor.KEY_ALGORITHM_RSA_ECB));
    String longText = new String(new char[600]).replace('\0', 'x');
    byte[] blocks = RsaEncryptor.encrypt(longText.getBytes(), kp.getPublic());
    // 768 bytes are three 256-byte blocks of a 2048-bit key, so the 600 bytes were split into
    // three chunks.
    assertEquals(768, blocks.length);
    assertEquals(longText, RsaEncryptor.decrypt(kp.getPrivate(), b64(blocks), "RSA"));
    // 私钥加密, 公钥解密
    String byPrivate = RsaEncryptor.encrypt2B64(longText, kp.getPrivate(), UTF8);
    // Private-key encryption of the long text must also be chunked and reassembled by decryptB64.
    assertEquals(longText, RsaEncryptor.decryptB64(byPrivate, kp.getPublic(), UTF8));
    String single = RsaEncryptor.encrypt2B64("明文", kp.getPrivate(), UTF8);
    assertEquals("明文", RsaEncryptor.decryptBase64(single, kp.getPublic(), UTF8));
    // 错误的密钥
    assertNull(RsaEncryptor.decrypt(TestKeys.rsa(2048).getPrivate(), oaep, "RSA/ECB/OAEPWithSHA-1AndMGF1Padding"));
    assertNull(RsaEncryptor.decryptBase64(single, TestKeys.rsa(2048).getPublic(), UTF8));
  }

  @Test
  public void rsa1024EncryptDecrypt() throws Exception {
    KeyPair kp = TestKeys.rsa(1024);
    String longText = new String(new char[300]).replace('\0', 'y');
    byte[] enc = RsaEncryptor.encrypt1(longText.getBytes(), kp.getPublic());
    // 384 bytes are three 128-byte blocks of a 1024-bit key, so the 300 bytes took three chunks.
    assertEquals(384, enc.length);
    assertEquals(longText, RsaEncryptor.decrypt1(kp.getPrivate(), b64(enc), "RSA"));
    String b64 = RsaEncryptor.encrypt1B64(longText, kp.getPublic(), UTF8, RsaEncryptor.KEY_ALGORITHM_RSA_ECB);
    assertEquals(longText, RsaEncryptor.decrypt1(kp.getPrivate(), b64, "RSA"));
    // encrypt1 also accepts a private key and produces the same block count.
    assertEquals(384, RsaEncryptor.encrypt1(longText.getBytes(), kp.getPrivate()).length);
  }
}
