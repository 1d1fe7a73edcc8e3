/*
 * Room row for order_item that holds one line of an order: the sku and spu ids, BigDecimal
 * quantity, discount and price fields, category and lookup codes, display text and flags.
 */
package com.braberia.ipos.food.database.entity.order

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.math.BigDecimal

@Entity(tableName = "order_item")
class OrderItemEntity : Serializable {
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String = ""

    /**
     * This is the only link to an order; it is a non-null String that starts empty, and Room does
     * not check it against another table.
     */
    @ColumnInfo(name = "orderId")
    var orderId: String = ""

    @ColumnInfo(name = "skuId")
    var skuId: Long = 0

    @ColumnInfo(name = "spuId")
    var spuId: Long = 0

    /**
     * Both weightRate and referencePrice start at ZERO and are nullable.
     */
    @ColumnInfo(name = "weightRate")
    var weightRate: BigDecimal? = BigDecimal.ZERO

    @ColumnInfo(name = "referencePrice")
    var referencePrice: BigDecimal? = BigDecimal.ZERO

    /**
     * Quantity is a BigDecimal that starts at ONE, so it can hold fractional amounts and a new
     * line counts as one unit.
     */
    @ColumnInfo(name = "quantity")
    var quantity: BigDecimal? = BigDecimal.ONE

    /**
     * The discount starts at ONE, not ZERO.
     */
    @ColumnInfo(name = "discount")
    var discount: BigDecimal? = BigDecimal.ONE

    /**
     * These three are per-unit prices, while orgAmt, payAmt and offAmt below are separate stored
     * totals; nothing here keeps the two sets in step.
     */
    @ColumnInfo(name = "orgPrice")
    var orgPrice: BigDecimal? = BigDecimal.ZERO

    @ColumnInfo(name = "price")
    var price: BigDecimal? = BigDecimal.ZERO

    @ColumnInfo(name = "offPrice")
    var offPrice: BigDecimal? = BigDecimal.ZERO

    @ColumnInfo(name = "orgAmt")
    var orgAmt: BigDecimal? = BigDecimal.ZERO

    @ColumnInfo(name = "payAmt")
    var payAmt: BigDecimal? = BigDecimal.ZERO

    @ColumnInfo(name = "offAmt")
    var offAmt: BigDecimal? = BigDecimal.ZERO

    /**
     * There are three category id levels, but only the first has a stored name next to it.
     */
    @ColumnInfo(name = "categoryId")
    var categoryId: Long = 0

    @ColumnInfo(name = "categoryName")
    var categoryName: String? = null

    @ColumnInfo(name = "categoryId2")
    var categoryId2: Long = 0

    @ColumnInfo(name = "categoryId3")
    var categoryId3: Long = 0

    @ColumnInfo(name = "pluCode")
    var pluCode: String? = null

    @ColumnInfo(name = "mnemonicCode")
    var mnemonicCode: String? = null

    @ColumnInfo(name = "imgUrl")
    var imgUrl: String? = null

    @ColumnInfo(name = "name")
    var name: String? = null

    @ColumnInfo(name = "remark")
    var remark: String? = null

    /**
     * Both priceMode and status are plain Ints that default to 0; their meanings are not set by
     * this class.
     */
    @ColumnInfo(name = "priceMode")
    var priceMode: Int = 0

    @ColumnInfo(name = "status")
    var status: Int = 0

    /**
     * All four flags default to false and are stored by Room as 0 or 1.
     */
    @ColumnInfo(name = "changePriceFlag")
    var changePriceFlag: Boolean = false

    @ColumnInfo(name = "isManual")
    var isManual: Boolean = false

    @ColumnInfo(name = "pointFlag")
    var pointFlag: Boolean = false

    @ColumnInfo(name = "discountFlag")
    var discountFlag: Boolean = false

    /**
     * createTime is a Long, unlike OrderEntity, which stores its time as a String.
     */
    @ColumnInfo(name = "createTime")
    var createTime: Long = 0

    @ColumnInfo(name = "unitName")
    var unitName: String? = null

    /**
     * This is the only non-null text field besides id and orderId, and it starts as the literal 份.
     */
    @ColumnInfo(name = "unit")
    var unit: String = "份"

    @ColumnInfo(name = "barcode")
    var barcode: String? = ""

    @ColumnInfo(name = "version")
    var version: Long = 0

    /**
     * Setting deleted marks the row but keeps it, so queries must filter on this column.
     */
    @ColumnInfo(name = "deleted")
    var deleted: Boolean = false
}
