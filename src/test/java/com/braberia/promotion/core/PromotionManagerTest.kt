/*
 * Checks cart pricing through PromotionManager.refresh with hand-built promotions and cart lines.
 * Promo, PSku and Shop implement the promotion interfaces as plain fields with neutral defaults,
 * which each test overrides in promo's init block. refresh writes its results onto the CartItem
 * objects it gets (offAmt, share, promotion) and returns totals with the order promotions, so
 * tests read both. PromotionManager keeps member and shopId between calls, and reset clears them
 * before every test.
 */
package com.braberia.promotion.core

import com.braberia.promotion.domain.IPromotion
import com.braberia.promotion.domain.IPromotionShop
import com.braberia.promotion.domain.IPromotionSku
import com.braberia.promotion.domain.Member
import com.braberia.promotion.domain.Sku
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.math.BigDecimal

/** Prices carts through PromotionManager.refresh as CartFragment.recalcCartList does. */
class PromotionManagerTest {

    /**
     * The defaults copy the type into id and title, set every limit and quantity to 0, and set
     * floorPrice to zero. An unchanged promotion still applies without a member or a shop, as
     * directDiscount shows.
     */
    class Promo(override var type: String?, override var category: String? = "SKU") : IPromotion {
        override var id: String? = type
        override var title: String? = type
        override var offPrice: BigDecimal? = null
        override var shopId: Long? = null
        override var merchantId: Long? = null
        override var cardLevel: Int? = null
        override var shopLimit = 0
        override var skuLimit = 0
        override var userLimit = 0
        override var floorPrice: BigDecimal? = BigDecimal.ZERO
        override var floorQuantity = 0
        override var giftQuantity = 0
        override var nthUnit = 0
        override var discount: BigDecimal? = null
        override var skus: List<IPromotionSku>? = null
        override var shops: List<IPromotionShop>? = null
    }

    class PSku(
        override var barcode: String? = null, override var price: BigDecimal? = null,
        override var discount: BigDecimal? = null, override var giftQuantity: Int? = null,
        override var categoryId: String? = null
    ) : IPromotionSku {
        override var id: String? = null
    }

    class Shop(override var shopId: Long?) : IPromotionShop

    private fun bd(v: String) = BigDecimal(v)

    /**
     * Builds a discountable line with empty ingredient details whose cartItemId is the barcode, so
     * two lines of one barcode share it, as in the nth-unit test.
     */
    private fun item(barcode: String, price: Int, qty: Int, category: String? = null) = CartItem(Sku().apply {
        this.barcode = barcode; this.price = BigDecimal(price); categoryId = category
        isDiscount = true; ingredientDetails = "[]"; cartItemId = barcode
    }, BigDecimal(qty))

    private fun promo(type: String, category: String = "SKU", init: Promo.() -> Unit) = Promo(type, category).apply(init)

    /**
     * Compares by value, not scale: both sides go through stripTrailingZeros and toPlainString, so
     * 6.00 and 6 both become 6. A value of 10, whose stripped form is 1E+1, still prints as 10. A
     * null amount fails.
     */
    private fun assertAmt(expected: String, actual: BigDecimal?) =
        assertEquals(bd(expected).stripTrailingZeros().toPlainString(), actual?.stripTrailingZeros()?.toPlainString())

    private fun refresh(promotions: List<IPromotion>, vararg items: CartItem) =
        PromotionManager.refresh(items.toList(), promotions)

    @Before
    fun reset() {
        // PromotionManager's member and shop persist from earlier tests, so each test starts with
        // neither.
        PromotionManager.member = null
        PromotionManager.shopId = null
    }

    @Test
    fun directDiscount() {
        val a = item("A", 10, 3)
        // A line whose sku has no ingredient details prices as one without ingredients.
        val b = CartItem(Sku().apply { barcode = "B"; price = BigDecimal(5); isDiscount = true; cartItemId = "B" }, BigDecimal(2))
        val r = refresh(listOf(promo("DIRECT_DISCOUNT") { skus = listOf(PSku("A", discount = bd("0.8"))) }), a, b)
        assertAmt("6", a.skuOffPrice)
        assertAmt("6", a.offAmt)
        assertAmt("24", a.realTotal)
        assertAmt("0", b.offAmt)
        // A saves 10 × 3 × 0.2 = 6 and pays 24. B pays 5 × 2 = 10 with no promotion. That gives an
        // org total of 40, a pay total of 34 and 3 + 2 = 5 units.
        assertAmt("40", r.orgTotal)
        assertAmt("34", r.payTotal)
        assertEquals(5, r.quantity)
    }

