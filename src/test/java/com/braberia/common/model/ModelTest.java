/*
 * Tests Converter's map-to-object mapping and Pageable's paging. The reader fixture holds string
 * values for every Dish field, including a repeated "name" key and a non-numeric count. The
 * asserts expect the first value per key to win and an unparsable number to stay null. They also
 * expect inherited public fields to be filled and ISO instants to be parsed. pageThroughDao drives
 * Pageable with an in-memory DAO of 25 rows.
 */
package com.braberia.common.model;

import static org.junit.Assert.*;

import com.braberia.common.converter.Converter;
import com.braberia.common.converter.MapReader;

import java.math.BigDecimal;
import java.util.*;

import org.junit.Test;

public class ModelTest {

  public static class Base {
    public String shop;
  }

  public static class Dish extends Base {
    public String name;
    public Long id;
    public Integer count;
    public Boolean hot;
    public BigDecimal price;
    public Date at;
  }

  /**
   * Bean has only private fields with setters, so convertProp must fill it through the setters.
   */
  public static class Bean {
    private String name;
    private Integer count;

    public void setName(String name) {
      this.name = name;
    }

    public void setCount(Integer count) {
      this.count = count;
    }
  }

  private static MapReader reader() {
    MapReader r = new MapReader();
    r.put("shop", "s1");
    r.put("name", "面");
    r.put("name", "饭");
    r.put("id", "42");
    // "x3" is not a number, so count is expected to stay null rather than fail the whole
    // conversion.
    r.put("count", "x3");
    r.put("hot", "true");
    r.put("price", "9.90");
    r.put("at", "2024-01-01T00:00:00Z");
    return r;
  }

  @Test
  public void convertMapToBean() {
    Dish d = Converter.convert(Dish.class, reader());
    assertEquals("s1", d.shop);
    assertEquals("面", d.name);
    assertEquals(Long.valueOf(42), d.id);
    assertNull(d.count);
    assertTrue(d.hot);
    assertEquals(new BigDecimal("9.90"), d.price);
    // The trailing Z makes the instant UTC, so the expected milliseconds do not depend on the
    // machine's time zone.
    assertEquals(1704067200000L, d.at.getTime());
    Bean b = Converter.convertProp(Bean.class, reader());
    assertEquals("面", b.name);
    assertNull(b.count);
  }

  @Test
  public void pageThroughDao() {
    List<Map<String, Object>> asked = new ArrayList<>();
    PageDao<Integer> dao = new PageDao<Integer>() {
      public int getPageCount(Map<String, Object> p) {
        return 25;
      }

      public List<Integer> getPageList(Map<String, Object> p) {
        asked.add(p);
        List<Integer> l = new ArrayList<>();
        // Returns the integers from offset up to min(25, offset + rows) - 1, so offset 20 with 10
        // rows gives 20 to 24.
        for (int i = (int) p.get("offset"); i < Math.min(25, (int) p.get("offset") + (int) p.get("rows")); i++) l.add(i);
        return l;
      }
    };
    PageReq req = new PageReq(3, 10);
    req.build(4);
    req.add("shopId", "s1");
    PageResp<Integer> resp = new Pageable<Integer>().getPage(req, dao);
    // 25 rows in pages of 10 make 3 pages, and page 3 starts at offset 20 and holds the last 5
    // rows.
    assertEquals(3, resp.total);
    assertEquals(25, resp.count);
    assertEquals(List.of(20, 21, 22, 23, 24), resp.rows);
    // The extra shopId parameter must reach the DAO in the same map as the paging values.
    assertEquals("s1", asked.get(0).get("shopId"));
    PageReq beyond = new PageReq(4, 10);
    beyond.build(2);
    // Page 4 lies past the last of 3 pages, and the asserts expect null rows rather than an empty
    // list.
    assertNull(new Pageable<Integer>().getPage(beyond, dao).rows);
  }
}
