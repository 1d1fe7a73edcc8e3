/*
 * Plain holder of a response's code and message as public strings, both null until set.
 */
package com.braberia.common.model;

/**
 * 通用结果: 响应码与信息
 */
public class CommonResult {

  public String code;
  public String msg;

}
