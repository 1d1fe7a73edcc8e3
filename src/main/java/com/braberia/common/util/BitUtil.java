/*
 * Converts between a long and the BitSet of its set bits, and clears, flips, sets or lists single
 * bits by offset, where bit 0 is the lowest.
 */
package com.braberia.common.util;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public class BitUtil {

  public static BitSet convert(long value) {
    BitSet bits = new BitSet();
    int index = 0;

    // The unsigned shift brings even a negative value to zero within 64 rounds. For example, 6
    // sets bits 1 and 2.
    while (value != 0L) {
      if (value % 2L != 0) {
        bits.set(index);
      }
      ++index;
      value = value >>> 1;
    }
    return bits;
  }

  public static long convert(BitSet bits) {
    long value = 0L;
    // length() is one past the highest set bit. Bit 63 adds Long.MIN_VALUE, so negative values
    // round-trip through convert.
    for (int i = 0; i < bits.length(); ++i) {
      value += bits.get(i) ? (1L << i) : 0L;
    }
    return value;
  }

  /**
   * Lists each set bit at or above currentIndex in ascending order; for example, 0b1010 from index
   * 0 gives [1, 3].
   */
  public static List<Integer> getIndexs(long value, int currentIndex) {
    List<Integer> list = new ArrayList<Integer>();

    for (int index = currentIndex; index < 64; index++) {
      long flag = 1L << index;
      if ((value & flag) != 0L) {
        list.add(index);
      }
    }
    return list;
  }

  /** 去掉对应位 */
  public static long clear(long value, int offset) {
    // A negative offset returns the value unchanged. Java masks long shift counts to their low six
    // bits, so an offset of 64 acts like 0.
    if (offset >= 0) {
      return (value & ~(1L << offset));
    } else {
      return value;
    }
  }

  /** 取反对应位 */
  public static long flip(long value, int offset) {
    if (offset >= 0) {
      return (value ^ (1L << offset));
    } else {
      return value;
    }
  }
  
  /** 启用对应位 */
  public static long set(long value, int offset) {
    if (offset >= 0) {
      return (value | (1L << offset));
    } else {
      return value;
    }
  }
}
