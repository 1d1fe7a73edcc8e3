/*
 * Deprecated table of response codes and descriptions; END closes the list with a non-numeric code
 * and an empty description.
 */
package com.braberia.common.constants;

/**
 * 返回码定义
 *
 */
@Deprecated
public enum ResponseCodeEnum {
	SUCCESS("0000", "成功"), SIGN_ERR("0401", "签名错误"), APP_ERR("0500", "应用错误"), NO_MER("0501", "商户不存在"), END("行尾", "");

	public String code;
	public String desc;

	private ResponseCodeEnum(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}
}
