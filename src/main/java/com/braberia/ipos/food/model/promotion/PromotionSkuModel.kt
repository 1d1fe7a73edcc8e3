package com.braberia.ipos.food.model.promotion

import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.promotion.PromotionSkuEntity
import com.braberia.ipos.food.utils.randomGUID
import com.braberia.promotion.domain.IPromotionSku

import java.math.BigDecimal

/**
 * Promotion SKU used by the promotion engine through IPromotionSku, plus promotion-only fields
 * that are mapped to and from PromotionSkuEntity.
 */
class PromotionSkuModel : IPromotionSku {

    private var id: String = ""
    private var barcode: String = ""
    private var price: BigDecimal = BigDecimal.ZERO
    private var discount: BigDecimal = BigDecimal.ZERO
    private var categoryId: String = ""
    private var giftQuantity: Int? = 0

    var promotionId: String? = ""
    var orgPrice: BigDecimal? = BigDecimal.ZERO
    var maxQuantity: Int? = 0
    var promotionSkuType: Int? = 0
    var deleted: Boolean? = false
    var version: Long? = 0

    override fun getBarcode(): String = barcode

    override fun getCategoryId(): String = categoryId

    override fun getDiscount(): BigDecimal = discount

    override fun getGiftQuantity(): Int? = giftQuantity

    override fun getId(): String = id

    override fun getPrice(): BigDecimal = price

    override fun setBarcode(barcode: String) {
        this.barcode = barcode
    }

    override fun setCategoryId(categoryId: String) {
        this.categoryId = categoryId
    }

    override fun setDiscount(discount: BigDecimal) {
        this.discount = discount
    }

    override fun setGiftQuantity(giftQuantity: Int?) {
        this.giftQuantity = giftQuantity
    }

    override fun setId(id: String) {
        this.id = id
    }

    override fun setPrice(price: BigDecimal) {
        this.price = price
    }

    companion object {
        fun mtePromotionSku(dto: PromotionSkuModel?) {
            if (dto == null) return

            // Reuses the stored row when one exists, so the insert overwrites it; otherwise a new
            // entity is filled.
            var re = appDatabase.promotionDao().getSkuById(dto.getId()) ?: PromotionSkuEntity()

            // This writes the generated id back into the caller's model, so the caller sees the id
            // that was saved.
            if (dto.getId().isNullOrEmpty()) {
                dto.setId(randomGUID.gId())
            }

            re.id = dto.getId()
            re.promotionId = dto.promotionId
            re.barcode = dto.getBarcode()
            re.orgPrice = dto.orgPrice
            re.price = dto.getPrice()
            re.discount = dto.getDiscount()
            re.categoryId = dto.getCategoryId()
            re.maxQuantity = dto.maxQuantity ?: 0
            re.promotionSkuType = dto.promotionSkuType ?: 0
            re.deleted = dto.deleted ?: false
            // A missing version defaults to the current time in milliseconds, which can then raise
            // the table version below.
            re.version = dto.version ?: System.currentTimeMillis()
            appDatabase.promotionDao().insert(re)

            // Raise the stored sync version of the promotion SKU table if this record is newer
            var entity_version = appDatabase.versionDao().selectByName("DB_PROMOTION_SKU", UserConst.shopId) ?: return
            // The table version only ever rises: with a stored 200 and a record of 150, it stays
            // 200.
            if (entity_version.value < re.version) {
                entity_version.value = re.version
                appDatabase.versionDao().insert(entity_version)
            }
        }

        /**
         * Each SKU is saved and versioned on its own; a null or empty list does nothing.
         */
        fun mtePromotionSkus(dtos: List<PromotionSkuModel>?) {
            if (dtos.isNullOrEmpty()) return
            dtos.map {
                mtePromotionSku(it)
            }
        }

        /**
         * Maps a stored row back to a model; null in gives null out.
         */
        fun emtPromotionSku(re: PromotionSkuEntity?): PromotionSkuModel? {
            if (re == null) return null

            var dto = PromotionSkuModel()
            dto.setId(re.id)
            dto.promotionId = re.promotionId
            dto.setBarcode(re.barcode)
            dto.orgPrice = re.orgPrice
            dto.setPrice(re.price)
            dto.setDiscount(re.discount)
            dto.setCategoryId(re.categoryId)
            dto.maxQuantity = re.maxQuantity
            dto.promotionSkuType = re.promotionSkuType
            dto.deleted = re.deleted
            dto.version = re.version

            return dto
        }

        /**
         * Always returns a new mutable list, empty when the promotion has no SKUs.
         */
        fun etmPromotionSkus(promotionId: String): MutableList<PromotionSkuModel> {
            val re = appDatabase.promotionDao().getSkus(promotionId)
            if (re.isNullOrEmpty()) return arrayListOf()
            return re.mapNotNull { emtPromotionSku(it) }.toMutableList()
        }
    }
}
