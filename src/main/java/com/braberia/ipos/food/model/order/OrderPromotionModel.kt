/*
 * Converts between promotion records stored for orders and cart items and a plain model object
 * used outside the database layer. The companion functions work in two directions. The to-entity
 * and mte functions copy fields into an OrderPromotionEntity, stamp its version with the current
 * time and insert it through promotionDao. The to-model and etm functions read entities through
 * orderDao and copy them back. Each write also moves the stored DB_PROMOTION_SKU version for the
 * current shop forward when the new record is newer, and list functions map each element with the
 * single-item function.
 */
package com.braberia.ipos.food.model.order

import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.order.OrderPromotionEntity
import com.braberia.ipos.food.utils.randomGUID
import com.braberia.promotion.core.CartPromotion

import java.math.BigDecimal

class OrderPromotionModel {
    /**
     * Primary key; mteItemPromotion copies it unchanged into the entity, so the model's value,
     * including the empty default, becomes the stored key.
     */
    var id = ""//主键id
    var merchantId: String? = null//商户ID,主账号ID,影响金额统计
    var shopId: String? = null//门店ID，影响金额统计
    var orderId: String? = null//当前订单ID

    var skuId: String? = null
    var barcode: String? = null//条形码
    var cartItemType: Int = 0//0 普通商品  1是当前商品活动(席位费,服务费,打包费,自动赠送)
    var promotionId: String? = null//促销活动ID
    var promotionTitle: String? = ""//促销活动名称
    var promotionType: String? = ""//促销规则 (TIME 时段折扣 / 固定金额 / 折扣 DISCOUNT / 减价 REDUCE / 特价 SPE )
    var offPrice: BigDecimal? = null//优惠值
    var maxQuantity: Int = 0//最大数量 
    var promotionSkuType: Int = 0//活动商品类型 1=全场 2=指定商品 3=指定品类
    var isItemPromotion: Boolean = false//是否当前购物车商品活动

    var orgPrice: BigDecimal? = null//原价
    var price: BigDecimal? = null//现价 
    var discount: BigDecimal? = null// 折扣

    var itemId: String? = null//购物车商品ID
    var categoryGid: String? = null//商品分类ID

    /**
     * Only filled from the entity in etmItemPromotion; the write functions ignore this field and
     * stamp the current time instead.
     */
    var version: Long = 0//最后一次更新时间
    var deleted: Boolean = false//是否删除

    var remark: String? = null
    

