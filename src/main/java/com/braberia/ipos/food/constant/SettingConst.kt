/*
 * Holds the storage keys for the password and amount of the fixed payment method.
 */
package com.braberia.ipos.food.constant

object SettingConst {

    /**
     * 固定支付方式密码
     */
    const val FIXED_PAY_PASSWD = "FIXED_PAY_PASSWD"

    /**
     * 固定支付方式金额
     */
    const val FIXED_PAY_PRICE = "FIXED_PAY_PRICE"
}