    @Test
    fun directPrice() {
        val a = item("A", 10, 3)
        val b = item("B", 5, 1)
        val r = refresh(listOf(promo("DIRECT_PRICE") { skus = listOf(PSku("A", price = bd("8"))) }), a, b)
        // A price of 8 instead of 10 saves 2 on each of 3 units, 6 off in all, so pay is 24 + 5 =
        // 29.
        assertAmt("6", a.offAmt)
        assertAmt("29", r.payTotal)
    }

    @Test
    fun categoryDiscount() {
        val a = item("A", 10, 2, "5")
        val b = item("B", 10, 1, "6")
        val r = refresh(listOf(promo("CATEGORY_DISCOUNT") { skus = listOf(PSku(categoryId = "5", discount = bd("0.5"))) }), a, b)
        assertAmt("10", a.offAmt)
        assertAmt("0", b.offAmt)
        assertAmt("20", r.payTotal)
    }

    @Test
    fun nthDiscountCountsUnitsAcrossLines() {
        val a1 = item("A", 10, 3)
        val a2 = item("A", 10, 3)
        val b = item("B", 10, 1)
        val p = promo("NTH_DISCOUNT") { nthUnit = 2; discount = bd("0.5"); skus = listOf(PSku("A")) }
        val r = refresh(listOf(p), a1, a2, b)
        // Units are numbered across both A lines: a1 holds units 1 to 3 and a2 units 4 to 6. Units
        // 2, 4 and 6 are halved, so a1 saves 5, a2 saves 10 and pay is 70 − 15 = 55.
        assertAmt("5", a1.offAmt)
        assertAmt("10", a2.offAmt)
        assertAmt("55", r.payTotal)
    }

    @Test
    fun fullOffIsSharedOverLinesAboveFloorOnly() {
        val p = promo("FULL_OFF", "SHOP") { floorPrice = bd("50"); offPrice = bd("10") }
        val a = item("A", 30, 1)
        val b = item("B", 30, 1)
        val r = refresh(listOf(p), a, b)
        assertAmt("10", r.cartPromotions!!.single().offPrice)
        // 60 reaches the floor of 50, and the 10 off is split over the two equal lines at 5 each,
        // so pay is 50.
        assertAmt("5", a.share)
        assertAmt("5", b.share)
        assertAmt("50", r.payTotal)

        val under = refresh(listOf(p), item("A", 30, 1), item("B", 10, 1))
        // 30 + 10 = 40 is under the floor, so no order promotion is kept.
        assertTrue(under.cartPromotions!!.isEmpty())
        assertAmt("40", under.payTotal)
    }

    @Test
    fun fullDiscount() {
        val p = promo("FULL_DISCOUNT", "SHOP") { floorPrice = bd("100"); discount = bd("0.85") }
        val r = refresh(listOf(p), item("A", 100, 1), item("B", 50, 2))
        assertAmt("30", r.cartPromotions!!.single().offPrice)
        assertAmt("170", r.payTotal)
    }

    @Test
    fun fullGiftFreesOnlyTheGiftLine() {
        val p = promo("FULL_GIFT") { floorPrice = bd("50"); skus = listOf(PSku("G", giftQuantity = 1)) }
        val a = item("A", 60, 1)
        val g = item("G", 10, 2)
        val r = refresh(listOf(p), a, g)
        assertAmt("0", a.offAmt)
        assertAmt("10", g.offAmt)
        assertAmt("70", r.payTotal)

        // A alone is 40 and the cart with G is 50, yet no gift is freed.
        assertAmt("50", refresh(listOf(p), item("A", 40, 1), item("G", 10, 1)).payTotal)
        // 赠品分在两行: 整个活动只送 1 件
        assertAmt("70", refresh(listOf(p), a, item("G", 10, 1), item("G", 10, 1)).payTotal)
    }

    @Test
    fun fullExchangeSellsOnlyTheExchangeLineCheaper() {
        val p = promo("FULL_EXCHANGE") { floorPrice = bd("50"); skus = listOf(PSku("G", price = bd("5"), giftQuantity = 1)) }
        val a = item("A", 60, 1)
        val g = item("G", 10, 1)
        val r = refresh(listOf(p), a, g)
        assertAmt("0", a.offAmt)
        assertAmt("5", g.offAmt)
        assertAmt("65", r.payTotal)
        // With two single G lines, only one unit gets the exchange price, so pay is 80 − 5 = 75.
        assertAmt("75", refresh(listOf(p), a, item("G", 10, 1), item("G", 10, 1)).payTotal)
    }

