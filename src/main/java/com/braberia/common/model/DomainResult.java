/*
 * A result that carries a typed model next to the code and msg fields inherited from CommonResult.
 */
package com.braberia.common.model;

public class DomainResult<T> extends CommonResult {

  public T model;

  public DomainResult(){

  }

  public DomainResult(String code, String msg){
    this.code = code;
    this.msg = msg;
  }

}
