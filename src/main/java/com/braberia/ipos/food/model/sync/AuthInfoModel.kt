/*
 * Groups pay-way and menu lists; either list may be null.
 */
package com.braberia.ipos.food.model.sync

class AuthInfoModel {
    var erpPayWays: List<ErpPayWayModel>? = null
    var posMenus: List<PosMenuModel>? = null

    companion object
}
