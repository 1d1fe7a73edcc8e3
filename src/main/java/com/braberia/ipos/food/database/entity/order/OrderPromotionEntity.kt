/*
 * Room row for order_promotion that records one promotion applied to an order or item, with its
 * prices, limits, ids held as strings, type fields and a deleted flag.
 */
package com.braberia.ipos.food.database.entity.order

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.math.BigDecimal

@Entity(tableName = "order_promotion")
class OrderPromotionEntity : Serializable {

    /**
     * The key defaults to the string 0, and Room does not generate it, so every row must be given
     * a distinct id before it is stored.
     */
    @PrimaryKey
    var id: String = "0"

    @ColumnInfo(name = "categoryGid")
    var categoryGid: String? = null

    @ColumnInfo(name = "deleted")
    var deleted: Boolean = false

    /**
     * Unlike the other order entities, these BigDecimal values start as null rather than ZERO, so
     * readers must handle null.
     */
    @ColumnInfo(name = "discount")
    var discount: BigDecimal? = null

    @ColumnInfo(name = "merchantId")
    var merchantId: String? = null

    @ColumnInfo(name = "offPrice")
    var offPrice: BigDecimal? = null

    @ColumnInfo(name = "orgPrice")
    var orgPrice: BigDecimal? = null

    @ColumnInfo(name = "price")
    var price: BigDecimal? = null

    @ColumnInfo(name = "promotionId")
    var promotionId: String? = null

    @ColumnInfo(name = "remark")
    var remark: String? = null

    @ColumnInfo(name = "shopId")
    var shopId: String? = null

    /**
     * skuId is a String here, while OrderItemEntity holds it as a Long, so comparing the two needs
     * a conversion.
     */
    @ColumnInfo(name = "skuId")
    var skuId: String? = null

    @ColumnInfo(name = "version")
    var version: Long = 0


    /**
     * maxQuantity defaults to 0 when no limit is copied in.
     */
    @ColumnInfo(name = "maxQuantity")
    var maxQuantity: Int = 0

    @ColumnInfo(name = "itemId")
    var itemId: String? = null

    @ColumnInfo(name = "orderId")
    var orderId: String? = null

    /**
     * Room stores this flag as 0 or 1, and it defaults to false.
     */
    @ColumnInfo(name = "isItemPromotion")
    var isItemPromotion: Boolean = false


    @ColumnInfo(name = "barcode")
    var barcode: String? = null


    @ColumnInfo(name = "promotionTitle")
    var promotionTitle: String? = ""

    /**
     * Both text fields default to an empty string rather than null.
     */
    @ColumnInfo(name = "promotionType")
    var promotionType: String? = ""//  促销类型


    /**
     * promotionSkuType and cartItemType are Ints that default to 0; what their values mean is not
     * defined in this class.
     */
    @ColumnInfo(name = "promotionSkuType")
    var promotionSkuType: Int = 0


    @ColumnInfo(name = "cartItemType")
    var cartItemType: Int = 0
}
