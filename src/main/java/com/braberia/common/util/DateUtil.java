/*
 * Formats, parses and shifts dates and times, mixing java.time with the older Date and Calendar
 * types. Shared DateTimeFormatter constants define the text patterns. Most methods read the clock,
 * or convert a Date through the system default zone, then format the result with one of those
 * patterns or add an amount in a given unit. Comparisons and differences return booleans or long
 * counts; getDateDiff takes one of the UNIT codes.
 */
package com.braberia.common.util;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQueries;
import java.time.temporal.TemporalAdjusters;
import java.util.Calendar;
import java.util.Date;

@SuppressWarnings("unused")
public class DateUtil {

  /**
   * Millisecond lengths of a day, an hour and a minute. The products are computed in int, and the
   * largest, 86,400,000, still fits.
   */
  public static final long DAY_MILL = 1000 * 60 * 60 * 24;
  public static final long HOUR_MILL = 1000 * 60 * 60;
  public static final long MIN_MILL = 1000 * 60;

  /**
   * Unit codes for getDateDiff: UNIT_SEC selects seconds and UNIT_MIN selects minutes.
   */
  public static final int UNIT_SEC = 1;
  public static final int UNIT_MIN = 2;

  /**
   * DateTimeFormatter instances are immutable and thread-safe, so these shared constants can be
   * used from any thread.
   */
  public static final DateTimeFormatter fY4M2d2 = DateTimeFormatter.ofPattern("yyyyMMdd");
  public static final DateTimeFormatter fY4_M2_d2 = DateTimeFormatter.ofPattern("yyyy-MM-dd");

  public static final DateTimeFormatter fH2m2s2 = DateTimeFormatter.ofPattern("HHmmss");

  public static final DateTimeFormatter fY2M2d2H2m2s2S3 = DateTimeFormatter.ofPattern("yyMMddHHmmssSSS");
  /** 不带时区 */
  public static final DateTimeFormatter fY2M2d2H2m2s2 = DateTimeFormatter.ofPattern("yyMMddHHmmss");
  /** 带时区 */
  public static final DateTimeFormatter zY2M2d2H2m2s2 = DateTimeFormatter.ofPattern("yyMMddHHmmss").withZone(ZoneId.systemDefault());

  public static final DateTimeFormatter fY4M2d2H2m2s2 = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
  public static final DateTimeFormatter fY4M2d2H2m2s2S3 = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS");
  public static final DateTimeFormatter fY4M2d2BSH2m2s2 = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

  public static ZoneId zoneId = ZoneId.systemDefault();
  public static ZoneId zoneUTC = ZoneId.of("UTC");

  private DateUtil() {

  }

  /** yyyyMMdd */
  public static String yyyyMMdd() {
    return fY4M2d2.format(LocalDate.now());
  }

  /** HHmmss */
  public static String HHmmss() {
    // Formats the current time in the system zone; ZonedDateTime supplies the hour, minute and
    // second fields the pattern needs.
    return fH2m2s2.format(ZonedDateTime.now());
  }

  /** yyyyMMdd */
  public static String yyyyMMdd(Date date) {
    // The Date's instant is first placed in the system default zone, so the same Date can print a
    // different day on hosts in different zones.
    return fY4M2d2.format(date.toInstant().atZone(ZoneId.systemDefault()));
  }

  /** HHmmss */
  public static String HHmmss(Date date) {
    return fH2m2s2.format(date.toInstant().atZone(ZoneId.systemDefault()));
  }

  /** yyyy-MM-dd */
  public static String yyyy_MM_dd() {
    return fY4_M2_d2.format(LocalDate.now());
  }

  /** 对象转将字符串时间 */
  public static Date parseDate(String pattern, String dateString) {
    // The input must match the given pattern. A missing time means midnight and a missing zone
    // means the system default zone. Text that does not match throws DateTimeParseException.
    TemporalAccessor parsed = DateTimeFormatter.ofPattern(pattern).parse(dateString);
    LocalTime time = parsed.query(TemporalQueries.localTime());
    ZoneId zone = parsed.query(TemporalQueries.zone());
    return Date.from(LocalDate.from(parsed).atTime(time != null ? time : LocalTime.MIDNIGHT)
        .atZone(zone != null ? zone : ZoneId.systemDefault()).toInstant());
  }

  /** 对象转将字符串时间 */
  public static LocalDateTime parseDate(String date, DateTimeFormatter format) {
    // LocalDateTime.parse needs both a date and a time from the formatter. A date-only pattern
    // such as fY4M2d2 therefore throws DateTimeParseException here.
    return LocalDateTime.parse(date, format);
  }

