/*
 * Builds identifiers from the current time as text plus a sequence number taken from shared static
 * counters, or from a random UUID. Each sequence method increments an AtomicLong and keeps only
 * the low digits. Ids are therefore distinct only while fewer calls than that modulus fall within
 * one timestamp. The machine id set by setMachineId is embedded in nextId2 and nextId3.
 */
package com.braberia.common.util;

import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class IdUtil {

  /**
   * The counters are shared across threads. nextId4 also increments SEQ_LEN_3, so nextId4 and seq3
   * advance the same counter.
   */
  private static AtomicLong SEQ_LEN_3 = new AtomicLong(0);
  private static AtomicLong SEQ_LEN_4 = new AtomicLong(0);
  private static AtomicLong SEQ_LEN_5 = new AtomicLong(0);

  private static String machineId = "000";

  /** 秒级时间戳 + 四位序列号 */
  public static long nextId() {
    // Twelve digits of yyMMddHHmmss plus four sequence digits give a 16-digit number, within the
    // range of a long.
    return Long.parseLong(String.format("%s%04d", DateUtil.zY2M2d2H2m2s2.format(Instant.now()), seq4()));
  }

  /** 标准的uuid */
  public static String getUUID() {
    return UUID.randomUUID().toString().replace("-", "");
  }

  /** 标准时间戳 + 序列号 */
  public static String nextStringId() {
    return String.format("%s%04d", DateUtil.zY2M2d2H2m2s2.format(Instant.now()), seq4());
  }

  /** 年份后两位 + 年中第几天 + 时分秒 + 四位序列号 */
  protected static long nextId1() {
    LocalDateTime now = LocalDateTime.now();
    // Two year digits, three day-of-year digits, six time digits and four sequence digits give a
    // 15-digit value.
    return Long.parseLong(String.format("%02d%03d%s%04d", now.getYear() % 100, now.getDayOfYear(), DateUtil.fH2m2s2.format(now), seq4()));
  }

  /** 年份后两位 + 年中第几天 + 时分秒 + machineId + 四位序列号 */
  protected static long nextId2() {
    LocalDateTime now = LocalDateTime.now();
    // With a three-digit machineId the value has 18 digits. A machineId containing a non-digit
    // makes parseLong throw NumberFormatException.
    return Long.parseLong(String.format("%02d%03d%s%s%04d", now.getYear() % 100, now.getDayOfYear(), DateUtil.fH2m2s2.format(now), machineId, seq4()));
  }

  /** 分布式下比较小的时间戳 */
  public static String nextId3() {
    return String.format("%s%1d%s%03d", DateUtil.y2M2d2H2m2s2S3(), 1, machineId, seq3());
  }

  /** 带时分秒的时间戳 + 六位序列号 */
  public static String nextId4() {
    return String.format("%s%06d", DateUtil.y4M2d2H2m2s2(), SEQ_LEN_3.incrementAndGet() % 1000000);
  }

  public byte[] generateBytes() {
    return ByteBuffer.allocate(8).putLong(123L).array();
  }

  /** 三位序列号 */
  private static long seq3() {
    return SEQ_LEN_3.incrementAndGet() % 1000;
  }

  /** 四位序列号 */
  private static long seq4() {
    return SEQ_LEN_4.incrementAndGet() % 10000;
  }

  /** 5位序列号 */
  protected static long seq5() {
    return SEQ_LEN_5.incrementAndGet() % 100000;
  }

  public static void setMachineId(String machineId) {
    // Keeps the first three characters. An id shorter than three characters throws
    // StringIndexOutOfBoundsException and the old value stays.
    IdUtil.machineId = machineId.substring(0, 3);
  }

  /** 生成code */
  public static String nextCode(String pre) {
    // String.valueOf turns a null prefix into the text "null".
    return new StringBuilder(String.valueOf(pre)).append(DateUtil.y2M2d2H2m2s2S3()).toString();
  }
}
