package com.braberia.common.concurrent;

/**
 * @description 锁接口
 */
public interface SparkLock {
	/**
	 * @description 锁定
	 * @param ttl 锁定时长
	 * @return 是否锁定成功
	 */
	public boolean lock(int ttl);
	/**
	 * @description 释放锁
	 */
	public void unlock();
}
