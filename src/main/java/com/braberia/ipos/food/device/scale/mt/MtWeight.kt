/*
 * A single shared holder of the latest weight fields as strings.
 */
package com.braberia.ipos.food.device.scale.mt

object MtWeight {
    var result: String? = null
    var unit: String? = null
    var net: String? = null
    var tare: String? = null
    var zero: String? = null
    var tareType: String? = null
}
