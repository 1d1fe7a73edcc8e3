package com.braberia.ipos.food.ui.cashier.viewmodel

import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.database.entity.soldout.SoldOutItemEntity
import com.braberia.ipos.food.database.entity.spu.SkuEntity
import com.braberia.ipos.food.database.entity.spu.SpuEntity
import com.braberia.ipos.food.database.getAppDatabase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** The menu's sold-out badges and the search by a SKU barcode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpuListTest {
    private val db get() = getAppDatabase()

    @Before
    fun menu() {
        ViewDBUtil.init(RuntimeEnvironment.getApplication())
        db.clearAllTables()
        listOf(1L to "Latte", 2L to "Tea").forEach { (id, n) ->
            db.spuDao().insert(SpuEntity().apply { this.id = id; name = n; sort = id.toInt() })
        }
        db.spuDao().insert(SkuEntity().apply { id = 11; spuId = 1; barcode = "690011" })
        db.spuDao().insert(SkuEntity().apply { id = 12; spuId = 1; barcode = "690012" })
        db.spuDao().insert(SkuEntity().apply { id = 21; spuId = 2; barcode = "690021" })
    }

    private fun stock(skuId: Long, spuId: Long, inventory: Int, used: Int) = db.soldOutDao().insert(SoldOutItemEntity().apply {
        id = "S$skuId"; this.skuId = skuId; this.spuId = spuId
        inventoryQuantity = BigDecimal(inventory); usedQuantity = BigDecimal(used)
    })

    @Test
    fun soldOutBadgeWhenEverySkuIsUsedUp() {
        stock(11, 1, 5, 5)
        stock(21, 2, 3, 3)
        // Latte still has a SKU without a sold-out row; Tea's only SKU is used up.
        assertEquals(listOf(false, true), SpuViewModel().getSpuList(0).map { it.soldout })
        stock(12, 1, 2, 2)
        assertEquals(listOf(true, true), SpuViewModel().getSpuList(0).map { it.soldout })
        stock(21, 2, 3, 2)
        assertEquals(false, SpuViewModel().getSpuList(0)[1].soldout)
    }

    @Test
    fun searchFindsTheProductOfASkuBarcode() {
        val vm = SpuSearchViewModel()
        vm.searchName = "690012"
        assertEquals(listOf("Latte"), vm.getSpuList().map { it.name })
        vm.searchName = "tea"
        assertEquals(listOf("Tea"), vm.getSpuList().map { it.name })
        vm.searchName = "699999"
        assertEquals(emptyList<String>(), vm.getSpuList().map { it.name })
    }
}
