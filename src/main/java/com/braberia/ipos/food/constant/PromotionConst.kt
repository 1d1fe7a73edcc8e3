/*
 * Names the promotion rule kinds as strings: no promotion, manual rules, full-amount off,
 * discount, gift and exchange, nth-item discount, and direct, price and category rules.
 */
package com.braberia.ipos.food.constant

object PromotionConst {

    //手动规则
    const val MANUAL = "MANUAL"

    //无促销
    const val NONE = "NONE"

    //满减
    const val FULL_OFF = "FULL_OFF"

    //满折
    const val FULL_DISCOUNT = "FULL_DISCOUNT"

    //满赠
    const val FULL_GIFT = "FULL_GIFT"

    //满换购
    const val FULL_EXCHANGE = "FULL_EXCHANGE"

    //第N件折扣
    const val NTH_DISCOUNT = "NTH_DISCOUNT"

    //直接折扣
    const val DIRECT_DISCOUNT = "DIRECT_DISCOUNT"

    //直接定价
    const val DIRECT_PRICE = "DIRECT_PRICE"

    //分类折扣
    const val CATEGORY_DISCOUNT = "CATEGORY_DISCOUNT"

    /**
     * Numeric source of a discount: 1 when it is manual, 2 when it comes from a promotion. This is
     * separate from the string rule names above.
     */
    const val TYPE_MANUAL = 1
    const val TYPE_PROMOTION = 2
}
