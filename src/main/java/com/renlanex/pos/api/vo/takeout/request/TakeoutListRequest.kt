/*
 * Paged takeout order list query: page and rows default to the first 30 records, and every other
 * filter defaults to null.
 */
package com.renlanex.pos.api.vo.takeout.request

/**
 * As a data class, equals, hashCode and copy cover all twelve properties.
 */
data class TakeoutListRequest(

    /**
     * 当前页码
     */
    var page: Int = 1,

    /**
     * 每页记录数
     */
    var rows: Int = 30,

    /**
     * 订单状态(0:等待消费者支付,1:等待商家接单,2:商家已接单,4:订单配送中,8:订单已完成,16:订单退单,32:订单取消,256:订单已删除)
     */
    var status: Int? = null,

    /**
     * 订单类型(0:普通订单,1:货到付款,2:到店支付)
     */
    var type: Int? = null,

    /**
     * 最早下单时间(精确到秒)
     */
    var startTime: String? = null,

    /**
     * 最晚下单时间(精确到秒)
     */
    var endTime: String? = null,

    /**
     * 物流状态(0:未发货，2：已发货，8：已签收)
     */
    var logisticsStatus: Int? = null,

    /**
     * 催单状态
     */
    var orderRemind: Boolean? = null,

    /**
     * 退单待处理
     */
    var disposeOrderRemind: Boolean? = null,

    /**
     * 消费者发起退单状态(1:消费者发起退单或申请部分退款请求待处理的订单，3:消费者撤销退单请求)
     */
    var refundNotifyType: String? = null,

    /**
     * 排序字段与方式
     */
    var orderByTime: String? = null,
    var thirdOrderId: String? = null
)
