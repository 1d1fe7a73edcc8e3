/*
 * Computes MD5 digests from a stream, from a string encoded with a given charset, or from a byte
 * array. The first two return the digest as text through HexString.toHexString; the byte-array
 * form returns the raw 16 digest bytes.
 */
package com.braberia.common.util;

import com.braberia.common.exception.AppException;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    public static String hash(InputStream instream) throws Exception {
        // 得到读取的流的md5
        byte[] buffer = new byte[8192];

        MessageDigest digest = MessageDigest.getInstance("MD5");
        // The DigestInputStream updates the digest with every byte it reads, so draining it into
        // the scratch buffer is enough to hash the whole stream.
        DigestInputStream dis = new DigestInputStream(instream, digest);
        try {
            while (dis.read(buffer) != -1) ;
        } finally {
            // The caller's stream is closed here, even if a read fails.
            dis.close();
        }
        return HexString.toHexString(digest.digest());
    }

    public static String hash(String str, Charset charset) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes(charset));
            return HexString.toHexString(md5.digest());
        } catch (NoSuchAlgorithmException e) {
            // The checked algorithm exception is rethrown unchecked, so callers of this overload
            // need no throws clause.
            throw new AppException(e.getMessage());
        }
    }

    public static byte[] hash(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(data);
        return md5.digest();
    }
}
