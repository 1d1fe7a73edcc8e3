/*
 * Pairs a raw data string with its DataModel.
 */
package com.braberia.ipos.food.device.dualscreen;

public class Data
{
  public String data;

  public DataModel dataModel;

}
