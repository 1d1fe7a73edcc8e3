/*
 * Converts product attributes between database rows and expandable list nodes whose children are
 * their detail options. The details list has no table of its own: mteSpuAttribute serializes it
 * with Gson into the entity's details column, and etmSpuAttribute parses that text back into
 * models. Writing also raises the shop's stored attribute version when the written version is
 * newer.
 */
package com.braberia.ipos.food.model.spu

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.spu.SpuAttributeEntity

class SpuAttributeModel : BaseExpandNode() {
    /**主键*/
    var id: Long? = 0L
        get() = field ?: 0L

    /**名称*/
    var name: String? = ""
        get() = field ?: ""

    /**商品主键*/
    var spuId: Long? = 0L
        get() = field ?: 0L

    /**版本号*/
    var version: Long? = 0L
        get() = field ?: 0L

    /**是否删除*/
    var deleted: Boolean? = false
        get() = field ?: false

    /**详情集合*/
    var details: MutableList<SpuAttributeDetailModel>? = null

    /**
     * The cast holds because each SpuAttributeDetailModel is a BaseNode; with no details, a fresh
     * empty list is returned on every read.
     */
    override val childNode: MutableList<BaseNode>
        get() = (details ?: ArrayList()) as MutableList<BaseNode>

    companion object {

        fun mteSpuAttribute(model: SpuAttributeModel?) {
            if (null == model) return

            val entity = SpuAttributeEntity().apply {
                id = model.id!!
                name = model.name
                spuId = model.spuId!!
                deleted = model.deleted!!
                version = model.version!!
            }
            // Each detail's parentId is set to this attribute's id before serializing, so stored
            // details point at their owning attribute; this also changes the caller's detail
            // objects.
            model.details?.forEach {
                it?.parentId = entity.id
            }
            entity.details = Gson().toJson(model.details)
            appDatabase.spuDao().insert(entity)
            val version = appDatabase.versionDao().selectByName("DB_SPU_ATTRIBUTE", UserConst.shopId) ?: return
            if (version.value < entity.version) {
                version.value = entity.version
                appDatabase.versionDao().insert(version)
            }
        }

        fun mteSpuAttributes(models: List<SpuAttributeModel>?) {
            if (models.isNullOrEmpty()) return
            models.forEach {
                mteSpuAttribute(it)
            }
        }

        fun etmSpuAttribute(entity: SpuAttributeEntity?): SpuAttributeModel? {
            if (null == entity) return null
            val model = SpuAttributeModel()
            model.id = entity.id
            model.name = entity.name
            model.spuId = entity.spuId
            model.deleted = entity.deleted
            model.version = entity.version
            // A null details column yields a null list, so childNode then falls back to an empty
            // list.
            val list: MutableList<SpuAttributeDetailModel>? =
                Gson().fromJson(entity.details, object : TypeToken<MutableList<SpuAttributeDetailModel>>() {}.type)
            model.details = list
            return model
        }

        fun etmSpuAttributes(spuId: Long): MutableList<SpuAttributeModel> {
            val entities = appDatabase.spuDao().queryAttributeBySpuId(spuId)
            // Unlike the SKU converter, this returns an empty list, never null.
            if (entities.isNullOrEmpty()) return ArrayList()
            return entities.map {
                etmSpuAttribute(it)
            }.filterNotNull().toMutableList()
        }
    }


}
