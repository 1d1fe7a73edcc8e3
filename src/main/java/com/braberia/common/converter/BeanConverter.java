package com.braberia.common.converter;

/**
 * 自定义对象转换器
 *
 */
public interface BeanConverter<T> {
    /**
     * 从一个结构数据读出某个该对象特别结构的数据
     * 
     * @param t
     */
    void from(T t);

    /**
     * 把该结构的数据转换成某个对象特定结构
     */
    T to();
}
