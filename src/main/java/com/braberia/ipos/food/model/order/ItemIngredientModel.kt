/*
 * Converts one order item's ingredient add-ons between the database entity, this in-memory model
 * and the SPU ingredient details picked on the menu. Reads go through orderDao by item id, and
 * each row is copied field by field into a model. Writes look up an existing row by the model's
 * id, copy every field onto it and call insert. Models built from SPU details get a fresh id from
 * randomGUID and the given itemId, and toItemIngredientDetails keeps only details with quantity
 * above zero. Fields start at zero or empty values so that an unfilled model still has a usable
 * state.
 */
package com.braberia.ipos.food.model.order

import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.order.ItemIngredientEntity
import com.braberia.ipos.food.model.spu.SpuIngredientDetailModel
import com.braberia.ipos.food.utils.randomGUID

import java.math.BigDecimal

/**
 * One ingredient line on an order item, with its add and pay prices as BigDecimal and num as the
 * chosen count.
 */
class ItemIngredientModel {

    /**
     * id
     */
    var id: String = ""

    /**
     * ingredientId
     */
    var ingredientId: Long? = 0L

    /**
     * itemId
     */
    var itemId: String? = ""

    /**
     * name
     */
    var name: String? = ""

    /**
     * parentId
     */
    var parentId: Long = 0

    /**
     * addPrice
     */
    var addPrice: BigDecimal? = BigDecimal.ZERO

    /**
     * payPrice
     */
    var payPrice: BigDecimal? = BigDecimal.ZERO

    /**
     * 数量
     */
    var num: Int = 0

    companion object {

        /**
         * ItemIngredientEntity 转换为 ItemIngredientModel
         */
        fun etmItemIngredient(entity: ItemIngredientEntity?): ItemIngredientModel? {
            // A null entity gives a null model, which the list converters drop with filterNotNull.
            entity ?: return null
            return ItemIngredientModel().also {
                it.id = entity.id
                it.ingredientId = entity.ingredientId
                it.itemId = entity.itemId
                it.name = entity.name
                it.parentId = entity.parentId
                it.addPrice = entity.addPrice
                it.payPrice = entity.payPrice
                it.num = entity.num
            }
        }

        /**
         * 按 itemId 查询 ItemIngredientEntity 并转换为 ItemIngredientModel 列表
         */
        fun etmItemIngredients(itemId: String): MutableList<ItemIngredientModel> {
            val list = appDatabase.orderDao().queryIngredientByItemId(itemId)
            // A null or empty query result gives a new empty ArrayList, so callers always get a
            // mutable list they can add to.
            if (list.isNullOrEmpty()) return arrayListOf()
            return list.map {
                etmItemIngredient(it)
            }.filterNotNull().toMutableList()
        }

        /**
         * ItemIngredientModel 转换为 ItemIngredientEntity 并保存
         */
        fun mteItemIngredient(model: ItemIngredientModel?) {
            model ?: return
            // Reuses the stored row with the same id when there is one; otherwise a blank entity
            // is filled. Either way every field is then overwritten from the model.
            val entity = appDatabase.orderDao().queryIngredientById(model.id) ?: ItemIngredientEntity()
            entity.also {
                it.id = model.id
                it.ingredientId = model.ingredientId
                it.itemId = model.itemId
                it.name = model.name
                it.parentId = model.parentId
                it.addPrice = model.addPrice
                it.payPrice = model.payPrice
                it.num = model.num
            }
            // The entity built above is handed to the DAO's insert, both for a newly created
            // entity and for one that was already stored.
            appDatabase.orderDao().insert(entity)
        }

        /**
         * ItemIngredientModel 列表转换为 ItemIngredientEntity 并保存
         */
        fun mteItemIngredients(models: List<ItemIngredientModel>?) {
            // Null or empty input saves nothing; otherwise each model is saved one by one through
            // mteItemIngredient.
            if (models.isNullOrEmpty())  return
            models.forEach {
                mteItemIngredient(it)
            }
        }

        /**
         * Builds a new ingredient line from an SPU ingredient detail, with the detail's id as
         * ingredientId and its quantity as num.
         */
        fun sid2ItemIngredientDetail(
            sid: SpuIngredientDetailModel?,
            itemId: String? = null
        ): ItemIngredientModel? {
            sid ?: return null
            return ItemIngredientModel().also {
                // A newly generated id, so the result is a new line rather than a copy of a stored
                // one.
                it.id = randomGUID.gId()
                it.ingredientId = sid.id
                it.itemId = itemId
                it.name = sid.name
                it.parentId = sid.parentId
                it.addPrice = sid.addPrice
                it.payPrice = sid.payPrice
                it.num = sid.quantity
                // This later assignment replaces the value copied from sid.payPrice, so the result
                // always has payPrice equal to addPrice.
                it.payPrice = it.addPrice
            }
        }

        fun sid2ItemIngredientDetails(
            sids: MutableList<SpuIngredientDetailModel>?,
            itemId: String? = null
        ): MutableList<ItemIngredientModel> {
            if (sids.isNullOrEmpty()) return arrayListOf()
            return sids.map { sid2ItemIngredientDetail(it, itemId) }.filterNotNull().toMutableList()
        }

        /**
         * 从 mutableList<SpuIngredientDetailModel> 把选中的加料 转为 mutableList<ItemIngredientModel>
         *
         * 加料只显示 quantity > 0 的
         */
        fun toItemIngredientDetails(
            itemModel: OrderItemModel,
            spuIngredients: List<SpuIngredientDetailModel>
        ): MutableList<ItemIngredientModel> {
            // For example, details with quantities 0, 2 and 1 give two models with num 2 and 1,
            // each carrying itemModel.id as itemId.
            var checkedIngredient = spuIngredients.filter { it.quantity > 0 }.toMutableList()
            return sid2ItemIngredientDetails(checkedIngredient, itemModel.id)
        }
    }
}
