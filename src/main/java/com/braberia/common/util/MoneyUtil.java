/*
 * Compares BigDecimal amounts and converts between yuan, held as a decimal, and fen, held as an
 * integer count of hundredths.
 */
package com.braberia.common.util;

import java.math.BigDecimal;

public class MoneyUtil {

    public static final BigDecimal M100 = new BigDecimal("100");

    /**
     * 一个BigDecimal是不是小于另外一个BigDecimal
     *
     * @param b1 比较的是不是大
     * @param b2 是不是比b1要大
     * @return 是否小于另外一个
     */
    public static boolean smallerThan(BigDecimal b1, BigDecimal b2) {
        return b1.compareTo(b2) < 0;
    }

    /**
     * 一个BigDecimal是不是大于另外一个BigDecimal
     *
     * @param b1 比较的是不是小
     * @param b2 是不是比b1要小
     * @return 是否大于另外一个
     */
    public static boolean biggerThan(BigDecimal b1, BigDecimal b2) {
        return b1.compareTo(b2) > 0;
    }

    /**
     * 两个BigDecimal是不是相等
     */
    public static boolean equal(BigDecimal b1, BigDecimal b2) {
        return b1.compareTo(b2) == 0;
    }

    public static String y2f(BigDecimal v) {
        // intValue drops the fraction: 12.345 yuan gives 1234.5, which becomes "1234".
        return String.valueOf(M100.multiply(v).intValue());
    }

    public static int y2fi(BigDecimal v) {
        return M100.multiply(v).intValue();
    }

    /**
     * Null or empty input yields zero. Any other text must parse as a number, or BigDecimal throws
     * NumberFormatException.
     */
    public static BigDecimal f2y(String v) {
        if ((v == null) || v.isEmpty()) {
            return BigDecimal.ZERO;
        } else {
            // The result is rounded half-up to two places: "1234" gives 12.34, and "5" gives 0.05.
            return new BigDecimal(v).divide(M100, 2, BigDecimal.ROUND_HALF_UP);
        }
    }

    public static BigDecimal f2yi(int v) {
        return new BigDecimal(v).divide(M100, 2, BigDecimal.ROUND_HALF_UP);
    }
}
