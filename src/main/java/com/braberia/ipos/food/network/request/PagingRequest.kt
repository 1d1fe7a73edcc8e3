package com.braberia.ipos.food.network.request

/**
 *  Description : Request for paging resources.
 *
 */
data class PagingRequest(
    // Resource version for the next page.
    var version: Long = 0,

    // Expected number of items on the next page.
    var size: Int = 30
)
