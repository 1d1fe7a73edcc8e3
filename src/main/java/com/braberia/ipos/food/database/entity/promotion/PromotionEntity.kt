/*
 * Room entity for sync_promotion, holding one promotion's price figures, limits, time windows and
 * ordering fields. PromotionShopEntity and PromotionSkuEntity refer to it through a String
 * promotionId matching this id.
 */
package com.braberia.ipos.food.database.entity.promotion

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.math.BigDecimal

@Entity(tableName = "sync_promotion")
class PromotionEntity : Serializable {
    /**
     * Every new instance starts with the key "0", so it must be set before insert or a second row
     * clashes.
     */
    @PrimaryKey var id = "0"
    var shopId: Long = 0
    var merchantId: Long = 0
    var type: String? = null
    var title: String? = null
    var category: String? = null
    var floorQuantity = 0
    /**
     * The nullable BigDecimal columns need a registered Room type converter.
     */
    var floorPrice: BigDecimal? = null
    var discount: BigDecimal? = null
    var offPrice: BigDecimal? = null
    var beginTime: Long = 0
    var endTime: Long = 0
    var status = 0
    var shopLimit = 0
    var skuLimit = 0
    var userLimit = 0
    var createTime: Long = 0
    var updateTime: Long = 0
    var version: Long = 0
    var deleted = false
    var remark: String? = null
    var billNo: String? = null
    var memberTemplateId: Long? = null
    var priority = 0
    var sort = 0
    var giftQuantity = 0
    var combinability: String? = "0"
    var refundLimit = 0
    var nthUnit = 0
    var beginDate: Long = 0
    var endDate: Long = 0
    var weekType = 0
}
