/*
 * Stores and loads printer settings in a SQLite table named `printer` through Room, converting
 * each PrinterEntity to a 14-column row and back. The constructor builds reusable insert and
 * delete statements once, tied to the one RoomDatabase. Each write method runs its statement
 * inside its own transaction. Each read acquires a pooled query, binds its argument, copies cursor
 * columns into new entities, and then closes the cursor and releases the query. Reads and
 * deleteById skip rows whose `deleted` flag is non-zero, while delete(entity) and deleteAll remove
 * rows whatever that flag holds.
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

import com.braberia.ipos.food.database.entity.printer.PrinterEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PrinterDao on top of a RoomDatabase; its statement objects are created once per
 * instance and reused by every later call on it.
 */
@SuppressWarnings("unchecked")
public final class PrinterDao_Impl implements PrinterDao {
  /**
   * Database handle that every adapter, shared statement and query below runs against; all
   * transactions begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes one entity with INSERT OR REPLACE, so a row that conflicts with a unique constraint of
   * the table is replaced instead of making the insert fail.
   */
  private final EntityInsertionAdapter<PrinterEntity> __insertionAdapterOfPrinterEntity;

  /**
   * Removes a row by `id` alone, so unlike deleteById it also removes rows already flagged as
   * deleted.
   */
  private final EntityDeletionOrUpdateAdapter<PrinterEntity> __deletionAdapterOfPrinterEntity;

