/*
 * Room entity for sync_promotion_sku, linking a promotion to one SKU with its prices, discount and
 * quantity caps.
 */
package com.braberia.ipos.food.database.entity.promotion

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.math.BigDecimal

@Entity(tableName = "sync_promotion_sku")
class PromotionSkuEntity : Serializable {
    /**
     * The key defaults to "0", so each new row needs its own id before insert.
     */
    @PrimaryKey var id = "0"
    var merchantId: String? = null
    var orgPrice: BigDecimal? = null
    var barcode: String? = null
    var skuId: String? = null
    var categoryId: String? = null
    var remark: String? = null
    var promotionId: String? = null
    var discount: BigDecimal? = null
    var version: Long = 0
    var deleted = false
    var price: BigDecimal? = null
    var shopId: String? = null
    var promotionSkuType = 0
    var maxQuantity = 0
    var giftQuantity = 0
}
