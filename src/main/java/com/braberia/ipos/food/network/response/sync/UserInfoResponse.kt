package com.braberia.ipos.food.network.response.sync

/**
 * 权限响应体
 */
data class UserInfoResponse(
    val shopId: String?,
    val merchantId: String?,
    val shopName: String?,
    val merchantName: String?,
    val userId: String?,
    val permission: List<String>?
)
