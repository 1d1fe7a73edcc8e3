/*
 * Converts an SPU's stored ingredient rows to expandable tree nodes and back. Loading decodes each
 * row's JSON details into child option nodes. Saving re-encodes them and then raises the shop's
 * "DB_SPU_INGREDIENT" version record.
 */
package com.braberia.ipos.food.model.spu

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.spu.SpuIngredientEntity

/**
 * Each getter turns an unset field into 0, "" or false, so callers never read null.
 */
class SpuIngredientModel : BaseExpandNode() {
    var id: Long? = null
        get() = field ?: 0

    var name: String? = null
        get() = field ?: ""

    var spuId: Long? = null
        get() = field ?: 0

    var deleted: Boolean? = null
        get() = field ?: false

    var version: Long? = null
        get() = field ?: 0

    var details: MutableList<SpuIngredientDetailModel>? = null

    companion object {

        fun etmSpuIngredient(entity: SpuIngredientEntity?): SpuIngredientModel? {
            if (null == entity) {
                return null
            }
            val model = SpuIngredientModel()
            model.id = entity.id
            model.name = entity.name
            model.spuId = entity.spuId
            model.deleted = entity.deleted
            model.version = entity.version

            // When entity.details is null, Gson returns null and details stays null; the forEach
            // below and childNode both allow for that.
            model.details = Gson().fromJson(
                entity.details,
                object : TypeToken<MutableList<SpuIngredientDetailModel>>() {}.type
            )

            // Seeds each option's payPrice from its addPrice when loaded.
            model.details?.forEach { it.payPrice = it.addPrice }
            return model
        }

        /**
         * 获取Spu做法选项
         */
        fun etmSpuIngredients(spuId: Long): MutableList<SpuIngredientModel> {
            val entities = appDatabase.spuDao().queryIngredientBySpuId(spuId)

            // A null or empty query result gives an empty list, not null.
            return if (!entities.isNullOrEmpty()) {
                entities.map { etmSpuIngredient(it) }.filterNotNull().toMutableList()
            } else {
                mutableListOf()
            }
        }

        fun mteSpuIngredient(model: SpuIngredientModel?) {
            if (null == model) {
                return
            }
            val entity = SpuIngredientEntity()
            // The getters never return null, so these !! calls do not throw; an unset id is
            // written as 0.
            entity.id = model.id!!
            entity.name = model.name
            entity.spuId = model.spuId!!
            entity.deleted = model.deleted!!
            // Stamps every option with this ingredient's id before encoding, so the stored JSON
            // refers to its parent.
            model.details?.forEach { it.parentId = entity.id }
            entity.details = Gson().toJson(model.details)
            entity.version = model.version!!
            appDatabase.spuDao().insert(entity)

            val versionEntity =
                appDatabase.versionDao().selectByName("DB_SPU_INGREDIENT", UserConst.shopId)
                    ?: return
            // Only moves the version forward: with a stored value of 5, saving version 7 sets 7,
            // while version 3 leaves 5. With no version row for the shop, the row is still
            // inserted but nothing is tracked.
            if (versionEntity.value < entity.version) {
                versionEntity.value = entity.version
                appDatabase.versionDao().insert(versionEntity)
            }
        }

        /**
         * 保存SPU做法选项
         */
        fun mteSpuIngredients(models: List<SpuIngredientModel>?) {
            if (!models.isNullOrEmpty()) {
                models.forEach { mteSpuIngredient(it) }
            }
        }
    }

    /**
     * With no details, a fresh empty list is returned on every read, so adding to it does not
     * reach details.
     */
    @Suppress("UNCHECKED_CAST")
    override val childNode: MutableList<BaseNode>?
        get() = (details ?: mutableListOf()) as MutableList<BaseNode>
}
