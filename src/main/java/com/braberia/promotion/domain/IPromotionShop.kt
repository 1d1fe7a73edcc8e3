/*
 * Links a promotion to a shop through a nullable shop id.
 */
package com.braberia.promotion.domain

interface IPromotionShop {
    var shopId : Long?
}
