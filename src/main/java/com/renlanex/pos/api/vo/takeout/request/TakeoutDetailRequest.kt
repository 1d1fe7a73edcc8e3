/*
 * Carries the id of a single takeout order to fetch.
 */
package com.renlanex.pos.api.vo.takeout.request

data class TakeoutDetailRequest(
    /**
     * 第三方订单ID
     */
    var id: String? = null
)
