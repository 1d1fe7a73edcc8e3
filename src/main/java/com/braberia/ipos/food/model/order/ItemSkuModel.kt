/*
 * Maps the SKU chosen for an order item between the stored entity, this model and the menu's SKU
 * types. etmItemSku and mteItemSku copy every field one to one between entity and model.
 * mteItemSku reuses the row with the same id when one exists before it calls insert. The two
 * sku2ItemSku overloads build a new model with a fresh id from a SkuEntity or a SkuModel. The
 * SkuModel overload first deletes the SKUs already stored under the item.
 */
package com.braberia.ipos.food.model.order

import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.order.ItemSkuEntity
import com.braberia.ipos.food.database.entity.spu.SkuEntity
import com.braberia.ipos.food.model.spu.SkuModel
import com.braberia.ipos.food.utils.randomGUID

import java.math.BigDecimal

/**
 * 用来返回展示订单的数据 Model
 */
class ItemSkuModel {

    /**
     * id
     */
    var id: String = ""

    /**
     * skuId
     */
    var skuId: Long? = 0L

    /**
     * itemId
     */
    var itemId: String? = ""

    /**
     * spuId
     */
    var spuId: Long? = 0L

    /**
     * name
     */
    var name: String? = ""

    /**
     * orgPrice
     */
    var orgPrice: BigDecimal? = BigDecimal.ZERO

    /**
     * price
     */
    var price: BigDecimal? = BigDecimal.ZERO

    /**
     * offPrice
     */
    var offPrice: BigDecimal? = BigDecimal.ZERO

    /**
     * barcode
     */
    var barcode: String? = null

    companion object {

        /**
         * ItemSkuEntity 转换为 ItemSkuModel
         */
        fun etmItemSku(entity: ItemSkuEntity?): ItemSkuModel? {
            // A null entity gives a null model instead of a blank one.
            entity ?: return null
            return ItemSkuModel().also {
                it.id = entity.id
                it.skuId = entity.skuId
                it.spuId = entity.spuId
                it.itemId = entity.itemId
                it.name = entity.name
                it.orgPrice = entity.orgPrice
                it.price = entity.price
                it.offPrice = entity.offPrice
                it.barcode = entity.barcode
            }
        }

        /**
         * ItemSkuModel 转换为 ItemSkuEntity 并保存
         */
        fun mteItemSku(model: ItemSkuModel?) {
            model ?: return
            // Looks up the stored SKU row by model id, so saving a model loaded from the database
            // works on that same row; otherwise a new entity is filled.
            val itemSku = appDatabase.orderDao().querySkuById(model.id) ?: ItemSkuEntity()
            itemSku.also {
                it.id = model.id
                it.skuId = model.skuId
                it.spuId = model.spuId
                it.itemId = model.itemId
                it.name = model.name
                it.orgPrice = model.orgPrice
                it.price = model.price
                it.offPrice = model.offPrice
                it.barcode = model.barcode
            }
            appDatabase.orderDao().insert(itemSku)
        }

        fun sku2ItemSku(sku: SkuEntity?, itemId: String? = null): ItemSkuModel? {
            sku ?: return null
            return ItemSkuModel().also {
                // A new id from randomGUID, so mteItemSku will not find a stored row for it and
                // builds a new entity.
                it.id = randomGUID.gId()
                it.skuId = sku.id
                it.spuId = sku.spuId
                // The SKU's skuName becomes the line's name, and its price goes into orgPrice.
                it.name = sku.skuName
                it.orgPrice = sku.price
                it.barcode = sku.barcode
                it.itemId = itemId
            }
        }

        /**
         * 先删除该 item 已保存的 sku，再由 SkuModel 生成新的 ItemSkuModel
         */
        fun sku2ItemSku(sku: SkuModel?, itemId: String? = null): ItemSkuModel? {
            // The delete runs before the null check, so even a null sku clears the SKUs stored for
            // this item.
            appDatabase.orderDao().deleteSkuByItemId(itemId ?: "")
            sku ?: return null
            return ItemSkuModel().also {
                it.id = randomGUID.gId()
                it.skuId = sku.id
                it.spuId = sku.spuId
                it.itemId = itemId
                it.name = sku.skuName
                it.orgPrice = sku.price
                // Here price and orgPrice both start as the SKU price, so for a SKU priced 12.50
                // both fields hold 12.50.
                it.price = sku.price
                it.barcode = sku.barcode
            }
        }
    }
}
