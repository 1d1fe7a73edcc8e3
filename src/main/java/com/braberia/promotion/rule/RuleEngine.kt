/*
 * Picks the rule whose key matches the promotion's type and, if its condition holds, lets it write
 * results into the same context.
 */
package com.braberia.promotion.rule

import com.braberia.promotion.domain.IPromotion

object RuleEngine {

    private val rules: Map<String, Rule> = mapOf(
        "CATEGORY_DISCOUNT" to CategoryDiscountRule(),
        "DIRECT_DISCOUNT" to DirectDiscountRule(),
        "DIRECT_PRICE" to DirectPriceRule(),
        "FULL_DISCOUNT" to FullDiscountRule(),
        "FULL_EXCHANGE" to FullExchangeRule(),
        "FULL_GIFT" to FullGiftRule(),
        "FULL_OFF" to FullOffRule(),
        "NTH_DISCOUNT" to NthDiscountRule()
    )

    fun process(context: RuleContext) {
        val promotion = context.getValue<IPromotion>("promotion")
        // A null promotion or unknown type does nothing; each rule is one shared instance, so
        // state set by condition carries across calls.
        rules[promotion?.type]?.let {
            if (it.condition(context)) {
                it.result(context)
            }
        }
    }
}
