/*
 * Declares the app's Room database: the entity classes that become its tables, the converter that
 * stores BigDecimal money as Long, one accessor per DAO, and the migrations that carry older
 * database files up to version 6. RoomManager builds the one instance with these migrations
 * registered, and the top-level appDatabase property hands it out. When the file on disk is older
 * than the declared version, Room runs the registered migrations in sequence before the first
 * query, then checks the resulting tables against the entities.
 */
package com.braberia.ipos.food.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.braberia.ipos.food.database.dao.AuthInfoDao
import com.braberia.ipos.food.database.dao.CategoryDao
import com.braberia.ipos.food.database.dao.HandoverDao
import com.braberia.ipos.food.database.dao.OrderDao
import com.braberia.ipos.food.database.dao.PrinterDao
import com.braberia.ipos.food.database.dao.PromotionDao
import com.braberia.ipos.food.database.dao.ScaleDownDao
import com.braberia.ipos.food.database.dao.SoldOutDao
import com.braberia.ipos.food.database.dao.SpuDao
import com.braberia.ipos.food.database.dao.VersionDao
import com.braberia.ipos.food.database.entity.PosMenuEntity
import com.braberia.ipos.food.database.entity.VersionEntity
import com.braberia.ipos.food.database.entity.handover.HandoverEntity
import com.braberia.ipos.food.database.entity.order.ItemAttributeEntity
import com.braberia.ipos.food.database.entity.order.ItemIngredientEntity
import com.braberia.ipos.food.database.entity.order.ItemSkuEntity
import com.braberia.ipos.food.database.entity.order.OrderEntity
import com.braberia.ipos.food.database.entity.order.OrderItemEntity
import com.braberia.ipos.food.database.entity.order.OrderPromotionEntity
import com.braberia.ipos.food.database.entity.order.PayItemEntity
import com.braberia.ipos.food.database.entity.printer.PrinterEntity
import com.braberia.ipos.food.database.entity.promotion.PromotionEntity
import com.braberia.ipos.food.database.entity.promotion.PromotionRuleEntity
import com.braberia.ipos.food.database.entity.promotion.PromotionShopEntity
import com.braberia.ipos.food.database.entity.promotion.PromotionSkuEntity
import com.braberia.ipos.food.database.entity.soldout.SoldOutItemEntity
import com.braberia.ipos.food.database.entity.spu.CategoryEntity
import com.braberia.ipos.food.database.entity.spu.ScaleHotkeyEntity
import com.braberia.ipos.food.database.entity.spu.SkuEntity
import com.braberia.ipos.food.database.entity.spu.SpuAttributeEntity
import com.braberia.ipos.food.database.entity.spu.SpuEntity
import com.braberia.ipos.food.database.entity.spu.SpuIngredientEntity
import com.braberia.ipos.food.model.sync.ErpPayWayEntity

/**
 * Every class listed here is a table that Room creates and checks. Adding one, or changing a
 * field's column, needs a higher version and a Migration registered in RoomManager; the builder
 * sets no destructive fallback, so opening an older file without a migration path fails.
 * exportSchema = false means no schema JSON is written at build time.
 */
@Database(
    entities = [
        SpuEntity::class,
        SpuAttributeEntity::class,
        SpuIngredientEntity::class,
        CategoryEntity::class,
        SkuEntity::class,
        SoldOutItemEntity::class,
        VersionEntity::class,
        OrderItemEntity::class,
        OrderEntity::class,
        PayItemEntity::class,
        OrderPromotionEntity::class,
        ItemSkuEntity::class,
        ItemAttributeEntity::class,
        ItemIngredientEntity::class,
        PromotionEntity::class,
        PromotionRuleEntity::class,
        PromotionSkuEntity::class,
        PromotionShopEntity::class,
        ScaleHotkeyEntity::class,
        ErpPayWayEntity::class,
        PosMenuEntity::class,
        HandoverEntity::class,
        PrinterEntity::class
    ],
    version = 6,
    exportSchema = false
)
/**
 * Applies DecimalConverter to every entity and DAO here, so each BigDecimal field or query
 * parameter is stored as a Long count of cents, for example 12.35 as 1235.
 */
