/*
 * Rebuilds a version-4 database file from the current schema and checks that the app's migrations
 * bring it to version 6 with its rows intact. The schema is read from the app database's
 * sqlite_master, and two statements are rewritten to their version-4 form before being replayed
 * into a new file. The same order insert is run before and after the upgrade, so the second insert
 * shows that the index was changed.
 */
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
 * A file made at version 4, the first commit's (its day serial index unique), opens at the current
 * version with the app's migrations and keeps its rows; a second order of the same day serial then
 * goes in, and sync_promotion_sku gains giftQuantity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MigrationTest {
    @Test
    fun upgradesFromVersion4() {
        val context = RuntimeEnvironment.getApplication()
        ViewDBUtil.init(context)
        // Bookkeeping tables are skipped, as Room and SQLite create those themselves.
        val schema = appDatabase.openHelper.readableDatabase.query(
            "SELECT name, sql FROM sqlite_master WHERE sql IS NOT NULL AND name NOT IN ('room_master_table', 'android_metadata', 'sqlite_sequence')"
        ).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList() }
        // Back to version 4: the day-serial index is made unique again, and the giftQuantity
        // column is removed.
        val v4 = schema.map { (name, sql) ->
            when (name) {
                "index_order_serial_number" -> sql.replace("CREATE INDEX", "CREATE UNIQUE INDEX")
                "sync_promotion_sku" -> sql.replace(", `giftQuantity` INTEGER NOT NULL", "")
                else -> sql
            }
        }
        val file = context.getDatabasePath("v4.db").apply { parentFile?.mkdirs() }
        // Both inserts use serial_number 1, so a unique index would reject the second.
        val order = "INSERT INTO `order` (id, createdAt, quantity, serial_number, uploadStatus, version, deleted, online, memberId, orderStatus) VALUES (?, '2025-01-01', 1, 1, 0, 0, 0, 1, 'm1', 'PAID')"
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            v4.forEach(db::execSQL)
            db.execSQL(order, arrayOf("o1"))
            // user_version 4 makes Room treat the file as version 4 and run migrations from there.
            db.version = 4
        }

        // From version 4 only MIGRATION_4_5 and MIGRATION_5_6 apply; the first two are not on that
        // path.
        val upgraded = Room.databaseBuilder(context, AppDatabase::class.java, "v4.db")
            .addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6)
            .allowMainThreadQueries().build()
        // The second order with the same serial only goes in if the migration made the index
        // non-unique.
        upgraded.openHelper.writableDatabase.execSQL(order, arrayOf("o2"))
        val dao = upgraded.orderDao()
        assertEquals("m1" to "PAID", dao.queryOrderById("o1")!!.let { it.memberId to it.orderStatus })
        assertEquals(1, dao.queryOrderById("o2")!!.serialNumber)
        assertEquals(6, upgraded.openHelper.readableDatabase.version)
        upgraded.close()
    }
}
