/*
 * Sends signed HTTP requests to a remote API and returns or logs the responses. Each public entry
 * point fills a WechatCredential with the HTTP method, the canonical path and query, a timestamp,
 * a nonce and the body. sign then adds an Authorization header built from that credential, and the
 * request runs on a client from HttpClientFactory. postJson goes through post, while get and
 * upload build their own credentials. The credential's body and url must match what is actually
 * sent, since both are part of the signed message.
 */
package com.braberia.common.http;

import com.braberia.common.constants.Encoding;
import com.braberia.common.http.wechat.WechatCredential;
import com.braberia.common.http.wechat.WechatUploadHttpPost;
import com.braberia.common.util.DateUtil;
import com.braberia.common.util.IdUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.security.PrivateKey;
import java.security.PublicKey;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ConnectionPoolTimeoutException;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WechatHttpRequest {

	private static final Logger logger = LoggerFactory.getLogger(WechatHttpRequest.class);

	/**
	 * The caller must already have set merId, privateKey, certificateSerialNo, timestamp, nonce
	 * and body on the credential. This method only overwrites method and url, so the passed object
	 * is changed. It returns the body on status 200 and null on any other status or on the caught
	 * exceptions. Other IOExceptions propagate after the response is closed.
	 */
	private static String post(WechatCredential wechatCredential,final String url, final HttpEntity reqEntity,Charset charset) throws IOException  {

		logger.info("url:{}",url);
		HttpPost httpPost  = new HttpPost(url);
		httpPost.setEntity(reqEntity);
		httpPost.addHeader("Accept",ContentType.APPLICATION_JSON.toString());
		//设置签名信息
		wechatCredential.method = "POST";
		wechatCredential.url = getUrl(url);
		// Signing has to come after method, url and body are set, because getToken reads them at
		// this moment.
		sign(httpPost, wechatCredential);
		
		CloseableHttpResponse response = HttpClientFactory.getInstance().createDefault().execute(httpPost);
		try {
			String res = null;
			if(response.getStatusLine().getStatusCode()== 200) {
				// Only logs the response's id and signature headers; nothing is checked here.
				validateParameters(response);
				res = EntityUtils.toString(response.getEntity(),charset);
				logger.info("resp:{}",res);
				return res;
			}else{

				res = EntityUtils.toString(response.getEntity(),charset);
				// A missing header is caught inside validate and does not interrupt this error
				// path.
				validate(response,null,null);
				logger.info("resp:{}",res);
				logger.info("err:{}:{}",response.getStatusLine().getStatusCode(),response.getStatusLine().getReasonPhrase());
			}
		}catch (ConnectionPoolTimeoutException e) {
			logger.debug(e.getMessage());
			return null;			
		}
		catch (UnsupportedEncodingException e) {
			logger.debug(e.getMessage());
			return null;
		} catch (ClientProtocolException e) {
			logger.debug(e.getMessage());
			return null;
		} finally {
			// Closing in finally releases the response on every path, including the returns inside
			// the try.
			response.close();
		} 
		return null;
	}

	/**
	 * The file is opened twice, once to hash it for the JSON metadata and once as the upload
	 * stream, because hashing reads the first stream to its end. Any failure, including a status
	 * outside 2xx, is rethrown wrapped in IllegalStateException.
	 */
	public static void upload(String merId,PrivateKey privateKey, String certificateSerialNo, PublicKey publicKey,String uriStr,String filePath) {
		try {
			URI uri = new URI(uriStr);
			File file = new File(filePath);
			// sha256
			try (final FileInputStream inputStream = new FileInputStream(file)) {
				String sha256 = DigestUtils.sha256Hex(inputStream);
				WechatCredential credential = new WechatCredential();
				credential.method = "POST";
				credential.url = getUrl(uriStr);
				// The signed body is this metadata JSON, not the multipart bytes. The same string
				// is handed to the builder, so the signed text and the supplied metadata agree.
				credential.body =   String.format("{\"filename\":\"%s\",\"sha256\":\"%s\"}",file.getName(),sha256) ;
				credential.merId = merId;
				credential.privateKey = privateKey;
				credential.certificateSerialNo = certificateSerialNo;
				credential.timestamp = String.valueOf(DateUtil.unixTimestamp());
				credential.nonce = IdUtil.getUUID();
				try (final FileInputStream inputStream2 = new FileInputStream(file)) {
					WechatUploadHttpPost wechatUploadHttpPost = new WechatUploadHttpPost.Builder(uri)
							.withImage(file.getName(), credential.body, inputStream2)
							.build();
					sign(wechatUploadHttpPost, credential);
					CloseableHttpResponse response = HttpClientFactory.getInstance().createDefault().execute(wechatUploadHttpPost);
					try {
						int status = response.getStatusLine().getStatusCode();
						String res = EntityUtils.toString(response.getEntity());
						logger.info(res);
						// Any status from 200 to 299 counts as success. The body is read and
						// logged first, so it appears in the log even when the upload fails.
						if (status < 200 || status >= 300) {
							throw new IllegalStateException("upload failed, status " + status);
						}
					}finally {
						response.close();
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * The header value is the scheme name, one space, then the comma-separated key="value" list
	 * from getToken.
	 */
	private static void sign(HttpRequestBase base,WechatCredential credential) {
		// token
		base.addHeader("Authorization", "WECHATPAY2-SHA256-RSA2048 " + credential.getToken());		
	}

	
	/**
	 * Logs the nonce, serial and signature headers and returns true. If any of them is absent,
	 * getFirstHeader returns null, and the resulting NullPointerException yields false.
	 */
	private static boolean validate(CloseableHttpResponse response,String serialNo,PublicKey publicKey) throws IOException {
		try {
			String nonce = response.getFirstHeader("Wechatpay-Nonce").getValue();
			logger.info(nonce);
			logger.info(response.getFirstHeader("Wechatpay-Serial").getValue());
			logger.info(response.getFirstHeader("Wechatpay-Signature").getValue());
			return true;
		} catch (IllegalArgumentException | NullPointerException e) {
			return false;
		}
	}

	/**
	 * Builds one log line from whichever of these headers are present. Pairs are appended with no
	 * separator, e.g. "Request-ID=abcWechatpay-Nonce=xyz".
	 */
	private static void validateParameters(CloseableHttpResponse response) {

		StringBuilder builder = new StringBuilder();

		if(response.containsHeader("Request-ID")){
			builder.append("Request-ID=");
			builder.append(response.getFirstHeader("Request-ID").getValue());
		}

		if(response.containsHeader("Wechatpay-Serial")){
			builder.append("Wechatpay-Serial=");
			builder.append(response.getFirstHeader("Wechatpay-Serial").getValue());
		}

		if(response.containsHeader("Wechatpay-Signature")){
			builder.append("Wechatpay-Signature=");
			builder.append(response.getFirstHeader("Wechatpay-Signature").getValue());			
		}

		if(response.containsHeader("Wechatpay-Timestamp")){
			builder.append("Wechatpay-Timestamp=");
			builder.append(response.getFirstHeader("Wechatpay-Timestamp").getValue());			
		}

		if(response.containsHeader("Wechatpay-Nonce")){
			builder.append("Wechatpay-Nonce=");
			builder.append(response.getFirstHeader("Wechatpay-Nonce").getValue());			
		}

		logger.info(builder.toString());

	}


	/**
	 * Returns the raw path, plus "?" and the raw query when a query exists, e.g.
	 * "/v3/certificates?a=b". If the string is not a valid URI, the input is returned unchanged.
	 */
	private static String getUrl(String uri) {
		try {
			URI u = new URI(uri);

			String canonicalUrl = u.getRawPath();
			if(u.getQuery() != null) {
				canonicalUrl = new StringBuilder(canonicalUrl).append("?")
						.append(u.getRawQuery())
						.toString();
			}
			return canonicalUrl;


		} catch (URISyntaxException e) {
			e.printStackTrace();
		}	
		return uri;
	}
	/**
	 * 发送json格式请求
	 * @param wechatCredential
	 * @param url
	 * @param jsonStr
	 * @return
	 * @throws IOException 
	 */
	public static String postJson(WechatCredential wechatCredential,final String url,final String jsonStr) throws IOException {
		logger.info("req:"+jsonStr);
		// Stores the JSON as the credential body before post, so the signature covers the same
		// string placed in the entity.
		wechatCredential.body = jsonStr;
		HttpEntity reqEntity = new StringEntity(jsonStr, HttpContentType.JSON);
		return post(wechatCredential, url, reqEntity,Encoding.UTF8);
	}

	/**
	 * Builds a fresh credential whose body keeps its empty default, so a GET is signed over
	 * method, path, timestamp and nonce followed by an empty line. It returns the UTF-8 body on
	 * status 200 and null otherwise.
	 */
	public static String get(String merId,PrivateKey privateKey, String certificateSerialNo, PublicKey publicKey,String url) throws IOException {
		// 设置请求头

		HttpGet httpGet  = new HttpGet(url);
	
		httpGet.addHeader("Accept",ContentType.APPLICATION_JSON.toString());
		WechatCredential wechatCredential = new WechatCredential();

		//设置签名信息
		wechatCredential.method = "GET";
		wechatCredential.url = getUrl(url);
		wechatCredential.merId = merId;
		wechatCredential.privateKey = privateKey;
		wechatCredential.certificateSerialNo = certificateSerialNo;
		// The timestamp and nonce are new for each call; both go into the signed message and into
		// the header.
		wechatCredential.timestamp = String.valueOf(DateUtil.unixTimestamp());
		wechatCredential.nonce = IdUtil.getUUID();
		sign(httpGet, wechatCredential);

		CloseableHttpResponse response = HttpClientFactory.getInstance().createDefault().execute(httpGet);
		try {
			if(response.getStatusLine().getStatusCode()== 200) {
				String res = EntityUtils.toString(response.getEntity(),Encoding.UTF8);
				logger.info("resp:" + res);
				return res;
			}else{
				String res = EntityUtils.toString(response.getEntity(),Encoding.UTF8);
				logger.info("resp:" + res);
				logger.info("异常:{}:{}",response.getStatusLine().getStatusCode(),response.getStatusLine().getReasonPhrase());
			}
		}catch (UnsupportedEncodingException e) {
			logger.debug(e.getMessage());
			return null;
		} catch (ClientProtocolException e) {
			logger.debug(e.getMessage());
			return null;
		} finally {
			response.close();
		}

		return null;
	}
}
