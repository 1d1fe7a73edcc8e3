/*
 * Turns a catalogue product into an order line, copies order lines to and from their database
 * entities, and overwrites prices and amounts with results from the promotion engine's CartItem. A
 * new line comes from spu2OrderItem, is repriced in place by fromCartItem or fromCartItems, and is
 * saved by mteOrderItem. etmOrderItem and etmOrderItems read lines back. Saving and loading both
 * go through getAppDatabase().orderDao(), which also holds each line's sku, attribute, ingredient
 * and promotion rows, all keyed by the line id.
 */
package com.braberia.ipos.food.model.order

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.braberia.ipos.food.database.entity.order.OrderItemEntity
import com.braberia.ipos.food.database.entity.spu.SpuEntity
import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.utils.getRandomGUID
import com.braberia.promotion.core.CartItem
import java.math.BigDecimal

/**
 * 菜品明细实体类
 */
class OrderItemModel {
    var id: String = ""
    var orderId: String = ""
    var spuId: Long = 0
    var name: String? = null
    var pluCode: String? = null
    var categoryId: Long = 0
    var categoryId2: Long = 0
    var categoryId3: Long = 0
    var categoryName: String? = null
    var priceMode: Int = 0 //0:初始为0，跟着单品走
    var status: Int = 0 //0:初始为0，跟着单品走
    var unitName: String? = null
    var mnemonicCode: String? = null
    var pointFlag: Boolean = false
    var changePriceFlag: Boolean = false
    var discountFlag: Boolean = false
    var weightRate: BigDecimal? = BigDecimal.ZERO
    var referencePrice: BigDecimal? = BigDecimal.ZERO
    var imgUrl: String? = null
    var deleted: Boolean = false
    var createTime: Long = 0
    var version: Long = 0

    /**
     * Quantity and discount both default to one, while every price and amount defaults to zero.
     */
    var quantity: BigDecimal? = BigDecimal.ONE
    var discount: BigDecimal? = BigDecimal.ONE
    //原价
    var orgPrice: BigDecimal? = BigDecimal.ZERO
    //优惠价格
    var offPrice: BigDecimal? = BigDecimal.ZERO
    //现价
    var price: BigDecimal? = BigDecimal.ZERO
    //总金额
    @SerializedName("totalOriginalAmt")
    var orgAmt: BigDecimal? = BigDecimal.ZERO
    //应付金额
    var payAmt: BigDecimal? = BigDecimal.ZERO
    //优惠金额
    var offAmt: BigDecimal? = BigDecimal.ZERO
    /**
     * Neither mteOrderItem nor etmOrderItem copies this field, so it does not survive a save and
     * load.
     */
    var totalSkuAmt: BigDecimal? = BigDecimal.ZERO
    var unit: String = "份" //单位
    var isManual: Boolean = false //是否为手动录入
    //客户在点菜的时候说了一些备注，这是针对单品下的备注
    var remark: String? = null

    var barcode: String? = null //条码

    /**
     * On load, skuId and barcode are taken from this sku row, so an item with no sku row reads
     * back with skuId 0 and a null barcode.
     */
    var sku: ItemSkuModel? = null  //单品对应的sku
    var skuId: Long = 0
    var skuName: String? = null
    /**
     * Each of these three lists is stored in its own table, linked by itemId, and is replaced in
     * full every time mteOrderItem runs.
     */
    var attributeDetails: MutableList<ItemAttributeModel>? = null
    var ingredientDetails: MutableList<ItemIngredientModel>? = null
    var skuPromotions: MutableList<OrderPromotionModel>? = null
    /**
     * None of the companion methods copy subItems to or from the database.
     */
    var subItems: MutableList<String>? = null

    //ui类字段
    var isChecked: Boolean = false

