/*
 * Pairs a schema string with a token computed from each wrapped request, which may fail with
 * IOException.
 */
package com.braberia.common.http;

import java.io.IOException;

import org.apache.http.client.methods.HttpRequestWrapper;

public interface Credentials {
	String getSchema();

	String getToken(HttpRequestWrapper httpRequestWrapper) throws IOException;
}
