package com.braberia.ipos.food.model.promotion

import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.promotion.domain.IPromotionShop
import java.io.Serializable

/**
 * 促销活动适用的门店
 */
class PromotionShopModel : IPromotionShop, Serializable {

    /**
     * 门店Id
     */
    override var shopId: Long? = 0

    companion object{

        /**
         * A null result from the DAO gives an empty list. Only shopId is copied into each new
         * model.
         */
        fun getShopModel(promotionId: String): List<PromotionShopModel> {
            val dbEntity = getAppDatabase().promotionDao().getShops(promotionId)
            val entity = ArrayList<PromotionShopModel>()
            dbEntity?.forEach {
                val e = PromotionShopModel()
                e.shopId = it.shopId
                entity.add(e)
            }
            return entity
        }
    }

}