@TypeConverters(DecimalConverter::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates each accessor's body. Because RoomManager allows main-thread queries, the
     * DAOs' blocking methods may run on the UI thread.
     */
    abstract fun spuDao(): SpuDao
    abstract fun categoryDao(): CategoryDao
    abstract fun soldOutDao(): SoldOutDao
    abstract fun versionDao(): VersionDao
    abstract fun orderDao(): OrderDao
    abstract fun promotionDao(): PromotionDao
    abstract fun printerDao(): PrinterDao
    abstract fun authInfoDao(): AuthInfoDao
    abstract fun handoverDao(): HandoverDao
    abstract fun scaleDownDao(): ScaleDownDao


    /**
     * The migrations are public so RoomManager can pass them to addMigrations. Each moves the
     * schema by exactly one version, and Room chains them by their start and end numbers.
     */
    companion object {
        /** 4 → 5: the day serial number's index is no longer unique (an earlier day's order with the same number stays). */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Dropping first matters: CREATE INDEX IF NOT EXISTS would find the name still
                // taken and do nothing, keeping the old definition.
                db.execSQL("DROP INDEX IF EXISTS `index_order_serial_number`")
                // The name must match the index the order entity declares, or Room's check after
                // the migration fails.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_order_serial_number` ON `order` (`serial_number`)")
            }
        }

        /** 5 → 6: 促销商品的赠送数量（满送、满换按它计算优惠）。 */
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite adds a NOT NULL column through ALTER TABLE only when it has a non-null
                // default. Every existing promotion SKU row gets giftQuantity 0.
                db.execSQL("ALTER TABLE `sync_promotion_sku` ADD COLUMN `giftQuantity` INTEGER NOT NULL DEFAULT 0")
            }
        }


        /**
         * Rebuilds order_item the usual SQLite way, since ALTER TABLE cannot redefine existing
         * columns: rename it aside, create the new layout under the original name, copy the rows,
         * drop the old table. The rename must come first to free the name, and the old table must
         * survive until the copy has read it.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            // The copy names the same 35 columns in the same order on both sides. Any other column
            // of the old table is lost with the drop. A NULL in an old row, in a column that is
            // NOT NULL here, makes the INSERT and the upgrade fail.
            override fun migrate(db: SupportSQLiteDatabase) {
                // 1. Rename the old table
                // 1. 重命名旧表
                db.execSQL("ALTER TABLE order_item RENAME TO order_item_old")

                // 2. Create new table
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `order_item` (
                        `id` TEXT NOT NULL,
                        `orderId` TEXT NOT NULL,
                        `name` TEXT,
                        `pluCode` TEXT,
                        `categoryId` INTEGER NOT NULL,
                        `categoryId2` INTEGER NOT NULL,
                        `categoryId3` INTEGER NOT NULL,
                        `categoryName` TEXT,
                        `priceMode` INTEGER NOT NULL,
                        `status` INTEGER NOT NULL,
                        `unitName` TEXT,
                        `mnemonicCode` TEXT,
                        `pointFlag` INTEGER NOT NULL,
                        `changePriceFlag` INTEGER NOT NULL,
                        `discountFlag` INTEGER NOT NULL,
                        `weightRate` INTEGER,
                        `referencePrice` INTEGER,
                        `imgUrl` TEXT,
                        `quantity` INTEGER,
                        `discount` INTEGER,
                        `orgPrice` INTEGER,
                        `price` INTEGER,
                        `offPrice` INTEGER,
                        `orgAmt` INTEGER,
                        `payAmt` INTEGER,
                        `offAmt` INTEGER,
                        `isManual` INTEGER NOT NULL,
                        `unit` TEXT NOT NULL,
                        `spuId` INTEGER NOT NULL,
                        `skuId` INTEGER NOT NULL,
                        `barcode` TEXT,
                        `remark` TEXT,
                        `createTime` INTEGER NOT NULL,
                        `version` INTEGER NOT NULL,
                        `deleted` INTEGER NOT NULL,
                        PRIMARY KEY(`id`)
                    )
                """.trimIndent()
                )

                // 3. Copy data from old table to new table
                // 3. 从旧表复制数据到新表
                db.execSQL(
                    """
        INSERT INTO order_item (
            id, orderId, name, pluCode, categoryId, categoryId2, categoryId3,
            categoryName, priceMode, status, unitName, mnemonicCode, pointFlag,
            changePriceFlag, discountFlag, weightRate, referencePrice, imgUrl,
            quantity, discount, orgPrice, price, offPrice, orgAmt, payAmt, offAmt,
            isManual, unit, spuId, skuId, barcode, remark, createTime, version, deleted
        )
        SELECT 
            id, orderId, name, pluCode, categoryId, categoryId2, categoryId3,
            categoryName, priceMode, status, unitName, mnemonicCode, pointFlag,
            changePriceFlag, discountFlag, weightRate, referencePrice, imgUrl,
            quantity, discount, orgPrice, price, offPrice, orgAmt, payAmt, offAmt,
            isManual, unit, spuId, skuId, barcode, remark, createTime, version, deleted
        FROM order_item_old
    """.trimIndent()
                )

                // 4. Drop the old table
                // 4. 删除旧表
                db.execSQL("DROP TABLE order_item_old")
            }
        }

        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // RENAME COLUMN keeps each row's data in place, so no copy is needed. The new
                // names must match the entity fields memberId and orderStatus.
                db.execSQL("ALTER TABLE pay_item RENAME COLUMN cardId TO memberId")
                // The order table is backquoted because ORDER is an SQL keyword.
                db.execSQL("ALTER TABLE `order` RENAME COLUMN cardId TO memberId")
                db.execSQL("ALTER TABLE `order` RENAME COLUMN payState TO orderStatus")
            }
        }
    }
}
