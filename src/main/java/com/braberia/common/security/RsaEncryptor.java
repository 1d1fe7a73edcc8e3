/*
 * RSA helpers that turn strings or byte arrays into ciphertext and back, with optional Base64
 * wrapping for text transport. Most byte-level methods cut the input into fixed-size blocks, run
 * one Cipher.doFinal per block and join the results, because a single RSA operation handles only
 * one modulus-sized block. The plain block constants assume a 2048-bit key; the _1024 constants,
 * and the methods whose names end in 1, assume a 1024-bit key. encrypt2B64 and decryptB64 wrap the
 * byte-array encrypt and decrypt and pass on their null. Cipher failures are logged and returned
 * as null, not thrown, so callers must check for null.
 */
package com.braberia.common.security;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RsaEncryptor {
	
    /**
     * 加密算法RSA
     */
    public static final String KEY_ALGORITHM_RSA_ECB = "RSA/ECB/PKCS1Padding";

    /**
     * 加密算法
     */
    public static final String ALGORITHM_RSA = "RSA";

    /**
     * RSA最大加密明文大小
     */
    private static final int MAX_ENCRYPT_BLOCK = 245; // 256-11
    private static final int MAX_ENCRYPT_BLOCK_1024 = 117; // 1024密钥长度为128字节，128-11
    /**
     * RSA最大解密密文大小
     */
    private static final int MAX_DECRYPT_BLOCK = 256;
    /**
     * A 1024-bit key always yields 128-byte ciphertext blocks, so decrypt1 slices its input at
     * this size.
     */
    private static final int MAX_DECRYPT_BLOCK_1024 = 128;

    private static final Logger logger = LoggerFactory.getLogger(RsaEncryptor.class);


    /**
     * OAEP填充的公钥加密，结果Base64编码
     */
    public static String encryptOAEP(String target, PublicKey publicKey, Charset ch) {
        // Single-shot OAEP (SHA-1, MGF1) encryption with no splitting, so the encoded text must
        // fit one block. With a 2048-bit key that is 256 - 2*20 - 2 = 214 bytes, the limit the
        // error log quotes. Logs and returns null if the runtime lacks the transformation, the key
        // is unusable or the input is too long.
        String result = null;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] enBytes = cipher.doFinal(target.getBytes(ch));
            result = java.util.Base64.getEncoder().encodeToString(enBytes);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            logger.error("当前Java环境不支持RSA v1.5/OAEP", e);
        } catch (InvalidKeyException e) {
            logger.error("无效的证书", e);
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            logger.error("加密原串的长度不能超过214字节");
        }

        return result;
    }


    /**
     * 公钥加密，结果Base64编码
     */
    public static String encrypt2Base64(String target, PublicKey publicKey, Charset ch) {
        // Single-block encryption with the provider's default mode and padding for "RSA". Input
        // longer than one block fails in doFinal and gives null; it is not split as
        // encrypt(byte[], PublicKey) does.
        String result = null;
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM_RSA);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] bytes = cipher.doFinal(target.getBytes(ch));
            result = java.util.Base64.getEncoder().encodeToString(bytes);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            logger.error("当前Java环境不支持RSA", e);
        } catch (InvalidKeyException e) {
            logger.error("无效证书", e);
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            logger.error(e.getMessage());
        }

        return result;
    }

    /**
     * 私钥加密
     */
    public static String encrypt2B64(String plain, PrivateKey key, Charset ch) {
        // Encodes with the caller's charset, then encrypts block by block under the private key. A
        // null from encrypt means the failure is already logged, so it is passed on rather than
        // Base64-encoded.
        byte[] cipherBytes = encrypt(plain.getBytes(ch), key);
        if (cipherBytes == null) {
            return null;
        }
        return java.util.Base64.getEncoder().encodeToString(cipherBytes);
    }

    /**
     * Cuts the plaintext into 245-byte blocks and encrypts each with its own doFinal, which also
     * resets the cipher so one instance serves every block. The buffer reserves 256 bytes per
     * started block: 500 bytes gives 500/245 = 2 full blocks plus a 10-byte tail, so (2+1)*256 =
     * 768, filled exactly. For an exact multiple such as 490, the +1 leaves a spare block that the
     * final copy trims off via resultPos. Empty input runs no doFinal and returns an empty array.
     */
    public static byte[] encrypt(byte[] plainBytes, PrivateKey privateKey) {
        try {
            // 对数据加密
            Cipher cipher = Cipher.getInstance(ALGORITHM_RSA);
            cipher.init(Cipher.ENCRYPT_MODE, privateKey);

            int inputLen = plainBytes.length;
            int offLen = 0;// 偏移量
            int i = 0;

            int expectedLen = (inputLen/MAX_ENCRYPT_BLOCK+1) * MAX_DECRYPT_BLOCK;
            byte[] resultBytes = new byte[expectedLen];
            int resultPos = 0;
            while (i < inputLen / MAX_ENCRYPT_BLOCK) {
                byte[] cache = cipher.doFinal(plainBytes, offLen, MAX_ENCRYPT_BLOCK);
                System.arraycopy(cache, 0, resultBytes, resultPos, cache.length);
                i++;
                offLen += MAX_ENCRYPT_BLOCK;
                resultPos += cache.length;
            }

            // 最后不满的部分加密
            if (offLen < inputLen) {
                byte[] cache = cipher.doFinal(plainBytes, offLen, inputLen - offLen);
                System.arraycopy(cache, 0, resultBytes, resultPos, cache.length);
                resultPos += cache.length;
            }
            return Arrays.copyOf(resultBytes, resultPos);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return null;
    }

    /**
     * 公钥加密
     */
    public static byte[] encrypt(byte[] plainBytes, PublicKey publicKey) {
        // Uses the same 245-byte blocking as the private-key overload, but collects output in a
        // growing stream instead of a presized buffer, so no trimming step is needed.
        try {
            // 对数据加密
            Cipher cipher = Cipher.getInstance(ALGORITHM_RSA);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            int inputLen = plainBytes.length;
            int offLen = 0;// 偏移量
            int i = 0;

            ByteArrayOutputStream out = new ByteArrayOutputStream();

            while (i < inputLen / MAX_ENCRYPT_BLOCK) {
                byte[] cache = cipher.doFinal(plainBytes, offLen, MAX_ENCRYPT_BLOCK);
                out.write(cache, 0, cache.length);
                i++;
                offLen += MAX_ENCRYPT_BLOCK;
            }

            // 最后不满block_bytes的部分加密
            if (offLen < inputLen) {
                byte[] cache = cipher.doFinal(plainBytes, offLen, inputLen - offLen);
                out.write(cache, 0, cache.length);
            }

            byte[] ret = out.toByteArray();
            out.close();

            return ret;

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return null;
    }

    /**
     * 公钥解密
     *
     * @param cipherBase64 待解密的密文
     * @param publicKey    公钥
     * @param ch           字符集
     * @return 解密后的明文
     */
    public static String decryptBase64(String cipherBase64, PublicKey publicKey, Charset ch) {
        // Decrypts exactly one block with no splitting, so the text must decode to a single
        // modulus-sized ciphertext; longer input fails in doFinal and gives null. A malformed
        // Base64 string throws IllegalArgumentException, which none of these catch clauses handle,
        // so it reaches the caller.
        String result = null;
        try {
            byte[] cipherBytes = java.util.Base64.getDecoder().decode(cipherBase64);

            Cipher cipher = Cipher.getInstance(ALGORITHM_RSA);
            cipher.init(Cipher.DECRYPT_MODE, publicKey);

            byte[] plainBytes = cipher.doFinal(cipherBytes);
            result = new String(plainBytes, ch);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            logger.error("当前Java环境不支持RSA", e);
        } catch (InvalidKeyException e) {
            logger.error("无效的证书", e);
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            logger.error(e.getMessage());
        }

        return result;
    }

    public static String decryptB64(String cipherBase64, PublicKey publicKey, Charset ch) {
        // Decoding sits outside any try, so malformed Base64 throws IllegalArgumentException; only
        // decryption failures become null.
        byte[] cipherBytes = java.util.Base64.getDecoder().decode(cipherBase64);
        byte[] plainBytes = decrypt(cipherBytes, publicKey);
        if (plainBytes == null) {
            return null;
        }
        return new String(plainBytes, ch);
    }

    /**
     * Reverses the private-key encrypt by walking the ciphertext in 256-byte blocks. Each block
     * yields at most 245 plaintext bytes, so reserving 256 per block always fits. For 768
     * ciphertext bytes, (3+1)*256 = 1024 bytes are reserved; the 500-byte message above leaves
     * resultPos at 500 before the trim.
     */
    public static byte[] decrypt(byte[] cipherBytes, PublicKey publicKey) {
        try {
            // 对接收到的数据进行解密
            Cipher cipher = Cipher.getInstance(ALGORITHM_RSA);
            cipher.init(Cipher.DECRYPT_MODE, publicKey);

            int inputLen = cipherBytes.length;
            int offLen = 0;// 偏移量
            int i = 0;

            int expectedLen = (inputLen/MAX_DECRYPT_BLOCK+1) * MAX_DECRYPT_BLOCK;
            byte[] resultBytes = new byte[expectedLen];

            int resultPos = 0;
            while (i < inputLen / MAX_DECRYPT_BLOCK) {
                byte[] cache = cipher.doFinal(cipherBytes, offLen, MAX_DECRYPT_BLOCK);
                System.arraycopy(cache, 0, resultBytes, resultPos, cache.length);
                i++;
                offLen += MAX_DECRYPT_BLOCK;
                resultPos += cache.length;
            }

            // 最后不满的部分解密
            if (offLen < inputLen) {
                byte[] cache = cipher.doFinal(cipherBytes, offLen, inputLen - offLen);
                System.arraycopy(cache, 0, resultBytes, resultPos, cache.length);
                resultPos += cache.length;
            }
            return Arrays.copyOf(resultBytes, resultPos);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return null;
        }

    }

    /**
     * 私钥解密
     *
     * @param data      Base64编码后的加密串
     * @param key       私钥
     * @param algorithm 加密算法
     * @return 解密后的明文
     */
    public static String decrypt(PrivateKey key, String data, String algorithm) {

        // Private-key decryption for 2048-bit keys with a caller-chosen transformation: decodes
        // the Base64 first, then decrypts in 256-byte blocks into a stream. The inner try handles
        // block failures and closes the stream in finally. The outer try covers getInstance, init
        // and the decode, so a bad algorithm name or malformed text also returns null. The result
        // is read as UTF-8 whatever charset encoded the plaintext.
        try {
            Cipher cipher = Cipher.getInstance(algorithm);

            cipher.init(Cipher.DECRYPT_MODE, key);

            byte[] buffer = Base64.getDecoder().decode(data);

            int inputLen = buffer.length;

            ByteArrayOutputStream out = null;


            try {
                out = new ByteArrayOutputStream();
                int offSet = 0;
                byte[] cache;
                int i = 0;

                /* 对数据分段解密 */
                while (i < inputLen / MAX_DECRYPT_BLOCK) {
                    cache = cipher.doFinal(buffer, offSet, MAX_DECRYPT_BLOCK);
                    out.write(cache, 0, cache.length);
                    i++;
                    offSet += MAX_DECRYPT_BLOCK;
                }

                // 剩余部分解密
                if (offSet < inputLen) {
                    cache = cipher.doFinal(buffer, offSet, inputLen - offSet);
                    out.write(cache, 0, cache.length);
                }
                out.flush();
                byte[] decrypted = out.toByteArray();
                return new String(decrypted, "UTF-8");
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                return null;
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException ex) {
                }
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Private-key encryption sized for a 1024-bit key: 117-byte blocks (128 minus 11 bytes of
     * padding), each giving 128 bytes. So 300 bytes split as 117, 117 and 66 and become 384 bytes
     * of ciphertext.
     */
    public static byte[] encrypt1(byte[] plainBytes, PrivateKey privateKey) {
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM_RSA);
            cipher.init(Cipher.ENCRYPT_MODE, privateKey);

            int inputLen = plainBytes.length;
            int offLen = 0;
            int i = 0;

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (i < inputLen / MAX_ENCRYPT_BLOCK_1024) {
                byte[] cache = cipher.doFinal(plainBytes, offLen, MAX_ENCRYPT_BLOCK_1024);
                out.write(cache, 0, cache.length);
                ++i;
                offLen += MAX_ENCRYPT_BLOCK_1024;
            }

            // 最后不满block_bytes的部分加密
            if (offLen < inputLen) {
                byte[] cache = cipher.doFinal(plainBytes, offLen, inputLen - offLen);
                out.write(cache, 0, cache.length);
            }

            byte[] ret = out.toByteArray();
            out.close();
            return ret;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Public-key twin of the 1024-bit encrypt1. Once Base64-encoded, its output splits cleanly
     * into the 128-byte blocks decrypt1 reads.
     */
    public static byte[] encrypt1(byte[] plainBytes, PublicKey publicKey) {
        try {
            // 对数据加密
            Cipher cipher = Cipher.getInstance(ALGORITHM_RSA);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            int inputLen = plainBytes.length;
            int offLen = 0;// 偏移量
            int i = 0;

            ByteArrayOutputStream out = new ByteArrayOutputStream();

            while (i < inputLen / MAX_ENCRYPT_BLOCK_1024) { // 1024位 /8-11=117
                byte[] cache = cipher.doFinal(plainBytes, offLen, MAX_ENCRYPT_BLOCK_1024);
                out.write(cache, 0, cache.length);
                i++;
                offLen += MAX_ENCRYPT_BLOCK_1024;
            }

            // 最后不满block_bytes的部分加密
            if (offLen < inputLen) {
                byte[] cache = cipher.doFinal(plainBytes, offLen, inputLen - offLen);
                out.write(cache, 0, cache.length);
            }

            byte[] ret = out.toByteArray();
            out.close();

            return ret;

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return null;
    }


    /**
     * Same structure and error handling as decrypt(PrivateKey, String, String), but slices the
     * decoded ciphertext into 128-byte blocks for a 1024-bit key. For example, 384 bytes decode as
     * three blocks.
     */
    public static String decrypt1(PrivateKey key, String data, String algorithm) {

        try {
            Cipher cipher = Cipher.getInstance(algorithm);

            cipher.init(Cipher.DECRYPT_MODE, key);

            byte[] buffer = Base64.getDecoder().decode(data);

            int inputLen = buffer.length;

            ByteArrayOutputStream out = null;

            try {
                out = new ByteArrayOutputStream();
                int offSet = 0;
                byte[] cache;
                int i = 0;

                /* 对数据分段解密 */
                while (i < inputLen / MAX_DECRYPT_BLOCK_1024) {
                    cache = cipher.doFinal(buffer, offSet, MAX_DECRYPT_BLOCK_1024);
                    out.write(cache, 0, cache.length);
                    i++;
                    offSet += MAX_DECRYPT_BLOCK_1024;
                }

                // 剩余部分解密
                if (offSet < inputLen) {
                    cache = cipher.doFinal(buffer, offSet, inputLen - offSet);
                    out.write(cache, 0, cache.length);
                }
                out.flush();
                byte[] decrypted = out.toByteArray();
                return new String(decrypted, "UTF-8");
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                return null;
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException ex) {
                }
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Combines encrypt1's 117-byte blocking with a caller-chosen transformation and Base64 output.
     * The stream is created before the try so the finally can close it on success and on failure.
     * Any exception, including an unknown algorithm name, is logged and gives null.
     */
    public static String encrypt1B64(String target, PublicKey publicKey, Charset ch, String algorithm) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            /* 对数据加密 */
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] targetBytes = target.getBytes(ch);
            int inputLen = targetBytes.length;
            int offLen = 0;
            int i = 0;

            while (i < inputLen / MAX_ENCRYPT_BLOCK_1024) {
                byte[] cache = cipher.doFinal(targetBytes, offLen, MAX_ENCRYPT_BLOCK_1024);
                out.write(cache, 0, cache.length);
                i++;
                offLen += MAX_ENCRYPT_BLOCK_1024;
            }

            // 最后不满block_bytes的部分加密
            if (offLen < inputLen) {
                byte[] cache = cipher.doFinal(targetBytes, offLen, inputLen - offLen);
                out.write(cache, 0, cache.length);
            }

            out.flush();
            byte[] cipherBytes = out.toByteArray();
            return java.util.Base64.getEncoder().encodeToString(cipherBytes);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        } finally {
            try {
                out.close();
            } catch (IOException ex) {
            }
        }

        return null;
    }
}
