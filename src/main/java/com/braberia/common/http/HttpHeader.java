/*
 * Holds header name strings as public static constants.
 */
package com.braberia.common.http;

public class HttpHeader {
	public static final String ACCEPT_ENCODING = "";
	public static final String USER_AGENT = "";
	public static final String CONTENT_TYPE = "Content-Type";
}
