/*
 * Checked exception carrying a code and message string, given directly or copied from an
 * ErrorCodeEnum's code and msg fields; the superclass message stays unset.
 */
package com.braberia.common.exception;

import com.braberia.common.constants.ErrorCodeEnum;

public class RestException extends Exception {
	private static final long serialVersionUID = 1L;
	private final String code;
	private final String msg;

	public RestException(String code, String msg) {
		super();
		this.code = code;
		this.msg = msg;
	}

	public RestException(ErrorCodeEnum code) {
		super();
		this.code = code.code;
		this.msg = code.msg;
	}

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
	
}
