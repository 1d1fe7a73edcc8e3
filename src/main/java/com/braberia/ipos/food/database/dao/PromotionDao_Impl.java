/*
 * Stores and loads promotion data in a Room-managed SQLite database. It covers five tables:
 * promotions, the SKUs and shops attached to them, promotion rules, and promotion lines recorded
 * against orders. Writes go through five insertion adapters built once in the constructor. Each
 * adapter maps an entity's getters onto the positional placeholders of an INSERT OR REPLACE, and
 * each public insert wraps its single row in its own transaction. Reads borrow a pooled query,
 * bind at most one string argument, walk the cursor filling entities through setters, and then
 * close the cursor and release the query in a finally block. Decimal fields pass through one
 * shared DecimalConverter to and from long columns, booleans are stored as 1 or 0, and every read
 * skips rows whose deleted column is not 0.
 */
package com.braberia.ipos.food.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braberia.ipos.food.database.DecimalConverter;
import com.braberia.ipos.food.database.entity.order.OrderPromotionEntity;
import com.braberia.ipos.food.database.entity.promotion.PromotionEntity;
import com.braberia.ipos.food.database.entity.promotion.PromotionRuleEntity;
import com.braberia.ipos.food.database.entity.promotion.PromotionShopEntity;
import com.braberia.ipos.food.database.entity.promotion.PromotionSkuEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PromotionDao with blocking calls on the supplied RoomDatabase. None of its methods
 * may run inside a suspending transaction. Each read returns fully built entities rather than a
 * live cursor, so the caller never holds database resources after a call returns.
 */
@SuppressWarnings("unchecked")
public final class PromotionDao_Impl implements PromotionDao {
  /**
   * Database handle shared by all five adapters and by every query method. Transactions, cursor
   * queries and the suspending-transaction check all go through it, and the class holds no
   * connection of its own.
   */
  private final RoomDatabase __db;

  /**
   * Writes rows of the promotion table. Its statement names 31 columns, and its bind fills
   * placeholders 1 through 31 in that same order. A column added to one side without the other
   * shifts every later value into the wrong column.
   */
  private final EntityInsertionAdapter<PromotionEntity> __insertionAdapterOfPromotionEntity;

  /**
   * Single converter instance used in both directions. toLong turns an entity's decimal field into
   * the long bound to a column, and fromLong turns a cursor long back into the entity's type. A
   * null from toLong is stored as SQL NULL, and a NULL column reaches fromLong as null.
   */
  private final DecimalConverter __decimalConverter = new DecimalConverter();

  /**
   * Writes rows of the promotion_sku table: 15 columns, three of which (price, discount, orgPrice)
   * are routed through the converter.
   */
  private final EntityInsertionAdapter<PromotionSkuEntity> __insertionAdapterOfPromotionSkuEntity;

  /**
   * Writes rows of the promotion_shop table: 6 columns. Like the rule adapter, it binds only
   * strings, longs and a boolean flag, with no converter involved.
   */
  private final EntityInsertionAdapter<PromotionShopEntity> __insertionAdapterOfPromotionShopEntity;

  /**
   * Writes rows of the promotion_rule table: 12 columns. Its id comes from a primitive long, so
   * that column is never bound as NULL on this path.
   */
  private final EntityInsertionAdapter<PromotionRuleEntity> __insertionAdapterOfPromotionRuleEntity;

  /**
   * Writes rows of the order_promotion table: 22 columns, four of them (offPrice, price, orgPrice,
   * discount) passed through the converter.
   */
  private final EntityInsertionAdapter<OrderPromotionEntity> __insertionAdapterOfOrderPromotionEntity;

