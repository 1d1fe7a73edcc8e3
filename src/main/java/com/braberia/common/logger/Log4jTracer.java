/*
 * Stores a trace identifier under a single SLF4J MDC key for the current thread, taken either from
 * the nanosecond clock or from the thread id.
 */
package com.braberia.common.logger;

import org.slf4j.MDC;

public class Log4jTracer {

  public static final String MDC_TRACE_ID = "traceId";

  public static void newTraceId() {
    MDC.put(MDC_TRACE_ID, String.valueOf(System.nanoTime()));
  }

  public static void threadId() {
    MDC.put(MDC_TRACE_ID, String.valueOf(Thread.currentThread().getId()));
  }

}
