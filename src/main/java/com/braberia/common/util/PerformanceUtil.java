/*
 * Estimates a thread-pool size as cores × expected utilisation × (1 + wait time / compute time),
 * truncated to an int.
 */
package com.braberia.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 性能优化类
 */
public class PerformanceUtil {

    /**
     * 获取最佳的线程池大小
     *
     * @param tc
     *         当前的任务的平均耗时（毫秒）
     * @param ts
     *         任务的等待时间（毫秒）
     * @param expect
     *         CPU的预期达到率，例如，当前CPU的利用率是50%，预期能达到90%，那么就是（BigDecimal("0.9"））。范围：(0,1]
     */
    public static int getBestPoolSize(int tc, long ts, BigDecimal expect) {
        BigDecimal v1, v2;
        v1 = new BigDecimal(ts);
        v2 = new BigDecimal(tc);
        // Division keeps the scale of ts, which is 0, so the ratio is rounded to a whole number:
        // ts=150 and tc=100 give 1.5, rounded to 2, so wc=3. A tc of 0 throws ArithmeticException.
        BigDecimal wc = new BigDecimal(1).add(v1.divide(v2, RoundingMode.HALF_UP));//等待时间占比
        BigDecimal nc = new BigDecimal(getProcessor());
        BigDecimal nc2 = nc.multiply(expect);
        // Truncates the product: 8 cores × 0.9 × 3 = 21.6, which gives 21.
        return nc2.multiply(wc).intValue();
    }

    /**
     * 获取CPU数量
     */
    public static int getProcessor() {
        return Runtime.getRuntime().availableProcessors();
    }
}