  /** 对象转将字符串时间 */
  public static LocalDateTime parseY4M2d2BSH2m2s2(String date) {
    return LocalDateTime.parse(date, fY4M2d2BSH2m2s2);
  }

  /** 昨天日期 */
  public static String yesterday() {
    ZonedDateTime zonedDateTime = ZonedDateTime.now();
    // Subtracts one calendar day in the system zone, giving the date before today's local date.
    zonedDateTime = zonedDateTime.plusDays(-1);
    return fY4M2d2.format(zonedDateTime);
  }

  /** yyyyMMddHHmmss */
  public static String y4M2d2H2m2s2(LocalDateTime now) {
    return fY4M2d2H2m2s2.format(now);
  }

  /** 当前时间 yyyyMMddHHmmss */
  public static String y4M2d2H2m2s2() {
    return fY4M2d2H2m2s2.format(LocalDateTime.now());
  }

  /** 当前时间 yyyyMMddHHmmssSSS */
  public static String y4M2d2H2m2s2S3() {
    return fY4M2d2H2m2s2S3.format(LocalDateTime.now());
  }

  /** 当前时间 yyMMddHHmmssSSS */
  public static String y2M2d2H2m2s2S3() {
    return fY2M2d2H2m2s2S3.format(LocalDateTime.now());
  }

  /** 当前时间 */
  public static String y4M2d2BSH2m2s2() {
    return fY4M2d2BSH2m2s2.format(LocalDateTime.now());
  }

  /** 当前时间 */
  public static String y4M2d2BSH2m2s2(LocalDateTime now) {
    return fY4M2d2BSH2m2s2.format(now);
  }

  /** 当前时间 yyMMddHHmmss */
  public static String y2MMddHHmmss() {
    return fY2M2d2H2m2s2.format(LocalDateTime.now());
  }

  /** 转String返回 */
  public static String toString(Date date, String pattern) {
    // Returns null instead of formatting when the date is null or the pattern is null or empty.
    if (date != null && pattern != null && !pattern.isEmpty()) {
      return DateTimeFormatter.ofPattern(pattern).format(date.toInstant().atZone(ZoneId.systemDefault()));
    }
    return null;
  }

  /** 是否同一天 */
  public static boolean isSameDay(LocalDateTime lastPayTime, LocalDateTime now) {
    // Compares only the calendar dates and ignores the time: 23:59 and 00:01 on the next day count
    // as different days.
    return lastPayTime.toLocalDate().isEqual(now.toLocalDate());
  }

  /** 增加秒 */
  public static Date addSecond(Date date, int sec) {
    ZonedDateTime zonedDateTime = ZonedDateTime.from(date.toInstant().atZone(ZoneId.systemDefault()));
    // Seconds are added on the instant time line, so the result is exactly that many seconds later
    // whatever the zone's offsets are.
    return Date.from(zonedDateTime.plusSeconds(sec).toInstant());
  }

  /** 当前时间增加毫秒 */
  public static Date addSecond(long milliseconds) {
    // The offset is in milliseconds from now; for example, 1500 gives a Date 1.5 seconds ahead.
    return new Date(System.currentTimeMillis() + milliseconds);
  }

  /** 增加分钟 */
  public static Date addMinute(Date date, int minutes) {
    ZonedDateTime zonedDateTime = date.toInstant().atZone(ZoneId.systemDefault());
    // Minutes added to a ZonedDateTime follow the instant time line, so across a daylight-saving
    // change the result is still exactly that many minutes later.
    zonedDateTime = zonedDateTime.plusMinutes(minutes);
    return Date.from(zonedDateTime.toInstant());
  }

  /** 增加分钟 */
  public static String strAddMinute(int minute) {
    ZonedDateTime zonedDateTime = ZonedDateTime.now();
    return fY4M2d2H2m2s2.format(zonedDateTime.plusMinutes(minute));
  }

  /** 增加小时 */
  public static Date addHour(Date date, int hour) {
    ZonedDateTime zonedDateTime = date.toInstant().atZone(ZoneId.systemDefault());
    zonedDateTime = zonedDateTime.plusHours(hour);
    return Date.from(zonedDateTime.toInstant());
  }

  /** 增加天 */
  public static Date addDay(Date date, int amount) {
    // Calendar uses the default zone and locale. Adding days keeps the wall-clock time, so across
    // a daylight-saving change the gap is not exactly 24 hours per day.
    Calendar c = Calendar.getInstance();
    c.setTime(date);
    c.add(Calendar.DATE, amount);
    return c.getTime();
  }

