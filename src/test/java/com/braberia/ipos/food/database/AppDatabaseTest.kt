/*
 * Checks the Room DAOs of the database the app itself opens, one table group per test. Tests run
 * under Robolectric with a plain Application, so the @Before method initialises ViewDBUtil and
 * then empties every table, and no test depends on another's rows or on run order. Each test
 * inserts a few hand-built entities and compares the ids that query methods return. This covers
 * dropping deleted rows, ordering, paging, lookups through link tables, and the effect of updates
 * and deletes.
 */
package com.braberia.ipos.food.database

import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.database.entity.VersionEntity
import com.braberia.ipos.food.database.entity.handover.HandoverEntity
import com.braberia.ipos.food.database.entity.order.ItemIngredientEntity
import com.braberia.ipos.food.database.entity.order.OrderEntity
import com.braberia.ipos.food.database.entity.order.OrderItemEntity
import com.braberia.ipos.food.database.entity.order.PayItemEntity
import com.braberia.ipos.food.database.entity.printer.PrinterEntity
import com.braberia.ipos.food.database.entity.promotion.PromotionEntity
import com.braberia.ipos.food.database.entity.promotion.PromotionShopEntity
import com.braberia.ipos.food.database.entity.promotion.PromotionSkuEntity
import com.braberia.ipos.food.database.entity.soldout.SoldOutItemEntity
import com.braberia.ipos.food.database.entity.spu.CategoryEntity
import com.braberia.ipos.food.database.entity.spu.SkuEntity
import com.braberia.ipos.food.database.entity.spu.SpuEntity
import com.braberia.ipos.food.model.sync.ErpPayWayEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Each job's DAO calls, through the database the app opens (appDatabase / getAppDatabase()). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    /**
     * A getter, so each use calls getAppDatabase() again instead of holding one instance in a
     * field.
     */
    private val db get() = getAppDatabase()

    @Before
    fun clear() {
        // BaseApplication does this in the app; the test runs with a plain Application.
        ViewDBUtil.init(RuntimeEnvironment.getApplication())
        // Rows go but the schema stays, so each test can reuse the same ids.
        db.clearAllTables()
    }

    /**
     * sort is set to the id, so any ordering by sort matches the id order the assertions list.
     */
    private fun spu(id: Long, name: String, category: Long, deleted: Boolean = false, plu: String = "") =
        SpuEntity().apply { this.id = id; this.name = name; categoryId = category; this.deleted = deleted; pluCode = plu; sort = id.toInt() }

    /**
     * skuName "Large" shows up later in the sold-out row's name.
     */
    private fun sku(id: Long, spuId: Long, deleted: Boolean = false) =
        SkuEntity().apply { this.id = id; this.spuId = spuId; skuName = "Large"; this.deleted = deleted }

    @Test
    fun menuPagingCategoriesAndSearch() {
        db.categoryDao().apply {
            insert(CategoryEntity().apply { id = 1 })
            insert(CategoryEntity().apply { id = 2 })
            // Category 3 has parent 1, so the level-1 query leaves it out and the level-2 query
            // for parent 1 returns it.
            insert(CategoryEntity().apply { id = 3; parentId = 1 })
            assertEquals(listOf(1L, 2L), queryAllLevel1().map { it.id })
            assertEquals(listOf(3L), queryAllLevel2(1).map { it.id })
        }
        val dao = db.spuDao()
        listOf(spu(1, "Beef Noodles", 1), spu(2, "Chicken Rice", 1), spu(3, "Tea", 2, plu = "P3"),
            spu(4, "Coffee", 2), spu(5, "Old noodles", 1, deleted = true)).forEach(dao::insert)
        // Sku 14 is deleted and is Coffee's only sku; -10001 hangs under Tea and is what
        // queryTempSku finds.
        listOf(sku(11, 1), sku(12, 2), sku(13, 3), sku(14, 4, deleted = true), sku(-10001, 3)).forEach(dao::insert)

        // Pages count from 1: four live spus at two per page give pages [1,2] and [3,4], and page
        // 3 is empty because spu 5 is deleted.
        assertEquals(listOf(1L, 2L), dao.querySpuPage(1, 2).map { it.id })
        assertEquals(listOf(3L, 4L), dao.querySpuPage(2, 2).map { it.id })
        assertEquals(emptyList<Long>(), dao.querySpuPage(3, 2).map { it.id })
        // Category 1 holds spus 1, 2 and 5; the deleted 5 is left out.
        assertEquals(listOf(1L, 2L), dao.querySpuByCategoryId(1).map { it.id })
        // Coffee has only a deleted SKU, so the normal lists leave it out.
        assertEquals(listOf(1L, 2L, 3L), dao.queryNormalSpuPage().map { it.id })
        // Category 2 holds Tea and Coffee, but Coffee has no live sku.
        assertEquals(listOf(3L), dao.queryNormalSpuByCategoryId(2).map { it.id })
        // "noodle" matches "Beef Noodles" despite the case, but not the deleted "Old noodles".
        assertEquals(listOf(1L), dao.searchSpu("noodle").map { it.id })
        // Search also covers pluCode: "p3" finds Tea's "P3".
        assertEquals(listOf(3L), dao.searchSpu("p3").map { it.id })
        assertEquals("Beef Noodles", dao.querySpuById(1)?.name)
        // A deleted spu is not returned even by its id.
        assertNull(dao.querySpuById(5))
        assertEquals(listOf(11L), dao.querySkuBySpuId(1).map { it.id })
        // The same holds for a deleted sku.
        assertNull(dao.querySkuById(14))
        assertEquals(-10001L, dao.queryTempSku()?.id)
    }

    @Test
    fun promotionsForAShop() {
        val dao = db.promotionDao()
        listOf("p1", "p2", "p3").forEach { p -> dao.insert(PromotionEntity().apply { id = p; title = p }) }
        dao.insert(PromotionShopEntity().apply { id = "s1"; promotionId = "p1"; shopId = 100 })
        dao.insert(PromotionShopEntity().apply { id = "s2"; promotionId = "p2"; shopId = 200 })
        dao.insert(PromotionSkuEntity().apply { id = "k1"; promotionId = "p1"; skuId = "11"; price = BigDecimal("9.90") })

        // The shop id is passed as text and matched through PromotionShopEntity: shop 100 links
        // only to p1, and p3 has no shop.
        assertEquals(listOf("p1"), dao.getPromotion("100").map { it.id })
        assertEquals(3, dao.queryAllPromotions().size)
        assertEquals(listOf(100L), dao.getShops("p1").map { it.shopId })
        // compareTo ignores scale, which may differ once the price has been stored and read back.
        assertEquals(0, BigDecimal("9.90").compareTo(dao.getSkus("p1").single().price))
        // p2 has no sku rows, so the list is empty.
        assertEquals(emptyList<String>(), dao.getSkus("p2").map { it.id })
    }

    @Test
    fun orderWithItemsPayItemsAndOfflineUploads() {
        val dao = db.orderDao()
        dao.insert(OrderEntity().apply { id = "o1"; tradeNo = "T1"; saleTime = "2026-01-01 10:00:00"; serialNumber = 1 })
        dao.insert(OrderEntity().apply { id = "o2"; tradeNo = "T2"; saleTime = "2026-01-01 11:00:00"; serialNumber = 2; uploaded = true })
        // createTime runs opposite to the ids, so the expected order i2, i1 shows items sorted by
        // createTime ascending.
        dao.insert(OrderItemEntity().apply { id = "i1"; orderId = "o1"; createTime = 2; price = BigDecimal("12.50") })
        dao.insert(OrderItemEntity().apply { id = "i2"; orderId = "o1"; createTime = 1 })
        dao.insert(ItemIngredientEntity().apply { id = "g1"; itemId = "i1" })
        dao.insert(PayItemEntity().apply { id = "pa"; orderId = "o1"; tradeNo = "T1"; amount = BigDecimal("25") })
        dao.insert(PayItemEntity().apply { id = "pb"; orderId = "o2"; tradeNo = "T2"; uploaded = true })

        assertEquals(listOf("i2", "i1"), dao.queryItemByOrderId("o1").map { it.id })
        assertEquals(0, BigDecimal("12.50").compareTo(dao.queryItemById("i1")?.price))
        assertEquals(listOf("g1"), dao.queryIngredientByItemId("i1").map { it.id })
        // Deleting by item id removes the ingredient rows linked to i1.
        dao.deleteIngredientsByItemId("i1")
        assertEquals(0, dao.queryIngredientByItemId("i1").size)

        // Offline jobs: what is not uploaded yet, orders and pay items alike.
        assertEquals(listOf("o1"), dao.queryOfflineOrderUnUpload().map { it.id })
        assertEquals(listOf("o2"), dao.queryOfflineOrderUploaded().map { it.id })
        // pb is already uploaded, so only pa counts as offline.
        assertEquals(listOf("pa"), dao.queryAllOfflinePayItems().map { it.id })
        assertEquals(listOf("pa"), dao.queryOfflinePayItemsByTradeNo("T1").map { it.id })
        // Only an uploaded order is found by trade number here; o1 is not uploaded and yields
        // null.
        assertEquals("o2", dao.queryUploadedOrderByTradeNo("T2")?.id)
        assertNull(dao.queryUploadedOrderByTradeNo("T1"))

        // Both updates act by id and are read back through the trade number.
        dao.updateOrderStatusById("o1", "SUCCESS")
        dao.updateOrderRefundAmountById("o1", BigDecimal("3.45"))
        val o1 = dao.queryOrderByTradeNo("T1")!!
        assertEquals("SUCCESS", o1.orderStatus)
        assertEquals(0, BigDecimal("3.45").compareTo(o1.refundAmount))
        // o2 comes first; it is later in both saleTime and serialNumber.
        assertEquals(listOf("o2", "o1"), dao.queryAll().map { it.id })
    }

    @Test
    fun printersByPurpose() {
        val dao = db.printerDao()
        dao.insert(PrinterEntity().apply { id = "a"; deviceType = 1; purpose = "cashier" })
        dao.insert(PrinterEntity().apply { id = "b"; deviceType = 2; purpose = "kitchen" })
        dao.insert(PrinterEntity().apply { id = "c"; deviceType = 2; purpose = "label" })
        assertEquals("cashier", dao.queryByType(1)?.purpose)
        // Compared as a set because the query's order is not part of the check.
        assertEquals(setOf("kitchen", "label"), dao.queryByTypes(2).map { it.purpose }.toSet())
        dao.deleteById("b")
        // Sorted before comparing for the same reason.
        assertEquals(listOf("a", "c"), dao.queryAll().map { it.id }.sorted())
        assertNull(dao.queryById("b"))
    }

    @Test
    fun soldOutItemKeepsOneRowPerSku() {
        // The spu must exist, because spu2SoldOutItem takes the name "Noodles" from it.
        db.spuDao().insert(spu(1, "Noodles", 1))
        val large = sku(11, 1)
        // spu2SoldOutItem stores the row itself; there is no DAO insert here.
        val first = SoldOutItemEntity.spu2SoldOutItem(large, BigDecimal("5"))
        val again = SoldOutItemEntity.spu2SoldOutItem(large, BigDecimal("3"))
        val dao = db.soldOutDao()
        // A second call for the same sku reuses the row's id rather than adding a row.
        assertEquals(first.id, again.id)
        val row = dao.queryItemBySkuId(11)!!
        assertEquals("Noodles(Large)", row.name)
        // The stored quantity is the 3 from the later call, not the first call's 5.
        assertEquals(0, BigDecimal("3").compareTo(row.inventoryQuantity))
        assertEquals(1L, dao.queryItemBySpuId(1)?.spuId)
        assertEquals(listOf(first.id), dao.queryItemsPage().map { it.id })
        // Unknown product: nothing is stored.
        assertEquals("", SoldOutItemEntity.spu2SoldOutItem(sku(99, 9), BigDecimal.ONE).id)
        dao.delete(row)
        assertEquals(0, dao.queryAll().size)
    }

    @Test
    fun handoverFindsTheUsersOpenShift() {
        val dao = db.handoverDao()
        dao.insert(HandoverEntity().apply { userId = "u1"; startTime = 1; handoverTime = 2 })
        dao.insert(HandoverEntity().apply { userId = "u1"; startTime = 3 })
        dao.insert(HandoverEntity().apply { userId = "u2"; startTime = 4 })
        // u1 has a shift handed over at time 2 and one started at 3 with no handover; the latter
        // is returned.
        assertEquals(3L, dao.getLastWork("u1")?.startTime)
        // A user without rows gets null.
        assertNull(dao.getLastWork("u3"))
    }

    @Test
    fun versionsAndPayWays() {
        val dao = db.versionDao()
        dao.insert(VersionEntity().apply { id = "a"; name = "DB_SPU"; shopId = "1"; value = 5 })
        dao.insert(VersionEntity().apply { id = "b"; name = "DB_SPU"; shopId = "2"; value = 7 })
        // Lookup by name and shop id: shop "2" holds value 7.
        assertEquals(7L, dao.selectByName("DB_SPU", "2")?.value)
        assertNull(dao.selectByName("DB_SKU", "1"))
        // The name-only query returns one row although two DB_SPU rows exist.
        assertEquals(1, dao.selectByName("DB_SPU").size)
        dao.resetValue("DB_SPU")
        // resetValue sets the value to 0; shop "2" shows it, dropping 7 to 0.
        assertEquals(0L, dao.selectByName("DB_SPU", "2")?.value)

        db.authInfoDao().apply {
            insert(ErpPayWayEntity().apply { id = 1; sort = 2; name = "cash" })
            insert(ErpPayWayEntity().apply { id = 2; sort = 1; name = "card" })
            // Pay ways come back ordered by sort, so card (sort 1) precedes cash (sort 2) despite
            // its higher id.
            assertEquals(listOf("card", "cash"), queryAllPayItems().map { it.name })
        }
    }
}
