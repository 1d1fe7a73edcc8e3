/*
 * Builds a POST whose body is a two-part multipart/form-data: a JSON "meta" part, then a "file"
 * part read from the stream. The Builder collects the URI and the image, and build writes the
 * whole body into memory. The random boundary is then set as the Content-Type parameter.
 */
package com.braberia.common.http.wechat;

import com.braberia.common.constants.Encoding;
import com.braberia.common.util.IdUtil;
import com.braberia.common.util.StreamUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLConnection;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.message.BasicNameValuePair;

/**
 * 微信支付图片上传请求: multipart/form-data, 含 meta(json) 与 file 两部分
 */
public class WechatUploadHttpPost extends HttpPost {

	private WechatUploadHttpPost(URI uri) {
		super(uri);
	}

	public static class Builder {
		private final URI uri;
		private String fileName;
		private String meta;
		private InputStream inputStream;

		public Builder(URI uri) {
			this.uri = uri;
		}

		public Builder withImage(String fileName, String meta, InputStream inputStream) {
			this.fileName = fileName;
			this.meta = meta;
			this.inputStream = inputStream;
			return this;
		}

		public WechatUploadHttpPost build() throws IOException {
			// Fresh per request. The parts are only split correctly if neither meta nor the file
			// bytes contain it.
			String boundary = IdUtil.getUUID();
			// The MIME type is guessed from the file extension, so "a.png" gives image/png; an
			// unknown extension gives application/octet-stream.
			String type = URLConnection.guessContentTypeFromName(fileName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"meta\"\r\n"
					+ "Content-Type: application/json\r\n\r\n" + meta + "\r\n--" + boundary
					+ "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName + "\"\r\n"
					+ "Content-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n")
					.getBytes(Encoding.UTF8));
			StreamUtil.io(inputStream, out);
			// The trailing "--" on the boundary closes the multipart body.
			out.write(("\r\n--" + boundary + "--\r\n").getBytes(Encoding.UTF8));
			WechatUploadHttpPost post = new WechatUploadHttpPost(uri);
			// The body is a byte array held in full, so memory grows with file size.
			post.setEntity(new ByteArrayEntity(out.toByteArray(),
					ContentType.create("multipart/form-data").withParameters(new BasicNameValuePair("boundary", boundary))));
			return post;
		}
	}
}
