/*
 * Integer codes for key encodings: PKCS#8 as 0, X.509 as 2.
 */
package com.braberia.common.security;

public class RsaKeyUtil {

	// key 的编码方式
    public static final int PKCS_8 = 0;
    public static final int PKCS_X509 = 2;
}
