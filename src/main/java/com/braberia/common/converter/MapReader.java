package com.braberia.common.converter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 各种结构数据映射Map
 *
 */
public class MapReader {
    /**
     * 映射容器
     */
    private Map<String, String> elements = new HashMap<>();

    /**
     * 存取数据，已存在的名称不覆盖
     * 
     * @param eleName
     *            数据名称
     * @param eleValue
     *            数据值
     */
    public void put(String eleName, String eleValue) {
        // The first value stored under a name wins and later puts are ignored, except that a name
        // currently mapped to null is replaced.
        elements.putIfAbsent(eleName, eleValue);
    }

    /**
     * 获取一个ele的value
     * 
     * @param eleName
     */
    public String getField(String eleName) {
        // Null means the name was never stored or was stored as null; Converter then leaves that
        // field unset.
        return elements.get(eleName);
    }

    /**
     * 获得对象列表
     * 
     * @param parentEle
     * @param eleName
     * @param clazz
     */
    public List<?> getListObjects(Object parentEle, Object eleName, Class<?> clazz) {
        return null;
    }

    /**
     * 获得对象做为某个element的value值
     * 
     * @param element
     * @param clazz
     */
    public Object getObject(Object element, Class<?> clazz) {
        return null;
    }

    /**
     * 获得基本类型做为某个element的value值
     * 
     * @param element
     */
    public Object getPrimitiveObject(Object element) {
        return null;
    }
}
