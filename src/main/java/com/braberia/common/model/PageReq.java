/*
 * Paging request that holds the page number, the page size and a query map. The build method must
 * create the map before add can put filters into it.
 */
package com.braberia.common.model;

import java.util.HashMap;
import java.util.Map;

public class PageReq {

  public String sort;
  public String order;
  public Map<String, Object> queryParams;
  public int page;
  public int rows;

  public PageReq(int page, int rows) {
    this.page = page;
    this.rows = rows;
  }

  public void build(int size) {
    queryParams = new HashMap<>(size);
  }

  public void add(String key, Object value) {
    queryParams.put(key, value);
  }

  /**
   * Returns the zero-based index of the page's first row. For example, page 3 with 20 rows gives
   * (3-1)*20 = 40.
   */
  public int getOffset() {
    return (page - 1) * rows;
  }
}
