/*
 * Names the keys for user data sync, one for each local data set, plus AUTO_SYNC. Each value is
 * the key string itself, so a renamed value will not find data saved under the old text.
 */
package com.braberia.ipos.food.constant

/**
 * 用户数据同步KEY
 */
object SyncConst {
    const val DB_SKU = "DB_SKU"
    const val DB_SPU = "DB_SPU"
    const val DB_CATEGORY = "DB_CATEGORY"
    const val DB_SPU_ATTRIBUTE = "DB_SPU_ATTRIBUTE"
    const val DB_SPU_INGREDIENT = "DB_SPU_INGREDIENT"
    const val DB_ORDER = "DB_ORDER"
    /**
     * The value differs from the constant name: entries are keyed as DB_PROMOTION_RULE.
     */
    const val DB_PROMOTION = "DB_PROMOTION_RULE"
    const val DB_PROMOTION_SKU = "DB_PROMOTION_SKU"
    const val DB_ERP_PAY_WAYS = "DB_ERP_PAY_WAYS"
    const val DB_ORDER_PAY_ITEM = "DB_ORDER_PAY_ITEM"
    const val DB_POS_MENU = "DB_POS_MENU"
    const val AUTO_SYNC = "AUTO_SYNC"
}