  /**
   * Statement behind deleteAll; it has no WHERE clause and so removes every row, flagged or not.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Statement behind deleteById; the `deleted=0` condition means a row already flagged as deleted
   * is left in the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public PrinterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrinterEntity = new EntityInsertionAdapter<PrinterEntity>(__db) {
      @Override
      public String createQuery() {
        // The 14 placeholders are filled by bind() at indexes 1 to 14 in this exact column order,
        // so adding, removing or reordering a column means changing this list and every bind index
        // together.
        return "INSERT OR REPLACE INTO `printer` (`id`,`usbDeviceModel`,`printerType`,`deviceType`,`connType`,`ipAddr`,`netPort`,`printerInfo`,`purpose`,`name`,`receiptSize`,`receipts`,`isConnected`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinterEntity value) {
        // Each nullable string is bound as SQL NULL when absent, because bindString is never
        // handed a null value here.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUsbDeviceModel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsbDeviceModel());
        }
        // The two type numbers are bound without a null check and are always written as integers.
        stmt.bindLong(3, value.getPrinterType());
        stmt.bindLong(4, value.getDeviceType());
        if (value.getConnType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConnType());
        }
        if (value.getIpAddr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIpAddr());
        }
        if (value.getNetPort() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNetPort());
        }
        if (value.getPrinterInfo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrinterInfo());
        }
        if (value.getPurpose() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPurpose());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getReceiptSize() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReceiptSize());
        }
        if (value.getReceipts() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReceipts());
        }
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0; the read methods
        // turn any non-zero value back into true.
        _tmp = value.isConnected() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
      }
    };
    // Adapter used by delete(entity); only the entity's id is bound, so its other fields play no
    // part in which row is removed.
    this.__deletionAdapterOfPrinterEntity = new EntityDeletionOrUpdateAdapter<PrinterEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `printer` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinterEntity value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so deleting an entity
        // without an id removes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Used only by deleteAll.
        final String _query = "DELETE FROM printer";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Used only by deleteById; its single placeholder is filled with the printer id.
        final String _query = "DELETE FROM printer WHERE id=? AND deleted=0";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PrinterEntity printer) {
    // Room check that the call is not made from inside a suspending transaction; it runs before
    // any database work starts.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; if the insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrinterEntity.insert(printer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PrinterEntity printer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns how many rows were deleted, but that count is discarded, so a caller
      // can't tell whether a row matched.
      __deletionAdapterOfPrinterEntity.handle(printer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of removed rows is ignored; an empty table simply removes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(final String printerId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the id is bound, because binding happens on the acquired
    // statement itself.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so deleteById(null) changes nothing.
    if (printerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, printerId);
    }
    __db.beginTransaction();
    try {
      // Only rows with both the given id and `deleted=0` are removed; the count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public PrinterEntity queryById(final String printerId) {
    // Selects with `*`, so column positions are not fixed in the SQL and are looked up by name
    // below.
    final String _sql = "SELECT * FROM printer WHERE id=? AND deleted=0";
    // Takes a pooled query with one argument slot; it must be released in the finally block so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, so the query matches nothing and the method returns null.
    if (printerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, printerId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly with no cursor copy (false) and no cancellation signal (null).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name; getColumnIndexOrThrow throws when a column is
      // missing, so a table without one of these 14 columns fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsbDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "usbDeviceModel");
      final int _cursorIndexOfPrinterType = CursorUtil.getColumnIndexOrThrow(_cursor, "printerType");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfConnType = CursorUtil.getColumnIndexOrThrow(_cursor, "connType");
      final int _cursorIndexOfIpAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddr");
      final int _cursorIndexOfNetPort = CursorUtil.getColumnIndexOrThrow(_cursor, "netPort");
      final int _cursorIndexOfPrinterInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "printerInfo");
      final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfReceiptSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptSize");
      final int _cursorIndexOfReceipts = CursorUtil.getColumnIndexOrThrow(_cursor, "receipts");
      final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnected");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final PrinterEntity _result;
      // Only the first row is read; any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        _result = new PrinterEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.setId(null);
        } else {
          _result.setId(_cursor.getString(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfUsbDeviceModel)) {
          _result.setUsbDeviceModel(null);
        } else {
          _result.setUsbDeviceModel(_cursor.getString(_cursorIndexOfUsbDeviceModel));
        }
        // The two integer columns are read with getInt and set without a null check, unlike the
        // string columns above.
        _result.setPrinterType(_cursor.getInt(_cursorIndexOfPrinterType));
        _result.setDeviceType(_cursor.getInt(_cursorIndexOfDeviceType));
        if (_cursor.isNull(_cursorIndexOfConnType)) {
          _result.setConnType(null);
        } else {
          _result.setConnType(_cursor.getString(_cursorIndexOfConnType));
        }
        if (_cursor.isNull(_cursorIndexOfIpAddr)) {
          _result.setIpAddr(null);
        } else {
          _result.setIpAddr(_cursor.getString(_cursorIndexOfIpAddr));
        }
        if (_cursor.isNull(_cursorIndexOfNetPort)) {
          _result.setNetPort(null);
        } else {
          _result.setNetPort(_cursor.getString(_cursorIndexOfNetPort));
        }
        if (_cursor.isNull(_cursorIndexOfPrinterInfo)) {
          _result.setPrinterInfo(null);
        } else {
          _result.setPrinterInfo(_cursor.getString(_cursorIndexOfPrinterInfo));
        }
        if (_cursor.isNull(_cursorIndexOfPurpose)) {
          _result.setPurpose(null);
        } else {
          _result.setPurpose(_cursor.getString(_cursorIndexOfPurpose));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfReceiptSize)) {
          _result.setReceiptSize(null);
        } else {
          _result.setReceiptSize(_cursor.getString(_cursorIndexOfReceiptSize));
        }
        if (_cursor.isNull(_cursorIndexOfReceipts)) {
          _result.setReceipts(null);
        } else {
          _result.setReceipts(_cursor.getString(_cursorIndexOfReceipts));
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsConnected);
        // Non-zero means true: a stored 1 gives true and a stored 0 gives false.
        _result.setConnected(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _result.setDeleted(_tmp_1 != 0);
      } else {
        // Null is returned both when no row has this id and when the only matching row is flagged
        // as deleted.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to its pool, and this runs even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PrinterEntity queryByType(final int deviceType) {
    // `limit 1` with no ORDER BY returns one matching row, and which one SQLite picks when several
    // share the deviceType is not fixed by this query.
    final String _sql = "SELECT * FROM printer WHERE deviceType=? AND deleted=0 limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long for binding; no null case exists for a primitive.
    _statement.bindLong(_argIndex, deviceType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsbDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "usbDeviceModel");
      final int _cursorIndexOfPrinterType = CursorUtil.getColumnIndexOrThrow(_cursor, "printerType");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfConnType = CursorUtil.getColumnIndexOrThrow(_cursor, "connType");
      final int _cursorIndexOfIpAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddr");
      final int _cursorIndexOfNetPort = CursorUtil.getColumnIndexOrThrow(_cursor, "netPort");
      final int _cursorIndexOfPrinterInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "printerInfo");
      final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfReceiptSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptSize");
      final int _cursorIndexOfReceipts = CursorUtil.getColumnIndexOrThrow(_cursor, "receipts");
      final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnected");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final PrinterEntity _result;
      // Returns null when no live printer has this deviceType, the same way queryById does.
      if(_cursor.moveToFirst()) {
        _result = new PrinterEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.setId(null);
        } else {
          _result.setId(_cursor.getString(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfUsbDeviceModel)) {
          _result.setUsbDeviceModel(null);
        } else {
          _result.setUsbDeviceModel(_cursor.getString(_cursorIndexOfUsbDeviceModel));
        }
        _result.setPrinterType(_cursor.getInt(_cursorIndexOfPrinterType));
        _result.setDeviceType(_cursor.getInt(_cursorIndexOfDeviceType));
        if (_cursor.isNull(_cursorIndexOfConnType)) {
          _result.setConnType(null);
        } else {
          _result.setConnType(_cursor.getString(_cursorIndexOfConnType));
        }
        if (_cursor.isNull(_cursorIndexOfIpAddr)) {
          _result.setIpAddr(null);
        } else {
          _result.setIpAddr(_cursor.getString(_cursorIndexOfIpAddr));
        }
        if (_cursor.isNull(_cursorIndexOfNetPort)) {
          _result.setNetPort(null);
        } else {
          _result.setNetPort(_cursor.getString(_cursorIndexOfNetPort));
        }
        if (_cursor.isNull(_cursorIndexOfPrinterInfo)) {
          _result.setPrinterInfo(null);
        } else {
          _result.setPrinterInfo(_cursor.getString(_cursorIndexOfPrinterInfo));
        }
        if (_cursor.isNull(_cursorIndexOfPurpose)) {
          _result.setPurpose(null);
        } else {
          _result.setPurpose(_cursor.getString(_cursorIndexOfPurpose));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfReceiptSize)) {
          _result.setReceiptSize(null);
        } else {
          _result.setReceiptSize(_cursor.getString(_cursorIndexOfReceiptSize));
        }
        if (_cursor.isNull(_cursorIndexOfReceipts)) {
          _result.setReceipts(null);
        } else {
          _result.setReceipts(_cursor.getString(_cursorIndexOfReceipts));
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsConnected);
        _result.setConnected(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _result.setDeleted(_tmp_1 != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup order as queryById: close the cursor, then release the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PrinterEntity> queryByTypes(final int deviceType) {
    // Same filter as queryByType but without a limit, so every live row of this deviceType is
    // returned.
    final String _sql = "SELECT * FROM printer WHERE deviceType=? AND deleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop and reused for every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsbDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "usbDeviceModel");
      final int _cursorIndexOfPrinterType = CursorUtil.getColumnIndexOrThrow(_cursor, "printerType");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfConnType = CursorUtil.getColumnIndexOrThrow(_cursor, "connType");
      final int _cursorIndexOfIpAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddr");
      final int _cursorIndexOfNetPort = CursorUtil.getColumnIndexOrThrow(_cursor, "netPort");
      final int _cursorIndexOfPrinterInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "printerInfo");
      final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfReceiptSize = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptSize");
      final int _cursorIndexOfReceipts = CursorUtil.getColumnIndexOrThrow(_cursor, "receipts");
      final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnected");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // The list is sized from the row count; no match gives an empty list, never null.
      final List<PrinterEntity> _result = new ArrayList<PrinterEntity>(_cursor.getCount());
      // A new cursor sits before its first row, so the first moveToNext lands on row one and the
      // loop ends once the rows run out.
      while(_cursor.moveToNext()) {
        final PrinterEntity _item;
        _item = new PrinterEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.setId(null);
        } else {
          _item.setId(_cursor.getString(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfUsbDeviceModel)) {
          _item.setUsbDeviceModel(null);
        } else {
          _item.setUsbDeviceModel(_cursor.getString(_cursorIndexOfUsbDeviceModel));
        }
        _item.setPrinterType(_cursor.getInt(_cursorIndexOfPrinterType));
        _item.setDeviceType(_cursor.getInt(_cursorIndexOfDeviceType));
        if (_cursor.isNull(_cursorIndexOfConnType)) {
          _item.setConnType(null);
        } else {
          _item.setConnType(_cursor.getString(_cursorIndexOfConnType));
        }
        if (_cursor.isNull(_cursorIndexOfIpAddr)) {
          _item.setIpAddr(null);
        } else {
          _item.setIpAddr(_cursor.getString(_cursorIndexOfIpAddr));
        }
        if (_cursor.isNull(_cursorIndexOfNetPort)) {
          _item.setNetPort(null);
        } else {
          _item.setNetPort(_cursor.getString(_cursorIndexOfNetPort));
        }
        if (_cursor.isNull(_cursorIndexOfPrinterInfo)) {
          _item.setPrinterInfo(null);
        } else {
          _item.setPrinterInfo(_cursor.getString(_cursorIndexOfPrinterInfo));
        }
        if (_cursor.isNull(_cursorIndexOfPurpose)) {
          _item.setPurpose(null);
        } else {
          _item.setPurpose(_cursor.getString(_cursorIndexOfPurpose));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfReceiptSize)) {
          _item.setReceiptSize(null);
        } else {
          _item.setReceiptSize(_cursor.getString(_cursorIndexOfReceiptSize));
        }
        if (_cursor.isNull(_cursorIndexOfReceipts)) {
          _item.setReceipts(null);
        } else {
          _item.setReceipts(_cursor.getString(_cursorIndexOfReceipts));
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsConnected);
        _item.setConnected(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _item.setDeleted(_tmp_1 != 0);
        // Rows are added in the order SQLite returns them, and no ORDER BY is given.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PrinterEntity> queryAll() {
    // Lists each column explicitly with an alias, so the cursor's column order is fixed by this
    // SELECT list rather than by the table layout.
    final String _sql = "SELECT `printer`.`id` AS `id`, `printer`.`usbDeviceModel` AS `usbDeviceModel`, `printer`.`printerType` AS `printerType`, `printer`.`deviceType` AS `deviceType`, `printer`.`connType` AS `connType`, `printer`.`ipAddr` AS `ipAddr`, `printer`.`netPort` AS `netPort`, `printer`.`printerInfo` AS `printerInfo`, `printer`.`purpose` AS `purpose`, `printer`.`name` AS `name`, `printer`.`receiptSize` AS `receiptSize`, `printer`.`receipts` AS `receipts`, `printer`.`isConnected` AS `isConnected`, `printer`.`deleted` AS `deleted` FROM printer WHERE deleted=0";
    // Zero argument slots, since the filter `deleted=0` is written into the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These fixed positions 0 to 13 follow the SELECT list above, so id is 0 and deleted is 13;
      // changing the order of that list means changing these constants too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUsbDeviceModel = 1;
      final int _cursorIndexOfPrinterType = 2;
      final int _cursorIndexOfDeviceType = 3;
      final int _cursorIndexOfConnType = 4;
      final int _cursorIndexOfIpAddr = 5;
      final int _cursorIndexOfNetPort = 6;
      final int _cursorIndexOfPrinterInfo = 7;
      final int _cursorIndexOfPurpose = 8;
      final int _cursorIndexOfName = 9;
      final int _cursorIndexOfReceiptSize = 10;
      final int _cursorIndexOfReceipts = 11;
      final int _cursorIndexOfIsConnected = 12;
      final int _cursorIndexOfDeleted = 13;
      // Like queryByTypes, an empty table or one with only flagged rows gives an empty list.
      final List<PrinterEntity> _result = new ArrayList<PrinterEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PrinterEntity _item;
        _item = new PrinterEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.setId(null);
        } else {
          _item.setId(_cursor.getString(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfUsbDeviceModel)) {
          _item.setUsbDeviceModel(null);
        } else {
          _item.setUsbDeviceModel(_cursor.getString(_cursorIndexOfUsbDeviceModel));
        }
        _item.setPrinterType(_cursor.getInt(_cursorIndexOfPrinterType));
        _item.setDeviceType(_cursor.getInt(_cursorIndexOfDeviceType));
        if (_cursor.isNull(_cursorIndexOfConnType)) {
          _item.setConnType(null);
        } else {
          _item.setConnType(_cursor.getString(_cursorIndexOfConnType));
        }
        if (_cursor.isNull(_cursorIndexOfIpAddr)) {
          _item.setIpAddr(null);
        } else {
          _item.setIpAddr(_cursor.getString(_cursorIndexOfIpAddr));
        }
        if (_cursor.isNull(_cursorIndexOfNetPort)) {
          _item.setNetPort(null);
        } else {
          _item.setNetPort(_cursor.getString(_cursorIndexOfNetPort));
        }
        if (_cursor.isNull(_cursorIndexOfPrinterInfo)) {
          _item.setPrinterInfo(null);
        } else {
          _item.setPrinterInfo(_cursor.getString(_cursorIndexOfPrinterInfo));
        }
        if (_cursor.isNull(_cursorIndexOfPurpose)) {
          _item.setPurpose(null);
        } else {
          _item.setPurpose(_cursor.getString(_cursorIndexOfPurpose));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfReceiptSize)) {
          _item.setReceiptSize(null);
        } else {
          _item.setReceiptSize(_cursor.getString(_cursorIndexOfReceiptSize));
        }
        if (_cursor.isNull(_cursorIndexOfReceipts)) {
          _item.setReceipts(null);
        } else {
          _item.setReceipts(_cursor.getString(_cursorIndexOfReceipts));
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsConnected);
        _item.setConnected(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _item.setDeleted(_tmp_1 != 0);
        _result.add(_item);
      }
      // The list returned holds only rows whose `deleted` value is 0.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no type converter classes; every field is mapped with the plain string, integer and
   * 0/1 conversions written out above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
