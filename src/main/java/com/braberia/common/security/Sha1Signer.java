/*
 * Hashes a string, encoded with Encoding.UTF8, using SHA-1 and returns the digest as text from
 * HexString.toHexString. Any failure is logged and gives null.
 */
package com.braberia.common.security;

import com.braberia.common.constants.Encoding;
import com.braberia.common.util.HexString;

import java.security.MessageDigest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Sha1Signer {

	private static final Logger logger = LoggerFactory.getLogger(Sha1Signer.class);

	public static String sign(String target) {
		String result = null;

		try {
			MessageDigest sha = MessageDigest.getInstance("SHA-1");
			sha.update(target.getBytes(Encoding.UTF8));

			byte[] signBytes = sha.digest();
			result = HexString.toHexString(signBytes);
		} catch (Exception e) {
			logger.error(e.getMessage());
		}

		return result;
	}
}
