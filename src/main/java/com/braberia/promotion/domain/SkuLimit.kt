/*
 * Deprecated integer codes for limit scope: one SKU, all SKUs or the order.
 */
package com.braberia.promotion.domain

@Deprecated("")
interface SkuLimit {
    companion object {
        const val ONE_SKU = 0
        const val ALL_SKU = 1
        const val ORDER = 2
    }
}
