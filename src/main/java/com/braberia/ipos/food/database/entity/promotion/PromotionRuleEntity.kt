/*
 * Room entity for sync_promotion_rule, storing one rule's condition and action as strings, with
 * priority and timestamps.
 */
package com.braberia.ipos.food.database.entity.promotion

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "sync_promotion_rule")
class PromotionRuleEntity : Serializable {
    @PrimaryKey var id: Long = 0
    var promotionTemplatedId: Long = 0
    var promotionType: String? = null
    var condition: String? = null
    var action: String? = null
    var isContinueFlag = false
    var priority = 0
    var createTime: Long = 0
    var updateTime: Long = 0
    var version: Long = 0
    var deleted = false
    var remark: String? = null
}
