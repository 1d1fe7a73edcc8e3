package com.braberia.ipos.food.database

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A file made at version 1 opens at the current version with the app's migrations and keeps its
 * rows. Version 1 is today's schema as the migrations find it: cardId in order and pay_item,
 * payState in order, an order_item whose unit may be null, and a sync_promotion_sku without giftQuantity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MigrationTest {
    @Test
    fun upgradesFromVersion1() {
        val context = RuntimeEnvironment.getApplication()
        ViewDBUtil.init(context)
        val schema = appDatabase.openHelper.readableDatabase.query(
            "SELECT name, sql FROM sqlite_master WHERE sql IS NOT NULL AND name NOT IN ('room_master_table', 'android_metadata', 'sqlite_sequence')"
        ).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList() }
        val v1 = schema.map { (name, sql) ->
            when (name) {
                "order" -> sql.replace("`memberId`", "`cardId`").replace("`orderStatus`", "`payState`")
                "pay_item" -> sql.replace("`memberId`", "`cardId`")
                "order_item" -> sql.replace("`unit` TEXT NOT NULL", "`unit` TEXT")
                "sync_promotion_sku" -> sql.replace(", `giftQuantity` INTEGER NOT NULL", "")
                else -> sql
            }
        }
        val file = context.getDatabasePath("v1.db").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            v1.forEach(db::execSQL)
            db.execSQL("INSERT INTO `order` (id, createdAt, quantity, serial_number, uploadStatus, version, deleted, online, cardId, payState) VALUES ('o1', '2025-01-01', 1, 1, 0, 0, 0, 1, 'm1', 'PAID')")
            db.execSQL("INSERT INTO pay_item (id, version, online, sort, orderId, tradeNo, cardId, uploadStatus) VALUES ('p1', 0, 0, 0, 'o1', 'T1', 'm1', 0)")
            db.execSQL(
                "INSERT INTO order_item (id, orderId, categoryId, categoryId2, categoryId3, priceMode, status, pointFlag, changePriceFlag, discountFlag, isManual, unit, spuId, skuId, createTime, version, deleted, price) " +
                    "VALUES ('i1', 'o1', 0, 0, 0, 0, 0, 0, 0, 0, 0, '份', 1, 11, 5, 0, 0, 1250)"
            )
            db.version = 1
        }

        val upgraded = Room.databaseBuilder(context, AppDatabase::class.java, "v1.db")
            .addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4, AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6)
            .allowMainThreadQueries().build()
        val dao = upgraded.orderDao()
        val order = dao.queryOrderById("o1")!!
        assertEquals("m1" to "PAID", order.memberId to order.orderStatus)
        assertEquals("m1", dao.queryAllOfflinePayItems().single().memberId)
        assertEquals("12.50", dao.queryItemByOrderId("o1").single().price?.toPlainString())
        assertEquals(6, upgraded.openHelper.readableDatabase.version)
        upgraded.close()
    }
}
