/*
 * Carries a member's card level and discount, both null until set.
 */
package com.braberia.promotion.domain

import java.math.BigDecimal

class Member {
    var cardLevel: Int? = null
    var discount: BigDecimal? = null
}
