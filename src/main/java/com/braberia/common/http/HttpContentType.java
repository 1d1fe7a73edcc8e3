/*
 * Holds shared ContentType constants that pair form-urlencoded, JSON and plain-text MIME types
 * with the UTF-8 or GBK charsets from Encoding; HttpCertRequest sends its bodies as FORM.
 */
package com.braberia.common.http;

import com.braberia.common.constants.Encoding;

import org.apache.http.entity.ContentType;

public interface HttpContentType {
	ContentType FORM = ContentType.create(ContentType.APPLICATION_FORM_URLENCODED.getMimeType(), Encoding.UTF8);
	ContentType FORM_GBK = ContentType.create(ContentType.APPLICATION_FORM_URLENCODED.getMimeType(), Encoding.GBK);
	ContentType JSON = ContentType.create(ContentType.APPLICATION_JSON.getMimeType(), Encoding.UTF8);
	ContentType JSON_GBK = ContentType.create(ContentType.APPLICATION_JSON.getMimeType(), Encoding.GBK);
	ContentType TEXT = ContentType.create(ContentType.TEXT_PLAIN.getMimeType(), Encoding.UTF8);
}
