/*
 * Holds a signature string and a certificate serial number as package-visible fields set by the
 * constructor.
 */
package com.braberia.common.security;

public class SignatureResult {
    String sign;
    String certificateSerialNumber;

    public SignatureResult(String sign, String certificateSerialNumber) {
        this.sign = sign;
        this.certificateSerialNumber = certificateSerialNumber;
    }
}
