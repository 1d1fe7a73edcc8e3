/*
 * Interface whose single method judges a CloseableHttpResponse and may throw IOException.
 */
package com.braberia.common.http;

import java.io.IOException;

import org.apache.http.client.methods.CloseableHttpResponse;

public interface Validator {

	public boolean validate(CloseableHttpResponse resp) throws IOException; 
}
