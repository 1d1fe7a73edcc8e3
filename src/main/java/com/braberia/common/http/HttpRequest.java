/*
 * Sends GET and POST requests through a client from HttpClientFactory and returns the reply as a
 * string. Most public POST helpers wrap the body in a StringEntity with a content type from
 * HttpContentType and pass it to a private sender. Each sender follows one pattern: execute the
 * request, accept only the expected status, read the result, close the response, and turn every
 * other outcome into null. The variants differ in the fallback charset for decoding, in which
 * bodies are logged, and in whether caller headers are added. The getLocation pair returns the
 * redirect target of a 302 reply instead of a body.
 */
package com.braberia.common.http;

import com.braberia.common.constants.Encoding;
import com.braberia.common.logger.LogUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.Security;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpRequest {
	private static final Logger logger = LoggerFactory.getLogger(HttpRequest.class);
	
	static {
	    // Runs once when the class loads and sets a JVM-wide security property, so it is in place
	    // before any request here is sent.
	    Security.setProperty("crypto.policy", "unlimited");
    }
	/**
	 * get 请求
	 * @param url
	 * @return
	 */
	public static String get(String url) {
		// Returns the body only on status 200, decoded as UTF-8 unless the response declares its
		// own charset; any other status or exception yields null, so callers cannot tell them
		// apart.
		logger.info("url:{}", url);
		HttpGet http = new HttpGet(url);
		http.setHeader("Content-Type", "text/html");
		try {
			CloseableHttpResponse respone = HttpClientFactory.getInstance().createDefault().execute(http);
			try {
				if (respone.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					String result = EntityUtils.toString(respone.getEntity(), Encoding.UTF8);
					logger.info("resp:" + result);
					return result; 
				}else {
					logger.info("err:{}", respone.getStatusLine().getReasonPhrase());
				}
			} finally {
			    // Closing in finally releases the response even when the body is returned or
			    // decoding throws.
			    respone.close();
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		} 
		return null;
	}
	/**
	 * post 请求
	 *
	 * @param url
	 * @param entity
	 * @return
	 */
	private static String post(String url, HttpEntity entity, Charset charset) {
		// Shared sender for most POST helpers; charset is only the fallback for decoding a 200
		// body whose response names no charset.
		logger.info("url:{}", url);
		HttpPost http = new HttpPost(url);
		http.setEntity(entity);
		try {
			CloseableHttpResponse respone = HttpClientFactory.getInstance().createDefault().execute(http);
			try {
				if (respone.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					String result = EntityUtils.toString(respone.getEntity(), charset);
					logger.info("resp:{}", result);
					return result; 
				}else {
					logger.info("err:{}:{}", respone.getStatusLine().getStatusCode(), respone.getStatusLine().getReasonPhrase());
				}
			} finally {
				respone.close();
			}
		} catch (IOException e) {
			// I/O failures log only the message, without the stack trace; other exceptions keep
			// the trace, and both end in null.
			logger.error(e.getMessage());
        } catch (Exception e) {
			logger.error(e.getMessage(), e);
		} 
		return null;
	}
	/**
	 * Same as the sender above, but first applies the caller's headers; a null list adds none.
	 */
	private static String post(String url, List<BasicHeader> headers, HttpEntity entity, Charset charset) {
		logger.info("url:{}", url);
		HttpPost http = new HttpPost(url);
		if(headers != null) {
			for(BasicHeader header : headers) {
				// setHeader replaces an earlier header of the same name, so if the list repeats a
				// name, the last one wins.
				http.setHeader(header);
			}
		}
		http.setEntity(entity);
		try {
			CloseableHttpResponse respone = HttpClientFactory.getInstance().createDefault().execute(http);
			try {
				if (respone.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					String result = EntityUtils.toString(respone.getEntity(), charset);
					logger.info("resp:{}", result);
					return result; 
				}else {
					logger.info("err:{}:{}", respone.getStatusLine().getStatusCode(), respone.getStatusLine().getReasonPhrase());
				}
			} finally {
				respone.close();
			}
		} catch (IOException e) {
			logger.error(e.getMessage());
        } catch (Exception e) {
			logger.error(e.getMessage(), e);
		} 
		return null;
	}
	/**
	 * get 请求
	 * @param url
	 * @return
	 */
	public static String get4j(String url) {
		// Same as get, but logs neither the URL nor the response body, only non-200 reason phrases
		// and exceptions.
		HttpGet http = new HttpGet(url);
		http.setHeader("Content-Type", "text/html");
		try {
			CloseableHttpResponse respone = HttpClientFactory.getInstance().createDefault().execute(http);
			try {
				if (respone.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					String result = EntityUtils.toString(respone.getEntity(), Encoding.UTF8);
					return result; 
				}else {
					logger.info("err:{}", respone.getStatusLine().getReasonPhrase());
				}
			} finally {
			    respone.close();
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		} 
		return null;
	}
	
	/**
	 * post 请求
	 * @param url
	 * @param entity
	 * @param charset
	 * @return
	 */
	private static String post4j(String url, HttpEntity entity, Charset charset) {
		// Mirrors the first post sender but routes URL and response logging through LogUtil; the
		// error paths still use the plain logger.
		LogUtil.info(logger, "url:{}", url);
		HttpPost http = new HttpPost(url);
		http.setEntity(entity);
		try {
			CloseableHttpResponse respone = HttpClientFactory.getInstance().createDefault().execute(http);
			try {
				if (respone.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					String result = EntityUtils.toString(respone.getEntity(), charset);
					LogUtil.info(logger, "resp:{}", result);
					return result; 
				}else {
					logger.info("err:{}:{}", respone.getStatusLine().getStatusCode(), respone.getStatusLine().getReasonPhrase());
				}
			} finally {
				respone.close();
			}
		} catch (IOException e) {
			logger.error(e.getMessage());
        } catch (Exception e) {
			logger.error(e.getMessage(), e);
		} 
		return null;
	}	
	
	/**
	 * post getLocation请求
	 * @param url
	 * @param entity
	 * @param charset
	 * @return
	 */
	private static String getLocation(String url, HttpEntity entity, Charset charset) {
		logger.info("url:{}", url);
		HttpPost http = new HttpPost(url);
		http.setEntity(entity);
		try {
			CloseableHttpResponse respone = HttpClientFactory.getInstance().createDefault().execute(http);
			try {
				// Only a 302 counts as success; a 200 or any other code is logged and yields null.
				if (respone.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_TEMPORARILY) {
					// getFirstHeader returns null when no Location header is present; the
					// resulting exception is caught below and null is returned.
					return respone.getFirstHeader("location").getValue();
				}else {
					logger.info("err:{}:{}", respone.getStatusLine().getStatusCode(), respone.getStatusLine().getReasonPhrase());
				}
			} finally {
				respone.close();
			}
		} catch (IOException e) {
			logger.error(e.getMessage());
        } catch (Exception e) {
			logger.error(e.getMessage(), e);
		} 
		return null;
	}
	/**
	 * post json请求
	 * 
	 * @param url
	 * @param body
	 * @return
	 */
	public static String postJson(String url, String body) {
		// Logs the raw request body before sending; the Img variants below skip this.
		logger.info("req:" + body);
		return post(url, new StringEntity(body, HttpContentType.JSON), Encoding.UTF8);
	}
	/**
	 * post json请求
	 * 
	 * @param url
	 * @param body
	 * @return
	 */
	public static String postJson(String url, List<BasicHeader> headers, String body) {
		logger.info("req:" + body);
		// headers may be null; the body goes out as JSON and the reply is decoded with a UTF-8
		// fallback.
		return post(url, headers, new StringEntity(body, HttpContentType.JSON), Encoding.UTF8);
	}
	/**
	 * post json请求，不记录请求内容
	 * @param url
	 * @param body
	 * @return
	 */
	public static String postJsonImg(String url, String body) {
		// Same request as the first postJson, but the body is not logged; the response still is,
		// inside post.
		return post(url, new StringEntity(body, HttpContentType.JSON), Encoding.UTF8);
	}
	
	/**
	 * post text请求，不记录请求内容
	 * @param url
	 * @param body
	 * @return
	 */
	public static String postImg(String url, String body) {
		// Sends the body with the FORM content type without logging it; the reply is still logged.
		return post(url, new StringEntity(body, HttpContentType.FORM), Encoding.UTF8);
	}
	
	/**
	 * post text请求
	 * 
	 * @param url
	 * @param body
	 * @return
	 */
	public static String postText(String url, String body) {
		logger.info("req:" + body);
		return post(url, new StringEntity(body, HttpContentType.FORM), Encoding.UTF8);
	}
	
	/**
	 * post text请求
	 * @param url
	 * @param body
	 * @return
	 */
	public static String postText4j(String url, String body) {
		// Uses post4j, so both the request and the response bodies go through LogUtil.
		LogUtil.info(logger, "req:{}", body);
		return post4j(url, new StringEntity(body, HttpContentType.FORM), Encoding.UTF8);
	}	

	/**
	 * post text请求
	 * 
	 * @param url
	 * @param body
	 * @return
	 */
	public static String postGbkText(String url, String body) {
		logger.info("req:" + body);
		// GBK serves both as the request content type and as the fallback charset for decoding the
		// reply.
		return post(url, new StringEntity(body, HttpContentType.FORM_GBK), Encoding.GBK);
	}
	/**
	 * post gbk json
	 * 
	 * @param url
	 * @param body
	 * @return
	 */
	public static String postGbkJson(String url, String body) {
		logger.info("req:" + body);
		// JSON counterpart of postGbkText, with the same GBK handling for both directions.
		return post(url, new StringEntity(body, HttpContentType.JSON_GBK), Encoding.GBK);
	}

	/**
	 * post 表单请求
	 * @param url
	 * @param entity
	 * @return
	 */
	public static String postMultipart(String url, HttpEntity entity) {
		// The entity is sent unchanged, so its own content type applies; the request body is not
		// logged here.
		return post(url, entity, Encoding.UTF8);
	}	
	
	/**
	 * getLocation
	 * @param url
	 * @param body
	 * @return
	 */
	public static String getLocation(String url, String body) {
		logger.info("req:" + body);
		// Posts the body as a form and returns the Location of a 302 reply, or null otherwise.
		return getLocation(url, new StringEntity(body, HttpContentType.FORM), Encoding.UTF8);
	}

}
