/*
 * Sends a form-encoded UTF-8 POST through a client-certificate HTTPS client and returns the
 * response body as a string. postText wraps the text in a StringEntity and hands it to post, which
 * gets its client from HttpClientFactory's cache by clientKey.
 */
package com.braberia.common.http;

import com.braberia.common.constants.Encoding;

import java.nio.charset.Charset;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpCertRequest {

	private static final Logger logger = LoggerFactory
			.getLogger(HttpCertRequest.class);

	private static String post(String clientKey, String keyStorePath,
			char[] password, String url, HttpEntity reqData, Charset charset) {
		logger.info("url:{}", url);
		HttpPost post = new HttpPost(url);
		post.setEntity(reqData);

		try {
			// When a client is already cached for clientKey it is returned as is, so keyStorePath
			// and password only matter on the first call for that key.
			CloseableHttpClient httpClient = HttpClientFactory.getInstance().createCertClient(clientKey, keyStorePath, password);
			CloseableHttpResponse response;
			response = httpClient.execute(post);
			try {
				if (response.getStatusLine().getStatusCode() == 200) {
					String responseStr = EntityUtils.toString(
							response.getEntity(), charset);
					logger.info("resp:{}", responseStr);
					return responseStr;
				} else {
					logger.info("err:{}:{}", response.getStatusLine()
							.getStatusCode(), response.getStatusLine()
							.getReasonPhrase());
				}
			} finally {
				response.close();
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		// Reached on any non-200 status or any exception, which is logged rather than thrown, so
		// callers get null.
		return null;
	}

	public static String postText(String clientKey, String keyStorePath, char[] password, String url, String reqData) {
		logger.info("req:" + reqData);
		return post(clientKey, keyStorePath, password, url, new StringEntity(reqData,HttpContentType.FORM), Encoding.UTF8);
	}
	
}
