package com.braberia.common.constants;

import java.nio.charset.Charset;

/**
 * @description 常用编码方式
 *
 */
public interface Encoding {
    /**
     * UTF8编码常量
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * GBK编码常量
     */
    public static final Charset GBK = Charset.forName("GBK");
    /**
     * UTF16编码常量
     */
    public static final Charset UTF16 = Charset.forName("UTF-16");
}
