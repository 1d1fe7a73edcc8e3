package com.braberia.ipos.food.ui.cashier.viewmodel

import com.braberia.ipos.food.app.BaseViewModel

import java.math.BigDecimal

/**
 * Amounts are BigDecimal to avoid binary rounding. They start at zero, while quantity and step
 * start at one.
 */
class WeightSpuDetailViewModel : BaseViewModel() {
    var quantity: Int = 1//多规格/其他商品数量 称重商品小计
    var quantityBase: BigDecimal = BigDecimal.ONE//一次增加多少个
    var discount: BigDecimal = BigDecimal.ONE//折扣
    var orgPrice: BigDecimal = BigDecimal.ZERO//原价
    var price: BigDecimal = BigDecimal.ZERO//称重商品单价
    var skuPrice: BigDecimal = BigDecimal.ZERO//多规格商品单价/其他商品单价
    var orgIngredientAmt = BigDecimal.ZERO//商品选择成分加的钱 原价
    var ingredientAmt = BigDecimal.ZERO//商品选择成分加的钱 折扣后
    var orgAmt = BigDecimal.ZERO//原价总金额
    var payAmt= BigDecimal.ZERO//实付金额

}