  /**
   * Builds the five adapters against the same database. An adapter only carries its SQL text and
   * binding logic; nothing runs against the database until an insert method hands it an entity.
   */
  public PromotionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter supplies the SQL through createQuery and fills one row's values through bind.
    // Room's EntityInsertionAdapter runs both when insert is called.
    this.__insertionAdapterOfPromotionEntity = new EntityInsertionAdapter<PromotionEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that collides with an existing one on the primary key or a
        // unique constraint is deleted, and the new row is written in its place. Saving the same
        // promotion twice therefore overwrites it instead of failing with a constraint error.
        return "INSERT OR REPLACE INTO `promotion` (`id`,`title`,`category`,`type`,`combinability`,`priority`,`shopLimit`,`skuLimit`,`userLimit`,`memberTemplateId`,`floorPrice`,`offPrice`,`discount`,`floorQuantity`,`nthUnit`,`giftQuantity`,`refundLimit`,`beginDate`,`endDate`,`beginTime`,`endTime`,`weekType`,`status`,`version`,`deleted`,`merchantId`,`shopId`,`remark`,`updateTime`,`createTime`,`billNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionEntity value) {
        // bindString does not accept null, so each reference-typed value is tested first and sent
        // as SQL NULL when absent. An entity with a null id is still written, with a NULL id
        // column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getCombinability() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCombinability());
        }
        // The int getters for priority and the three limits are widened to long and bound
        // directly. These columns never receive NULL from this adapter; an unset field is stored
        // as its Java default.
        stmt.bindLong(6, value.getPriority());
        stmt.bindLong(7, value.getShopLimit());
        stmt.bindLong(8, value.getSkuLimit());
        stmt.bindLong(9, value.getUserLimit());
        // memberTemplateId is a boxed Long, so unlike the int limits above it keeps the difference
        // between "no template" (NULL) and a numeric id.
        if (value.getMemberTemplateId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getMemberTemplateId());
        }
        final Long _tmp;
        // The converter may return null, for example for a null floorPrice. The check below turns
        // that into SQL NULL rather than calling bindLong with a null Long, which would throw on
        // unboxing.
        _tmp = __decimalConverter.toLong(value.getFloorPrice());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        final Long _tmp_1;
        // offPrice follows the same convert-then-null-check path as floorPrice, landing at
        // placeholder 12.
        _tmp_1 = __decimalConverter.toLong(value.getOffPrice());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        final Long _tmp_2;
        // discount is the third converted value and the last of the three, at placeholder 13. The
        // three sit contiguously at positions 11 to 13.
        _tmp_2 = __decimalConverter.toLong(value.getDiscount());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        // Quantity and limit fields from floorQuantity to refundLimit are primitive ints, bound
        // without null handling at positions 14 to 17.
        stmt.bindLong(14, value.getFloorQuantity());
        stmt.bindLong(15, value.getNthUnit());
        stmt.bindLong(16, value.getGiftQuantity());
        stmt.bindLong(17, value.getRefundLimit());
        // The begin/end date and time fields are primitive longs written as-is. This adapter
        // applies no unit or timezone conversion, so the stored value is exactly what the entity
        // holds.
        stmt.bindLong(18, value.getBeginDate());
        stmt.bindLong(19, value.getEndDate());
        stmt.bindLong(20, value.getBeginTime());
        stmt.bindLong(21, value.getEndTime());
        // weekType, status and version are bound as plain numbers. The read methods later require
        // status to equal 1, so a promotion stored with any other status is invisible to them.
        stmt.bindLong(22, value.getWeekType());
        stmt.bindLong(23, value.getStatus());
        stmt.bindLong(24, value.getVersion());
        final int _tmp_3;
        // The deleted flag is encoded as true → 1, false → 0. Every read method filters on
        // deleted=0, so a row saved with deleted true stays in the table but is never returned by
        // this DAO.
        _tmp_3 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(25, _tmp_3);
        // merchantId and shopId are primitive longs in this entity. The SKU, shop and
        // order-promotion entities instead carry merchantId as text.
        stmt.bindLong(26, value.getMerchantId());
        stmt.bindLong(27, value.getShopId());
        if (value.getRemark() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRemark());
        }
        stmt.bindLong(29, value.getUpdateTime());
        stmt.bindLong(30, value.getCreateTime());
        // billNo is the 31st and last placeholder, matching the last name in the column list.
        if (value.getBillNo() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getBillNo());
        }
      }
    };
    // Adapter for promotion_sku. Its bind order must mirror its 15-column list.
    this.__insertionAdapterOfPromotionSkuEntity = new EntityInsertionAdapter<PromotionSkuEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here is the contract for bind: price is 7th, discount 8th, categoryId 9th
        // and orgPrice 10th.
        return "INSERT OR REPLACE INTO `promotion_sku` (`id`,`promotionId`,`merchantId`,`shopId`,`skuId`,`barcode`,`price`,`discount`,`categoryId`,`orgPrice`,`maxQuantity`,`remark`,`promotionSkuType`,`version`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionSkuEntity value) {
        // All six identifying fields, from id to barcode, are nullable strings, so each gets the
        // same null-to-NULL check before binding.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPromotionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPromotionId());
        }
        if (value.getMerchantId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMerchantId());
        }
        if (value.getShopId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShopId());
        }
        if (value.getSkuId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSkuId());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBarcode());
        }
        final Long _tmp;
        // price is converted before binding; a null from the converter becomes SQL NULL at
        // position 7.
        _tmp = __decimalConverter.toLong(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Long _tmp_1;
        // discount follows price at position 8 through the same converter path.
        _tmp_1 = __decimalConverter.toLong(value.getDiscount());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        // categoryId sits between the two converted groups, which is why orgPrice lands at 10
        // rather than 9.
        if (value.getCategoryId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoryId());
        }
        final Long _tmp_2;
        // orgPrice goes through the converter as well, at position 10.
        _tmp_2 = __decimalConverter.toLong(value.getOrgPrice());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        // maxQuantity, promotionSkuType and version are primitive and bound without null checks.
        stmt.bindLong(11, value.getMaxQuantity());
        if (value.getRemark() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemark());
        }
        stmt.bindLong(13, value.getPromotionSkuType());
        stmt.bindLong(14, value.getVersion());
        final int _tmp_3;
        // deleted is again stored as 1 or 0, here at the final placeholder, 15.
        _tmp_3 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
      }
    };
    // Adapter for promotion_shop, linking a promotion to a shop.
    this.__insertionAdapterOfPromotionShopEntity = new EntityInsertionAdapter<PromotionShopEntity>(__db) {
      @Override
      public String createQuery() {
        // Six columns in all; only id, promotionId and merchantId can be NULL through this
        // adapter.
        return "INSERT OR REPLACE INTO `promotion_shop` (`id`,`promotionId`,`merchantId`,`shopId`,`version`,`deleted`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionShopEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // promotionId is the link back to a promotion row. getShops later matches on this column.
        if (value.getPromotionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPromotionId());
        }
        if (value.getMerchantId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMerchantId());
        }
        // shopId is a primitive long in this entity, while promotion_sku stores its shopId as a
        // string.
        stmt.bindLong(4, value.getShopId());
        stmt.bindLong(5, value.getVersion());
        final int _tmp;
        // deleted becomes 1 or 0 at placeholder 6.
        _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    // Adapter for promotion_rule, keyed by a numeric id.
    this.__insertionAdapterOfPromotionRuleEntity = new EntityInsertionAdapter<PromotionRuleEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column name is backtick-quoted, which keeps a name such as action from being read
        // as an SQL keyword. The twelfth column is promotionTemplatedId.
        return "INSERT OR REPLACE INTO `promotion_rule` (`id`,`promotionType`,`remark`,`condition`,`action`,`priority`,`isContinueFlag`,`version`,`createTime`,`updateTime`,`deleted`,`promotionTemplatedId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionRuleEntity value) {
        // id is a primitive long bound straight to placeholder 1, so it can never be NULL here.
        stmt.bindLong(1, value.getId());
        // promotionType is the value getRule later matches on. A null type is stored as NULL and
        // cannot be found by that lookup.
        if (value.getPromotionType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPromotionType());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRemark());
        }
        // condition and action are stored as opaque text. This adapter does not parse or validate
        // them.
        if (value.getCondition() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCondition());
        }
        if (value.getAction() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAction());
        }
        stmt.bindLong(6, value.getPriority());
        final int _tmp;
        // isContinueFlag is the first of two booleans in this row, encoded 1 or 0 at placeholder
        // 7. The other is deleted, at 11.
        _tmp = value.isContinueFlag() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getVersion());
        stmt.bindLong(9, value.getCreateTime());
        stmt.bindLong(10, value.getUpdateTime());
        final int _tmp_1;
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        // promotionTemplatedId is primitive and comes last, at 12.
        stmt.bindLong(12, value.getPromotionTemplatedId());
      }
    };
    // Adapter for order_promotion, which records promotion details against an order item. This DAO
    // writes these rows but has no read method for them.
    this.__insertionAdapterOfOrderPromotionEntity = new EntityInsertionAdapter<OrderPromotionEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 22 placeholders, and positions 13 to 16 hold the four converted decimals in
        // the order offPrice, price, orgPrice, discount. That order differs from promotion_sku, so
        // positions must not be copied between the two.
        return "INSERT OR REPLACE INTO `order_promotion` (`id`,`merchantId`,`shopId`,`skuId`,`orderId`,`itemId`,`barcode`,`cartItemType`,`isItemPromotion`,`promotionId`,`promotionTitle`,`promotionType`,`offPrice`,`price`,`orgPrice`,`discount`,`categoryGid`,`maxQuantity`,`remark`,`promotionSkuType`,`version`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderPromotionEntity value) {
        // The seven text identifiers from id through barcode each get the null check before
        // binding.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMerchantId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMerchantId());
        }
        if (value.getShopId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShopId());
        }
        if (value.getSkuId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSkuId());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrderId());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemId());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBarcode());
        }
        // cartItemType is a primitive int. isItemPromotion is a boolean encoded as 1 or 0 at
        // position 9.
        stmt.bindLong(8, value.getCartItemType());
        final int _tmp;
        _tmp = value.isItemPromotion() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getPromotionId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPromotionId());
        }
        if (value.getPromotionTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPromotionTitle());
        }
        if (value.getPromotionType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPromotionType());
        }
        final Long _tmp_1;
        // offPrice is converted first, at 13. Any null converter result becomes SQL NULL.
        _tmp_1 = __decimalConverter.toLong(value.getOffPrice());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final Long _tmp_2;
        // price is converted next, at position 14.
        _tmp_2 = __decimalConverter.toLong(value.getPrice());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        final Long _tmp_3;
        // orgPrice takes position 15.
        _tmp_3 = __decimalConverter.toLong(value.getOrgPrice());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_3);
        }
        final Long _tmp_4;
        // discount is the last converted value, at 16.
        _tmp_4 = __decimalConverter.toLong(value.getDiscount());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        // categoryGid is a nullable string at 17.
        if (value.getCategoryGid() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCategoryGid());
        }
        // maxQuantity, promotionSkuType and version are bound as primitives at 18, 20 and 21, with
        // remark at 19 between them.
        stmt.bindLong(18, value.getMaxQuantity());
        if (value.getRemark() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRemark());
        }
        stmt.bindLong(20, value.getPromotionSkuType());
        stmt.bindLong(21, value.getVersion());
        final int _tmp_5;
        // deleted is the 22nd and final placeholder, stored as 1 or 0.
        _tmp_5 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(22, _tmp_5);
      }
    };
  }

  /**
   * Saves one promotion. Through the adapter's INSERT OR REPLACE, an existing row with the same
   * key is overwritten.
   */
  @Override
  public void insert(final PromotionEntity promotion) {
    // Throws if called from inside a suspending Room transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // Opens a transaction for just this row. If the caller already holds one, the work nests
    // inside it and commits only with the outer transaction.
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, binds this entity through bind, executes the insert,
      // and releases the statement.
      __insertionAdapterOfPromotionEntity.insert(promotion);
      // The transaction commits only when it is marked successful before endTransaction. If the
      // insert throws, this line is skipped and the row is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Running in finally closes the transaction on both the success and the exception path, so
      // the connection is never left inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Saves one promotion SKU using the same single-row transaction pattern as the promotion insert.
   */
  @Override
  public void insert(final PromotionSkuEntity sku) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting promotion_sku row is replaced rather than rejected.
      __insertionAdapterOfPromotionSkuEntity.insert(sku);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves one promotion-to-shop link in its own transaction.
   */
  @Override
  public void insert(final PromotionShopEntity shop) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromotionShopEntity.insert(shop);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves one promotion rule in its own transaction. A rule with an existing id is replaced.
   */
  @Override
  public void insert(final PromotionRuleEntity rule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromotionRuleEntity.insert(rule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves one order-promotion row in its own transaction. Several rows for one order need several
   * calls, each committing separately unless the caller wraps them in an outer transaction.
   */
  @Override
  public void insert(final OrderPromotionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderPromotionEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the promotions for one shop whose status is 1 and whose deleted column is 0. With no
   * match it returns an empty list, not null, and with no ORDER BY the list order is whatever
   * SQLite yields.
   */
  @Override
  public List<PromotionEntity> getPromotion(final String shopId) {
    // SELECT * leaves the column order to the table, so the reads below locate each column by name
    // rather than by position.
    final String _sql = "select * from promotion where deleted=0 and status=1 and shopId=?";
    // Borrows a pooled query object sized for one argument. It must be released after use, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null shopId is bound as SQL NULL. Since shopId=NULL is never true in SQL, a null argument
    // returns an empty list rather than failing.
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    // This guard comes after binding but before any database access, so a misuse throws before a
    // cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory first, and no cancellation signal is passed, so the
    // query cannot be interrupted once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the row loop. getColumnIndexOrThrow throws if
      // any of the 31 names is missing, so a schema mismatch fails before any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCombinability = CursorUtil.getColumnIndexOrThrow(_cursor, "combinability");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfShopLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "shopLimit");
      final int _cursorIndexOfSkuLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "skuLimit");
      final int _cursorIndexOfUserLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "userLimit");
      final int _cursorIndexOfMemberTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberTemplateId");
      final int _cursorIndexOfFloorPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "floorPrice");
      final int _cursorIndexOfOffPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offPrice");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfFloorQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "floorQuantity");
      final int _cursorIndexOfNthUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "nthUnit");
      final int _cursorIndexOfGiftQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "giftQuantity");
      final int _cursorIndexOfRefundLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "refundLimit");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfWeekType = CursorUtil.getColumnIndexOrThrow(_cursor, "weekType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "billNo");
      // The list is presized to the row count. Zero rows produce an empty list.
      final List<PromotionEntity> _result = new ArrayList<PromotionEntity>(_cursor.getCount());
      // Each row yields a new entity filled through setters. A partially filled entity is never
      // added, since every setter runs before the add.
      while(_cursor.moveToNext()) {
        final PromotionEntity _item;
        _item = new PromotionEntity();
        final String _tmpId;
        // Text columns are tested with isNull first so that a NULL cell becomes a Java null
        // instead of going through getString.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpCombinability;
        if (_cursor.isNull(_cursorIndexOfCombinability)) {
          _tmpCombinability = null;
        } else {
          _tmpCombinability = _cursor.getString(_cursorIndexOfCombinability);
        }
        _item.setCombinability(_tmpCombinability);
        // The int and long columns from here on are read without a null check, so these fields are
        // treated as always present.
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final int _tmpShopLimit;
        _tmpShopLimit = _cursor.getInt(_cursorIndexOfShopLimit);
        _item.setShopLimit(_tmpShopLimit);
        final int _tmpSkuLimit;
        _tmpSkuLimit = _cursor.getInt(_cursorIndexOfSkuLimit);
        _item.setSkuLimit(_tmpSkuLimit);
        final int _tmpUserLimit;
        _tmpUserLimit = _cursor.getInt(_cursorIndexOfUserLimit);
        _item.setUserLimit(_tmpUserLimit);
        final Long _tmpMemberTemplateId;
        // memberTemplateId keeps its NULL-versus-value distinction by reading into a boxed Long.
        if (_cursor.isNull(_cursorIndexOfMemberTemplateId)) {
          _tmpMemberTemplateId = null;
        } else {
          _tmpMemberTemplateId = _cursor.getLong(_cursorIndexOfMemberTemplateId);
        }
        _item.setMemberTemplateId(_tmpMemberTemplateId);
        final Long _tmpFloorPrice;
        // A NULL floorPrice passes null into fromLong; otherwise the stored long is handed over
        // for conversion back to the entity's decimal type.
        if (_cursor.isNull(_cursorIndexOfFloorPrice)) {
          _tmpFloorPrice = null;
        } else {
          _tmpFloorPrice = _cursor.getLong(_cursorIndexOfFloorPrice);
        }
        _item.setFloorPrice(__decimalConverter.fromLong(_tmpFloorPrice));
        final Long _tmpOffPrice;
        // offPrice and discount below follow the same read-then-convert path as floorPrice.
        if (_cursor.isNull(_cursorIndexOfOffPrice)) {
          _tmpOffPrice = null;
        } else {
          _tmpOffPrice = _cursor.getLong(_cursorIndexOfOffPrice);
        }
        _item.setOffPrice(__decimalConverter.fromLong(_tmpOffPrice));
        final Long _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getLong(_cursorIndexOfDiscount);
        }
        _item.setDiscount(__decimalConverter.fromLong(_tmpDiscount));
        final int _tmpFloorQuantity;
        _tmpFloorQuantity = _cursor.getInt(_cursorIndexOfFloorQuantity);
        _item.setFloorQuantity(_tmpFloorQuantity);
        final int _tmpNthUnit;
        _tmpNthUnit = _cursor.getInt(_cursorIndexOfNthUnit);
        _item.setNthUnit(_tmpNthUnit);
        final int _tmpGiftQuantity;
        _tmpGiftQuantity = _cursor.getInt(_cursorIndexOfGiftQuantity);
        _item.setGiftQuantity(_tmpGiftQuantity);
        final int _tmpRefundLimit;
        _tmpRefundLimit = _cursor.getInt(_cursorIndexOfRefundLimit);
        _item.setRefundLimit(_tmpRefundLimit);
        final long _tmpBeginDate;
        _tmpBeginDate = _cursor.getLong(_cursorIndexOfBeginDate);
        _item.setBeginDate(_tmpBeginDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        _item.setEndDate(_tmpEndDate);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        _item.setBeginTime(_tmpBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpWeekType;
        _tmpWeekType = _cursor.getInt(_cursorIndexOfWeekType);
        _item.setWeekType(_tmpWeekType);
        // The query already required status=1, so every entity returned here carries status 1.
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final boolean _tmpDeleted;
        // deleted decodes as any nonzero → true. Because the query kept only deleted=0 rows, this
        // is false for each entity in the result.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp != 0;
        _item.setDeleted(_tmpDeleted);
        final long _tmpMerchantId;
        _tmpMerchantId = _cursor.getLong(_cursorIndexOfMerchantId);
        _item.setMerchantId(_tmpMerchantId);
        final long _tmpShopId;
        // shopId is read back as a primitive long, matching how the adapter bound it.
        _tmpShopId = _cursor.getLong(_cursorIndexOfShopId);
        _item.setShopId(_tmpShopId);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpBillNo;
        if (_cursor.isNull(_cursorIndexOfBillNo)) {
          _tmpBillNo = null;
        } else {
          _tmpBillNo = _cursor.getString(_cursorIndexOfBillNo);
        }
        _item.setBillNo(_tmpBillNo);
        _result.add(_item);
      }
      // The list is returned while still inside try, so the cursor is closed only after every row
      // has been copied out.
      return _result;
    } finally {
      // The cursor is closed before the query object is released. After release the query object
      // goes back to the pool and must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every non-deleted promotion with status 1 across all shops. It applies the same
   * filters as getPromotion, minus the shop condition.
   */
  @Override
  public List<PromotionEntity> queryAllPromotions() {
    // The explicit, aliased select list fixes each column's position, so the reads below can use
    // numbers instead of name lookups. For example, id is at 0, priority at 5, deleted at 24 and
    // billNo at 30; reordering this list would shift every index.
    final String _sql = "select `promotion`.`id` AS `id`, `promotion`.`title` AS `title`, `promotion`.`category` AS `category`, `promotion`.`type` AS `type`, `promotion`.`combinability` AS `combinability`, `promotion`.`priority` AS `priority`, `promotion`.`shopLimit` AS `shopLimit`, `promotion`.`skuLimit` AS `skuLimit`, `promotion`.`userLimit` AS `userLimit`, `promotion`.`memberTemplateId` AS `memberTemplateId`, `promotion`.`floorPrice` AS `floorPrice`, `promotion`.`offPrice` AS `offPrice`, `promotion`.`discount` AS `discount`, `promotion`.`floorQuantity` AS `floorQuantity`, `promotion`.`nthUnit` AS `nthUnit`, `promotion`.`giftQuantity` AS `giftQuantity`, `promotion`.`refundLimit` AS `refundLimit`, `promotion`.`beginDate` AS `beginDate`, `promotion`.`endDate` AS `endDate`, `promotion`.`beginTime` AS `beginTime`, `promotion`.`endTime` AS `endTime`, `promotion`.`weekType` AS `weekType`, `promotion`.`status` AS `status`, `promotion`.`version` AS `version`, `promotion`.`deleted` AS `deleted`, `promotion`.`merchantId` AS `merchantId`, `promotion`.`shopId` AS `shopId`, `promotion`.`remark` AS `remark`, `promotion`.`updateTime` AS `updateTime`, `promotion`.`createTime` AS `createTime`, `promotion`.`billNo` AS `billNo` from promotion where deleted=0 and status=1";
    // No arguments are bound, so the pooled query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // There is no column lookup step here. The positions come straight from the select list
      // above.
      final List<PromotionEntity> _result = new ArrayList<PromotionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PromotionEntity _item;
        _item = new PromotionEntity();
        final String _tmpId;
        // Cursor positions are 0-based while bind placeholders are 1-based: id is read at 0 here
        // but bound at 1 by the insert adapter.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(1)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(1);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCategory;
        if (_cursor.isNull(2)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(2);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpType;
        if (_cursor.isNull(3)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(3);
        }
        _item.setType(_tmpType);
        final String _tmpCombinability;
        if (_cursor.isNull(4)) {
          _tmpCombinability = null;
        } else {
          _tmpCombinability = _cursor.getString(4);
        }
        _item.setCombinability(_tmpCombinability);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(5);
        _item.setPriority(_tmpPriority);
        final int _tmpShopLimit;
        _tmpShopLimit = _cursor.getInt(6);
        _item.setShopLimit(_tmpShopLimit);
        final int _tmpSkuLimit;
        _tmpSkuLimit = _cursor.getInt(7);
        _item.setSkuLimit(_tmpSkuLimit);
        final int _tmpUserLimit;
        _tmpUserLimit = _cursor.getInt(8);
        _item.setUserLimit(_tmpUserLimit);
        final Long _tmpMemberTemplateId;
        if (_cursor.isNull(9)) {
          _tmpMemberTemplateId = null;
        } else {
          _tmpMemberTemplateId = _cursor.getLong(9);
        }
        _item.setMemberTemplateId(_tmpMemberTemplateId);
        final Long _tmpFloorPrice;
        // Positions 10 to 12 are floorPrice, offPrice and discount. Each one goes through the
        // converter after its null check.
        if (_cursor.isNull(10)) {
          _tmpFloorPrice = null;
        } else {
          _tmpFloorPrice = _cursor.getLong(10);
        }
        _item.setFloorPrice(__decimalConverter.fromLong(_tmpFloorPrice));
        final Long _tmpOffPrice;
        if (_cursor.isNull(11)) {
          _tmpOffPrice = null;
        } else {
          _tmpOffPrice = _cursor.getLong(11);
        }
        _item.setOffPrice(__decimalConverter.fromLong(_tmpOffPrice));
        final Long _tmpDiscount;
        if (_cursor.isNull(12)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getLong(12);
        }
        _item.setDiscount(__decimalConverter.fromLong(_tmpDiscount));
        final int _tmpFloorQuantity;
        _tmpFloorQuantity = _cursor.getInt(13);
        _item.setFloorQuantity(_tmpFloorQuantity);
        final int _tmpNthUnit;
        _tmpNthUnit = _cursor.getInt(14);
        _item.setNthUnit(_tmpNthUnit);
        final int _tmpGiftQuantity;
        _tmpGiftQuantity = _cursor.getInt(15);
        _item.setGiftQuantity(_tmpGiftQuantity);
        final int _tmpRefundLimit;
        _tmpRefundLimit = _cursor.getInt(16);
        _item.setRefundLimit(_tmpRefundLimit);
        final long _tmpBeginDate;
        // Positions 17 to 20 hold the begin/end date and time values, read as raw longs.
        _tmpBeginDate = _cursor.getLong(17);
        _item.setBeginDate(_tmpBeginDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(18);
        _item.setEndDate(_tmpEndDate);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(19);
        _item.setBeginTime(_tmpBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(20);
        _item.setEndTime(_tmpEndTime);
        final int _tmpWeekType;
        _tmpWeekType = _cursor.getInt(21);
        _item.setWeekType(_tmpWeekType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(22);
        _item.setStatus(_tmpStatus);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(23);
        _item.setVersion(_tmpVersion);
        final boolean _tmpDeleted;
        final int _tmp;
        // Position 24 is deleted. It is filtered to 0 by the query, so it decodes to false.
        _tmp = _cursor.getInt(24);
        _tmpDeleted = _tmp != 0;
        _item.setDeleted(_tmpDeleted);
        final long _tmpMerchantId;
        _tmpMerchantId = _cursor.getLong(25);
        _item.setMerchantId(_tmpMerchantId);
        final long _tmpShopId;
        _tmpShopId = _cursor.getLong(26);
        _item.setShopId(_tmpShopId);
        final String _tmpRemark;
        if (_cursor.isNull(27)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(27);
        }
        _item.setRemark(_tmpRemark);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(28);
        _item.setUpdateTime(_tmpUpdateTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(29);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpBillNo;
        // billNo is at cursor position 30, the same column the adapter binds at placeholder 31.
        if (_cursor.isNull(30)) {
          _tmpBillNo = null;
        } else {
          _tmpBillNo = _cursor.getString(30);
        }
        _item.setBillNo(_tmpBillNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the non-deleted shop links for one promotion. Unlike the promotion reads, there is no
   * status condition here.
   */
  @Override
  public List<PromotionShopEntity> getShops(final String promotionId) {
    // A null promotionId binds as NULL and matches no row, giving an empty list.
    final String _sql = "select * from promotion_shop where deleted=0 and promotionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (promotionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, promotionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All six columns must exist, or getColumnIndexOrThrow throws before the loop runs.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionId");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final List<PromotionShopEntity> _result = new ArrayList<PromotionShopEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PromotionShopEntity _item;
        _item = new PromotionShopEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpPromotionId;
        if (_cursor.isNull(_cursorIndexOfPromotionId)) {
          _tmpPromotionId = null;
        } else {
          _tmpPromotionId = _cursor.getString(_cursorIndexOfPromotionId);
        }
        _item.setPromotionId(_tmpPromotionId);
        final String _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        }
        _item.setMerchantId(_tmpMerchantId);
        final long _tmpShopId;
        // shopId is read as a primitive long, so a NULL cell is not kept as a distinct null value.
        _tmpShopId = _cursor.getLong(_cursorIndexOfShopId);
        _item.setShopId(_tmpShopId);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        // The query keeps only deleted=0 rows, so this decodes to false for each link returned.
        _tmpDeleted = _tmp != 0;
        _item.setDeleted(_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every non-deleted rule of any type, in no stated order.
   */
  @Override
  public List<PromotionRuleEntity> getAllRules() {
    // The explicit select list fixes positions 0 to 11, from id through promotionTemplatedId,
    // which the reads below depend on.
    final String _sql = "select `promotion_rule`.`id` AS `id`, `promotion_rule`.`promotionType` AS `promotionType`, `promotion_rule`.`remark` AS `remark`, `promotion_rule`.`condition` AS `condition`, `promotion_rule`.`action` AS `action`, `promotion_rule`.`priority` AS `priority`, `promotion_rule`.`isContinueFlag` AS `isContinueFlag`, `promotion_rule`.`version` AS `version`, `promotion_rule`.`createTime` AS `createTime`, `promotion_rule`.`updateTime` AS `updateTime`, `promotion_rule`.`deleted` AS `deleted`, `promotion_rule`.`promotionTemplatedId` AS `promotionTemplatedId` from promotion_rule where deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PromotionRuleEntity> _result = new ArrayList<PromotionRuleEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PromotionRuleEntity _item;
        _item = new PromotionRuleEntity();
        final long _tmpId;
        // The rule id is read as a primitive long without a null check, mirroring how it is
        // written.
        _tmpId = _cursor.getLong(0);
        _item.setId(_tmpId);
        final String _tmpPromotionType;
        if (_cursor.isNull(1)) {
          _tmpPromotionType = null;
        } else {
          _tmpPromotionType = _cursor.getString(1);
        }
        _item.setPromotionType(_tmpPromotionType);
        final String _tmpRemark;
        if (_cursor.isNull(2)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(2);
        }
        _item.setRemark(_tmpRemark);
        final String _tmpCondition;
        // condition and action are returned as the raw stored text; any parsing happens outside
        // this class.
        if (_cursor.isNull(3)) {
          _tmpCondition = null;
        } else {
          _tmpCondition = _cursor.getString(3);
        }
        _item.setCondition(_tmpCondition);
        final String _tmpAction;
        if (_cursor.isNull(4)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(4);
        }
        _item.setAction(_tmpAction);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(5);
        _item.setPriority(_tmpPriority);
        // isContinueFlag at position 6 decodes as nonzero → true. A stored 1 gives true and a
        // stored 0 gives false.
        final boolean _tmpContinueFlag;
        final int _tmp;
        _tmp = _cursor.getInt(6);
        _tmpContinueFlag = _tmp != 0;
        _item.setContinueFlag(_tmpContinueFlag);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(7);
        _item.setVersion(_tmpVersion);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(8);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(9);
        _item.setUpdateTime(_tmpUpdateTime);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(10);
        // deleted at position 10 is the second boolean in the row. Given the query filter, it is
        // always false here.
        _tmpDeleted = _tmp_1 != 0;
        _item.setDeleted(_tmpDeleted);
        final long _tmpPromotionTemplatedId;
        _tmpPromotionTemplatedId = _cursor.getLong(11);
        _item.setPromotionTemplatedId(_tmpPromotionTemplatedId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one non-deleted rule by promotion type. It returns null when none exists, so callers
   * must handle a null result.
   */
  @Override
  public PromotionRuleEntity getRule(final String promotionType) {
    // limit 1 with no ORDER BY: if several non-deleted rules share a type, this query does not
    // determine which one comes back.
    final String _sql = "select * from promotion_rule where deleted=0 and promotionType=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null promotionType binds as NULL, matches nothing, and leads to a null result.
    if (promotionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, promotionType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are found by name because SELECT * does not fix the column order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPromotionType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionType");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfContinueFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isContinueFlag");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfPromotionTemplatedId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionTemplatedId");
      final PromotionRuleEntity _result;
      // moveToFirst returns false on an empty cursor, which sends control to the branch that
      // returns null.
      if (_cursor.moveToFirst()) {
        _result = new PromotionRuleEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpPromotionType;
        if (_cursor.isNull(_cursorIndexOfPromotionType)) {
          _tmpPromotionType = null;
        } else {
          _tmpPromotionType = _cursor.getString(_cursorIndexOfPromotionType);
        }
        _result.setPromotionType(_tmpPromotionType);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _result.setRemark(_tmpRemark);
        final String _tmpCondition;
        if (_cursor.isNull(_cursorIndexOfCondition)) {
          _tmpCondition = null;
        } else {
          _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
        }
        _result.setCondition(_tmpCondition);
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        _result.setAction(_tmpAction);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _result.setPriority(_tmpPriority);
        final boolean _tmpContinueFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfContinueFlag);
        // The continue flag is decoded the same way as in getAllRules: any nonzero value means
        // true.
        _tmpContinueFlag = _tmp != 0;
        _result.setContinueFlag(_tmpContinueFlag);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        _result.setDeleted(_tmpDeleted);
        final long _tmpPromotionTemplatedId;
        _tmpPromotionTemplatedId = _cursor.getLong(_cursorIndexOfPromotionTemplatedId);
        _result.setPromotionTemplatedId(_tmpPromotionTemplatedId);
      } else {
        // No row matched, so the method returns null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every non-deleted SKU row across all promotions.
   */
  @Override
  public List<PromotionSkuEntity> queryAllSkus() {
    // The fixed select order puts id at 0 through deleted at 14; the numeric reads below rely on
    // it.
    final String _sql = "select `promotion_sku`.`id` AS `id`, `promotion_sku`.`promotionId` AS `promotionId`, `promotion_sku`.`merchantId` AS `merchantId`, `promotion_sku`.`shopId` AS `shopId`, `promotion_sku`.`skuId` AS `skuId`, `promotion_sku`.`barcode` AS `barcode`, `promotion_sku`.`price` AS `price`, `promotion_sku`.`discount` AS `discount`, `promotion_sku`.`categoryId` AS `categoryId`, `promotion_sku`.`orgPrice` AS `orgPrice`, `promotion_sku`.`maxQuantity` AS `maxQuantity`, `promotion_sku`.`remark` AS `remark`, `promotion_sku`.`promotionSkuType` AS `promotionSkuType`, `promotion_sku`.`version` AS `version`, `promotion_sku`.`deleted` AS `deleted` from promotion_sku where deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PromotionSkuEntity> _result = new ArrayList<PromotionSkuEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PromotionSkuEntity _item;
        _item = new PromotionSkuEntity();
        final String _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        _item.setId(_tmpId);
        final String _tmpPromotionId;
        if (_cursor.isNull(1)) {
          _tmpPromotionId = null;
        } else {
          _tmpPromotionId = _cursor.getString(1);
        }
        _item.setPromotionId(_tmpPromotionId);
        final String _tmpMerchantId;
        if (_cursor.isNull(2)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getString(2);
        }
        _item.setMerchantId(_tmpMerchantId);
        final String _tmpShopId;
        // In this table shopId is nullable text, read with a null check, unlike the long shopId in
        // promotion and promotion_shop.
        if (_cursor.isNull(3)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getString(3);
        }
        _item.setShopId(_tmpShopId);
        final String _tmpSkuId;
        if (_cursor.isNull(4)) {
          _tmpSkuId = null;
        } else {
          _tmpSkuId = _cursor.getString(4);
        }
        _item.setSkuId(_tmpSkuId);
        final String _tmpBarcode;
        if (_cursor.isNull(5)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(5);
        }
        _item.setBarcode(_tmpBarcode);
        final Long _tmpPrice;
        // The converted columns are price at 6, discount at 7 and orgPrice at 9, with categoryId
        // at 8 between them.
        if (_cursor.isNull(6)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getLong(6);
        }
        _item.setPrice(__decimalConverter.fromLong(_tmpPrice));
        final Long _tmpDiscount;
        if (_cursor.isNull(7)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getLong(7);
        }
        _item.setDiscount(__decimalConverter.fromLong(_tmpDiscount));
        final String _tmpCategoryId;
        if (_cursor.isNull(8)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(8);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Long _tmpOrgPrice;
        if (_cursor.isNull(9)) {
          _tmpOrgPrice = null;
        } else {
          _tmpOrgPrice = _cursor.getLong(9);
        }
        _item.setOrgPrice(__decimalConverter.fromLong(_tmpOrgPrice));
        final int _tmpMaxQuantity;
        // maxQuantity at 10 and promotionSkuType at 12 are primitive ints with no null handling.
        _tmpMaxQuantity = _cursor.getInt(10);
        _item.setMaxQuantity(_tmpMaxQuantity);
        final String _tmpRemark;
        if (_cursor.isNull(11)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(11);
        }
        _item.setRemark(_tmpRemark);
        final int _tmpPromotionSkuType;
        _tmpPromotionSkuType = _cursor.getInt(12);
        _item.setPromotionSkuType(_tmpPromotionSkuType);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(13);
        _item.setVersion(_tmpVersion);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(14);
        _tmpDeleted = _tmp != 0;
        _item.setDeleted(_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the non-deleted SKUs of one promotion. A null or unknown promotionId yields an empty
   * list.
   */
  @Override
  public List<PromotionSkuEntity> getSkus(final String promotionId) {
    // The rows come from promotion_sku, matched on its promotionId text column.
    final String _sql = "select * from promotion_sku where deleted=0 and promotionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (promotionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, promotionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 15 columns are resolved by name before the loop, so a missing column fails
      // immediately.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionId");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfOrgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "orgPrice");
      final int _cursorIndexOfMaxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQuantity");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfPromotionSkuType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionSkuType");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final List<PromotionSkuEntity> _result = new ArrayList<PromotionSkuEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PromotionSkuEntity _item;
        _item = new PromotionSkuEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpPromotionId;
        if (_cursor.isNull(_cursorIndexOfPromotionId)) {
          _tmpPromotionId = null;
        } else {
          _tmpPromotionId = _cursor.getString(_cursorIndexOfPromotionId);
        }
        _item.setPromotionId(_tmpPromotionId);
        final String _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        }
        _item.setMerchantId(_tmpMerchantId);
        final String _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        }
        _item.setShopId(_tmpShopId);
        final String _tmpSkuId;
        if (_cursor.isNull(_cursorIndexOfSkuId)) {
          _tmpSkuId = null;
        } else {
          _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
        }
        _item.setSkuId(_tmpSkuId);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _item.setBarcode(_tmpBarcode);
        final Long _tmpPrice;
        // price is passed through the converter after its null check, as are discount and orgPrice
        // below.
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
        }
        _item.setPrice(__decimalConverter.fromLong(_tmpPrice));
        final Long _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getLong(_cursorIndexOfDiscount);
        }
        _item.setDiscount(__decimalConverter.fromLong(_tmpDiscount));
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Long _tmpOrgPrice;
        if (_cursor.isNull(_cursorIndexOfOrgPrice)) {
          _tmpOrgPrice = null;
        } else {
          _tmpOrgPrice = _cursor.getLong(_cursorIndexOfOrgPrice);
        }
        _item.setOrgPrice(__decimalConverter.fromLong(_tmpOrgPrice));
        final int _tmpMaxQuantity;
        _tmpMaxQuantity = _cursor.getInt(_cursorIndexOfMaxQuantity);
        _item.setMaxQuantity(_tmpMaxQuantity);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final int _tmpPromotionSkuType;
        _tmpPromotionSkuType = _cursor.getInt(_cursorIndexOfPromotionSkuType);
        _item.setPromotionSkuType(_tmpPromotionSkuType);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        // The decoded deleted flag is false for each row, given the deleted=0 filter.
        _tmpDeleted = _tmp != 0;
        _item.setDeleted(_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches one non-deleted SKU by id, or null when none matches.
   */
  @Override
  public PromotionSkuEntity getSkuById(final String id) {
    // There is no limit clause here, but only the first row is mapped. If several rows match, the
    // rest are ignored.
    final String _sql = "select * from promotion_sku where deleted=0 and id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds as NULL, so the lookup finds nothing and the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionId");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfOrgPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "orgPrice");
      final int _cursorIndexOfMaxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQuantity");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfPromotionSkuType = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionSkuType");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final PromotionSkuEntity _result;
      // An empty cursor skips the mapping branch and returns null.
      if (_cursor.moveToFirst()) {
        _result = new PromotionSkuEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpPromotionId;
        if (_cursor.isNull(_cursorIndexOfPromotionId)) {
          _tmpPromotionId = null;
        } else {
          _tmpPromotionId = _cursor.getString(_cursorIndexOfPromotionId);
        }
        _result.setPromotionId(_tmpPromotionId);
        final String _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        }
        _result.setMerchantId(_tmpMerchantId);
        final String _tmpShopId;
        if (_cursor.isNull(_cursorIndexOfShopId)) {
          _tmpShopId = null;
        } else {
          _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        }
        _result.setShopId(_tmpShopId);
        final String _tmpSkuId;
        if (_cursor.isNull(_cursorIndexOfSkuId)) {
          _tmpSkuId = null;
        } else {
          _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
        }
        _result.setSkuId(_tmpSkuId);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        _result.setBarcode(_tmpBarcode);
        final Long _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
        }
        _result.setPrice(__decimalConverter.fromLong(_tmpPrice));
        final Long _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getLong(_cursorIndexOfDiscount);
        }
        _result.setDiscount(__decimalConverter.fromLong(_tmpDiscount));
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final Long _tmpOrgPrice;
        if (_cursor.isNull(_cursorIndexOfOrgPrice)) {
          _tmpOrgPrice = null;
        } else {
          _tmpOrgPrice = _cursor.getLong(_cursorIndexOfOrgPrice);
        }
        _result.setOrgPrice(__decimalConverter.fromLong(_tmpOrgPrice));
        final int _tmpMaxQuantity;
        _tmpMaxQuantity = _cursor.getInt(_cursorIndexOfMaxQuantity);
        _result.setMaxQuantity(_tmpMaxQuantity);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _result.setRemark(_tmpRemark);
        final int _tmpPromotionSkuType;
        _tmpPromotionSkuType = _cursor.getInt(_cursorIndexOfPromotionSkuType);
        _result.setPromotionSkuType(_tmpPromotionSkuType);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp != 0;
        _result.setDeleted(_tmpDeleted);
      } else {
        // A missing row and a soft-deleted row both end up here as null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches one promotion by id. It returns null when the row is missing, soft-deleted, or has a
   * status other than 1, and callers cannot tell these cases apart.
   */
  @Override
  public PromotionEntity getPromotionById(final String id) {
    // The same status and deleted filters as the list queries apply, with limit 1 to stop after
    // the first match.
    final String _sql = "SELECT * FROM promotion WHERE deleted=0 AND status=1 AND id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds as NULL, which matches no row and yields null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 31 promotion columns are located by name; a missing one throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCombinability = CursorUtil.getColumnIndexOrThrow(_cursor, "combinability");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfShopLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "shopLimit");
      final int _cursorIndexOfSkuLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "skuLimit");
      final int _cursorIndexOfUserLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "userLimit");
      final int _cursorIndexOfMemberTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberTemplateId");
      final int _cursorIndexOfFloorPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "floorPrice");
      final int _cursorIndexOfOffPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offPrice");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfFloorQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "floorQuantity");
      final int _cursorIndexOfNthUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "nthUnit");
      final int _cursorIndexOfGiftQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "giftQuantity");
      final int _cursorIndexOfRefundLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "refundLimit");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "beginDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfWeekType = CursorUtil.getColumnIndexOrThrow(_cursor, "weekType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "billNo");
      final PromotionEntity _result;
      // If there is no matching row, the method returns null; otherwise this single row is mapped
      // with the same rules as getPromotion.
      if (_cursor.moveToFirst()) {
        _result = new PromotionEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpCombinability;
        if (_cursor.isNull(_cursorIndexOfCombinability)) {
          _tmpCombinability = null;
        } else {
          _tmpCombinability = _cursor.getString(_cursorIndexOfCombinability);
        }
        _result.setCombinability(_tmpCombinability);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _result.setPriority(_tmpPriority);
        final int _tmpShopLimit;
        _tmpShopLimit = _cursor.getInt(_cursorIndexOfShopLimit);
        _result.setShopLimit(_tmpShopLimit);
        final int _tmpSkuLimit;
        _tmpSkuLimit = _cursor.getInt(_cursorIndexOfSkuLimit);
        _result.setSkuLimit(_tmpSkuLimit);
        final int _tmpUserLimit;
        _tmpUserLimit = _cursor.getInt(_cursorIndexOfUserLimit);
        _result.setUserLimit(_tmpUserLimit);
        final Long _tmpMemberTemplateId;
        if (_cursor.isNull(_cursorIndexOfMemberTemplateId)) {
          _tmpMemberTemplateId = null;
        } else {
          _tmpMemberTemplateId = _cursor.getLong(_cursorIndexOfMemberTemplateId);
        }
        _result.setMemberTemplateId(_tmpMemberTemplateId);
        final Long _tmpFloorPrice;
        if (_cursor.isNull(_cursorIndexOfFloorPrice)) {
          _tmpFloorPrice = null;
        } else {
          _tmpFloorPrice = _cursor.getLong(_cursorIndexOfFloorPrice);
        }
        // floorPrice, offPrice and discount are decoded through the converter, with NULL kept as
        // null.
        _result.setFloorPrice(__decimalConverter.fromLong(_tmpFloorPrice));
        final Long _tmpOffPrice;
        if (_cursor.isNull(_cursorIndexOfOffPrice)) {
          _tmpOffPrice = null;
        } else {
          _tmpOffPrice = _cursor.getLong(_cursorIndexOfOffPrice);
        }
        _result.setOffPrice(__decimalConverter.fromLong(_tmpOffPrice));
        final Long _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getLong(_cursorIndexOfDiscount);
        }
        _result.setDiscount(__decimalConverter.fromLong(_tmpDiscount));
        final int _tmpFloorQuantity;
        _tmpFloorQuantity = _cursor.getInt(_cursorIndexOfFloorQuantity);
        _result.setFloorQuantity(_tmpFloorQuantity);
        final int _tmpNthUnit;
        _tmpNthUnit = _cursor.getInt(_cursorIndexOfNthUnit);
        _result.setNthUnit(_tmpNthUnit);
        final int _tmpGiftQuantity;
        _tmpGiftQuantity = _cursor.getInt(_cursorIndexOfGiftQuantity);
        _result.setGiftQuantity(_tmpGiftQuantity);
        final int _tmpRefundLimit;
        _tmpRefundLimit = _cursor.getInt(_cursorIndexOfRefundLimit);
        _result.setRefundLimit(_tmpRefundLimit);
        final long _tmpBeginDate;
        _tmpBeginDate = _cursor.getLong(_cursorIndexOfBeginDate);
        _result.setBeginDate(_tmpBeginDate);
        final long _tmpEndDate;
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        _result.setEndDate(_tmpEndDate);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        _result.setBeginTime(_tmpBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.setEndTime(_tmpEndTime);
        final int _tmpWeekType;
        _tmpWeekType = _cursor.getInt(_cursorIndexOfWeekType);
        _result.setWeekType(_tmpWeekType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        // The query filter makes this false for any promotion returned.
        _tmpDeleted = _tmp != 0;
        _result.setDeleted(_tmpDeleted);
        final long _tmpMerchantId;
        _tmpMerchantId = _cursor.getLong(_cursorIndexOfMerchantId);
        _result.setMerchantId(_tmpMerchantId);
        final long _tmpShopId;
        _tmpShopId = _cursor.getLong(_cursorIndexOfShopId);
        _result.setShopId(_tmpShopId);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _result.setRemark(_tmpRemark);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpBillNo;
        if (_cursor.isNull(_cursorIndexOfBillNo)) {
          _tmpBillNo = null;
        } else {
          _tmpBillNo = _cursor.getString(_cursorIndexOfBillNo);
        }
        _result.setBillNo(_tmpBillNo);
      } else {
        // No active, non-deleted promotion with this id exists.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so Room has no externally supplied converter instances to hand this
   * class. The DecimalConverter it uses is created in its own field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
