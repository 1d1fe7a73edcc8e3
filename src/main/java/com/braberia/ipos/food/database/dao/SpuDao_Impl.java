/*
 * Stores and reads a product catalogue kept in four SQLite tables through Room: spu rows, sku rows
 * linked to an spu by spuId, and attribute and ingredient rows linked the same way. Each write
 * runs in its own transaction. Single-row inserts replace any clashing row, single-row deletes
 * match on id alone, and bulk deletes empty one whole table. Reads turn cursor rows back into
 * entity objects, mapping 0/1 columns to booleans and passing stored longs through one shared
 * DecimalConverter. Every read skips rows whose deleted flag is set, and every spu read also
 * requires status=1. Paged spu reads count pages from 1.
 */
package com.braberia.ipos.food.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braberia.ipos.food.database.DecimalConverter;
import com.braberia.ipos.food.database.entity.spu.SkuEntity;
import com.braberia.ipos.food.database.entity.spu.SpuAttributeEntity;
import com.braberia.ipos.food.database.entity.spu.SpuEntity;
import com.braberia.ipos.food.database.entity.spu.SpuIngredientEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements SpuDao against one RoomDatabase. Its only state is the final adapters, shared
 * statements and converter built when the object is created, so no per-call data is kept between
 * method calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SpuDao_Impl implements SpuDao {
  // Database behind every method: writes open and close transactions on it, and reads open cursors
  // through DBUtil.query on it.
  private final RoomDatabase __db;

  // Holds the replace-on-conflict INSERT for spu and the binding of all twenty columns in the
  // order named in that statement.
  private final EntityInsertionAdapter<SpuEntity> __insertionAdapterOfSpuEntity;

  // Holds the replace-on-conflict INSERT for sku, binding eight columns including the spuId link
  // and the converted price.
  private final EntityInsertionAdapter<SkuEntity> __insertionAdapterOfSkuEntity;

  // Holds the replace-on-conflict INSERT for spu_attribute, with the six-column layout also used
  // for ingredients.
  private final EntityInsertionAdapter<SpuAttributeEntity> __insertionAdapterOfSpuAttributeEntity;

  // Holds the replace-on-conflict INSERT for spu_ingredient; its columns and binding steps match
  // the attribute adapter one for one.
  private final EntityInsertionAdapter<SpuIngredientEntity> __insertionAdapterOfSpuIngredientEntity;

  // Deletes one spu row by id. Only getId() of the passed entity is read, so its other fields can
  // hold anything.
  private final EntityDeletionOrUpdateAdapter<SpuEntity> __deletionAdapterOfSpuEntity;

  // Deletes one sku row by id. It has no effect on the spu row the sku points to.
  private final EntityDeletionOrUpdateAdapter<SkuEntity> __deletionAdapterOfSkuEntity;

  // Deletes one spu_attribute row by id, reading nothing else from the entity.
  private final EntityDeletionOrUpdateAdapter<SpuAttributeEntity> __deletionAdapterOfSpuAttributeEntity;

  // Deletes one spu_ingredient row by id, reading nothing else from the entity.
  private final EntityDeletionOrUpdateAdapter<SpuIngredientEntity> __deletionAdapterOfSpuIngredientEntity;

  // Reusable DELETE with no WHERE clause that empties the spu table. deleteAll acquires it before
  // each run and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement that empties the sku table. deleteAllSku acquires it and releases it in its
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSku;

  // Reusable statement that empties spu_attribute, acquired and released by deleteAllAttribute.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAttribute;

  // Reusable statement that empties spu_ingredient, acquired and released by deleteAllIngredient.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllIngredient;

  // One converter shared by every insert bind and every row mapping. weightRate, referencePrice
  // and price pass through toLong on the way in and fromLong on the way out. A null Long from
  // toLong is stored as SQL NULL.
  private final DecimalConverter __decimalConverter = new DecimalConverter();

  // Keeps the database and creates every adapter and shared statement once, so each DAO method
  // reuses these objects and never builds its own SQL for writes.
  public SpuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpuEntity = new EntityInsertionAdapter<SpuEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row whose key or unique column clashes with an existing row replace
        // that row instead of failing. bind fills the twenty placeholders in exactly this column
        // order, so adding or moving a column means changing both the list and the bind indexes.
        return "INSERT OR REPLACE INTO `spu` (`id`,`name`,`pluCode`,`categoryId`,`categoryId2`,`categoryId3`,`categoryName`,`priceMode`,`status`,`unitName`,`mnemonicCode`,`pointFlag`,`changePriceFlag`,`discountFlag`,`weightRate`,`referencePrice`,`imgUrl`,`version`,`deleted`,`soldout`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpuEntity value) {
        // Placeholder numbers start at 1 and follow the column list above. id is a primitive long,
        // so it is bound directly with no null check.
        stmt.bindLong(1, value.getId());
        // Nullable text is bound as SQL NULL when the getter returns null, because Android's
        // bindString throws on a null argument. Every String column below follows this same rule.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPluCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPluCode());
        }
        // The three category ids are primitive longs, always bound as numbers; an spu with fewer
        // categories still stores a number in each slot.
        stmt.bindLong(4, value.getCategoryId());
        stmt.bindLong(5, value.getCategoryId2());
        stmt.bindLong(6, value.getCategoryId3());
        if (value.getCategoryName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoryName());
        }
        stmt.bindLong(8, value.getPriceMode());
        stmt.bindLong(9, value.getStatus());
        if (value.getUnitName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUnitName());
        }
        if (value.getMnemonicCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMnemonicCode());
        }
        // Booleans are stored as 1 or 0. The read paths treat any nonzero value as true, so a row
        // written here reads back the same.
        final int _tmp = value.getPointFlag() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1 = value.getChangePriceFlag() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2 = value.getDiscountFlag() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        // weightRate goes through the shared DecimalConverter. When toLong returns null, column 15
        // gets SQL NULL rather than a number, and fromLong later receives null for that row.
        final Long _tmp_3 = __decimalConverter.toLong(value.getWeightRate());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_3);
        }
        // referencePrice follows the same converter and null rule as weightRate, in column 16.
        final Long _tmp_4 = __decimalConverter.toLong(value.getReferencePrice());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getImgUrl());
        }
        // version is bound as a plain long; nothing here compares it with the version of any row
        // already stored.
        stmt.bindLong(18, value.getVersion());
        // deleted and soldout are stored as 1/0. Every read in this class filters out deleted=1
        // rows, so an entity inserted with deleted true becomes invisible to them.
        final int _tmp_5 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        final int _tmp_6 = value.getSoldout() ? 1 : 0;
        stmt.bindLong(20, _tmp_6);
      }
    };
    this.__insertionAdapterOfSkuEntity = new EntityInsertionAdapter<SkuEntity>(__db) {
      @Override
      public String createQuery() {
        // Replaces any clashing sku row, like the spu insert. spuId is bound as given, with no
        // lookup of the spu row it refers to.
        return "INSERT OR REPLACE INTO `sku` (`id`,`spuId`,`barcode`,`skuName`,`price`,`status`,`deleted`,`version`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkuEntity value) {
        // id and spuId are primitive longs and are always bound as numbers.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSpuId());
        if (value.getBarcode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBarcode());
        }
        if (value.getSkuName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSkuName());
        }
        // price passes through the DecimalConverter. A null result stores NULL in column 5, and
        // reads then hand null to fromLong.
        final Long _tmp = __decimalConverter.toLong(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        stmt.bindLong(6, value.getStatus());
        final int _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getVersion());
      }
    };
    this.__insertionAdapterOfSpuAttributeEntity = new EntityInsertionAdapter<SpuAttributeEntity>(__db) {
      @Override
      public String createQuery() {
        // details is stored as plain text and may be NULL. The columns are bound in the order id,
        // spuId, name, version, deleted, details, matching this list.
        return "INSERT OR REPLACE INTO `spu_attribute` (`id`,`spuId`,`name`,`version`,`deleted`,`details`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpuAttributeEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSpuId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getVersion());
        // The attribute's deleted flag is stored as 1/0. queryAllAttribute and
        // queryAttributeBySpuId skip rows stored with 1.
        final int _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getDetails() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDetails());
        }
      }
    };
    this.__insertionAdapterOfSpuIngredientEntity = new EntityInsertionAdapter<SpuIngredientEntity>(__db) {
      @Override
      public String createQuery() {
        // Ingredient rows use the same six columns and binding steps as attribute rows, but go to
        // their own table.
        return "INSERT OR REPLACE INTO `spu_ingredient` (`id`,`spuId`,`name`,`version`,`deleted`,`details`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpuIngredientEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSpuId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getVersion());
        final int _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getDetails() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDetails());
        }
      }
    };
    this.__deletionAdapterOfSpuEntity = new EntityDeletionOrUpdateAdapter<SpuEntity>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches on id alone. If no row has that id, nothing is deleted and no
        // error is raised.
        return "DELETE FROM `spu` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpuEntity value) {
        // Only the id is bound, so a caller can pass a new entity holding nothing but the id to
        // delete a row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfSkuEntity = new EntityDeletionOrUpdateAdapter<SkuEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes just the one sku row. Its spu row and any other skus of that spu stay in place.
        return "DELETE FROM `sku` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkuEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfSpuAttributeEntity = new EntityDeletionOrUpdateAdapter<SpuAttributeEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes one attribute row by id, leaving the spu row and the other attributes of that
        // spu in place.
        return "DELETE FROM `spu_attribute` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpuAttributeEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfSpuIngredientEntity = new EntityDeletionOrUpdateAdapter<SpuIngredientEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes one ingredient row by id, leaving the spu row and the other ingredients of that
        // spu in place.
        return "DELETE FROM `spu_ingredient` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpuIngredientEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every spu row, including ones with status other than 1
        // or flagged deleted. sku, attribute and ingredient rows are not touched by this
        // statement.
        final String _query = "DELETE FROM spu";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSku = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the sku table whatever the status or deleted flag of its rows; spu rows remain.
        final String _query = "DELETE FROM sku";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAttribute = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties spu_attribute completely, independent of the other three tables.
        final String _query = "DELETE FROM spu_attribute";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllIngredient = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties spu_ingredient completely, independent of the other three tables.
        final String _query = "DELETE FROM spu_ingredient";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SpuEntity spu) {
    // Fails fast if the current thread is inside a suspending Room transaction, because this
    // blocking call cannot take part in it.
    __db.assertNotSuspendingTransaction();
    // The transaction starts before the insert. If binding or the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSpuEntity.insert(spu);
      // Marks the work for commit. Without this call, endTransaction would roll back even a
      // successful insert.
      __db.setTransactionSuccessful();
    } finally {
      // Running endTransaction in finally closes the transaction on both success and failure; it
      // commits only when the work was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SkuEntity sku) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as the spu insert: an exception here leaves the sku table as it
      // was before the call.
      __insertionAdapterOfSkuEntity.insert(sku);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SpuAttributeEntity spuAttribute) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern: the attribute row either replaces or adds one row, or the table
      // is left unchanged on failure.
      __insertionAdapterOfSpuAttributeEntity.insert(spuAttribute);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SpuIngredientEntity spuIngredient) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern: the ingredient row is written in full or not at all.
      __insertionAdapterOfSpuIngredientEntity.insert(spuIngredient);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SpuEntity spu) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows it deleted, which this method drops, so callers cannot
      // tell whether the id existed.
      __deletionAdapterOfSpuEntity.handle(spu);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SkuEntity sku) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with the spu delete, the deleted-row count is dropped, and a missing id is not
      // reported.
      __deletionAdapterOfSkuEntity.handle(sku);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SpuAttributeEntity spuAttribute) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id inside its own transaction; a missing id leaves the table unchanged without
      // error.
      __deletionAdapterOfSpuAttributeEntity.handle(spuAttribute);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SpuIngredientEntity spuIngredient) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id inside its own transaction; a missing id leaves the table unchanged without
      // error.
      __deletionAdapterOfSpuIngredientEntity.handle(spuIngredient);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in finally after
    // it ends. This lets the next call reuse the same prepared DELETE instead of preparing a new
    // one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is dropped here. An already
      // empty table simply removes 0 rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and inside finally, so the statement is handed back
      // even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllSku() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction, release order as deleteAll, applied to the sku table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSku.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSku.release(_stmt);
    }
  }

  @Override
  public void deleteAllAttribute() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction, release order as deleteAll, applied to spu_attribute.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAttribute.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAttribute.release(_stmt);
    }
  }

  @Override
  public void deleteAllIngredient() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction, release order as deleteAll, applied to spu_ingredient.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllIngredient.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllIngredient.release(_stmt);
    }
  }

  @Override
  public List<SpuEntity> queryAll() {
    // The explicit column list fixes the result order, which is why the mapping below reads by
    // position 0 to 19 instead of looking columns up by name. Reordering this list without
    // changing those indexes would put values into the wrong fields.
    final String _sql = "SELECT `spu`.`id` AS `id`, `spu`.`name` AS `name`, `spu`.`pluCode` AS `pluCode`, `spu`.`categoryId` AS `categoryId`, `spu`.`categoryId2` AS `categoryId2`, `spu`.`categoryId3` AS `categoryId3`, `spu`.`categoryName` AS `categoryName`, `spu`.`priceMode` AS `priceMode`, `spu`.`status` AS `status`, `spu`.`unitName` AS `unitName`, `spu`.`mnemonicCode` AS `mnemonicCode`, `spu`.`pointFlag` AS `pointFlag`, `spu`.`changePriceFlag` AS `changePriceFlag`, `spu`.`discountFlag` AS `discountFlag`, `spu`.`weightRate` AS `weightRate`, `spu`.`referencePrice` AS `referencePrice`, `spu`.`imgUrl` AS `imgUrl`, `spu`.`version` AS `version`, `spu`.`deleted` AS `deleted`, `spu`.`soldout` AS `soldout` FROM spu WHERE status=1 AND deleted=0";
    // Zero arguments: the filter values 1 and 0 are written into the SQL text itself, so there is
    // nothing to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means there is no
    // cancellation signal. The cursor stays open until the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count. An empty table or no matching rows returns an empty
      // list, never null.
      final List<SpuEntity> _result = new ArrayList<SpuEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpuEntity _item;
        final long _tmpId;
        // Numeric columns are read with getLong or getInt without a null check. On Android a NULL
        // stored there comes back as 0.
        _tmpId = _cursor.getLong(0);
        final String _tmpName;
        // Nullable text columns are checked with isNull first, so a stored NULL becomes Java null
        // in the entity.
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpPluCode;
        if (_cursor.isNull(2)) {
          _tmpPluCode = null;
        } else {
          _tmpPluCode = _cursor.getString(2);
        }
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(3);
        final long _tmpCategoryId2;
        _tmpCategoryId2 = _cursor.getLong(4);
        final long _tmpCategoryId3;
        _tmpCategoryId3 = _cursor.getLong(5);
        final String _tmpCategoryName;
        if (_cursor.isNull(6)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(6);
        }
        final int _tmpPriceMode;
        _tmpPriceMode = _cursor.getInt(7);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(8);
        final String _tmpUnitName;
        if (_cursor.isNull(9)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(9);
        }
        final String _tmpMnemonicCode;
        if (_cursor.isNull(10)) {
          _tmpMnemonicCode = null;
        } else {
          _tmpMnemonicCode = _cursor.getString(10);
        }
        final boolean _tmpPointFlag;
        final int _tmp;
        _tmp = _cursor.getInt(11);
        // Any nonzero stored value reads as true, which matches the 1/0 written by the insert
        // adapter.
        _tmpPointFlag = _tmp != 0;
        final boolean _tmpChangePriceFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(12);
        _tmpChangePriceFlag = _tmp_1 != 0;
        final boolean _tmpDiscountFlag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(13);
        _tmpDiscountFlag = _tmp_2 != 0;
        // weightRate and referencePrice are read as nullable Longs, so a NULL column reaches
        // DecimalConverter.fromLong as null and not as 0.
        final Long _tmp_3;
        if (_cursor.isNull(14)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(14);
        }
        final Long _tmp_4;
        if (_cursor.isNull(15)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(15);
        }
        final String _tmpImgUrl;
        if (_cursor.isNull(16)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(16);
        }
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(17);
        final boolean _tmpDeleted;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(18);
        _tmpDeleted = _tmp_5 != 0;
        final boolean _tmpSoldout;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(19);
        _tmpSoldout = _tmp_6 != 0;
        // The entity is built with its no-argument constructor and filled through setters only
        // after every column has been read.
        _item = new SpuEntity();
        _item.setId(_tmpId);
        _item.setName(_tmpName);
        _item.setPluCode(_tmpPluCode);
        _item.setCategoryId(_tmpCategoryId);
        _item.setCategoryId2(_tmpCategoryId2);
        _item.setCategoryId3(_tmpCategoryId3);
        _item.setCategoryName(_tmpCategoryName);
        _item.setPriceMode(_tmpPriceMode);
        _item.setStatus(_tmpStatus);
        _item.setUnitName(_tmpUnitName);
        _item.setMnemonicCode(_tmpMnemonicCode);
        _item.setPointFlag(_tmpPointFlag);
        _item.setChangePriceFlag(_tmpChangePriceFlag);
        _item.setDiscountFlag(_tmpDiscountFlag);
        // fromLong turns the stored long back into the value held by the entity; a null here is
        // whatever fromLong returns for null.
        _item.setWeightRate(__decimalConverter.fromLong(_tmp_3));
        _item.setReferencePrice(__decimalConverter.fromLong(_tmp_4));
        _item.setImgUrl(_tmpImgUrl);
        _item.setVersion(_tmpVersion);
        _item.setDeleted(_tmpDeleted);
        _item.setSoldout(_tmpSoldout);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so both happen even if mapping a
      // row throws.
      _cursor.close();
      // release returns the query object to Room's shared pool, so _statement must not be used
      // after this point.
      _statement.release();
    }
  }

  @Override
  public List<SkuEntity> queryAllSku() {
    // Only the deleted flag filters sku rows; status is read into the entity but not used to
    // filter, unlike the spu reads. The fixed column list again lets the mapping read by position
    // 0 to 7.
    final String _sql = "SELECT `sku`.`id` AS `id`, `sku`.`spuId` AS `spuId`, `sku`.`barcode` AS `barcode`, `sku`.`skuName` AS `skuName`, `sku`.`price` AS `price`, `sku`.`status` AS `status`, `sku`.`deleted` AS `deleted`, `sku`.`version` AS `version` FROM sku WHERE deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SkuEntity> _result = new ArrayList<SkuEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SkuEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final long _tmpSpuId;
        _tmpSpuId = _cursor.getLong(1);
        final String _tmpBarcode;
        if (_cursor.isNull(2)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(2);
        }
        final String _tmpSkuName;
        if (_cursor.isNull(3)) {
          _tmpSkuName = null;
        } else {
          _tmpSkuName = _cursor.getString(3);
        }
        final Long _tmp;
        if (_cursor.isNull(4)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(4);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(5);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(6);
        // A nonzero stored deleted value maps to true, but the WHERE clause already excludes
        // deleted=1, so rows here normally read as false.
        _tmpDeleted = _tmp_1 != 0;
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(7);
        _item = new SkuEntity();
        _item.setId(_tmpId);
        _item.setSpuId(_tmpSpuId);
        _item.setBarcode(_tmpBarcode);
        _item.setSkuName(_tmpSkuName);
        // price is read as a nullable Long first, so a NULL column is passed to fromLong as null.
        _item.setPrice(__decimalConverter.fromLong(_tmp));
        _item.setStatus(_tmpStatus);
        _item.setDeleted(_tmpDeleted);
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SpuAttributeEntity> queryAllAttribute() {
    // Returns every attribute row not flagged deleted, across all spu rows; callers group them by
    // spuId if needed.
    final String _sql = "SELECT `spu_attribute`.`id` AS `id`, `spu_attribute`.`spuId` AS `spuId`, `spu_attribute`.`name` AS `name`, `spu_attribute`.`version` AS `version`, `spu_attribute`.`deleted` AS `deleted`, `spu_attribute`.`details` AS `details` FROM spu_attribute WHERE deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SpuAttributeEntity> _result = new ArrayList<SpuAttributeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpuAttributeEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final long _tmpSpuId;
        _tmpSpuId = _cursor.getLong(1);
        final String _tmpName;
        if (_cursor.isNull(2)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(2);
        }
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(3);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(4);
        _tmpDeleted = _tmp != 0;
        final String _tmpDetails;
        if (_cursor.isNull(5)) {
          _tmpDetails = null;
        } else {
          // details is returned as stored text, without any parsing in this class.
          _tmpDetails = _cursor.getString(5);
        }
        _item = new SpuAttributeEntity();
        _item.setId(_tmpId);
        _item.setSpuId(_tmpSpuId);
        _item.setName(_tmpName);
        _item.setVersion(_tmpVersion);
        _item.setDeleted(_tmpDeleted);
        _item.setDetails(_tmpDetails);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SpuIngredientEntity> queryAllIngredient() {
    // Returns every ingredient row not flagged deleted, with the same six columns and mapping as
    // the attribute query.
    final String _sql = "SELECT `spu_ingredient`.`id` AS `id`, `spu_ingredient`.`spuId` AS `spuId`, `spu_ingredient`.`name` AS `name`, `spu_ingredient`.`version` AS `version`, `spu_ingredient`.`deleted` AS `deleted`, `spu_ingredient`.`details` AS `details` FROM spu_ingredient WHERE deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SpuIngredientEntity> _result = new ArrayList<SpuIngredientEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpuIngredientEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final long _tmpSpuId;
        _tmpSpuId = _cursor.getLong(1);
        final String _tmpName;
        if (_cursor.isNull(2)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(2);
        }
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(3);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(4);
        _tmpDeleted = _tmp != 0;
        final String _tmpDetails;
        if (_cursor.isNull(5)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(5);
        }
        _item = new SpuIngredientEntity();
        _item.setId(_tmpId);
        _item.setSpuId(_tmpSpuId);
        _item.setName(_tmpName);
        _item.setVersion(_tmpVersion);
        _item.setDeleted(_tmpDeleted);
        _item.setDetails(_tmpDetails);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SpuEntity> querySpuPage(final Integer pageNum, final Integer pageSize) {
    // offset = pageNum * pageSize - pageSize, i.e. pages are numbered from 1
    final String _sql = "SELECT * FROM spu WHERE status=1 AND deleted=0 ORDER BY id limit? offset?*?-?";
    // Four arguments carry two values: pageSize fills placeholders 1, 3 and 4, and pageNum fills
    // 2. Example: pageNum 3 with pageSize 20 binds 20, 3, 20, 20, so the offset is 3*20-20=40 and
    // rows 41 to 60 in id order come back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // pageNum and pageSize are boxed Integers and may be null. A null is bound as SQL NULL, which
    // also makes the offset expression NULL.
    if (pageSize == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageSize);
    }
    _argIndex = 2;
    if (pageNum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageNum);
    }
    _argIndex = 3;
    if (pageSize == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageSize);
    }
    _argIndex = 4;
    if (pageSize == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageSize);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * does not promise a column order, so each index is looked up by name once before
      // the loop. A missing column throws IllegalArgumentException here instead of misreading
      // data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId2");
      final int _cursorIndexOfCategoryId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId3");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfPriceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonicCode");
      final int _cursorIndexOfPointFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointFlag");
      final int _cursorIndexOfChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "changePriceFlag");
      final int _cursorIndexOfDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "discountFlag");
      final int _cursorIndexOfWeightRate = CursorUtil.getColumnIndexOrThrow(_cursor, "weightRate");
      final int _cursorIndexOfReferencePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "referencePrice");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSoldout = CursorUtil.getColumnIndexOrThrow(_cursor, "soldout");
      // An empty page, for example a pageNum past the last row, gives an empty list and not null.
      final List<SpuEntity> _result = new ArrayList<SpuEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpuEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPluCode;
        if (_cursor.isNull(_cursorIndexOfPluCode)) {
          _tmpPluCode = null;
        } else {
          _tmpPluCode = _cursor.getString(_cursorIndexOfPluCode);
        }
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final long _tmpCategoryId2;
        _tmpCategoryId2 = _cursor.getLong(_cursorIndexOfCategoryId2);
        final long _tmpCategoryId3;
        _tmpCategoryId3 = _cursor.getLong(_cursorIndexOfCategoryId3);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final int _tmpPriceMode;
        _tmpPriceMode = _cursor.getInt(_cursorIndexOfPriceMode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        final String _tmpMnemonicCode;
        if (_cursor.isNull(_cursorIndexOfMnemonicCode)) {
          _tmpMnemonicCode = null;
        } else {
          _tmpMnemonicCode = _cursor.getString(_cursorIndexOfMnemonicCode);
        }
        final boolean _tmpPointFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPointFlag);
        _tmpPointFlag = _tmp != 0;
        final boolean _tmpChangePriceFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChangePriceFlag);
        _tmpChangePriceFlag = _tmp_1 != 0;
        final boolean _tmpDiscountFlag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDiscountFlag);
        _tmpDiscountFlag = _tmp_2 != 0;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfWeightRate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfWeightRate);
        }
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfReferencePrice)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfReferencePrice);
        }
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        final boolean _tmpDeleted;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_5 != 0;
        final boolean _tmpSoldout;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSoldout);
        _tmpSoldout = _tmp_6 != 0;
        // Row mapping matches queryAll field for field; only the column indexes come from the name
        // lookup above.
        _item = new SpuEntity();
        _item.setId(_tmpId);
        _item.setName(_tmpName);
        _item.setPluCode(_tmpPluCode);
        _item.setCategoryId(_tmpCategoryId);
        _item.setCategoryId2(_tmpCategoryId2);
        _item.setCategoryId3(_tmpCategoryId3);
        _item.setCategoryName(_tmpCategoryName);
        _item.setPriceMode(_tmpPriceMode);
        _item.setStatus(_tmpStatus);
        _item.setUnitName(_tmpUnitName);
        _item.setMnemonicCode(_tmpMnemonicCode);
        _item.setPointFlag(_tmpPointFlag);
        _item.setChangePriceFlag(_tmpChangePriceFlag);
        _item.setDiscountFlag(_tmpDiscountFlag);
        _item.setWeightRate(__decimalConverter.fromLong(_tmp_3));
        _item.setReferencePrice(__decimalConverter.fromLong(_tmp_4));
        _item.setImgUrl(_tmpImgUrl);
        _item.setVersion(_tmpVersion);
        _item.setDeleted(_tmpDeleted);
        _item.setSoldout(_tmpSoldout);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SpuEntity> queryNormalSpuPage(final Integer pageNum, final Integer pageSize) {
    // offset = pageNum * pageSize - pageSize, i.e. pages are numbered from 1
    final String _sql = "SELECT * FROM spu WHERE priceMode=0 AND status=1 AND deleted=0 ORDER BY id limit? offset?*?-?";
    // Bind order is the same as querySpuPage: pageSize, pageNum, pageSize, pageSize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (pageSize == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageSize);
    }
    _argIndex = 2;
    if (pageNum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageNum);
    }
    _argIndex = 3;
    if (pageSize == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageSize);
    }
    _argIndex = 4;
    if (pageSize == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageSize);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, because SELECT * fixes no order that positional
      // reads could depend on.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId2");
      final int _cursorIndexOfCategoryId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId3");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfPriceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonicCode");
      final int _cursorIndexOfPointFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointFlag");
      final int _cursorIndexOfChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "changePriceFlag");
      final int _cursorIndexOfDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "discountFlag");
      final int _cursorIndexOfWeightRate = CursorUtil.getColumnIndexOrThrow(_cursor, "weightRate");
      final int _cursorIndexOfReferencePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "referencePrice");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSoldout = CursorUtil.getColumnIndexOrThrow(_cursor, "soldout");
      final List<SpuEntity> _result = new ArrayList<SpuEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpuEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPluCode;
        if (_cursor.isNull(_cursorIndexOfPluCode)) {
          _tmpPluCode = null;
        } else {
          _tmpPluCode = _cursor.getString(_cursorIndexOfPluCode);
        }
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final long _tmpCategoryId2;
        _tmpCategoryId2 = _cursor.getLong(_cursorIndexOfCategoryId2);
        final long _tmpCategoryId3;
        _tmpCategoryId3 = _cursor.getLong(_cursorIndexOfCategoryId3);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final int _tmpPriceMode;
        _tmpPriceMode = _cursor.getInt(_cursorIndexOfPriceMode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        final String _tmpMnemonicCode;
        if (_cursor.isNull(_cursorIndexOfMnemonicCode)) {
          _tmpMnemonicCode = null;
        } else {
          _tmpMnemonicCode = _cursor.getString(_cursorIndexOfMnemonicCode);
        }
        final boolean _tmpPointFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPointFlag);
        _tmpPointFlag = _tmp != 0;
        final boolean _tmpChangePriceFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChangePriceFlag);
        _tmpChangePriceFlag = _tmp_1 != 0;
        final boolean _tmpDiscountFlag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDiscountFlag);
        _tmpDiscountFlag = _tmp_2 != 0;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfWeightRate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfWeightRate);
        }
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfReferencePrice)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfReferencePrice);
        }
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        final boolean _tmpDeleted;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_5 != 0;
        final boolean _tmpSoldout;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSoldout);
        _tmpSoldout = _tmp_6 != 0;
        _item = new SpuEntity();
        _item.setId(_tmpId);
        _item.setName(_tmpName);
        _item.setPluCode(_tmpPluCode);
        _item.setCategoryId(_tmpCategoryId);
        _item.setCategoryId2(_tmpCategoryId2);
        _item.setCategoryId3(_tmpCategoryId3);
        _item.setCategoryName(_tmpCategoryName);
        // priceMode is still mapped even though the filter makes it 0 for every row returned here.
        _item.setPriceMode(_tmpPriceMode);
        _item.setStatus(_tmpStatus);
        _item.setUnitName(_tmpUnitName);
        _item.setMnemonicCode(_tmpMnemonicCode);
        _item.setPointFlag(_tmpPointFlag);
        _item.setChangePriceFlag(_tmpChangePriceFlag);
        _item.setDiscountFlag(_tmpDiscountFlag);
        _item.setWeightRate(__decimalConverter.fromLong(_tmp_3));
        _item.setReferencePrice(__decimalConverter.fromLong(_tmp_4));
        _item.setImgUrl(_tmpImgUrl);
        _item.setVersion(_tmpVersion);
        _item.setDeleted(_tmpDeleted);
        _item.setSoldout(_tmpSoldout);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SpuEntity> querySpuByCategoryId(final long categoryId, final Integer pageNum,
      final Integer pageSize) {
    // offset = pageNum * pageSize - pageSize, i.e. pages are numbered from 1
    final String _sql = "SELECT * FROM spu WHERE (categoryId=? OR categoryId2=? OR categoryId3=?) AND status=1 AND deleted=0 ORDER BY id limit? offset?*?-?";
    // Seven arguments: categoryId fills 1 to 3, then pageSize, pageNum, pageSize, pageSize fill 4
    // to 7. Example: categoryId 5, pageNum 1, pageSize 10 gives offset 1*10-10=0, the first ten
    // matching rows by id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    // categoryId is a primitive long, so unlike the page values it is never bound as NULL.
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 4;
    if (pageSize == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageSize);
    }
    _argIndex = 5;
    if (pageNum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageNum);
    }
    _argIndex = 6;
    if (pageSize == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageSize);
    }
    _argIndex = 7;
    if (pageSize == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageSize);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name-based index lookup, as in the other SELECT * queries.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId2");
      final int _cursorIndexOfCategoryId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId3");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfPriceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonicCode");
      final int _cursorIndexOfPointFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointFlag");
      final int _cursorIndexOfChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "changePriceFlag");
      final int _cursorIndexOfDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "discountFlag");
      final int _cursorIndexOfWeightRate = CursorUtil.getColumnIndexOrThrow(_cursor, "weightRate");
      final int _cursorIndexOfReferencePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "referencePrice");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSoldout = CursorUtil.getColumnIndexOrThrow(_cursor, "soldout");
      final List<SpuEntity> _result = new ArrayList<SpuEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpuEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPluCode;
        if (_cursor.isNull(_cursorIndexOfPluCode)) {
          _tmpPluCode = null;
        } else {
          _tmpPluCode = _cursor.getString(_cursorIndexOfPluCode);
        }
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final long _tmpCategoryId2;
        _tmpCategoryId2 = _cursor.getLong(_cursorIndexOfCategoryId2);
        final long _tmpCategoryId3;
        _tmpCategoryId3 = _cursor.getLong(_cursorIndexOfCategoryId3);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final int _tmpPriceMode;
        _tmpPriceMode = _cursor.getInt(_cursorIndexOfPriceMode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        final String _tmpMnemonicCode;
        if (_cursor.isNull(_cursorIndexOfMnemonicCode)) {
          _tmpMnemonicCode = null;
        } else {
          _tmpMnemonicCode = _cursor.getString(_cursorIndexOfMnemonicCode);
        }
        final boolean _tmpPointFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPointFlag);
        _tmpPointFlag = _tmp != 0;
        final boolean _tmpChangePriceFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChangePriceFlag);
        _tmpChangePriceFlag = _tmp_1 != 0;
        final boolean _tmpDiscountFlag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDiscountFlag);
        _tmpDiscountFlag = _tmp_2 != 0;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfWeightRate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfWeightRate);
        }
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfReferencePrice)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfReferencePrice);
        }
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        final boolean _tmpDeleted;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_5 != 0;
        final boolean _tmpSoldout;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSoldout);
        _tmpSoldout = _tmp_6 != 0;
        _item = new SpuEntity();
        _item.setId(_tmpId);
        _item.setName(_tmpName);
        _item.setPluCode(_tmpPluCode);
        _item.setCategoryId(_tmpCategoryId);
        _item.setCategoryId2(_tmpCategoryId2);
        _item.setCategoryId3(_tmpCategoryId3);
        _item.setCategoryName(_tmpCategoryName);
        _item.setPriceMode(_tmpPriceMode);
        _item.setStatus(_tmpStatus);
        _item.setUnitName(_tmpUnitName);
        _item.setMnemonicCode(_tmpMnemonicCode);
        _item.setPointFlag(_tmpPointFlag);
        _item.setChangePriceFlag(_tmpChangePriceFlag);
        _item.setDiscountFlag(_tmpDiscountFlag);
        _item.setWeightRate(__decimalConverter.fromLong(_tmp_3));
        _item.setReferencePrice(__decimalConverter.fromLong(_tmp_4));
        _item.setImgUrl(_tmpImgUrl);
        _item.setVersion(_tmpVersion);
        _item.setDeleted(_tmpDeleted);
        _item.setSoldout(_tmpSoldout);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SpuEntity> queryNormalSpuByCategoryId(final long categoryId, final Integer pageNum,
      final Integer pageSize) {
    // offset = pageNum * pageSize - pageSize, i.e. pages are numbered from 1
    final String _sql = "SELECT * FROM spu WHERE priceMode=0 AND (categoryId=? OR categoryId2=? OR categoryId3=?) AND status=1 AND deleted=0 ORDER BY id limit? offset?*?-?";
    // Same seven-placeholder layout as querySpuByCategoryId: categoryId three times, then
    // pageSize, pageNum, pageSize, pageSize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 4;
    if (pageSize == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageSize);
    }
    _argIndex = 5;
    if (pageNum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageNum);
    }
    _argIndex = 6;
    if (pageSize == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageSize);
    }
    _argIndex = 7;
    if (pageSize == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageSize);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a column missing from the result throws before any row is
      // mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId2");
      final int _cursorIndexOfCategoryId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId3");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfPriceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonicCode");
      final int _cursorIndexOfPointFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointFlag");
      final int _cursorIndexOfChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "changePriceFlag");
      final int _cursorIndexOfDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "discountFlag");
      final int _cursorIndexOfWeightRate = CursorUtil.getColumnIndexOrThrow(_cursor, "weightRate");
      final int _cursorIndexOfReferencePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "referencePrice");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSoldout = CursorUtil.getColumnIndexOrThrow(_cursor, "soldout");
      final List<SpuEntity> _result = new ArrayList<SpuEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpuEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPluCode;
        if (_cursor.isNull(_cursorIndexOfPluCode)) {
          _tmpPluCode = null;
        } else {
          _tmpPluCode = _cursor.getString(_cursorIndexOfPluCode);
        }
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final long _tmpCategoryId2;
        _tmpCategoryId2 = _cursor.getLong(_cursorIndexOfCategoryId2);
        final long _tmpCategoryId3;
        _tmpCategoryId3 = _cursor.getLong(_cursorIndexOfCategoryId3);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final int _tmpPriceMode;
        _tmpPriceMode = _cursor.getInt(_cursorIndexOfPriceMode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        final String _tmpMnemonicCode;
        if (_cursor.isNull(_cursorIndexOfMnemonicCode)) {
          _tmpMnemonicCode = null;
        } else {
          _tmpMnemonicCode = _cursor.getString(_cursorIndexOfMnemonicCode);
        }
        final boolean _tmpPointFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPointFlag);
        _tmpPointFlag = _tmp != 0;
        final boolean _tmpChangePriceFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChangePriceFlag);
        _tmpChangePriceFlag = _tmp_1 != 0;
        final boolean _tmpDiscountFlag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDiscountFlag);
        _tmpDiscountFlag = _tmp_2 != 0;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfWeightRate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfWeightRate);
        }
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfReferencePrice)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfReferencePrice);
        }
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        final boolean _tmpDeleted;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_5 != 0;
        final boolean _tmpSoldout;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSoldout);
        _tmpSoldout = _tmp_6 != 0;
        _item = new SpuEntity();
        _item.setId(_tmpId);
        _item.setName(_tmpName);
        _item.setPluCode(_tmpPluCode);
        _item.setCategoryId(_tmpCategoryId);
        _item.setCategoryId2(_tmpCategoryId2);
        _item.setCategoryId3(_tmpCategoryId3);
        _item.setCategoryName(_tmpCategoryName);
        _item.setPriceMode(_tmpPriceMode);
        _item.setStatus(_tmpStatus);
        _item.setUnitName(_tmpUnitName);
        _item.setMnemonicCode(_tmpMnemonicCode);
        _item.setPointFlag(_tmpPointFlag);
        _item.setChangePriceFlag(_tmpChangePriceFlag);
        _item.setDiscountFlag(_tmpDiscountFlag);
        _item.setWeightRate(__decimalConverter.fromLong(_tmp_3));
        _item.setReferencePrice(__decimalConverter.fromLong(_tmp_4));
        _item.setImgUrl(_tmpImgUrl);
        _item.setVersion(_tmpVersion);
        _item.setDeleted(_tmpDeleted);
        _item.setSoldout(_tmpSoldout);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SpuEntity> searchSpu(final String value, final Integer pageNum, final Integer pageSize) {
    // offset = pageNum * pageSize - pageSize, i.e. pages are numbered from 1
    final String _sql = "SELECT DISTINCT * FROM spu WHERE (mnemonicCode LIKE '%' || ? || '%' OR name LIKE '%' || ? || '%') AND status=1 AND deleted=0 ORDER BY mnemonicCode limit? offset?*?-?";
    // Six arguments: value fills 1 and 2, then the same four paging values. Example: value "ab",
    // pageNum 2, pageSize 15 gives offset 2*15-15=15 and returns matches 16 to 30.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // Both LIKE placeholders get the same value, so name and mnemonicCode are searched with one
    // pattern.
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    _argIndex = 2;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    _argIndex = 3;
    if (pageSize == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageSize);
    }
    _argIndex = 4;
    if (pageNum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageNum);
    }
    _argIndex = 5;
    if (pageSize == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageSize);
    }
    _argIndex = 6;
    if (pageSize == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pageSize);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name before the loop, so a missing column fails before any
      // entity is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId2");
      final int _cursorIndexOfCategoryId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId3");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfPriceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonicCode");
      final int _cursorIndexOfPointFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointFlag");
      final int _cursorIndexOfChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "changePriceFlag");
      final int _cursorIndexOfDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "discountFlag");
      final int _cursorIndexOfWeightRate = CursorUtil.getColumnIndexOrThrow(_cursor, "weightRate");
      final int _cursorIndexOfReferencePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "referencePrice");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSoldout = CursorUtil.getColumnIndexOrThrow(_cursor, "soldout");
      final List<SpuEntity> _result = new ArrayList<SpuEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpuEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPluCode;
        if (_cursor.isNull(_cursorIndexOfPluCode)) {
          _tmpPluCode = null;
        } else {
          _tmpPluCode = _cursor.getString(_cursorIndexOfPluCode);
        }
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final long _tmpCategoryId2;
        _tmpCategoryId2 = _cursor.getLong(_cursorIndexOfCategoryId2);
        final long _tmpCategoryId3;
        _tmpCategoryId3 = _cursor.getLong(_cursorIndexOfCategoryId3);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final int _tmpPriceMode;
        _tmpPriceMode = _cursor.getInt(_cursorIndexOfPriceMode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        final String _tmpMnemonicCode;
        if (_cursor.isNull(_cursorIndexOfMnemonicCode)) {
          _tmpMnemonicCode = null;
        } else {
          _tmpMnemonicCode = _cursor.getString(_cursorIndexOfMnemonicCode);
        }
        final boolean _tmpPointFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPointFlag);
        _tmpPointFlag = _tmp != 0;
        final boolean _tmpChangePriceFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChangePriceFlag);
        _tmpChangePriceFlag = _tmp_1 != 0;
        final boolean _tmpDiscountFlag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDiscountFlag);
        _tmpDiscountFlag = _tmp_2 != 0;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfWeightRate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfWeightRate);
        }
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfReferencePrice)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfReferencePrice);
        }
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        final boolean _tmpDeleted;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_5 != 0;
        final boolean _tmpSoldout;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSoldout);
        _tmpSoldout = _tmp_6 != 0;
        _item = new SpuEntity();
        _item.setId(_tmpId);
        _item.setName(_tmpName);
        _item.setPluCode(_tmpPluCode);
        _item.setCategoryId(_tmpCategoryId);
        _item.setCategoryId2(_tmpCategoryId2);
        _item.setCategoryId3(_tmpCategoryId3);
        _item.setCategoryName(_tmpCategoryName);
        _item.setPriceMode(_tmpPriceMode);
        _item.setStatus(_tmpStatus);
        _item.setUnitName(_tmpUnitName);
        _item.setMnemonicCode(_tmpMnemonicCode);
        _item.setPointFlag(_tmpPointFlag);
        _item.setChangePriceFlag(_tmpChangePriceFlag);
        _item.setDiscountFlag(_tmpDiscountFlag);
        _item.setWeightRate(__decimalConverter.fromLong(_tmp_3));
        _item.setReferencePrice(__decimalConverter.fromLong(_tmp_4));
        _item.setImgUrl(_tmpImgUrl);
        _item.setVersion(_tmpVersion);
        _item.setDeleted(_tmpDeleted);
        _item.setSoldout(_tmpSoldout);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SpuEntity querySpuById(final long spuId) {
    // limit 1 plus moveToFirst gives at most one entity. null is returned both when no row has the
    // id and when the row exists but has a status other than 1 or its deleted flag set.
    final String _sql = "SELECT * FROM spu WHERE id=? AND status=1 AND deleted=0 limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, spuId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pluCode");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId2");
      final int _cursorIndexOfCategoryId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId3");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfPriceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonicCode");
      final int _cursorIndexOfPointFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pointFlag");
      final int _cursorIndexOfChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "changePriceFlag");
      final int _cursorIndexOfDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "discountFlag");
      final int _cursorIndexOfWeightRate = CursorUtil.getColumnIndexOrThrow(_cursor, "weightRate");
      final int _cursorIndexOfReferencePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "referencePrice");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfSoldout = CursorUtil.getColumnIndexOrThrow(_cursor, "soldout");
      final SpuEntity _result;
      // moveToFirst returns false on an empty cursor, which leads to the null branch.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPluCode;
        if (_cursor.isNull(_cursorIndexOfPluCode)) {
          _tmpPluCode = null;
        } else {
          _tmpPluCode = _cursor.getString(_cursorIndexOfPluCode);
        }
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final long _tmpCategoryId2;
        _tmpCategoryId2 = _cursor.getLong(_cursorIndexOfCategoryId2);
        final long _tmpCategoryId3;
        _tmpCategoryId3 = _cursor.getLong(_cursorIndexOfCategoryId3);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final int _tmpPriceMode;
        _tmpPriceMode = _cursor.getInt(_cursorIndexOfPriceMode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        final String _tmpMnemonicCode;
        if (_cursor.isNull(_cursorIndexOfMnemonicCode)) {
          _tmpMnemonicCode = null;
        } else {
          _tmpMnemonicCode = _cursor.getString(_cursorIndexOfMnemonicCode);
        }
        final boolean _tmpPointFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPointFlag);
        _tmpPointFlag = _tmp != 0;
        final boolean _tmpChangePriceFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChangePriceFlag);
        _tmpChangePriceFlag = _tmp_1 != 0;
        final boolean _tmpDiscountFlag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDiscountFlag);
        _tmpDiscountFlag = _tmp_2 != 0;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfWeightRate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfWeightRate);
        }
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfReferencePrice)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfReferencePrice);
        }
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        final boolean _tmpDeleted;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_5 != 0;
        final boolean _tmpSoldout;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSoldout);
        _tmpSoldout = _tmp_6 != 0;
        _result = new SpuEntity();
        _result.setId(_tmpId);
        _result.setName(_tmpName);
        _result.setPluCode(_tmpPluCode);
        _result.setCategoryId(_tmpCategoryId);
        _result.setCategoryId2(_tmpCategoryId2);
        _result.setCategoryId3(_tmpCategoryId3);
        _result.setCategoryName(_tmpCategoryName);
        _result.setPriceMode(_tmpPriceMode);
        _result.setStatus(_tmpStatus);
        _result.setUnitName(_tmpUnitName);
        _result.setMnemonicCode(_tmpMnemonicCode);
        _result.setPointFlag(_tmpPointFlag);
        _result.setChangePriceFlag(_tmpChangePriceFlag);
        _result.setDiscountFlag(_tmpDiscountFlag);
        _result.setWeightRate(__decimalConverter.fromLong(_tmp_3));
        _result.setReferencePrice(__decimalConverter.fromLong(_tmp_4));
        _result.setImgUrl(_tmpImgUrl);
        _result.setVersion(_tmpVersion);
        _result.setDeleted(_tmpDeleted);
        _result.setSoldout(_tmpSoldout);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SkuEntity> querySkuBySpuId(final long spuId) {
    // Returns every non-deleted sku of the spu regardless of status, in no declared order. An
    // unknown spuId gives an empty list.
    final String _sql = "SELECT * FROM sku WHERE spuId=? AND deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, spuId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpuId = CursorUtil.getColumnIndexOrThrow(_cursor, "spuId");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // Presized to the row count; the result list is never null.
      final List<SkuEntity> _result = new ArrayList<SkuEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SkuEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpSpuId;
        _tmpSpuId = _cursor.getLong(_cursorIndexOfSpuId);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final String _tmpSkuName;
        if (_cursor.isNull(_cursorIndexOfSkuName)) {
          _tmpSkuName = null;
        } else {
          _tmpSkuName = _cursor.getString(_cursorIndexOfSkuName);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPrice);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item = new SkuEntity();
        _item.setId(_tmpId);
        _item.setSpuId(_tmpSpuId);
        _item.setBarcode(_tmpBarcode);
        _item.setSkuName(_tmpSkuName);
        _item.setPrice(__decimalConverter.fromLong(_tmp));
        _item.setStatus(_tmpStatus);
        _item.setDeleted(_tmpDeleted);
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SkuEntity querySkuById(final long skuId) {
    // The SQL has no limit, but only the first cursor row is mapped, so any further matching rows
    // are ignored.
    final String _sql = "SELECT * FROM sku WHERE id=? AND deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skuId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpuId = CursorUtil.getColumnIndexOrThrow(_cursor, "spuId");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final SkuEntity _result;
      // Reads at most one row: null when the id is absent or the row is flagged deleted.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpSpuId;
        _tmpSpuId = _cursor.getLong(_cursorIndexOfSpuId);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final String _tmpSkuName;
        if (_cursor.isNull(_cursorIndexOfSkuName)) {
          _tmpSkuName = null;
        } else {
          _tmpSkuName = _cursor.getString(_cursorIndexOfSkuName);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPrice);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _result = new SkuEntity();
        _result.setId(_tmpId);
        _result.setSpuId(_tmpSpuId);
        _result.setBarcode(_tmpBarcode);
        _result.setSkuName(_tmpSkuName);
        _result.setPrice(__decimalConverter.fromLong(_tmp));
        _result.setStatus(_tmpStatus);
        _result.setDeleted(_tmpDeleted);
        _result.setVersion(_tmpVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SkuEntity querySkuBySpuId1(final long spuId) {
    // There is no ORDER BY, so when an spu has several skus, which one comes back is left to
    // SQLite. null is returned when the spu has no undeleted sku.
    final String _sql = "SELECT * FROM sku WHERE spuId=? AND deleted=0 limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, spuId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpuId = CursorUtil.getColumnIndexOrThrow(_cursor, "spuId");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfSkuName = CursorUtil.getColumnIndexOrThrow(_cursor, "skuName");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final SkuEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpSpuId;
        _tmpSpuId = _cursor.getLong(_cursorIndexOfSpuId);
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final String _tmpSkuName;
        if (_cursor.isNull(_cursorIndexOfSkuName)) {
          _tmpSkuName = null;
        } else {
          _tmpSkuName = _cursor.getString(_cursorIndexOfSkuName);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPrice);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _result = new SkuEntity();
        _result.setId(_tmpId);
        _result.setSpuId(_tmpSpuId);
        _result.setBarcode(_tmpBarcode);
        _result.setSkuName(_tmpSkuName);
        _result.setPrice(__decimalConverter.fromLong(_tmp));
        _result.setStatus(_tmpStatus);
        _result.setDeleted(_tmpDeleted);
        _result.setVersion(_tmpVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SpuAttributeEntity> queryAttributeBySpuId(final long spuId) {
    // All non-deleted attribute rows of one spu. An unknown spuId gives an empty list, not null.
    final String _sql = "SELECT * FROM spu_attribute WHERE spuId=? AND deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, spuId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpuId = CursorUtil.getColumnIndexOrThrow(_cursor, "spuId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final List<SpuAttributeEntity> _result = new ArrayList<SpuAttributeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpuAttributeEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpSpuId;
        _tmpSpuId = _cursor.getLong(_cursorIndexOfSpuId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp != 0;
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        _item = new SpuAttributeEntity();
        _item.setId(_tmpId);
        _item.setSpuId(_tmpSpuId);
        _item.setName(_tmpName);
        _item.setVersion(_tmpVersion);
        _item.setDeleted(_tmpDeleted);
        _item.setDetails(_tmpDetails);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SpuIngredientEntity> queryIngredientBySpuId(final long spuId) {
    // All non-deleted ingredient rows of one spu, mapped exactly like the attribute query.
    final String _sql = "SELECT * FROM spu_ingredient WHERE spuId=? AND deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, spuId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpuId = CursorUtil.getColumnIndexOrThrow(_cursor, "spuId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final List<SpuIngredientEntity> _result = new ArrayList<SpuIngredientEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpuIngredientEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpSpuId;
        _tmpSpuId = _cursor.getLong(_cursorIndexOfSpuId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp != 0;
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        _item = new SpuIngredientEntity();
        _item.setId(_tmpId);
        _item.setSpuId(_tmpSpuId);
        _item.setName(_tmpName);
        _item.setVersion(_tmpVersion);
        _item.setDeleted(_tmpDeleted);
        _item.setDetails(_tmpDetails);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SkuEntity queryTempSku() {
    // Finds the sku carrying the barcode literal written in this SQL. The explicit column list
    // lets the mapping read by position 0 to 7.
    final String _sql = "SELECT `sku`.`id` AS `id`, `sku`.`spuId` AS `spuId`, `sku`.`barcode` AS `barcode`, `sku`.`skuName` AS `skuName`, `sku`.`price` AS `price`, `sku`.`status` AS `status`, `sku`.`deleted` AS `deleted`, `sku`.`version` AS `version` FROM sku WHERE barcode='L000000' AND deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SkuEntity _result;
      // null when no undeleted row has that barcode. If several match, only the first cursor row
      // is used.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final long _tmpSpuId;
        _tmpSpuId = _cursor.getLong(1);
        final String _tmpBarcode;
        if (_cursor.isNull(2)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(2);
        }
        final String _tmpSkuName;
        if (_cursor.isNull(3)) {
          _tmpSkuName = null;
        } else {
          _tmpSkuName = _cursor.getString(3);
        }
        final Long _tmp;
        if (_cursor.isNull(4)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(4);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(5);
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(6);
        _tmpDeleted = _tmp_1 != 0;
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(7);
        _result = new SkuEntity();
        _result.setId(_tmpId);
        _result.setSpuId(_tmpSpuId);
        _result.setBarcode(_tmpBarcode);
        _result.setSkuName(_tmpSkuName);
        _result.setPrice(__decimalConverter.fromLong(_tmp));
        _result.setStatus(_tmpStatus);
        _result.setDeleted(_tmpDeleted);
        _result.setVersion(_tmpVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an immutable empty list. The only converter this class uses is the DecimalConverter it
  // creates in its own field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
