/*
 * Holds the inputs of one request signature and turns them into the signed message and the
 * Authorization parameters. Fields are public and filled by the caller. getToken reads merId,
 * method, url, timestamp, nonce, body, privateKey and certificateSerialNo, so all must be set
 * first.
 */
package com.braberia.common.http.wechat;

import com.braberia.common.constants.Encoding;
import com.braberia.common.security.PrivateKeySigner;

import java.security.PrivateKey;
import java.security.PublicKey;

public class WechatCredential {
	public String merId;
	public String method;
	public String url;
	public String nonce;
	public String timestamp;	
	/**
	 * Defaults to empty so a request without a body still signs a final empty line.
	 */
	public String body = "";
	public PrivateKey privateKey;
	public PublicKey publicKey;
	public PublicKey encPublicKey;
	public String certificateSerialNo;	
	
	/**
	 * Signs the same message as getToken, but with the given key instead of the field, and returns
	 * only the signature.
	 */
	public String getSignature(PrivateKey privateKey) {
		StringBuilder builder = new StringBuilder();
		// The message is five lines, each ending in a newline, e.g. "GET\n/v3/x\n123\nabc\n\n" for
		// an empty body.
		builder.append(this.method)
		.append("\n")
		.append(this.url)
		.append("\n")
		.append(this.timestamp)
		.append("\n")
		.append(this.nonce)
		.append("\n")
		.append(this.body)
		.append("\n");		
		return PrivateKeySigner.sign(privateKey, builder.toString().getBytes(Encoding.UTF8));
	}

	public String getToken() {
		StringBuilder builder = new StringBuilder();
		builder.append(this.method)
		.append("\n")
		.append(this.url)
		.append("\n")
		.append(this.timestamp)
		.append("\n")
		.append(this.nonce)
		.append("\n")
		.append(this.body)
		.append("\n");

		String message =  builder.toString();
		builder = new StringBuilder();
		// Signs the UTF-8 bytes with the credential's own privateKey field.
		String sign = PrivateKeySigner.sign(this.privateKey, message.getBytes(Encoding.UTF8));
		// Produces mchid="…",nonce_str="…",timestamp="…",serial_no="…",signature="…" with no
		// spaces. Values are inserted as they are.
		builder.append("mchid=")
		.append("\"")
		.append(this.merId)
		.append("\"")
		.append(",nonce_str=")
		.append("\"")
		.append(this.nonce)
		.append("\"")
		.append(",timestamp=")
		.append("\"")
		.append(this.timestamp)
		.append("\"")
		.append(",serial_no=")
		.append("\"")
		.append(this.certificateSerialNo)
		.append("\"")
		.append(",signature=")
		.append("\"")
		.append(sign)
		.append("\"")
		;

		return builder.toString();
	}
}
