/*
 * Holds only a public no-argument constructor and no other members.
 */
package com.braberia.common.util;

public class CoderUtil {

  public CoderUtil() {

  }
}