    companion object {
        /**
         * Builds and saves an order-level promotion record from the cart's promotion, doing
         * nothing when the cart or its promotion is null. Only the promotion's id, title, type and
         * discount value are copied, under a freshly generated primary key; the function returns
         * nothing.
         */
        fun toOrderPromotionEntity(cartPromotion: CartPromotion?,orderId: String){
            val promotion = cartPromotion?.promotion?:return
            val  model = OrderPromotionEntity()
            model.id = randomGUID.gId()//主键id
            model.promotionId = promotion.id//促销活动ID
            model.promotionTitle = promotion.title//促销活动名称
            model.promotionType = promotion.type//促销规则 (TIME 时段折扣 / 固定金额 / 折扣 DISCOUNT / 减价 REDUCE / 特价 SPE )
            model.offPrice = promotion.offPrice//优惠值
            // The record counts as an item promotion only when the promotion's category is exactly
            // "SKU"; any other or null category gives false.
            model.isItemPromotion = promotion.category == "SKU"
            model.orderId = orderId
            model.version = System.currentTimeMillis()//最后一次更新时间
            appDatabase.promotionDao().insert(model)

            val tableName = "DB_PROMOTION_SKU"
            // Without a stored version row for DB_PROMOTION_SKU in this shop, the function returns
            // after the insert and creates no version row.
            val versionEntity = appDatabase.versionDao().selectByName(tableName, UserConst.shopId) ?: return
            // The version only moves forward: with a stored value of 500, a new version of 400
            // leaves 500 in place, while 600 replaces it and re-inserts the row.
            if (versionEntity.value < model.version) {//更新同步时间
                versionEntity.value = model.version
                appDatabase.versionDao().insert(versionEntity)
            }
        }

        /**
         * Reads the promotion recorded for the order and returns null when there is none. Only id,
         * promotion id, title, type, offPrice and the item flag are filled; other fields keep
         * their defaults.
         */
        fun toOrderPromotionModel(orderId: String):OrderPromotionModel?{
            val orderPromotion = appDatabase.orderDao().queryPromotionByOrderId(orderId)?:return null
            val  model = OrderPromotionModel()
            model.id = orderPromotion.id//主键id
            model.promotionId = orderPromotion.promotionId//促销活动ID
            model.promotionTitle = orderPromotion.promotionTitle//促销活动名称
            model.promotionType = orderPromotion.promotionType//促销规则 (TIME 时段折扣 / 固定金额 / 折扣 DISCOUNT / 减价 REDUCE / 特价 SPE )
            model.offPrice = orderPromotion.offPrice//优惠值
            // A null flag from the database is read as false.
            model.isItemPromotion = orderPromotion.isItemPromotion == true
            model.orderId = orderId
            return model
        }

        /**
         * Upserts an item-level promotion. It reuses the entity found by the model's item id,
         * querying an empty string when itemId is null, or starts a new one. It then overwrites
         * every mapped field, including the primary key, from the model.
         */
        fun mteItemPromotion(model: OrderPromotionModel){
            val entity = appDatabase.orderDao().queryPromotionByItemId1(model.itemId?:"") ?: OrderPromotionEntity()
            entity.id = model.id//主键id
            entity.merchantId = model.merchantId//商户ID,主账号ID,影响金额统计
            entity.shopId = model.shopId//门店ID，影响金额统计
            entity.skuId = model.skuId
            entity.barcode = model.barcode//条形码
            entity.cartItemType = model.cartItemType//0 普通商品  1是当前商品活动(席位费,服务费,打包费,自动赠送)
            entity.isItemPromotion = model.isItemPromotion//是否当前商品活动
            entity.promotionId = model.promotionId//促销活动ID
            entity.promotionTitle = model.promotionTitle//促销活动名称
            entity.promotionType = model.promotionType//促销规则 (TIME 时段折扣 / 固定金额 / 折扣 DISCOUNT / 减价 REDUCE / 特价 SPE )
            entity.offPrice = model.offPrice//优惠值
            entity.orgPrice = model.orgPrice//原价
            // Null price and discount are stored as zero, so etmItemPromotion later reads them
            // back as zero rather than null.
            entity.price = model.price ?: BigDecimal.ZERO//现价
            entity.itemId = model.itemId//购物车商品ID
            entity.orderId = model.orderId//当前订单ID

            entity.discount = model.discount ?: BigDecimal.ZERO// 折扣
            entity.categoryGid = model.categoryGid//商品分类ID
            entity.maxQuantity = model.maxQuantity//最大数量 
            entity.remark = model.remark
            entity.promotionSkuType = model.promotionSkuType//活动商品类型 1=全场 2=指定商品 3=指定品类
            entity.deleted = model.deleted

            // The version is always the write time, not model.version.
            entity.version = System.currentTimeMillis()//最后一次更新时间
            appDatabase.promotionDao().insert(entity)

            // Same forward-only sync version bump as in toOrderPromotionEntity; it is skipped when
            // no version row exists.
            val tableName = "DB_PROMOTION_SKU"
            val versionEntity = appDatabase.versionDao().selectByName(tableName, UserConst.shopId) ?: return
            if (versionEntity.value < entity.version) {//更新同步时间
                versionEntity.value = entity.version
                appDatabase.versionDao().insert(versionEntity)
            }
        }

        /**
         * Null or empty input writes nothing; otherwise each model is saved in list order, each
         * with its own insert and version check.
         */
        fun mteItemPromotions(models: List<OrderPromotionModel>?) {
            models?.takeIf { it.isNotEmpty() }?.forEach { mteItemPromotion(it) }
        }
        /**
         * Reverse of mteItemPromotion: returns null for a null entity, otherwise copies every
         * mapped field back, keeping the stored version instead of stamping a new one.
         */
        fun etmItemPromotion(entity: OrderPromotionEntity?): OrderPromotionModel? {
            entity ?: return null
            val model = OrderPromotionModel()
            model.id = entity.id//主键id
            model.merchantId = entity.merchantId//商户ID,主账号ID,影响金额统计
            model.shopId = entity.shopId//门店ID，影响金额统计
            model.skuId = entity.skuId
            model.barcode = entity.barcode//条形码
            model.cartItemType = entity.cartItemType//0 普通商品  1是当前商品活动(席位费,服务费,打包费,自动赠送)
            model.isItemPromotion = entity.isItemPromotion == true//是否当前商品活动
            model.promotionId = entity.promotionId//促销活动ID
            model.promotionTitle = entity.promotionTitle//促销活动名称
            model.promotionType = entity.promotionType//促销规则 (TIME 时段折扣 / 固定金额 / 折扣 DISCOUNT / 减价 REDUCE / 特价 SPE )
            model.offPrice = entity.offPrice//优惠值
            model.orgPrice = entity.orgPrice//原价
            model.price = entity.price ?: BigDecimal.ZERO//现价
            model.itemId = entity.itemId//购物车商品ID
            model.orderId = entity.orderId//当前订单ID

            model.discount = entity.discount ?: BigDecimal.ZERO// 折扣
            model.categoryGid = entity.categoryGid//商品分类ID
            model.maxQuantity = entity.maxQuantity//最大数量 
            model.remark = entity.remark
            model.promotionSkuType = entity.promotionSkuType//活动商品类型 1=全场 2=指定商品 3=指定品类

            model.version = entity.version//最后一次更新时间
            model.deleted = entity.deleted    //是否删除
            return model
        }

        /**
         * Loads all promotions for one cart item; a null or empty query result gives a new empty
         * list, never null.
         */
        fun etmItemPromotions(itemId: String): MutableList<OrderPromotionModel> {
            val quanData = appDatabase.orderDao().queryPromotionsByItemId(itemId)
            return if (quanData?.isNotEmpty() == true) {
                quanData.map { etmItemPromotion(it) }.filterNotNull().toMutableList()
            } else {
                mutableListOf()
            }
        }
    }

}
