/*
 * Room row for order_item_ingredient that links a named ingredient to an item by itemId, with a
 * count, two BigDecimal prices and a selected flag.
 */
package com.braberia.ipos.food.database.entity.order

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.math.BigDecimal

@Entity(tableName = "order_item_ingredient")
class ItemIngredientEntity : Serializable {
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String = ""

    @ColumnInfo(name = "parent_id")
    var parentId: Long = 0

    @ColumnInfo(name = "itemId")
    var itemId: String? = ""

    @ColumnInfo(name = "ingredient_id")
    var ingredientId: Long? = 0

    @ColumnInfo(name = "name")
    var name: String? = ""

    /**
     * The count defaults to 0, so a row that has not been filled in has no quantity.
     */
    @ColumnInfo(name = "num")
    var num: Int = 0

    /**
     * Room has no built-in BigDecimal column type, so these fields need a TypeConverter on the
     * database to store them; both can be null even though they start at ZERO.
     */
    @ColumnInfo(name = "add_price")
    var addPrice: BigDecimal? = BigDecimal.ZERO

    @ColumnInfo(name = "pay_price")
    var payPrice: BigDecimal? = BigDecimal.ZERO

    @ColumnInfo(name = "selected")
    var selected: Boolean = false
}
