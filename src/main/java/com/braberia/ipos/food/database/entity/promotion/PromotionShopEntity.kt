/*
 * Room entity for sync_promotion_shop, linking a promotion, by its String id, to one shop.
 */
package com.braberia.ipos.food.database.entity.promotion

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "sync_promotion_shop")
class PromotionShopEntity : Serializable {
    @PrimaryKey var id = "0"
    var promotionId: String? = null
    var merchantId: String? = null
    /**
     * shopId is a Long here, while PromotionSkuEntity keeps it as a String.
     */
    var shopId: Long = 0
    var version: Long = 0
    var deleted = false
}
