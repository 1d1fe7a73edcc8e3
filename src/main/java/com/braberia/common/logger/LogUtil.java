/*
 * Writes an info message with one parameter, but only while the global static isEnable flag is
 * set.
 */
package com.braberia.common.logger;

import org.slf4j.Logger;

public class LogUtil {

  public static boolean isEnable = false;

  public static void info(Logger log, String msg, String param){
    if(isEnable){
      log.info(msg, param);
    }
  }

}
