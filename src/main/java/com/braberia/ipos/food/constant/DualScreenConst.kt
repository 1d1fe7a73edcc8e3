/*
 * Holds the permission name and the broadcast strings used to drive the second screen.
 * INTENT_MESSAGE is the key the payload is sent under. The other strings name each command, from
 * exit and mode or cashier changes to showing and hiding the cash and password dialogs.
 */
package com.braberia.ipos.food.constant

object DualScreenConst {

    const val PERMISSION_DUAL_SCREEN = "com.renlanex.pos.PERMISSION_DUAL_SCREEN"

    //广播的key
    const val INTENT_MESSAGE = "INTENT_MESSAGE"

    //已退出
    const val EXIT = "DUAL_SCREEN_EXIT"

    //设置界面
    const val SET_MODE = "DUAL_SCREEN_SET_MODE"

    //设置展示的收银员
    const val SET_CASHIER = "DUAL_SCREEN_SET_CASHIER"

    //设置展示的消息
    const val SET_MESSAGE = "DUAL_SCREEN_SET_MESSAGE"

    //设置结算的状态
    const val SET_SETTLEMENT_STATUS = "DUAL_SCREEN_SET_SETTLEMENT_STATUS"

    //显示现金对话框
    const val SHOW_CASH_DIALOG = "DUAL_SCREEN_SHOW_CASH_DIALOG"

    //显示输入密码对话框
    const val SHOW_PWD_DIALOG = "DUAL_SCREEN_SHOW_PWD_DIALOG"

    //隐藏现金对话框
    const val DISMISS_CASH_DIALOG = "DUAL_SCREEN_DISMISS_CASH_DIALOG"
}
