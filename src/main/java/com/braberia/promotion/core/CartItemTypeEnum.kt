package com.braberia.promotion.core

/**
 * Deprecated with an empty message, so no replacement is named.
 */
@Deprecated("")
enum class CartItemTypeEnum {
    /**
     * 普通单品
     */
    NORMAL,
    /**
     * 手动方案
     */
    MANUAL,
    /**
     * 赠品
     */
    GIFT,
    /**
     * 换购
     */
    EXCHANGE,
    /**
     * 会员商品
     */
    MEMBER,
    /**
     * 无码商品
     */
    NOBARCODE,
    /**
     * 0元购商品
     */
    FREE
}
