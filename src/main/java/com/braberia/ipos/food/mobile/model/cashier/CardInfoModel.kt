/*
 * Holds a card's ids, numbers, flags and currency account. Each field is nullable or has a
 * default, so the model can be built empty.
 */
package com.braberia.ipos.food.mobile.model.cashier

import java.math.BigDecimal

/**
 * Desc: 卡信息
 */
data class CardInfoModel(
    var active: Boolean? = false,
    var id: String? = null,
    var cardUid: String? = null,
    var cnyAccount: CnyAccount? = null,
    var ecardNo: String? = null,
    var faceCardNo: String? = null,
    var supplyPassword: Boolean? = false
) {
    /**
     * This is a plain class, so CardInfoModel equality compares the account by reference; amounts
     * start at zero.
     */
    class CnyAccount {
        var blockedBalance: BigDecimal = BigDecimal.ZERO
        var currency: BigDecimal = BigDecimal.ZERO
        var depositAmount: BigDecimal = BigDecimal.ZERO
        var giftBalance: BigDecimal = BigDecimal.ZERO
        var realBalance: BigDecimal = BigDecimal.ZERO
    }
}
