package com.braberia.common.constants;

/**
 * @description HTTP返回值定义
 *
 */
@Deprecated
public enum HttpStatus {
	
}
