/*
 * Paging result. Pageable sets count to the number of matching records and total to the number of
 * pages, and rows holds the page items once build has created the list.
 */
package com.braberia.common.model;

import java.util.ArrayList;
import java.util.List;

public class PageResp<E> extends JsonResponse {

  public int total;
  public int count;
  public List<E> rows;

  public PageResp(String code){
    super(code);
  }

  public PageResp(){
    super("");
  }


  public void build(int size){
    rows = new ArrayList<>(size);
  }

  public void add(E e){
    rows.add(e);
  }



}
