package com.braberia.promotion.rule

import com.braberia.promotion.core.CartItem
import java.math.BigDecimal

/**
 * 计算引擎的结果
 *
 * @param condition 每一张优惠券的优惠条件是否符合
 *
 */
@Deprecated("")
class RuleResult (
    /**优惠券有效项*/
    var condition: Boolean
) {
    /**购物车项*/
    var cartItem: CartItem? = null
    /**优惠券优惠的项*/
    var effectItem: CartItem? = null
    /**优惠的金额*/
    var offPrice: BigDecimal? = null
    /**渲染优惠券计算引擎的计算结果*/
    var ruleContext: Map<String, Any?> = HashMap<String, Any?>(5)
    /**优惠券类型*/
    var effect: Int = 0
}
