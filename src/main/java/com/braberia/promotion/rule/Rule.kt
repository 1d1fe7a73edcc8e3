/*
 * A promotion type's test and effect; result runs only after condition passes.
 */
package com.braberia.promotion.rule

interface Rule {

    fun condition(context: RuleContext): Boolean

    fun result(context: RuleContext)
}
