/*
 * Represents one shop a promotion applies to, whether parsed from JSON or loaded from the
 * promotion shop table.
 */
package com.braberia.ipos.food.model.promotion

import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.promotion.domain.IPromotionShop
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.lang.reflect.Type

/**
 * 促销活动适用的门店
 */
class PromotionShopModel : IPromotionShop, Serializable {

    /**
     * 门店Id
     */
    override var shopId: Long? = 0

    /**
     * 下发的门店列表按 PromotionShopModel 解析（Gson 不能直接创建接口）
     */
    class ListDeserializer : JsonDeserializer<List<IPromotionShop>> {
        /**
         * Delegates to the context with the concrete ArrayList<PromotionShopModel> type, so each
         * element becomes a PromotionShopModel that fits the IPromotionShop list.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<IPromotionShop> =
            context.deserialize(json, object : TypeToken<ArrayList<PromotionShopModel>>() {}.type)
    }

    companion object{

        /**
         * Maps each stored shop row of the promotion to a model holding only its shopId; a null
         * DAO result gives an empty list.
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
