package com.braberia.common.converter;

/**
 * @description json转换器
 *
 */
public class JsonConverter {
}
