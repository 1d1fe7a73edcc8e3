/*
 * Null-safe checks; both return false for null and for "".
 */
package com.braberia.common.util;

/**
 * 字符串判断
 */
public class StringUtil {

    /** 非null且非空串 */
    public static boolean isNotNull(String str) {
        return str != null && !str.isEmpty();
    }

    /** 只由数字组成(非空) */
    public static boolean isNumeric(String str) {
        // Character.isDigit also accepts non-ASCII Unicode digits, not only 0-9.
        return str != null && !str.isEmpty() && str.chars().allMatch(Character::isDigit);
    }
}
