/*
 * Describes a promotion as mutable properties. The rules read its skus, floorPrice and discount,
 * and write back the reduction they compute into offPrice.
 */
package com.braberia.promotion.domain

import java.math.BigDecimal

interface IPromotion {
    var id: String?
    var category: String?
    var type: String?
    var title: String?
    var offPrice : BigDecimal?
    var shopId : Long?
    var merchantId : Long?
    var cardLevel: Int?
    var shopLimit : Int
    var skuLimit : Int
    var userLimit : Int
    var floorPrice: BigDecimal?
    var floorQuantity : Int
    var giftQuantity : Int
    var nthUnit : Int
    var discount : BigDecimal?
    var skus : List<IPromotionSku>?
    var shops : List<IPromotionShop>?

}
