/*
 * Reads one promotion rule row by promotion type and copies its type, condition, action and
 * stacking flag into a plain model.
 */
package com.braberia.ipos.food.model.promotion

import com.braberia.ipos.food.database.entity.promotion.PromotionRuleEntity
import com.braberia.ipos.food.database.getAppDatabase

class PromotionRuleModel(){
    /**
     * 促销类型
     */
    var promotionType: String? = null

    /**
     * 活动条件
     */
    var condition: String? = null

    /**
     * 活动行为
     */
    var action: String? = null

    /**
     * 可否叠加标志
     */
    var isContinueFlag = false

    companion object{
        /**
         * 根据活动类型获取活动规则
         */
        fun getRuleModel(promotionType: String): PromotionRuleModel {
            val rule :PromotionRuleEntity? = getAppDatabase().promotionDao().getRule(promotionType)
            val entity :PromotionRuleModel = PromotionRuleModel()
            // With no rule for the type, an empty model is returned (null strings, isContinueFlag
            // false), so callers never receive null.
            if (rule == null) return entity
            entity.action = rule.action
            entity.condition = rule.condition
            entity.isContinueFlag = rule.isContinueFlag
            entity.promotionType = rule.promotionType

            return entity
        }
    }

}
