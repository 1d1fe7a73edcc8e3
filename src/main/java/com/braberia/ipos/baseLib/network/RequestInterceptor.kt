/*
 * Renders OkHttp request and response bodies as text for logging. parseParams writes the request
 * body into an Okio Buffer and decodes it. printResult buffers the whole response source and reads
 * a clone, so the body stays readable for its real consumer, and decompresses by Content-Encoding.
 * isParseable decides which media types are read at all.
 */
package com.braberia.ipos.baseLib.network

import com.blankj.utilcode.util.LogUtils
import com.braberia.ipos.baseLib.utils.ZipHelper
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 * 读取请求、响应内容（用于日志），不消耗响应体
 */
object RequestInterceptor {

    /** 请求体转字符串（表单内容会URL解码）；没有请求体时为"" */
    @Throws(UnsupportedEncodingException::class)
    fun parseParams(request: Request): String {
        val body = request.newBuilder().build().body() ?: return ""
        val buffer = Buffer()
        try {
            body.writeTo(buffer)
        } catch (e: IOException) {
            // A write failure becomes an error text instead of propagating.
            return "{\"error\": \"" + e.message + "\"}"
        }
        // Uses the charset from Content-Type, defaulting to UTF-8.
        val charset = body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        val text = buffer.readString(charset)
        // Form bodies are URL-decoded: "a=1%262+b" becomes "a=1&2 b".
        return if (body.contentType()?.subtype()?.contains("x-www-form-urlencoded") == true) {
            URLDecoder.decode(text, charset.name())
        } else text
    }

    /**
     * 响应体转字符串（按Content-Encoding解压gzip、zlib），原响应体仍可读；不可解析的类型返回null
     * @param isLog 是否同时打印到日志
     */
    fun printResult(request: Request, response: Response, isLog: Boolean): String? {
        val body = response.body() ?: return null
        if (!isParseable(body.contentType())) return null
        val result = try {
            val source = body.source()
            // Pulls the entire body into the source's buffer. Reading the clone leaves that buffer
            // untouched for the real consumer.
            source.request(Long.MAX_VALUE)
            val clone = source.buffer.clone()
            val charset: Charset = body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            // The header is lowercased first, so "GZIP" also matches. A failed decompression
            // yields null, and any other encoding is read as plain text.
            when (response.header("Content-Encoding")?.lowercase()) {
                "gzip" -> ZipHelper.decompressForGzip(clone.readByteArray(), charset.name())
                "zlib" -> ZipHelper.decompressToStringForZlib(clone.readByteArray(), charset.name())
                else -> clone.readString(charset)
            }
        } catch (e: IOException) {
            "{\"error\": \"" + e.message + "\"}"
        }
        if (isLog) LogUtils.d("${request.url()} -> $result")
        return result
    }

    /** 文本类内容（text、json、xml、html、表单）才可解析 */
    fun isParseable(mediaType: MediaType?): Boolean {
        if (mediaType == null) return false
        val subtype = mediaType.subtype().lowercase()
        // For example, text/csv and application/problem+json pass, while image/png and a null type
        // do not.
        return mediaType.type().equals("text", ignoreCase = true) || subtype.contains("json") ||
            subtype.contains("xml") || subtype.contains("html") || subtype.contains("x-www-form-urlencoded") ||
            subtype.contains("plain")
    }
}
