/*
 * Moves promotion SKU data between the model and its database entity. mtePromotionSku upserts one
 * model, filling in a new GUID and a default version when they are missing, then raises the shop's
 * stored sync version for the SKU table. mtePromotionSkus repeats this for each item.
 * emtPromotionSku and etmPromotionSkus read stored rows for a promotion back into models.
 */
package com.braberia.ipos.food.model.promotion

import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.promotion.PromotionSkuEntity
import com.braberia.ipos.food.utils.randomGUID
import com.braberia.promotion.domain.IPromotionSku

import java.math.BigDecimal

class PromotionSkuModel : IPromotionSku {

    override var id: String? = ""
    override var barcode: String? = ""
    override var price: BigDecimal? = BigDecimal.ZERO
    override var discount: BigDecimal? = BigDecimal.ZERO
    override var categoryId: String? = ""
    override var giftQuantity: Int? = 0

    var promotionId: String? = ""
    var orgPrice: BigDecimal? = BigDecimal.ZERO
    var maxQuantity: Int? = 0
    var promotionSkuType: Int? = 0
    var deleted: Boolean? = false
    var version: Long? = 0

    companion object {
        fun mtePromotionSku(dto: PromotionSkuModel?) {
            if (dto == null) return

            // A null id is looked up as an empty string. With no match a fresh entity is filled,
            // so the insert below works as an upsert.
            var re = appDatabase.promotionDao().getSkuById(dto.id ?: "") ?: PromotionSkuEntity()

            // The generated id is written back into the caller's model, so it carries the key it
            // was stored under.
            if (dto.id.isNullOrEmpty()) {
                dto.id = randomGUID.gId()
            }

            re.id = dto.id!!
            re.promotionId = dto.promotionId
            re.barcode = dto.barcode
            re.orgPrice = dto.orgPrice
            re.price = dto.price
            re.discount = dto.discount
            re.categoryId = dto.categoryId
            re.maxQuantity = dto.maxQuantity ?: 0
            re.giftQuantity = dto.giftQuantity ?: 0
            re.promotionSkuType = dto.promotionSkuType ?: 0
            re.deleted = dto.deleted ?: false
            // A missing version defaults to the current time, which then feeds the version check
            // below.
            re.version = dto.version ?: System.currentTimeMillis()
            appDatabase.promotionDao().insert(re)

            // Raise the stored sync version of the promotion SKU table if this record is newer
            var entity_version = appDatabase.versionDao().selectByName("DB_PROMOTION_SKU", UserConst.shopId) ?: return
            // This is skipped by the early return above when no row exists for this shop. The
            // value only rises: stored 100 with record 150 becomes 150, while record 90 leaves
            // 100.
            if (entity_version.value < re.version) {
                entity_version.value = re.version
                appDatabase.versionDao().insert(entity_version)
            }
        }

        fun mtePromotionSkus(dtos: List<PromotionSkuModel>?) {
            // A null or empty list does nothing; otherwise each model gets its own insert and
            // version check, in list order.
            if (dtos.isNullOrEmpty()) return
            dtos.map {
                mtePromotionSku(it)
            }
        }

        fun emtPromotionSku(re: PromotionSkuEntity?): PromotionSkuModel? {
            if (re == null) return null

            var dto = PromotionSkuModel()
            dto.id = re.id
            dto.promotionId = re.promotionId
            dto.barcode = re.barcode
            dto.orgPrice = re.orgPrice
            dto.price = re.price
            dto.discount = re.discount
            dto.categoryId = re.categoryId
            dto.maxQuantity = re.maxQuantity
            dto.giftQuantity = re.giftQuantity
            dto.promotionSkuType = re.promotionSkuType
            dto.deleted = re.deleted
            dto.version = re.version

            return dto
        }

        fun etmPromotionSkus(promotionId: String): MutableList<PromotionSkuModel> {
            val re = appDatabase.promotionDao().getSkus(promotionId)
            if (re.isNullOrEmpty()) return arrayListOf()
            return re.mapNotNull { emtPromotionSku(it) }.toMutableList()
        }
    }
}