    companion object {
        /**
         * A null spu gives a blank model whose id is empty. Otherwise the line gets a fresh GUID,
         * but orderId stays empty, so the caller must set it before saving.
         */
        fun spu2OrderItem(spu: SpuEntity?): OrderItemModel {
            val ret = OrderItemModel()
            spu ?: return ret
            ret.id = getRandomGUID().gId()
            ret.spuId = spu.id
            ret.name = spu.name
            ret.pluCode = spu.pluCode
            ret.categoryId = spu.categoryId
            ret.categoryId2 = spu.categoryId2
            ret.categoryId3 = spu.categoryId3
            ret.categoryName = spu.categoryName
            ret.priceMode = spu.priceMode
            ret.status = spu.status
            ret.unitName = spu.unitName
            ret.mnemonicCode = spu.mnemonicCode
            ret.pointFlag = spu.pointFlag
            ret.changePriceFlag = spu.changePriceFlag
            ret.discountFlag = spu.discountFlag
            ret.weightRate = spu.weightRate
            ret.referencePrice = spu.referencePrice
            ret.imgUrl = spu.imgUrl
            ret.deleted = spu.deleted
            ret.createTime = spu.version
            ret.version = spu.version

            return ret
        }

        /**
         * Upsert: loading any existing entity first keeps entity fields that this method does not
         * assign. A null item does nothing.
         */
        fun mteOrderItem(i: OrderItemModel?) {
            i ?: return
            var e = getAppDatabase().orderDao().queryItemById(i.id)
            if (e == null) {
                e = OrderItemEntity()
            }
            e.id = i.id
            e.spuId = i.spuId
            e.orderId = i.orderId
            e.name = i.name
            e.pluCode = i.pluCode
            e.categoryId = i.categoryId
            e.categoryId2 = i.categoryId2
            e.categoryId3 = i.categoryId3
            e.categoryName = i.categoryName
            e.priceMode = i.priceMode
            e.status = i.status
            e.unitName = i.unitName
            e.mnemonicCode = i.mnemonicCode
            e.pointFlag = i.pointFlag
            e.changePriceFlag = i.changePriceFlag
            e.discountFlag = i.discountFlag
            e.weightRate = i.weightRate
            e.referencePrice = i.referencePrice
            e.imgUrl = i.imgUrl
            e.quantity = i.quantity
            e.discount = i.discount
            e.orgPrice = i.orgPrice
            e.offPrice = i.offPrice
            e.price = i.price
            e.orgAmt = i.orgAmt
            e.offAmt = i.offAmt
            e.payAmt = i.payAmt
            e.unit = i.unit
            e.isManual = i.isManual
            e.remark = i.remark

            // The sku is saved through ItemSkuModel's own method, separately from this entity.
            ItemSkuModel.mteItemSku(i.sku)
            e.skuId = i.skuId

            e.barcode = i.barcode

            // 先删除旧的明细数据，再写入带当前明细id的新数据
            getAppDatabase().orderDao().deleteAttributesByItemId(i.id)
            // apply changes the caller's child objects in place, so after a save the in-memory
            // children also carry this item's id. A null list is passed on as null after its old
            // rows are deleted.
            ItemAttributeModel.mteItemAttributes(i.attributeDetails?.map { it.apply { itemId = i.id } }?.toMutableList())

            getAppDatabase().orderDao().deleteIngredientsByItemId(i.id)
            ItemIngredientModel.mteItemIngredients(i.ingredientDetails?.map { it.apply { itemId = i.id } }?.toMutableList())

            getAppDatabase().orderDao().deletePromotionsByItemId(i.id)
            OrderPromotionModel.mteItemPromotions(i.skuPromotions?.map { it.apply { itemId = i.id } }?.toMutableList())

            e.deleted = i.deleted
            // The version is always the save time, whatever the model holds.
            e.version = System.currentTimeMillis()

            // The child rows are written before the parent entity.
            getAppDatabase().orderDao().insert(e)
        }

        /**
         * Child rows are looked up by the entity id, not by skuId. Returns null only for a null
         * entity.
         */
        fun etmOrderItem(e: OrderItemEntity?): OrderItemModel? {
            e ?: return null
            val ret = OrderItemModel()
            ret.id = e.id
            ret.orderId = e.orderId
            ret.spuId = e.spuId
            ret.name = e.name
            ret.pluCode = e.pluCode
            ret.categoryId = e.categoryId
            ret.categoryId2 = e.categoryId2
            ret.categoryId3 = e.categoryId3
            ret.categoryName = e.categoryName
            ret.priceMode = e.priceMode
            ret.status = e.status
            ret.unitName = e.unitName
            ret.mnemonicCode = e.mnemonicCode
            ret.pointFlag = e.pointFlag
            ret.changePriceFlag = e.changePriceFlag
            ret.discountFlag = e.discountFlag
            ret.weightRate = e.weightRate
            ret.referencePrice = e.referencePrice
            ret.imgUrl = e.imgUrl
            ret.deleted = e.deleted
            ret.version = e.version
            ret.quantity = e.quantity
            ret.discount = e.discount
            ret.orgPrice = e.orgPrice
            ret.price = e.price
            ret.offPrice = e.offPrice
            ret.orgAmt = e.orgAmt
            ret.payAmt = e.payAmt
            ret.offAmt = e.offAmt
            ret.unit = e.unit
            ret.isManual = e.isManual
            ret.remark = e.remark

            ret.sku = ItemSkuModel.etmItemSku(getAppDatabase().orderDao().querySkuByItemId(e.id))
            ret.skuId = ret.sku?.skuId ?: 0
            ret.barcode = ret.sku?.barcode

            ret.attributeDetails = ItemAttributeModel.etmItemAttributes(e.id)
            ret.ingredientDetails = ItemIngredientModel.etmItemIngredients(e.id)
            ret.skuPromotions = OrderPromotionModel.etmItemPromotions(e.id)
            return ret
        }

        /**
         * Returns a new empty list when the order has no rows. Entities that convert to null are
         * dropped.
         */
        fun etmOrderItems(orderId: String): MutableList<OrderItemModel> {
            val ret = mutableListOf<OrderItemModel>()
            val list = getAppDatabase().orderDao().queryItemByOrderId(orderId)
            return if (list.isNullOrEmpty()) {
                ret
            } else {
                list.map { etmOrderItem(it) }.filterNotNull().toMutableList()
            }
        }

        /**
         * Changes orderItem in place and returns that same object. Returns null when no order line
         * matched the cart item.
         */
        fun fromCartItem(cartItem: CartItem, orderItem: OrderItemModel?): OrderItemModel? {
            orderItem ?: return null
            // Kotlin != on BigDecimal uses equals, which also compares scale. For example, 2.50
            // and 2.5 count as different, so the cart's value is taken. If sku is null, the safe
            // call skips the price update.
            if (orderItem.sku?.price != cartItem.realSkuPrice) {
                orderItem.sku?.price = cartItem.realSkuPrice
            }
            if (orderItem.price != cartItem.itemPrice) {
                orderItem.price = cartItem.itemPrice
            }
            if (orderItem.payAmt != cartItem.realTotal) {
                orderItem.payAmt = cartItem.realTotal
            }
            if (orderItem.offAmt != cartItem.offAmt) {
                orderItem.offAmt = cartItem.offAmt
            }
            if (orderItem.discount != cartItem.discount) {
                orderItem.discount = cartItem.discount
            }
            // Gson returns null for a null or blank JSON string, which becomes an empty list here.
            val ingredients = Gson().fromJson<MutableList<ItemIngredientModel>>(
                cartItem.sku.ingredientDetails,
                object : TypeToken<MutableList<ItemIngredientModel>>() {}.type
            ) ?: mutableListOf()
            // An empty ingredient result keeps the line's existing ingredients instead of clearing
            // them.
            if (ingredients.isNotEmpty()) {
                if (orderItem.ingredientDetails != ingredients) {
                    orderItem.ingredientDetails = ingredients
                }
            }
            // At most one promotion is built, and only from the cart item's own promotion.
            // isItemPromotion is true only when the category is exactly "SKU".
            val promotions = mutableListOf<OrderPromotionModel>()
            if (cartItem.promotion != null) {
                promotions.add(OrderPromotionModel().apply {
                    id = getRandomGUID().gId()
                    cartItemType = 2
                    offPrice = cartItem.skuOffPrice
                    promotionId = cartItem.promotion?.id
                    promotionType = cartItem.promotion?.type
                    promotionTitle = cartItem.promotion?.title
                    isItemPromotion = cartItem.promotion?.category == "SKU"
                })
            }
            // A manual line keeps its promotions. For any other line the list is replaced, so a
            // cart item without a promotion clears the old ones.
            if (!orderItem.isManual) {
                orderItem.skuPromotions = promotions
            }
            return orderItem
        }

        /**
         * Matches by id: cart items with no matching order line are skipped, and order lines with
         * no cart item are left out. The result follows the order of cartItems and holds the same
         * objects, already updated.
         */
        fun fromCartItems(
            cartItems: MutableList<CartItem>,
            orderItems: MutableList<OrderItemModel>
        ): MutableList<OrderItemModel> {
            return mutableListOf<OrderItemModel>().apply {
                cartItems.forEach { cartItem ->
                    fromCartItem(cartItem, orderItems.find { it.id == cartItem.id })?.let {
                        add(it)
                    }
                }
            }
        }
    }
}
