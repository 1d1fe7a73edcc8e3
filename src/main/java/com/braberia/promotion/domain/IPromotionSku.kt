/*
 * A per-item promotion entry that rules match by barcode or categoryId.
 */
package com.braberia.promotion.domain

import java.math.BigDecimal

interface IPromotionSku {
    var id: String?
    var barcode: String?
    var categoryId: String?
    var price : BigDecimal?
    var discount: BigDecimal?
    var giftQuantity: Int?
}
