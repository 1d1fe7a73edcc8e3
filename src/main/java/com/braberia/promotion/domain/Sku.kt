package com.braberia.promotion.domain

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal

open class Sku {
    var barcode: String? = null
    var categoryId: String? = null
    var price: BigDecimal? = BigDecimal.ZERO
    var orgPrice: BigDecimal? = BigDecimal.ZERO
    var memberPrice: BigDecimal? = BigDecimal.ZERO
    var priceMode: Int = 0
    var isDiscount: Boolean = false
    var isGift: Boolean = false
    var isManual: Boolean = false
    var cartItemId: String? = null
    var ingredientDetails: String? = null

    /**
     * Parsed anew from ingredientDetails on every read, so callers in loops should keep the
     * result. Null or empty details give an empty list.
     */
    val ingredients: List<ItemIngredient>
        get() = Gson().fromJson<MutableList<ItemIngredient>?>(ingredientDetails, object : TypeToken<MutableList<ItemIngredient?>?>() {}.getType()) ?: mutableListOf()
}
