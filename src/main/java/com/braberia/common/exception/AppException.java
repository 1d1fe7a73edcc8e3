/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.braberia.common.exception;

/**
 * 应用运行时异常(非受检), 只带消息
 */
public class AppException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public AppException(String msg) {
		super(msg);
	}
}
