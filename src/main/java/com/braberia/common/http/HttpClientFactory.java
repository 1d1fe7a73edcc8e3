/*
 * Builds pooled Apache HttpClient instances and keeps one per string key in a process-wide cache
 * held by the singleton from getInstance. createDefault uses the key "default", and
 * createCertClient adds a PKCS12 client key store. On a cache miss a client is built and offered
 * to the map with putIfAbsent, so concurrent callers all end up with the first stored client. Any
 * setup failure is logged and null is returned, and nothing is cached then.
 */
package com.braberia.common.http;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.DefaultHostnameVerifier;

import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.ssl.SSLContextBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpClientFactory {
	private static final Logger logger = LoggerFactory
			.getLogger(HttpClientFactory.class);
	private static final HttpClientFactory INSTANCE = new HttpClientFactory();
	/**
	 * Shared by both create methods, so a key first used for a plain client returns that same
	 * client from createCertClient, and the other way round.
	 */
	private ConcurrentHashMap<String,CloseableHttpClient> cache = new ConcurrentHashMap<String,CloseableHttpClient>();

    public CloseableHttpClient createDefault() {
    	return createHttpClient("default");
    }
    
	public CloseableHttpClient createHttpClient(String clientType) {
		// Fast path; two threads can both miss here, which putIfAbsent below settles.
		if(cache.containsKey(clientType))
			return cache.get(clientType);
		try {
			// No key or trust material is added, so no client certificate is presented.
			SSLContext sslContext = new SSLContextBuilder().build();
			SSLConnectionSocketFactory sslsf = new SSLConnectionSocketFactory(
					sslContext, new DefaultHostnameVerifier());
			Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder
					.<ConnectionSocketFactory> create()
					.register("http", PlainConnectionSocketFactory.INSTANCE)
					.register("https", sslsf).build();
			PoolingHttpClientConnectionManager connManager = new PoolingHttpClientConnectionManager(
					socketFactoryRegistry);
			// At most 300 pooled connections in all and 50 to any single route.
			connManager.setMaxTotal(300);
			connManager.setDefaultMaxPerRoute(50);
			RequestConfig requestConfig = RequestConfig.custom()
					.setSocketTimeout(30000).setConnectTimeout(15000)
					.setConnectionRequestTimeout(10000).build();
			CloseableHttpClient client = HttpClients.custom()
					.setConnectionManager(connManager)
					.setConnectionManagerShared(true)
					.setDefaultRequestConfig(requestConfig).build();
			// Returns the client already stored if another thread got there first; the spare one
			// is then closed and the stored one returned.
			CloseableHttpClient result = cache.putIfAbsent(clientType, client);
			if (result != null) {
				try {
					client.close();
				} catch (IOException e) {
					logger.error(e.getMessage(), e);
				}
				logger.info("HttpClient创建触发竞争");
				return result;
			} else {
				return client;
			}
		} catch (KeyManagementException | NoSuchAlgorithmException e) {
			logger.error(e.getMessage(), e);
		}
		return null;
	}
	
	public CloseableHttpClient createCertClient(String clientType, String keyStorePath, char[] password) {
		if(cache.containsKey(clientType))
			return cache.get(clientType);
		try {
	        KeyStore keyStore = KeyStore.getInstance("PKCS12");
	        try (FileInputStream instream = new FileInputStream(keyStorePath)) {
	        	keyStore.load(instream, password);
	        }
	        KeyManagerFactory keyManagerFactory =
	                KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
	        // The same password unlocks both the PKCS12 store and its private keys.
	        keyManagerFactory.init(keyStore, password);
			SSLContext sslContext =  SSLContext.getInstance("TLS");
			// Null trust managers leave server trust to the JVM defaults; only the key managers
			// are supplied.
			sslContext.init(keyManagerFactory.getKeyManagers(), null, new SecureRandom());
			SSLConnectionSocketFactory sslsf = new SSLConnectionSocketFactory(
					sslContext, new DefaultHostnameVerifier());
			// Only https is registered, so an http URL has no socket factory in this client.
			Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder
					.<ConnectionSocketFactory> create()
					.register("https", sslsf).build();
			PoolingHttpClientConnectionManager connManager = new PoolingHttpClientConnectionManager(
					socketFactoryRegistry);
			// A smaller pool than the default client: 100 in all and 5 per route, with a 20 second
			// socket timeout.
			connManager.setMaxTotal(100);
			connManager.setDefaultMaxPerRoute(5);
			RequestConfig requestConfig = RequestConfig.custom()
					.setSocketTimeout(20000).setConnectTimeout(15000)
					.setConnectionRequestTimeout(10000).build();
			CloseableHttpClient client = HttpClients.custom()
					.setConnectionManager(connManager)
					.setConnectionManagerShared(true)
					.setDefaultRequestConfig(requestConfig).build();
			CloseableHttpClient result = cache.putIfAbsent(clientType, client);
			if (result != null) {
				try {
					client.close();
				} catch (IOException e) {
					logger.error(e.getMessage(), e);
				}
				logger.info("双向证书HttpClient创建触发竞争");
				return result;
			} else {
				return client;
			}
		} catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException | CertificateException | IOException | UnrecoverableKeyException e) {
			logger.error(e.getMessage(), e);
		}
		return null;
	}
	
	public static HttpClientFactory getInstance() {
		return INSTANCE;
	}
}
