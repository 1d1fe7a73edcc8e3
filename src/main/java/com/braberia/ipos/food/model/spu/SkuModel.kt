/*
 * Converts SKUs between database rows and plain models, reading and writing them through the SPU
 * table's DAO. Reading goes by SPU id. Writing inserts each row and then raises the shop's stored
 * SKU version only when the written version is newer. Getters return 0, an empty string, a zero
 * price or false for null fields, so a model never yields null from them.
 */
package com.braberia.ipos.food.model.spu

import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.spu.SkuEntity

import java.math.BigDecimal

class SkuModel {

    var id: Long? = 0L
        get() = field ?: 0L
    var barcode: String? = ""
        get() = field ?: ""
    var skuName: String? = ""
        get() = field ?: ""
    var price: BigDecimal? = BigDecimal.ZERO
        get() = field ?: BigDecimal.ZERO
    var spuId: Long? = 0L
        get() = field ?: 0L
    var status: Int? = 0
        get() = field ?: 0
    var deleted: Boolean? = false
        get() = field ?: false
    var version: Long? = 0L
        get() = field ?: 0L

    var isChecked: Boolean? = false
        get() = field ?: false

    companion object {

        /**
         * deleted and version are copied along with the other fields.
         */
        fun etmSku(entity: SkuEntity?): SkuModel? {
            if (entity == null) return null
            val model = SkuModel()
            model.id = entity.id
            model.barcode = entity.barcode
            model.skuName = entity.skuName
            model.price = entity.price
            model.spuId = entity.spuId
            model.status = entity.status
            model.deleted = entity.deleted
            model.version = entity.version
            return model
        }

        fun etmSkus(spuId: Long): MutableList<SkuModel>? {
            val entities = appDatabase.spuDao().querySkuBySpuId(spuId)
            // No rows gives null, not an empty list, so callers must handle null.
            if (entities.isNullOrEmpty()) return null

            return entities.map {
                etmSku(it)
            }.filterNotNull().toMutableList()
        }

        fun mteSku(model: SkuModel?) {
            if (model == null) return
            val entity = SkuEntity().apply {
                // Values are read through the defaulting getters, so a field left null is stored
                // as 0 or false rather than failing the assertion.
                id = model.id!!
                barcode = model.barcode
                skuName = model.skuName
                price = model.price
                spuId = model.spuId!!
                status = model.status!!
                deleted = model.deleted!!
                version = model.version!!
            }
            appDatabase.spuDao().insert(entity)
            // Without a DB_SKU version row for the current shop, the method stops after the
            // insert; with a stored 4 and entity 6, the row is updated to 6.
            val version = appDatabase.versionDao().selectByName("DB_SKU", UserConst.shopId) ?: return
            if (version.value < entity.version) {
                version.value = entity.version
                appDatabase.versionDao().insert(version)
            }
        }

        fun mteSkus(dtos: List<SkuModel>?) {
            if (dtos.isNullOrEmpty()) return
            dtos.forEach {
                mteSku(it)
            }
        }
    }
}
