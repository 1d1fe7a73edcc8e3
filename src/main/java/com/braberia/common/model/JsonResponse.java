/*
 * Response base with a public code and msg. OK is one shared instance, and its fields stay
 * publicly mutable.
 */
package com.braberia.common.model;

/**
 * 请求响应
 *
 */
public class JsonResponse {

  public String code;// 响应码
  public String msg;

  public static final JsonResponse OK = new JsonResponse("");

  public JsonResponse(String code){
    this.code = code;
  }

}