    @Test
    fun shopLimit() {
        val p = promo("DIRECT_DISCOUNT") { shopLimit = 1; shops = listOf(Shop(7)); skus = listOf(PSku("A", discount = bd("0.5"))) }
        // With shopLimit set and no current shop, the discount is not given. A pays 20, and B with
        // 0 units adds nothing.
        assertAmt("20", refresh(listOf(p), item("A", 10, 2), item("B", 10, 0)).payTotal)
        PromotionManager.shopId = 7
        assertAmt("10", refresh(listOf(p), item("A", 10, 2), item("B", 10, 0)).payTotal)
    }

    @Test
    fun memberLimitsAlsoHoldInALimitedShop() {
        val p = promo("DIRECT_DISCOUNT") { userLimit = 1; skus = listOf(PSku("A", discount = bd("0.5"))) }
        // Builds a fresh cart for each call, since refresh writes onto the lines it gets.
        val cart = { arrayOf(item("A", 10, 2), item("B", 10, 1)) }
        assertAmt("30", refresh(listOf(p), *cart()).payTotal)
        PromotionManager.member = Member().apply { cardLevel = 2 }
        assertAmt("20", refresh(listOf(p), *cart()).payTotal)

        p.userLimit = 2
        p.cardLevel = 3
        // With userLimit 2 and cardLevel 3, a member of level 2 gets no discount, while one of
        // level 3 does below.
        assertAmt("30", refresh(listOf(p), *cart()).payTotal)
        PromotionManager.member?.cardLevel = 3
        assertAmt("20", refresh(listOf(p), *cart()).payTotal)

        p.shopLimit = 1
        p.shops = listOf(Shop(7))
        PromotionManager.shopId = 7
        PromotionManager.member = null
        // A matching shop does not waive the member rule: with no member the cart pays the full
        // 30.
        assertAmt("30", refresh(listOf(p), *cart()).payTotal)
    }

    @Test
    fun oneSkuPromotionPerLineAndOneOrderPromotion() {
        val a = item("A", 10, 3)
        val b = item("B", 10, 1).apply { sku.isDiscount = false }
        val r = refresh(listOf(
            promo("DIRECT_DISCOUNT") { skus = listOf(PSku("A", discount = bd("0.8")), PSku("B", discount = bd("0.5"))) },
            promo("DIRECT_PRICE") { skus = listOf(PSku("A", price = bd("7"))) },
            promo("FULL_OFF", "SHOP") { offPrice = bd("2") },
            promo("FULL_DISCOUNT", "SHOP") { discount = bd("0.9") }
        ), a, b)
        // For A, DIRECT_PRICE is kept over DIRECT_DISCOUNT: it takes 3 off each unit, 9 in all,
        // against 6. B is not discountable and gets no line promotion.
        assertEquals("DIRECT_PRICE", a.promotion?.type)
        assertAmt("9", a.skuOffPrice)
        assertAmt("0", b.skuOffPrice)
        assertEquals("FULL_DISCOUNT", r.cartPromotions!!.single().promotion?.type)
        // Only FULL_DISCOUNT is kept. The lines now total 21 + 10 = 31, and 10% of that is 3.1,
        // against FULL_OFF's 2.
        assertAmt("3.1", r.cartPromotions!!.single().offPrice)
        // B still takes a share of the order discount: 3.1 × 10 / 31 = 1, and pay is 31 − 3.1 =
        // 27.9.
        assertAmt("1", b.share)
        assertAmt("27.9", r.payTotal)
    }

    @Test
    fun emptyCartPricesToZeroAndDropsTheLastOrderPromotion() {
        val p = promo("FULL_OFF", "SHOP") { offPrice = bd("2") }
        refresh(listOf(p), item("A", 10, 1), item("B", 10, 1))
        val r = refresh(listOf(p))
        assertTrue(r.cartItems!!.isEmpty())
        // The earlier two-line refresh does not carry its order promotion over to the empty cart.
        assertTrue(r.cartPromotions!!.isEmpty())
        assertAmt("0", r.payTotal)
        assertEquals(0, r.quantity)
    }
}
