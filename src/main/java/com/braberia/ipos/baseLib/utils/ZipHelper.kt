/*
 * Inflates gzip or zlib bytes into a string in the named charset. Any failure, including corrupt
 * data or an unknown charset name, prints the stack trace and returns null.
 */
package com.braberia.ipos.baseLib.utils

import java.io.ByteArrayInputStream
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream
import java.util.zip.InflaterInputStream

/**
 * 解压网络响应内容
 */
object ZipHelper {
    /** gzip压缩的字节解成字符串；解不开时返回null */
    fun decompressForGzip(compressed: ByteArray, charsetName: String): String? = try {
        // use closes the stream even when reading fails. readBytes reads it to the end.
        GZIPInputStream(ByteArrayInputStream(compressed)).use { String(it.readBytes(), Charset.forName(charsetName)) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** zlib压缩的字节解成字符串；解不开时返回null */
    fun decompressToStringForZlib(compressed: ByteArray, charsetName: String): String? = try {
        // The default Inflater expects a zlib header, so raw deflate data fails and gives null.
        InflaterInputStream(ByteArrayInputStream(compressed)).use { String(it.readBytes(), Charset.forName(charsetName)) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
