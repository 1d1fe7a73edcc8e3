/*
 * Exercises the com.braberia.common.util helpers one area per test: bean copying and rendering as
 * maps and form strings, bit, hex and money conversions, date arithmetic and id generation, stream
 * and file I/O, reading XLS sheets through Apache POI, and small string, map and logging helpers.
 * Files go into a JUnit TemporaryFolder created fresh for each test. IdUtil and Log4jTrace keep
 * state outside the test objects, so each test sets that state right before it checks it.
 */
package com.braberia.common.util;

import static com.braberia.common.constants.Encoding.UTF8;
import static org.junit.Assert.*;

import com.braberia.common.annotation.JsonObject;
import com.braberia.common.annotation.Signed;
import com.braberia.common.constants.Encoding;

import java.io.*;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.*;

import org.apache.logging.log4j.ThreadContext;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Fields cover an annotated value, a number, an empty string, a null and a list, so each map
   * variant's filtering shows in its output.
   */
  public static class Order {
    @Signed public String id = "o1";
    public Integer amount = 100;
    public String empty = "";
    public String none;
    @JsonObject public List<String> tags = Arrays.asList("a");
  }

  /**
   * Preset defaults show which fields copyFields overwrites and which it keeps.
   */
  public static class Copy {
    public String id;
    public Integer amount = 5;
    public String none = "kept";
    public List<String> tags;
  }

  @Test
  public void beanUtilMaps() {
    Order o = new Order();
    Copy c = new Copy();
    BeanUtil.copyFields(o, c);
    assertEquals("o1", c.id);
    assertEquals(Integer.valueOf(100), c.amount);
    // Order.none is null, and Copy.none keeps "kept", so null source values are not copied.
    assertEquals("kept", c.none);
    assertEquals(o.tags, c.tags);
    // Keys come out sorted; the null field is dropped, but the empty string stays.
    assertEquals("{amount=100, empty=, id=o1, tags=[a]}", BeanUtil.toTreeMap(o).toString());
    // Only fields marked @Signed are kept.
    assertEquals("{id=o1}", BeanUtil.toSignedTreeMap(o).toString());
    assertEquals("[\"a\"]", BeanUtil.toMagicMap(o).get("tags"));
    // Empty as well as null values are dropped here, and the @JsonObject list becomes JSON text.
    assertEquals("{amount=100, id=o1, tags=[\"a\"]}", BeanUtil.toJsonMap(o).toString());
    // Fields follow declaration order, not sorted order; the empty value stays, null is left out,
    // and the list uses its toString form.
    assertEquals("id=o1&amount=100&empty=&tags=[a]", BeanUtil.toFormString(o));
    // toForm keeps the null field as its fourth entry, unlike toFormString.
    assertEquals("none=null", BeanUtil.toForm(o).get(3).toString());
    // A fresh Copy has null id and tags, so only its two defaults appear.
    assertEquals("amount=5&none=kept", BeanUtil.toFormString(new Copy()));
  }

  @Test
  public void bitsHexAndMoney() {
    assertEquals(5L, BitUtil.convert(BitUtil.convert(5L)));
    // 0b1010 has bits 1 and 3 set; with 2 as the second argument only [3] comes back.
    assertEquals(Arrays.asList(3), BitUtil.getIndexs(0b1010, 2));
    // Bit indexes count from 0 at the least significant end: clearing bit 1 turns 1010 into 1000.
    assertEquals(0b1000, BitUtil.clear(0b1010, 1));
    assertEquals(0b1110, BitUtil.flip(0b1010, 2));
    assertEquals(0b1010, BitUtil.set(0b0010, 3));
    assertEquals(0b1011, BitUtil.set(0b1010, 0));
    assertEquals(0b1010, BitUtil.clear(0b1011, 0));
    assertEquals(0b1011, BitUtil.flip(0b1010, 0));
    byte[] b = {0x01, (byte) 0xab, 0x7f};
    assertEquals("01ab7f", HexString.toHexString(b));
    assertEquals("01AB7F", HexString.toUpperCase(b));
    assertEquals("01ab7f", HexString.encode(b));
    assertArrayEquals(b, HexString.decodeHex("01ab7f"));
    // An odd-length hex string cannot be split into byte pairs and yields null.
    assertNull(HexString.decodeHex("abc"));
    // 12.345 times 100 is 1234.5, which ends as "1234", not rounded half up.
    assertEquals("1234", MoneyUtil.y2f(new BigDecimal("12.345")));
    // BigDecimal.equals also compares scale, so the result must be exactly 0.05 with two decimals.
    assertEquals(new BigDecimal("0.05"), MoneyUtil.f2y("5"));
    assertEquals(new BigDecimal("12.34"), MoneyUtil.f2yi(1234));
    assertTrue(MoneyUtil.smallerThan(BigDecimal.ONE, BigDecimal.TEN));
    // equal ignores scale, unlike BigDecimal.equals.
    assertTrue(MoneyUtil.equal(new BigDecimal("1.0"), new BigDecimal("1.00")));
  }

  @Test
  public void datesAndIds() {
    // The X pattern reads the trailing "Z" as UTC.
    Date d = DateUtil.parseDate("yyyy-MM-dd'T'HH:mm:ssX", "2024-02-28T10:00:00Z");
    assertEquals(d.getTime() + 86_400_000L, DateUtil.addDay(d, 1).getTime());
    assertEquals(90, DateUtil.getDateDiff(DateUtil.addMinute(d, 90), d, DateUtil.UNIT_MIN));
    assertEquals(90, DateUtil.getDateDiff(DateUtil.addSecond(d, 90), d, DateUtil.UNIT_SEC));
    assertEquals(DateUtil.parseDate("yyyy-MM-dd'T'HH:mm:ssX", "2025-02-28T10:00:00Z"), DateUtil.addYear(d, 1));
    // 2024 is a leap year, so two days after 28 February passes 29 February and lands on 1 March.
    assertEquals("20240301", DateUtil.addDay("20240228", 2));
    LocalDateTime t = DateUtil.parseY4M2d2BSH2m2s2("2024-02-28 10:00:00");
    assertEquals("20240228100000", DateUtil.y4M2d2H2m2s2(t));
    // Thirty hours count as one whole day.
    assertEquals(1, DateUtil.daysBetween(t, t.plusHours(30)));
    assertTrue(DateUtil.isInBetweenTimes(DateUtil.addSecond(-60_000), DateUtil.addSecond(60_000)));
    Set<Long> ids = new HashSet<>();
    for (int i = 0; i < 100; i++) ids.add(IdUtil.nextId());
    // All 100 ids from a tight loop must be distinct.
    assertEquals(100, ids.size());
    assertEquals(16, String.valueOf(IdUtil.nextId()).length());
    IdUtil.setMachineId("1234");
    // The machine id is set first so the fixed middle of nextId3's pattern applies.
    assertTrue(IdUtil.nextId3().matches("\\d{15}1123\\d{3}"));
    try {
      // A two-character id throws StringIndexOutOfBoundsException, as the fail message states.
      IdUtil.setMachineId("12");
      fail("machine id needs 3 characters");
    } catch (StringIndexOutOfBoundsException expected) {
    }
  }

  @Test
  public void streamsAndFiles() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // A one-byte buffer copies each byte separately, including inside the 3-byte UTF-8 characters.
    StreamUtil.io(new ByteArrayInputStream("中文".getBytes(UTF8)), out, 1);
    assertEquals("中文", new String(out.toByteArray(), UTF8));
    assertEquals("中文", StreamUtil.readText(new ByteArrayInputStream("中文".getBytes(Encoding.GBK)), "GBK"));
    String f = new File(tmp.getRoot(), "t.txt").getPath();
    StreamUtil.writeText(f, "a\nb");
    // readString keeps the line break, while readText on a path drops it: "a\nb" reads as "ab".
    assertEquals("a\nb", StreamUtil.readString(f, UTF8));
    assertEquals("ab", StreamUtil.readText(f, UTF8));
    assertArrayEquals("a\nb".getBytes(), StreamUtil.read(f));
    // The expected text is the Base64 of the file's three bytes.
    assertEquals("YQpi", StreamUtil.getBase64(f));
    // A missing file yields null rather than an exception.
    assertNull(StreamUtil.read(f + ".missing"));
  }

  @Test
  public void xlsWriteAndRead() throws Exception {
    Workbook wb = new HSSFWorkbook();
    // Only row 1 exists, and readXls returns one row.
    Row r = wb.createSheet().createRow(1);
    r.createCell(0).setCellValue("菜品");
    // Column 1 is never created but still reads back as "".
    r.createCell(2).setCellValue(1234.5);
    r.createCell(3).setCellFormula("A2&\"x\"");
    // Evaluating stores each formula's cached result in the workbook, and the read expects "菜品x"
    // for the formula cell.
    wb.getCreationHelper().createFormulaEvaluator().evaluateAll();
    String f = new File(tmp.getRoot(), "a.xls").getPath();
    XlsUtil.writeExcelFile(wb, f);
    try (FileInputStream in = new FileInputStream(f)) {
      List<String[]> rows = XlsUtil.readXls(in, 0);
      assertEquals(1, rows.size());
      assertEquals("菜品", rows.get(0)[0]);
      assertEquals("", rows.get(0)[1]);
      // The expected number uses the default locale's DecimalFormat, for example "1,234.5" with an
      // English locale.
      assertEquals(new java.text.DecimalFormat().format(1234.5), rows.get(0)[2]);
      assertEquals("菜品x", rows.get(0)[3]);
    }
  }

  @Test
  public void smallHelpers() {
    // Empty and null keys and null values are all dropped, leaving only "a".
    MapBuilder mb = new MapBuilder(4).add("a", 1).add("", 2).add(null, 3).add("n", null);
    assertEquals(Collections.singletonMap("a", 1), mb.build());
    assertTrue(StringUtil.isNumeric("0123"));
    assertFalse(StringUtil.isNumeric("12a"));
    assertFalse(StringUtil.isNumeric(""));
    // Surrounding quotes and the backslash escape are removed.
    assertEquals("a\"b", HeaderUtil.unquote("\"a\\\"b\""));
    RongTreeMap m = new RongTreeMap();
    m.put("k", "v");
    m.put("e", "");
    m.put(null, "x");
    // The empty value and the null key are both left out.
    assertEquals("{k=v}", m.toString());
    // With these arguments the pool size is three times the processor count.
    assertEquals(PerformanceUtil.getProcessor() * 3, PerformanceUtil.getBestPoolSize(100, 200, BigDecimal.ONE));
    Log4jTrace.trace("t-1");
    // The trace id lives in Log4j's ThreadContext for the current thread.
    assertEquals("t-1", ThreadContext.get(Log4jTrace.MDC_TRACE_ID));
    Log4jTrace.clear();
    // After clear the key reads as "", not null.
    assertEquals("", ThreadContext.get(Log4jTrace.MDC_TRACE_ID));
  }
}
