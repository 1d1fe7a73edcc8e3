/*
 * Serializable data holder for one takeout message about an order: text, business type, order and
 * refund status, sequence and platform.
 */
package com.braberia.ipos.food.model.takeout

import java.io.Serializable

data class EMASMessageModel(
        var title: String? = null,
        var summary: String? = null,
        var bizType: String? = null,
        var orderId: String? = null,
        var status: Int? = null,
        var refundStatus: Int? = null,
        var daySeq: String? = null,
        var platform: String? = null,
        var platformName: String? = null
) : Serializable
