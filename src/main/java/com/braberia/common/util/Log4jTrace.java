/*
 * Stores a trace id under the key traceId for the current thread. trace and clear write through
 * Log4j's ThreadContext, while nanoTime and threadId write a generated value through SLF4J's MDC.
 */
package com.braberia.common.util;

import org.apache.logging.log4j.ThreadContext;
import org.slf4j.MDC;

public class Log4jTrace {

    public static final String MDC_TRACE_ID = "traceId";

    public static void trace(String logTraceId) {
        ThreadContext.put(MDC_TRACE_ID, logTraceId);
    }

    public static void clear() {
        // Clearing stores an empty string under the key rather than removing the entry.
        ThreadContext.put(MDC_TRACE_ID, "");
    }

    public static void nanoTime() {
        MDC.put(MDC_TRACE_ID, String.valueOf(System.nanoTime()));
    }

    public static void threadId() {
        MDC.put(MDC_TRACE_ID, String.valueOf(Thread.currentThread().getId()));
    }
}
