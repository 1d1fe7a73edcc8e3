/*
 * Converts order item attributes between the database entity, this model and SPU attribute
 * details. Reads go through etmItemAttribute and etmItemAttributes, which query orderDao by item
 * id. Writes go through mteItemAttribute and mteItemAttributes, which copy fields onto a stored or
 * new entity and insert it. toItemAttributeDetails turns the checked SPU details into new models
 * with fresh GUIDs, tied to one order item. The selected flag is not carried by any of these
 * conversions.
 */
package com.braberia.ipos.food.model.order

import com.braberia.ipos.food.database.entity.order.ItemAttributeEntity
import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.model.spu.SpuAttributeDetailModel
import com.braberia.ipos.food.utils.getRandomGUID

class ItemAttributeModel {

    var parentId: Long = 0 // 规格属性id
    var selected: Boolean = false
    var id: String = ""
    var attributeId: Long? = 0L // 规格id
    var itemId: String? = ""   // OrderItemModel id
    var name: String? = ""

    companion object {

        /**
         * Returns null for a null entity; otherwise it copies id, attributeId, itemId, name and
         * parentId, and selected stays false.
         */
        fun etmItemAttribute(entity: ItemAttributeEntity?): ItemAttributeModel? {
            entity ?: return null
            val model = ItemAttributeModel()
            model.id = entity.id
            model.attributeId = entity.attributeId
            model.itemId = entity.itemId
            model.name = entity.name
            model.parentId = entity.parentId
            return model
        }

        /**
         * Loads every attribute stored for itemId; a null query result gives an empty list, and
         * null conversions are dropped.
         */
        fun etmItemAttributes(itemId: String): MutableList<ItemAttributeModel> {
            return getAppDatabase().orderDao().queryAttributeByItemId(itemId)?.map {
                etmItemAttribute(it)
            }?.filterNotNull()?.toMutableList() ?: mutableListOf()
        }

        /**
         * Reuses the stored entity with the same id if one is found, else a new entity, then
         * copies the model's fields into it before insert.
         */
        fun mteItemAttribute(model: ItemAttributeModel?) {
            model ?: return
            var entity = getAppDatabase().orderDao().queryAttributeById(model.id)
            entity = entity ?: ItemAttributeEntity()
            entity.let {
                it.id = model.id
                it.attributeId = model.attributeId
                it.itemId = model.itemId
                it.name = model.name
                it.parentId = model.parentId
                getAppDatabase().orderDao().insert(it)
            }
        }

        /**
         * Saves the models one by one, in list order; a null list does nothing.
         */
        fun mteItemAttributes(models: MutableList<ItemAttributeModel>?) {
            models ?: return
            models.map {
                mteItemAttribute(it)
            }
        }

        /**
         * Builds a model with a fresh GUID as its id; attributeId takes the detail's id, and a
         * null itemId becomes empty.
         */
        fun sad2ItemAttributeDetail(sad: SpuAttributeDetailModel?, itemId: String? = null): ItemAttributeModel? {
            sad ?: return null
            var model = ItemAttributeModel()
            model.id = getRandomGUID().gId()
            model.attributeId = sad.id
            model.itemId = itemId ?: ""
            model.name = sad.name
            model.parentId = sad.parentId
            return model
        }

        fun sad2ItemAttributeDetails(sads: MutableList<SpuAttributeDetailModel>?, itemId: String? = null): MutableList<ItemAttributeModel> {
            return sads?.map {
                sad2ItemAttributeDetail(it,itemId)
            }?.filterNotNull()?.toMutableList() ?: mutableListOf()
        }

        /**
         * Only details with isChecked set become attributes, each linked to itemModel.id; for
         * example, three details with one checked give one model.
         */
        fun toItemAttributeDetails(itemModel: OrderItemModel, spuAttributes: MutableList<SpuAttributeDetailModel>): MutableList<ItemAttributeModel> {
            val selectSpecs = spuAttributes.filter { it.isChecked }.toMutableList()
            return sad2ItemAttributeDetails(selectSpecs,itemModel.id)
        }
    }

}
