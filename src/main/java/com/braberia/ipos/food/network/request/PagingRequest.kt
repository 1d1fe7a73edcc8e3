package com.braberia.ipos.food.network.request

import com.braberia.ipos.food.constant.NetWorkConst

/**
 *  Description : Request for paging resources.
 *
 */
data class PagingRequest(
    // Resource version for the next page.
    var version: Long = 0,

    // Expected number of items on the next page.
    var size: Int = NetWorkConst.REQ_SIZE_30
)
