package com.braberia.common.security;

import java.nio.charset.Charset;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RsaSigner {
	public static final String SIGN_ALGORITHM_MD5 = "MD5withRSA";
	public static final String SIGN_ALGORITHM_SHA = "SHA1WithRSA";
	public static final String SIGN_ALGORITHM_SHA2 = "SHA256withRSA";
    protected static final int KEY_SIZE = 2048;

	private static final Logger logger = LoggerFactory.getLogger(RsaSigner.class);

	/**
	 * 签名 / SHA1WithRSA
	 * 字节 / byte
	 * @param target / 字符串
	 * @param privateKey / 私钥
	 * @param ch / 字符集
	 */
	public static byte[] sign(String target, PrivateKey privateKey, Charset ch) {
		try {

			Signature sign = Signature.getInstance(SIGN_ALGORITHM_SHA);

			sign.initSign(privateKey);
			sign.update(target.getBytes(ch));

			byte[] signBytes = sign.sign();
			return signBytes;
		} catch (Exception e) {
			logger.error(e.getMessage());
		}
		return null;
	}


	/**
	 * 验签 / SHA1WithRSA
	 * 字节 / byte
	 * @param target / 字符串
	 * @param signBytes / 签名信息
	 * @param publicKey / 公钥
	 * @param ch / 字符集
	 */
	public static boolean check(String target, byte[] signBytes, PublicKey publicKey, Charset ch) {

		try {
			Signature sign = Signature.getInstance(SIGN_ALGORITHM_SHA);

			sign.initVerify(publicKey);
			sign.update(target.getBytes(ch));

			return sign.verify(signBytes);

		} catch (Exception e) {
			logger.error(e.getMessage());
		}

		return false;

	}

	/**
	 * 数字签名
	 * 签名返回Base64
	 * @param target / 原串
	 * @param privateKey / 私钥
	 * @param ch / 字符集
	 * @param algorithm / 签名算法
	 */
	public static String sign(String target, PrivateKey privateKey, Charset ch, String algorithm) {
		String result = null;
		try {

			Signature sign = Signature.getInstance(algorithm);

			sign.initSign(privateKey);
			sign.update(target.getBytes(ch));

			byte[] signBytes = sign.sign();
			result = java.util.Base64.getEncoder().encodeToString(signBytes);

		} catch (Exception e) {
			logger.error(e.getMessage());
		}
		return result;
	}


	/**
	 * 数字签名:验签
	 * @param target / 原串
	 * @param signBase64 / 签名信息 Base64
	 * @param publicKey / 公钥
	 * @param ch / 字符集
	 * @param algorithm / 签名算法
	 */
	public static boolean check(String target, String signBase64, PublicKey publicKey, Charset ch, String algorithm) {

		try {
			Signature sign = Signature.getInstance(algorithm);

			sign.initVerify(publicKey);
			sign.update(target.getBytes(ch));

			byte[] signBytes = java.util.Base64.getDecoder().decode(signBase64);
			return sign.verify(signBytes);

		} catch (Exception e) {
			logger.error(e.getMessage());
		}

		return false;

	}

    public static boolean check(String target, byte[] signBytes, PublicKey publicKey, Charset ch, String algorithm) {

        try {
            Signature sign = Signature.getInstance(algorithm);

            sign.initVerify(publicKey);
            sign.update(target.getBytes(ch));

            return sign.verify(signBytes);
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
        return false;
    }
}
