/*
 * Models one cart line and derives its money figures from a sku, a quantity and the promotion
 * amounts written into it. Construction sums the per-unit ingredient add-on prices, then sets the
 * unit original price and the line original total. skuOffPrice and share are public vars that stay
 * zero until set, and the getters then split the net amount between the dish and its ingredients
 * in proportion. realTotal stores its result in total, and getIngredients writes per-unit pay
 * prices onto the sku's ingredient objects before serializing them with Gson.
 */
package com.braberia.promotion.core

import com.google.gson.Gson
import com.braberia.promotion.domain.IPromotion
import com.braberia.promotion.domain.Sku
import java.math.BigDecimal
import java.math.RoundingMode

class CartItem(var sku: Sku, quantity: BigDecimal) {
    var quantity = 0

    val THOUSAND = BigDecimal(1000)
    var promotion: IPromotion? = null
    var isManual = false
    var id: String = sku.cartItemId ?: ""

    var tareWeight: BigDecimal? = null

    var itemOrgPrice: BigDecimal = BigDecimal.ZERO

    var bdQuantity: BigDecimal = BigDecimal.ZERO

    var orgTotal: BigDecimal = BigDecimal.ZERO

    /**
     * 菜品优惠金额，不包含加料分摊优惠，整行合计（已含数量）
     */
    var skuOffPrice: BigDecimal? = BigDecimal.ZERO

    /*商品的加料分摊优惠,不包含数量*/
    var ingredientOffPrice1: BigDecimal = BigDecimal.ZERO

    /*菜品优惠金额合计*/
    var share: BigDecimal = BigDecimal.ZERO

    /*应支付*/
    var total: BigDecimal = BigDecimal.ZERO



    /**
     * Items with priceMode 1 count as one piece whatever their weight, while other items use the
     * truncated quantity.
     */
    val count: Int
        get() = if (sku.priceMode != 1) quantity else 1

    val offAmt: BigDecimal
        get() = skuOffPrice ?: BigDecimal.ZERO

    val realTotal: BigDecimal
        get() {
            // Each read overwrites total; with orgTotal 30, skuOffPrice 5 and share 2.5 this gives
            // 22.5.
            total =orgTotal
                .subtract(skuOffPrice)
                .subtract(share)
            return total
        }


    /*ingredientTotalPrice菜品+分摊加料在做后的价格*/
    val itemPrice: BigDecimal
        get() {
            val ingredientTotalPrice =
                orgTotal
                    .subtract(skuOffPrice)
                    .subtract(share)
            // Net line amount per unit at six decimals, or zero for zero quantity; 22.5 over
            // quantity 3 gives 7.500000.
            return if (bdQuantity.compareTo(BigDecimal.ZERO) == 0) {
                BigDecimal.ZERO
            } else ingredientTotalPrice.divide(
                bdQuantity,
                6,
                RoundingMode.HALF_UP
            )
        }


    /*商品折扣率 = sku单价-优惠/商品原价 优惠包括单品优惠和加料分摊优惠*/
    val discount: BigDecimal
        get() {
            //ingredientTotalPrice菜品+加料在做后的价格
            val ingredientTotalPrice =
                orgTotal
                    .subtract(skuOffPrice)
                    .subtract(share)
            //itemDealPrice菜品+加料在做后的单价
            val itemDealPrice = if (bdQuantity.compareTo(BigDecimal.ZERO) == 0) {
                BigDecimal.ZERO
            } else ingredientTotalPrice.divide(
                bdQuantity,
                6,
                RoundingMode.HALF_UP
            )
            // A zero original unit price yields ONE, otherwise a unit price of 7.5 against 10
            // gives 0.750000.
            return if (itemOrgPrice.compareTo(BigDecimal.ZERO) == 0) {
                BigDecimal.ONE
            } else itemDealPrice.divide(
                itemOrgPrice,
                6,
                RoundingMode.HALF_UP
            )
        }


    //单份加料金额之和
    val ingredientAmt1: BigDecimal = run {
        // Kotlin runs initializers in textual order, so this must stay above init, which reads it;
        // perIngAmt computes the same sum on each read.
        sku.ingredients.map {
            it.addPrice?.let { price ->
                price.multiply(BigDecimal(it.num)) ?: BigDecimal.ZERO
            } ?: BigDecimal.ZERO
        }.fold(BigDecimal.valueOf(0L)) { acc, x ->
            x.add(acc)
        }
    }

    /*菜品单价 */

