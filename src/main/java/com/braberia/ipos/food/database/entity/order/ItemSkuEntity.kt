/*
 * Room row for order_item_sku that holds one SKU of an item, keyed by a string id, with its spu
 * and sku numbers, barcode, three BigDecimal prices and a selected flag.
 */
package com.braberia.ipos.food.database.entity.order

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.math.BigDecimal

@Entity(tableName = "order_item_sku")
class ItemSkuEntity : Serializable {
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String = ""

    /**
     * Unlike OrderItemEntity, spuId and skuId are nullable here, so readers must handle null as
     * well as the default 0.
     */
    @ColumnInfo(name = "spu_id")
    var spuId: Long? = 0

    @ColumnInfo(name = "sku_id")
    var skuId: Long? = 0

    @ColumnInfo(name = "itemId")
    var itemId: String? = ""

    @ColumnInfo(name = "name")
    var name: String? = ""

    /**
     * The three prices are nullable BigDecimal values that start at ZERO, so any arithmetic on
     * them needs a null check first.
     */
    @ColumnInfo(name = "org_price")
    var orgPrice: BigDecimal? = BigDecimal.ZERO

    @ColumnInfo(name = "price")
    var price: BigDecimal? = BigDecimal.ZERO

    @ColumnInfo(name = "off_price")
    var offPrice: BigDecimal? = BigDecimal.ZERO

    @ColumnInfo(name = "barcode")
    var barcode: String? = ""

    @ColumnInfo(name = "selected")
    var selected: Boolean = false
}
