package com.renlanex.pos.api.vo.takeout.request

/**
 * 外卖订单操作(接单、出餐、取消、退款、催单回复)。Every field defaults to null, so an empty request can be built.
 */
data class TakeoutOperateRequest(
    /**
     * 第三方订单ID
     */
    var id: String? = null,

    /**
     * 外卖平台类型
     */
    var type: Int? = null,

    /**
     * 原因
     */
    var reason: String? = null,

    /**
     * 原因代码
     */
    var reasonCode: String? = null,

    /**
     * 催单ID
     */
    var remindId: String? = null,

    /**
     * 催单回复ID
     */
    var replyId: Int? = null
)
