/*
 * Integer codes for how promotions may combine; the object is marked deprecated.
 */
package com.braberia.promotion.domain

@Deprecated("")
object Combinability {
    const val EXCLUSIVE = 0
    const val PREFERENTIAL = 1
    const val UNRESTRICTED = 2
}
