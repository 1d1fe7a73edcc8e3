/*
 * Keeps one order's cart state: an order id made on first use, the chosen spu, its quantity and
 * item, and the item and order amounts.
 */
package com.braberia.ipos.food.ui.cashier.viewmodel

import com.braberia.ipos.food.app.BaseViewModel
import com.braberia.ipos.food.model.order.OrderItemModel
import com.braberia.ipos.food.utils.getRandomGUID
import java.math.BigDecimal

class CartViewModel : BaseViewModel() {
    private var orderIdValue: String? = null
    /**
     * The id is created on first read and reused until resetOrder clears it, so all reads within
     * one order get the same id.
     */
    val orderId: String
        get() {
            if (orderIdValue == null) {
                orderIdValue = getRandomGUID().gId()
            }
            return orderIdValue!!
        }

    var spuId: Long = 0
    var quantity = 0
    var cartItem: OrderItemModel? = null

    //商品折前金额
    var orgAmt = BigDecimal.ZERO

    //商品折后金额
    var payAmt = BigDecimal.ZERO

    //商品折扣金额
    var offAmt = BigDecimal.ZERO
    var orderOff = BigDecimal.ZERO  //订单折后金额

    fun resetOrder() {
        // Clearing the id makes the next orderId read create a new one.
        orderIdValue = null
        cartItem = null
    }
}