    val realSkuPrice: BigDecimal
        get() = if (bdQuantity.compareTo(BigDecimal.ZERO) == 0) {
            BigDecimal.ZERO
        } else {
            realSkuAmt.divide(bdQuantity, 6, RoundingMode.HALF_UP)
        }
    val skuAmt: BigDecimal
        get() = sku.price?.multiply(bdQuantity) ?: BigDecimal.ZERO
    /*菜品应收
     * realSkuAmt = 菜品金额 - (菜品优惠 + 分摊优惠*(菜品金额-菜品优惠)/(原价合计-菜品优惠))
     */
    val realSkuAmt: BigDecimal
        get() {
            // The dish takes all of skuOffPrice plus its proportional slice of share. With skuAmt
            // 24, orgTotal 30, skuOffPrice 5 and share 2.5, max is 25, the slice is 2.5*19/25=1.9
            // and the result is 17.1.
            val max = orgTotal.subtract(skuOffPrice)
            if (max.compareTo(BigDecimal.ZERO) == 0) {
                return BigDecimal.ZERO
            }
            val skun = share.multiply(this.skuAmt.subtract(this.skuOffPrice))
                .divide(max, 6, RoundingMode.HALF_UP)
            return skuAmt.subtract(this.skuOffPrice?.add(skun)) ?: BigDecimal.ZERO
        }


    /*菜品单份加料之和*/
    val perIngAmt: BigDecimal
        get() {
            return sku.ingredients.map {
                it.addPrice?.multiply(BigDecimal(it.num)) ?: BigDecimal.ZERO
            }.fold(BigDecimal.valueOf(0L)) { acc, x ->
                acc.add(x)
            }
        }


    /**
     * 加料原价合计
     */
    val ingredientAmt: BigDecimal
        get() = perIngAmt.multiply(bdQuantity)


    val realIngredientAmt: BigDecimal
        get() {
            /*加料应收 = 加料原价合计 - 分摊优惠*加料原价合计/(原价合计-菜品优惠)*/
            val max = orgTotal.subtract(skuOffPrice)
            // The ingredients take the rest of share: ingredientAmt 6 gives 6-2.5*6/25=5.4, and
            // 17.1 plus 5.4 equals realTotal 22.5.
            if (max.compareTo(BigDecimal.ZERO) == 0) {
                return BigDecimal.ZERO
            }
            val skuPayPrice =
                share.multiply(ingredientAmt).divide(max, 6, RoundingMode.HALF_UP)

            return ingredientAmt.subtract(skuPayPrice) ?: BigDecimal.ZERO


        }

    fun getIngredients(): String {
        val newIngredients = sku.ingredients.map {
            val singleIngAmt = it.addPrice?.multiply(BigDecimal(it.num)) ?: BigDecimal.ZERO
            // Weights realIngredientAmt by this ingredient's part of ingredientAmt, then divides
            // by num times quantity; one ingredient at 2 with num 1 and quantity 3 gives
            // 5.4/3=1.8.
            it.payPrice =
                (if (ingredientAmt.compareTo(BigDecimal.ZERO) == 0) {
                    BigDecimal.ZERO
                } else {
                    realIngredientAmt.multiply(singleIngAmt.multiply(bdQuantity)
                        .divide(ingredientAmt, 6, RoundingMode.HALF_UP))
                }).divide(BigDecimal(it.num).multiply(bdQuantity), 6, RoundingMode.HALF_UP)
            // The map returns the same ingredient objects, so the sku's own list is changed as
            // well as serialized.
            it
        }
        return Gson().toJson(newIngredients)
    }

    /**
     * Resets only the promotion results; orgTotal, itemOrgPrice and the last total stay.
     */
    fun clear() {

        skuOffPrice = BigDecimal.ZERO
        ingredientOffPrice1 = BigDecimal.ZERO
        share = BigDecimal.ZERO
        promotion = null

    }

    init {
        initQuantity(quantity)
        // A null sku price makes the unit original price zero, dropping the ingredient sum as
        // well.
        itemOrgPrice = sku.price?.add(ingredientAmt1) ?: BigDecimal.ZERO
        orgTotal = itemOrgPrice.multiply(bdQuantity)
    }

    val isWeight: Boolean = sku.priceMode == 1

    private fun initQuantity(quantity: BigDecimal) {
        // toInt truncates, so 1.5 becomes 1 here while bdQuantity keeps 1.5.
        this.quantity = quantity.toInt()
        this.bdQuantity = quantity
    }

}
