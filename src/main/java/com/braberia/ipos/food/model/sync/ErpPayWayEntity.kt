package com.braberia.ipos.food.model.sync

import java.io.Serializable

/**
 * Numeric fields start at 0 and text fields start empty until assigned.
 */
class ErpPayWayEntity : Serializable{

    var id = 0L
    var online = 0
    var sort = 0

    var code = ""
    var codeType = ""
    var name = ""

}
