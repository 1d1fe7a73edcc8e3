/*
 * Deprecated rule shape with text fields for type, condition and action, plus a continue flag.
 */
package com.braberia.promotion.domain

@Deprecated("")
interface IPromotionRule {
    var promotionType: String?
    var condition: String?
    var action: String?
    var isContinueFlag: Boolean
}
