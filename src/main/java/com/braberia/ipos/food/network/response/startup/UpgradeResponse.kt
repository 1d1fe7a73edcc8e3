/*
 * Holds upgrade details; the Int fields default to 0 and the String fields to null, all nullable.
 */
package com.braberia.ipos.food.network.response.startup

data class UpgradeResponse(
    val fileSize: Int? = 0,
    val lastAppVersion: String? = null,
    val lastAppVersionCode: Int? = 0,
    val remark: String? = null,
    val updateFlag: String? = null,
    val url: String? = null

)
