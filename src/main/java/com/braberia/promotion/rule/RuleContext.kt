/*
 * String-keyed bag passed between the engine and rules; getValue's cast is unchecked, so a wrong
 * type surfaces where the value is used.
 */
package com.braberia.promotion.rule

class RuleContext {

    var context: MutableMap<String, Any?> = mutableMapOf()

    fun put(name: String, value: Any?) {
        context[name] = value
    }

    fun <T> getValue(name: String): T? {
        return context[name]?.let { it as T }
    }
}
