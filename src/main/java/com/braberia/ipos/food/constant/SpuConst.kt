/*
 * Defines the temporary item barcode, category levels 1 to 3, and the item kinds normal (0) and
 * weighed (1). quantityBase returns 1 for every price mode.
 */
package com.braberia.ipos.food.constant

import java.math.BigDecimal

object SpuConst {

    /**
     * 临时商品条码
     */
    const val TEMP_SKU = "L000000"

    /**
     * 商品类目等级
     */
    const val CATEGORY_LEVEL1 = 1
    const val CATEGORY_LEVEL2 = 2
    const val CATEGORY_LEVEL3 = 3

    /**
     * 获取商品数量基数
     */
    fun quantityBase(priceMode: Int): BigDecimal = BigDecimal.ONE

    //普通商品
    const val NORMAL = 0

    //称重商品
    const val SCALE = 1
}
