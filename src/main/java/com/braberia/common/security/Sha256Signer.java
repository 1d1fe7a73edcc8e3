/*
 * Computes a SHA-256 digest of a string encoded with Encoding.UTF8 and returns it either
 * Base64-encoded or as text from HexString.toHexString. Each method builds a fresh MessageDigest,
 * so calls share no state; failures are logged and give null.
 */
package com.braberia.common.security;

import com.braberia.common.constants.Encoding;
import com.braberia.common.util.HexString;

import java.security.MessageDigest;
import java.util.Base64;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Sha256Signer {

	private static final Logger logger = LoggerFactory.getLogger(Sha256Signer.class);

	/**
	 * A SHA-256 digest is 32 bytes, so the Base64 text is always 44 characters ending in one '='
	 * pad.
	 */
	public static String signToBase64(String target) {
		String result = null;

		try {
			MessageDigest sha = MessageDigest.getInstance("SHA-256");
			sha.update(target.getBytes(Encoding.UTF8));

			byte[] signBytes = sha.digest();
			result = java.util.Base64.getEncoder().encodeToString(signBytes);
		} catch (Exception e) {
			logger.error(e.getMessage());
		}

		return result;
	}

	public static String sign(String target) {
		String result = null;

		try {
			MessageDigest sha = MessageDigest.getInstance("SHA-256");
			sha.update(target.getBytes(Encoding.UTF8));

			byte[] signBytes = sha.digest();
			result = HexString.toHexString(signBytes);
		} catch (Exception e) {
			logger.error(e.getMessage());
		}

		return result;
	}
}
