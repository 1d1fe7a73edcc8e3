package com.braberia.common.annotation;

/**
 * @description 限流标记
 *
 */
public @interface Throttle {
}
