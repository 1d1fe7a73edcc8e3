/*
 * A mutable selectable entry: the name is taken from the constructor and can be reassigned, and
 * isChecked holds its selection state.
 */
package com.braberia.ipos.food.model

class CheckableModel(name: String = "") {
    var value: String? = null
    var num: Int = 0
    var name = name
    var id: Long = 0
    var type: String? = null
    var tag: String? = null
    var isChecked: Boolean = false
}
