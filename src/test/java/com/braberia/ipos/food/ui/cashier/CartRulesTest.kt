/*
 * Checks two cart rules without any screen. The diff callback must compare every value a row
 * shows. The promotion engine must find a category discount through the product's category, which
 * is stored in the database. Both tests build their line with the same helper.
 */
package com.braberia.ipos.food.ui.cashier

import com.braberia.ipos.food.database.entity.spu.SpuEntity
import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.model.order.ItemSkuModel
import com.braberia.ipos.food.model.order.OrderItemModel
import com.braberia.ipos.food.model.order.OrderPromotionModel
import com.braberia.ipos.food.model.promotion.PromotionModel
import com.braberia.ipos.food.model.promotion.PromotionSkuModel
import com.braberia.ipos.food.model.promotion.QlSkuModel
import com.braberia.ipos.food.ui.cashier.adapter.cartdiff.CartDiffCallback
import com.braberia.promotion.core.CartItem
import com.braberia.promotion.core.PromotionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** The rules the cart rests on: when a row redraws, and the category a line's promotion matches. */
@RunWith(RobolectricTestRunner::class)
class CartRulesTest {
    /**
     * One line for product 204 at 22 each, so payAmt is 22 × quantity; a promotion id adds one
     * line promotion.
     */
    private fun line(quantity: Int, promotion: String? = null) = OrderItemModel().apply {
        id = "L1"; spuId = 204; this.quantity = BigDecimal(quantity); price = BigDecimal(22); payAmt = BigDecimal(22 * quantity)
        sku = ItemSkuModel().apply { barcode = "B"; orgPrice = BigDecimal(22) }
        skuPromotions = promotion?.let { mutableListOf(OrderPromotionModel().apply { promotionId = it }) } ?: mutableListOf()
    }

    @Test
    fun aRowRedrawsWhenAnyShownValueChanges() {
        val diff = CartDiffCallback()
        assertTrue(diff.areContentsTheSame(line(1), line(1)))
        assertFalse(diff.areContentsTheSame(line(1), line(1).apply { quantity = BigDecimal(2) }))
        // Same quantity and price, but a line promotion is now listed, and that must also redraw
        // the row.
        assertFalse(diff.areContentsTheSame(line(1), line(1, "P1")))
    }

    @Test
    fun categoryDiscountMatchesTheProductsCategory() {
        // The promotion names category 102, not the product; this row links product 204 to it.
        getAppDatabase().spuDao().insert(SpuEntity().apply { id = 204; categoryId = 102; discountFlag = true })
        val promotion = PromotionModel().apply {
            id = "C1"; category = "SKU"; type = "CATEGORY_DISCOUNT"
            skus = listOf(PromotionSkuModel().apply { categoryId = "102"; discount = BigDecimal("0.5") })
        }
        // Resets the process-wide shop id before the engine runs.
        PromotionManager.shopId = null
        val result = PromotionManager.refresh(listOf(CartItem(QlSkuModel.getQlSku(line(2)), BigDecimal(2))), listOf(promotion))
        // Two at 22 is 44, halved to 22; compareTo ignores scale, so 22 and 22.00 both pass.
        assertEquals(0, BigDecimal(22).compareTo(result.payTotal))
    }
}
