package com.braberia.common.constants;

/**
 * @description 常用错误码定义
 *
 */
public interface ErrorCode {
    /**
     * 成功
     */
    public static final String SUCCESS = "0000";
    /**
     * 成功信息
     */
    public static final String SUCCESS_MSG = "成功";
    /**
     * 失败
     */
    public static final String FAILURE = "0002";
    /**
     * 失败信息
     */
    public static final String FAILURE_MSG = "失败";
    /**
     * 未实现
     */
    public static final String UNIMPLEMENTED = "9002";
}
