package com.braberia.common.constants;

/**
 * @description 初始化值定义
 *
 */
public interface EmptyValue {
    /**
     * 默认空字符串常量
     */
    public static final String EMPTY_STRING = "";
}