  /** 增加天 */
  public static String addDay(String dateStr, int amount) {
    // The input must be yyyyMMdd text; for example, "20240131" plus 1 gives "20240201", and a
    // negative amount goes back.
    LocalDate setDay = LocalDate.parse(dateStr, fY4M2d2);
    return fY4M2d2.format(setDay.plusDays(amount));
  }


  /** 增加年 */
  public static Date addYear(Date date, int amount) {
    Calendar c = Calendar.getInstance();
    c.setTime(date);
    // Calendar clamps a day that does not exist in the target year, so 29 February plus one year
    // gives 28 February.
    c.add(Calendar.YEAR, amount);
    return c.getTime();
  }

  /** 获取星期 */
  public static int getWeek(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // 1为星期日，2为星期一，7为星期六
    return calendar.get(Calendar.DAY_OF_WEEK);
  }

  /** 获取今天是本月第几天 */
  public static int getDayOfMonth() {
    return LocalDate.now().getDayOfMonth();
  }

  /** 获取月的天数 */
  public static int getDayOfMonth(LocalDate localTime) {
    // Moves to the last day of the month and reads its day number; any date in February 2024 gives
    // 29.
    LocalDate date = localTime.with(TemporalAdjusters.lastDayOfMonth());
    return date.getDayOfMonth();
  }

  /** 是否在时间之间 */
  public static boolean isInBetweenTimes(String srcTime, String dstTime) {

    String nowTime = fH2m2s2.format(LocalTime.now());

    // Compares HHmmss strings character by character, which matches time order only when both
    // bounds are six-digit HHmmss text. Both ends are inclusive. A window that crosses midnight,
    // such as 220000 to 020000, never matches.
    return nowTime.compareTo(srcTime) >= 0 && nowTime.compareTo(dstTime) <= 0;
  }

  /** 是否在时间之间 */
  public static boolean isInBetweenTimes(Date startTime, Date endTime) {

    Calendar now = Calendar.getInstance();

    Calendar start = Calendar.getInstance();
    start.setTime(startTime);
    Calendar end = Calendar.getInstance();
    end.setTime(endTime);

    // Both bounds are exclusive, so a current time equal to startTime or endTime gives false.
    return now.after(start) && now.before(end);
  }

  /** 判断两个日期相差天数 */
  public static long daysBetween(LocalDateTime startTime, LocalDateTime endTime) {
    // Counts whole days, truncated: 1 day and 23 hours gives 1, and a start later than the end
    // gives a negative count.
    return ChronoUnit.DAYS.between(startTime, endTime);
  }

  /** 判断两个日期相差时间的算法 */
  public static long getDateDiff(Date startTime, Date endTime, int unit) {
    // 获得两个时间的毫秒时间差异
    if (startTime == null || endTime == null) {
      return 0;
    }

    // The difference is startTime minus endTime, so the result is positive only when startTime is
    // the later of the two.
    long diff = startTime.getTime() - endTime.getTime();

    // 判断秒、分钟还是小时
    if (unit == UNIT_SEC) {
      return diff / 1000;
    }
    if (unit == 2) {
      // Unit 2 gives minutes; any other unit gives hours. A 90-minute gap gives 90 here, or 1
      // below, because division truncates.
      return diff / (1000 * 60);
    }

    return diff / (1000 * 60 * 60);
  }

  /** 两个时间的差异(毫秒) */
  public static long diff(LocalDateTime firstTime, LocalDateTime lastTime) {
    if (firstTime == null || lastTime == null) {
      return 0;
    }

    // Positive when lastTime is after firstTime. A null input gives 0 instead of throwing.
    return ChronoUnit.MILLIS.between(firstTime, lastTime);
  }

  /** 距现在相差时间算法 */
  public static long intervalSeconds(LocalDateTime localDateTime) {
    // Both values are read as UTC, so the offset cancels and the result is the wall-clock seconds
    // from localDateTime to now. It is positive when localDateTime is in the past.
    return LocalDateTime.now().toEpochSecond(ZoneOffset.UTC) - localDateTime.toEpochSecond(ZoneOffset.UTC);
  }

  /** 获取unix时间戳 */
  public static long unixTimestamp() {
    // Whole seconds since the epoch; the millisecond remainder is dropped.
    return System.currentTimeMillis() / 1000;
  }

  /** UTC时间转本地时间 */
  public static LocalDateTime fromUtc(LocalDateTime utcTime) {
    // Treats the input as a UTC wall-clock time and returns the same instant as wall-clock time in
    // the system zone.
    return utcTime.atZone(ZoneId.of("UTC")).withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
  }
}
