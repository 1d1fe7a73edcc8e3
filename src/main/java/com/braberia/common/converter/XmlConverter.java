package com.braberia.common.converter;

/**
 * @description xml格式转换器
 *
 */
public class XmlConverter {
}
