/*
 * Holds an SPU's fields with non-null defaults and saves them to the local database. mteSpus
 * passes each model in list order to mteSpu. mteSpu copies the model into an SpuEntity and inserts
 * it. It then raises the shop's "DB_SPU" version record to the saved version when that version is
 * higher. When the record exists, after a batch it is no lower than the largest version in the
 * list.
 */
package com.braberia.ipos.food.model.spu

import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.spu.SpuEntity
import java.math.BigDecimal

/*
 * SPU实体类
 * SPU（Standard Product Unit）标准产品单元，SPU表示一类产品
 * 表述的是商品规格
 */
class SpuModel {
    /*
     * 主键ID
     */
    var id: Long? = null
        get() = field ?: 0

    /**
     * 名称
     */
    var name: String? = null
        get() = field ?: ""

    /**
     * 品类编号
     */
    var categoryId: Long? = null
        get() = field ?: 0

    /**
     * 品类编号
     */
    var categoryId2: Long? = null
        get() = field ?: 0

    /**
     * 品类编号
     */
    var categoryId3: Long? = null
        get() = field ?: 0

    /**
     * 品类名称
     */
    var categoryName: String? = null
        get() = field ?: ""

    /*
     * APP显示图片存储路径（SPU信息）
     */
    var imgUrl: String? = null
        get() = field ?: ""

    /**
     * 助记码（编码系统用于快速搜索和定位商品）
     */
    var mnemonicCode: String? = null
        get() = field ?: ""

    /**
     * 编码（商品标准码）
     */
    var pluCode: String? = null
        get() = field ?: ""

    /**
     * 价格模式
     */
    var priceMode: Int? = null
        get() = field ?: 0

    /**
     * 单位
     */
    var unitName: String? = null
        get() = field ?: ""

    /**
     * 状态
     */
    var status: Int? = null
        get() = field ?: 0

    /**
     * 是否能使用积分进行抵扣
     */
    var pointFlag: Boolean? = null
        get() = field ?: false

    /**
     * 是否能改价
     */
    var changePriceFlag: Boolean? = null
        get() = field ?: false

    /**
     * 是否能打折
     */
    var discountFlag: Boolean? = null
        get() = field ?: false

    /**
     * 规格率
     */
    var weightRate: BigDecimal? = null
        get() = field ?: BigDecimal.ZERO

    /**
     * 参考价格
     */
    var referencePrice: BigDecimal? = null
        get() = field ?: BigDecimal.ZERO

    /**
     * Compared on save with the shop's version record, which tracks the newest SPU data stored.
     */
    var version: Long? = null
        get() = field ?: 0L

    var deleted: Boolean? = null
        get() = field ?: false

    companion object {
        fun mteSpu(model: SpuModel?) {
            if (null == model) {
                return
            }
            val entity = SpuEntity()
            // Each getter already replaces null, so the ?: fallbacks in this block never change
            // what is written; an unset id goes in as 0.
            entity.id = model.id ?: 0
            entity.name = model.name
            entity.pluCode = model.pluCode
            entity.categoryId = model.categoryId ?: 0
            entity.categoryId2 = model.categoryId2 ?: 0
            entity.categoryId3 = model.categoryId3 ?: 0
            entity.categoryName = model.categoryName
            entity.priceMode = model.priceMode ?: 0
            entity.status = model.status ?: 0
            entity.unitName = model.unitName
            entity.mnemonicCode = model.mnemonicCode
            // An unset flag reads as false through its getter, so it is stored as false, not true;
            // the same holds for the two flags below.
            entity.pointFlag = model.pointFlag ?: true
            entity.changePriceFlag = model.changePriceFlag ?: true
            entity.discountFlag = model.discountFlag ?: true
            // Unset weightRate and referencePrice come through their getters as BigDecimal.ZERO
            // and are stored that way.
            entity.weightRate = model.weightRate
            entity.referencePrice = model.referencePrice
            entity.imgUrl = model.imgUrl
            entity.deleted = model.deleted ?: false
            entity.version = model.version ?: 0
            // The row is written before the version check, so it is saved even when no version row
            // exists.
            appDatabase.spuDao().insert(entity)

            // With no version row for this shop, the method returns after the insert and no
            // version is recorded.
            val versionEntity =
                appDatabase.versionDao().selectByName("DB_SPU", UserConst.shopId) ?: return
            // Example: a stored value of 5 and an SPU at version 9 give 9; an SPU at version 4
            // leaves 5.
            if (versionEntity.value < entity.version) {
                versionEntity.value = entity.version
                appDatabase.versionDao().insert(versionEntity)
            }
        }

        /**
         * 保存商品列表
         */
        fun mteSpus(models: List<SpuModel>?) {
            // A null or empty list writes nothing and leaves the version record untouched.
            if (!models.isNullOrEmpty()) {
                models.forEach { mteSpu(it) }
            }
        }
    }
}
