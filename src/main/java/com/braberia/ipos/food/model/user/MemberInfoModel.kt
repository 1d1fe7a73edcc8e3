/*
 * Holds a member's identifiers, contact fields, balances and discount as mutable nullable
 * properties, and the three BigDecimal amounts start at zero rather than null.
 */
package com.braberia.ipos.food.model.user

import java.math.BigDecimal

class MemberInfoModel {
    var id: String? = null
    var faceCardNo: String? = null
    var ecardNo: String? = null
    var nickName: String? = null
    var phone: String? = null
    var realBalance: BigDecimal? = BigDecimal.ZERO
    var giftBalance: BigDecimal? = BigDecimal.ZERO
    var discount: BigDecimal? = BigDecimal.ZERO

    companion object
}
