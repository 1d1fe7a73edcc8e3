/*
 * Paging data source: a row count and one page of rows, both filtered through the same parameter
 * map.
 */
package com.braberia.common.model;

import java.util.List;
import java.util.Map;

public interface PageDao<E> {

    int getPageCount(Map<String, Object> paramsMap);

    List<E> getPageList(Map<String, Object> paramsMap);

}
