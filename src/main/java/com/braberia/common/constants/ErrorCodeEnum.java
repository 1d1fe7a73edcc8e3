/*
 * Pairs each outcome with a four-digit code and a message, grouped by leading digit: 0 for trade
 * results, 1 for request checks, 2 for merchant, channel, trade and agreement lookups, 5 for
 * amounts, 8 for locking and 9 for the system.
 */
package com.braberia.common.constants;

public enum ErrorCodeEnum {
	SUCCESS("0000", "成功"), PAYING("0001", "支付中"), FAILURE("0002", "失败"),TRADE_ERROR("0003", "交易错误"),UNKNOWN("0004", "状态未知")
	,PARAM_ERROR("1001", "参数错误"),SIGN_ERROR("1002", "签名错误"),SCAN_ERROR("1003", "未知付款码"),IP_BLOCKED("1004", "IP未授权")
	,MERCHANT_NOT_EXISTS("2001", "商户不存在"),MERCHANT_ERROR("2002", "商户状态异常")
	,PRODUCT_OFF("2003", "产品已关闭"),CHANNEL_NOT_EXISTS("2004", "渠道未配置")
	,CHANNEL_OFF("2005", "渠道已关闭"),CHANNEL_ERROR("2006", "渠道错误"),TRADE_NOT_EXISTS("2007", "交易不存在")
	,TRADE_STATUS_EXP("2008", "交易状态异常"),TRADE_EXISTS("2009", "交易已存在"),PARTNER_NOT_EXISTS("2010", "服务商户不存在")
	,TRADE_NOT_MATCH("2011", "交易不匹配"),TERMINAL_NOT_EXISTS("2012", "终端不存在"),AUTH_ERROR("2013","授权错误")
	,NO_COUPON("2014","未配置优惠券"),AGREEMENT_NOT_EXISTS("2015","协议不存在")
	,PAY_DATE_NOT_MATCH("2016","扣款日期不在签约时的允许范围之内")
	,AMOUNT_SMALLER_ZERO("5001","金额小于0"),NOT_ENOUGH("5002","余额不足")
	,LOCK_FAILED("8001","请求锁失败"),SYSTEM_ERROR("9001","系统繁忙"),UNIMPLEMENTED("9002", "未实现");
	
	/**
	 * SUCCESS, FAILURE and UNIMPLEMENTED carry the same codes as the matching ErrorCode constants.
	 */
	public String code;
	public String msg;

	private ErrorCodeEnum(String code, String msg) {
		this.code = code;
		this.msg = msg;
	}
}
