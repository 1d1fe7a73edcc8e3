/*
 * Runs a paged query in two steps. It counts the matching records through the DAO and derives the
 * page count. It then fetches the page's rows only when that page exists.
 */
package com.braberia.common.model;

public class Pageable<E> {

    /**
     * 分页查询
     *
     * @param req
     * @return PageResp
     */
    public PageResp<E> getPage(PageReq req, PageDao<E> pageDao) {
      PageResp<E> resp = new PageResp<>();
      resp.count = pageDao.getPageCount(req.queryParams);
      // Ceiling division: 45 records at 10 rows give (45+9)/10 = 5 pages. rows must be positive
      // for the division.
      resp.total = (resp.count + req.rows - 1) / req.rows;// 计算本次查询有多少页
      // When there are no records, or the requested page is past the last one, rows stays null and
      // only the counts are returned. For example, page 6 of 5 skips the list query.
      if (resp.count != 0 && req.page <= resp.total) {
        // Writes into req.queryParams, so req.build must already have run. The DAO's list query
        // reads these offset and rows keys.
        req.add("offset", req.getOffset());
        req.add("rows", req.rows);
        resp.rows = pageDao.getPageList(req.queryParams);
      }
      return resp;
    }
}
