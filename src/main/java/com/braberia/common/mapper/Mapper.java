/*
 * Interface for objects that supply a value of type T from their to method.
 */
package com.braberia.common.mapper;

/**
 * 对象映射
 */
public interface Mapper<T> {
  T to();
}
