/*
 * Encrypts and decrypts text with AES through the JCE Cipher API and carries the ciphertext as
 * Base64. The string-key pair builds the key bytes with the caller's charset, and the B64Key pair
 * Base64-decodes the key. Both pairs check the key length, initialize with or without an IV
 * depending on whether one is given, and run the transformation named by defaultVImpl. decryptGCM
 * handles authenticated GCM input with associated data. Every method except initIv logs any
 * exception and returns null instead of throwing.
 */
package com.braberia.common.security;

import com.braberia.common.constants.Encoding;

import java.nio.charset.Charset;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AesEncryptor {

  /**
   * Transformation strings meant for the defaultVImpl parameter. CBC decryption needs the IV that
   * was used to encrypt, while ECB takes no IV.
   */
  public static final String AES_CBC_PKCS5 = "AES/CBC/PKCS5Padding";

  public static final String AES_ECB_PKCS5 = "AES/ECB/PKCS5Padding";

  /**
   * Authentication Tag GCM 推荐
   **/
  private static final int TAG_LENGTH_BIT = 128;

  private static final Logger logger = LoggerFactory.getLogger(AesEncryptor.class);

  /**
   * GCM
   *
   * @param aad rawMsg
   * @param iv iv
   * @param encryptedMsg 已base64编码过
   * @param signKey aes签名密钥
   */
  public static String decryptGCM(byte[] aad, byte[] iv, String encryptedMsg, byte[] signKey) {
    try {
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      // The key and IV must match the ones used to encrypt. A wrong key, IV, AAD or tag makes
      // doFinal throw, and the method then returns null.
      cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(signKey, "AES"),
          new GCMParameterSpec(TAG_LENGTH_BIT, iv));
      // AAD must be supplied before doFinal. It is authenticated but does not appear in the
      // output, so it must be byte-for-byte the data given when encrypting.
      cipher.updateAAD(aad);
      byte[] plaintext = cipher.doFinal(Base64.getDecoder().decode(encryptedMsg));
      return new String(plaintext, Encoding.UTF8);
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
    }
    return null;
  }

  /**
   * AES加密 -> base64
   *
   * @param rawMsg 原始文本
   * @param encodeKey aes加密密钥(AES最小密钥长度16,要求解密端需与其相同,有可能在编码时就得不到理想的值)
   * @return aes(base64)-> 编码后文本
   */
  public static String encrypt2Base64(String rawMsg, String encodeKey, Charset charset,
      String CryptoVImpl, String defaultVImpl) {
    try {
      byte[] srcBytes = rawMsg.getBytes(charset);
      byte[] _keyRawBytes = encodeKey.getBytes(charset);
      // Accepts only 16, 24 or 32 key bytes, the AES key sizes. A 20-byte key fails the modulus
      // test and a 40-byte key fails the upper bound. In either case null is returned without
      // logging.
      if (_keyRawBytes.length % 8 != 0 || _keyRawBytes.length < 16 || _keyRawBytes.length > 32) {
        return null;
      }
      // defaultVImpl names the full transformation, such as the constants above. A name the
      // provider does not know throws, and the method returns null.
      Cipher cipher = Cipher.getInstance(defaultVImpl);
      SecretKeySpec key = new SecretKeySpec(_keyRawBytes, "AES");
      // With no IV string, the cipher is initialized with the key alone. Otherwise the IV is
      // CryptoVImpl's bytes in the platform default charset, not the charset argument, and for AES
      // it must be 16 bytes.
      if (CryptoVImpl == null || CryptoVImpl.isEmpty()) {
        cipher.init(Cipher.ENCRYPT_MODE, key);
      } else {
        AlgorithmParameterSpec algorithmParameterSpec = new IvParameterSpec(CryptoVImpl.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, key, algorithmParameterSpec);
      }
      byte[] encryptedMsg = cipher.doFinal(srcBytes);
      // With a PKCS5 padding transformation the output grows: 5 plaintext bytes become one 16-byte
      // block, which encodes to 24 Base64 characters.
      return Base64.getEncoder().encodeToString(encryptedMsg);
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
    }
    return null;
  }

  /**
   * aes解密
   *
   * @param encryptMsg
   * @return
   */
  public static String decryptBase64(String encryptMsg, String encodeKey, Charset charset,
      String CryptoVImpl, String defaultVImpl) {
    try {
      // Malformed Base64 throws IllegalArgumentException, which the catch below turns into null.
      byte[] _encryptBytes = Base64.getDecoder().decode(encryptMsg);
      byte[] _keyRawBytes = encodeKey.getBytes(charset);
      if (_keyRawBytes.length % 8 != 0 || _keyRawBytes.length < 16 || _keyRawBytes.length > 32) {
        return null;
      }
      Cipher cipher = Cipher.getInstance(defaultVImpl);
      SecretKeySpec key = new SecretKeySpec(_keyRawBytes, "AES");
      if (CryptoVImpl == null || CryptoVImpl.isEmpty()) {
        cipher.init(Cipher.DECRYPT_MODE, key);
      } else {
        // The IV bytes come from the platform default charset, the same way as in encrypt2Base64,
        // so both ends must use the same IV string.
        AlgorithmParameterSpec algorithmParameterSpec = new IvParameterSpec(CryptoVImpl.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, key, algorithmParameterSpec);
      }
      // Exceptions from doFinal, such as a padding failure, are caught below and give null. The
      // plaintext bytes are decoded with the caller's charset.
      byte[] decryptedMsg = cipher.doFinal(_encryptBytes);
      return new String(decryptedMsg, charset);
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
    }
    return null;
  }

  /**
   * 加密base64密钥
   *
   * @param rawMsg
   * @param base64Key
   * @param charset
   * @param CryptoVImpl
   * @param defaultVImpl
   * @return
   */
  public static String encryptB64Key(String rawMsg, String base64Key, Charset charset,
      String CryptoVImpl, String defaultVImpl) {
    try {
      byte[] srcBytes = rawMsg.getBytes(charset);
      // The key arrives as Base64, so its bytes can take any value. For example, a 24-character
      // Base64 key decodes to 16 bytes and passes the length check.
      byte[] _keyRawBytes = Base64.getDecoder().decode(base64Key);
      if (_keyRawBytes.length % 8 != 0 || _keyRawBytes.length < 16 || _keyRawBytes.length > 32) {
        return null;
      }
      Cipher cipher = Cipher.getInstance(defaultVImpl);
      SecretKeySpec key = new SecretKeySpec(_keyRawBytes, "AES");
      if (CryptoVImpl == null || CryptoVImpl.isEmpty()) {
        cipher.init(Cipher.ENCRYPT_MODE, key);
      } else {
        // The IV still comes from a string in the platform default charset, whereas decryptB64Key
        // takes raw IV bytes.
        AlgorithmParameterSpec algorithmParameterSpec = new IvParameterSpec(CryptoVImpl.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, key, algorithmParameterSpec);
      }
      byte[] encryptedMsg = cipher.doFinal(srcBytes);
      return Base64.getEncoder().encodeToString(encryptedMsg);
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
    }
    return null;
  }

  /**
   * 解密base64密钥
   *
   * @param encryptMsg
   * @param base64Key
   * @param charset
   * @param CryptoVImpl
   * @param defaultVImpl
   * @return
   */
  public static String decryptB64Key(String encryptMsg, String base64Key, Charset charset,
      byte[] CryptoVImpl, String defaultVImpl) {
    try {
      // The ciphertext text is converted to bytes with the charset before Base64 decoding, so it
      // must contain only Base64 alphabet characters.
      byte[] _encryptBytes = Base64.getDecoder().decode(encryptMsg.getBytes(charset));
      byte[] _keyRawBytes = Base64.getDecoder().decode(base64Key);
      if (_keyRawBytes.length % 8 != 0 || _keyRawBytes.length < 16 || _keyRawBytes.length > 32) {
        return null;
      }
      Cipher cipher = Cipher.getInstance(defaultVImpl);
      SecretKeySpec key = new SecretKeySpec(_keyRawBytes, "AES");
      // An empty IV array counts as no IV, so the cipher is initialized with the key alone.
      if (CryptoVImpl == null || CryptoVImpl.length == 0) {
        cipher.init(Cipher.DECRYPT_MODE, key);
      } else {
        AlgorithmParameterSpec algorithmParameterSpec = new IvParameterSpec(CryptoVImpl);
        cipher.init(Cipher.DECRYPT_MODE, key, algorithmParameterSpec);
      }
      byte[] decryptedMsg = cipher.doFinal(_encryptBytes);
      return new String(decryptedMsg, charset);
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
    }
    return null;
  }


  /**
   * 初始化向量
   *
   * @param mode
   * @return
   */
  public static byte[] initIv(String mode) {
    // Returns a zero-filled IV sized to the transformation's block, which is 16 bytes for AES. A
    // non-block cipher reports size 0 and gets an empty array. A name that cannot be instantiated
    // falls back to 16 bytes.
    try {
      Cipher cipher = Cipher.getInstance(mode);
      int blockSize = cipher.getBlockSize();
      byte[] iv = new byte[blockSize];
      for (int i = 0; i < blockSize; ++i) {
        iv[i] = 0;
      }
      return iv;
    } catch (Exception e) {
      int blockSize = 16;
      byte[] iv = new byte[blockSize];
      for (int i = 0; i < blockSize; ++i) {
        iv[i] = 0;
      }
      return iv;
    }
  }

  /**
   * 加密
   *
   * @param srcBytes
   * @param keyBytes
   * @return
   */
  public static byte[] encrypt(byte[] srcBytes, byte[] keyBytes) {
    // Null or empty input returns null before the key is looked at.
    if (srcBytes == null || srcBytes.length == 0) {
      return null;
    }
    try {
      Key key = new SecretKeySpec(keyBytes, "AES");
      // Only the algorithm is named, so the mode and padding are the provider's defaults. The key
      // must be 16, 24 or 32 bytes, otherwise init throws and null is returned. The result is raw
      // bytes, not Base64.
      Cipher cipher = Cipher.getInstance("AES");
      cipher.init(Cipher.ENCRYPT_MODE, key);
      byte[] result = cipher.doFinal(srcBytes);
      return result;
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
    }
    return null;
  }

}
