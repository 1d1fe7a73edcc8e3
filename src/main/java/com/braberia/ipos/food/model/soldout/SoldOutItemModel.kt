/*
 * Maps sold-out entries between the model and the sold-out DAO entity. spu2SoldOutItem builds a
 * new entry for a SKU, named after its SPU and SKU. mteSoldOutItem saves a model over any stored
 * row with the same id, and etmSoldOutItem and etmSoldOutItems turn stored rows back into models.
 */
package com.braberia.ipos.food.model.soldout

import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.soldout.SoldOutItemEntity
import com.braberia.ipos.food.database.entity.spu.SkuEntity
import com.braberia.ipos.food.utils.randomGUID

class SoldOutItemModel {
    var id = ""
    var spuId = 0L
    var skuId = 0L
    var name: String? = ""
    var status = 0
    var deleted = false
    var remark: String? = null
    var version: Long = 0
    var createTime: Long = 0
    var usedQuantity: Int? = 0
    var inventoryQuantity: Int? = 0

    companion object {
        fun spu2SoldOutItem(sku: SkuEntity): SoldOutItemModel {
            var itemModel = SoldOutItemModel()
            val mModeSpu = appDatabase.spuDao().querySpuById(sku.spuId)
            // With no SPU for the SKU, the returned model keeps all its default values and gets no
            // generated id.
            if (mModeSpu == null) {
                return itemModel
            }

            itemModel.apply {
                id = randomGUID.gId()
                spuId = mModeSpu.id
                skuId = sku.id
                // For example, an SPU named Noodles with SKU name Large gives Noodles(Large).
                name = "${mModeSpu.name}(${sku.skuName})"
                createTime = System.currentTimeMillis()
                version = System.currentTimeMillis()
            }

            return itemModel
        }

        fun mteSoldOutItem(d: SoldOutItemModel?) {
            if (d == null) return
            // An entry with no stored row is inserted as a new entity; otherwise the existing row
            // is overwritten.
            var data = appDatabase.soldOutDao().queryItemById(d.id) ?: SoldOutItemEntity()

            data.apply {
                id = d.id
                spuId = d.spuId
                skuId = d.skuId
                name = d.name
                status = d.status
                deleted = d.deleted
                remark = d.remark
                skuId = d.skuId
                // The model's version is ignored, and each save stamps the current time.
                version = System.currentTimeMillis()
            }
            appDatabase.soldOutDao().insert(data)
        }

        fun etmSoldOutItem(re: SoldOutItemEntity?): SoldOutItemModel? {
            if (re == null) return null

            var dto = SoldOutItemModel()
            dto.apply {
                id = re.id
                spuId = re.spuId
                skuId = re.skuId
                name = re.name
                status = re.status
                deleted = re.deleted
                version = re.version
                remark = re.remark
            }

            return dto
        }

        fun etmSoldOutItems(re: List<SoldOutItemEntity>?): MutableList<SoldOutItemModel> {
            // A null or empty input yields a new empty list; otherwise each row is converted in
            // order.
            if (re.isNullOrEmpty()) return arrayListOf()
            return re.map { etmSoldOutItem(it) }.filterNotNull().toMutableList()
        }
    }
}
