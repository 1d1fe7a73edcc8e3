/*
 * One ingredient of a cart item. Sku.ingredients builds these from JSON with Gson, so the property
 * names must match the JSON keys.
 */
package com.braberia.promotion.domain

import java.math.BigDecimal

open class ItemIngredient {
    open var ingredientId: Long? = 0
    open var name: String? = ""
    open var num: Int = 0
    open var itemId: String ?= ""
    open var parentId : Long = 0
    open var addPrice: BigDecimal ?= BigDecimal.ZERO
    open var payPrice: BigDecimal ?= BigDecimal.ZERO
    open var id  = ""
}
