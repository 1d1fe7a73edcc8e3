/*
 * Lists receipt kinds, printer purposes, paper sizes, device kinds, command modes and setting keys
 * for printing. itemReceipts links each purpose to the receipt kinds it prints. Front desk covers
 * the cashier, takeout, handover and coupon receipts; kitchen covers the two kitchen receipts;
 * label covers cup labels. Receipt and purpose values are the display strings themselves, so
 * renaming one changes both what is shown and what the map looks up. Device kinds are 0 for the
 * built-in printer, 1 for USB and 2 for a network printer, which also uses the IP and port keys.
 */
package com.braberia.ipos.food.constant

object PrintConst {

    //收银小票
    const val PRINT_RECEIPT_CASHIER = "收银小票"

    //外卖小票
    const val PRINT_RECEIPT_TAKEOUT = "外卖小票"

    //厨房小票
    const val PRINT_RECEIPT_KITCHEN = "厨房小票"

    //外卖厨房小票
    const val PRINT_RECEIPT_KITCHEN_TAKEOUT = "外卖厨房小票"

    //日结小票
    const val PRINT_RECEIPT_HANDOVER = "日结小票"

    //团购券小票
    const val PRINT_RECEIPT_COUPON = "团购券小票"

    //杯贴便签
    const val PRINT_RECEIPT_CUP_LABEL = "杯贴便签"

    //前台收银
    const val PRINT_PURPOSES_FRONT = "前台收银"

    //后厨小票
    const val PRINT_PURPOSES_KITCHEN = "后厨小票"

    //标签
    const val PRINT_PURPOSES_LABEL = "标签"

    //尺寸80mm
    const val PRINT_SIZE_80 = "80mm"

    //尺寸58mm
    const val PRINT_SIZE_58 = "58mm"

    //尺寸5030
    const val PRINT_SIZE_5030 = "50*30mm"

    //尺寸4030
    const val PRINT_SIZE_4030 = "40*30mm"

    //尺寸4840
    const val PRINT_SIZE_4840 = "48*40mm"

    /**
     * These strings are setting keys, not values. They name the stored options for the common
     * paper size and the footer blank.
     */
    const val PRINT_COMMON_SIZE = "PRINT_COMMON_SIZE"
    const val PRINT_FOOTER_BLANK = "PRINT_FOOTER_BLANK"

    //USB打印机
    const val PRINT_DEVICE_USB = 1

    //网口打印机
    const val PRINT_DEVICE_NET = 2

    //网口打印机ip地址
    const val PRINT_IP_ADDR = "PRINT_IP_ADDR"

    //网口打印机端口号
    const val PRINT_IP_PORT = "PRINT_IP_PORT"

    //内置小票打印机
    const val PRINT_DEVICE_INNER = 0

    //未知指令模式
    const val PRINT_TYPE_UNKNOWN = -1
    //ESC 指令
    const val PRINT_TYPE_ESC = 0
    //TSPL 指令
    const val PRINT_TYPE_TSPL = 1

    //各打印用途对应的小票类型
    val itemReceipts = mapOf(
        PRINT_PURPOSES_FRONT to listOf(
            PRINT_RECEIPT_CASHIER,
            PRINT_RECEIPT_TAKEOUT,
            PRINT_RECEIPT_HANDOVER,
            PRINT_RECEIPT_COUPON
        ),
        PRINT_PURPOSES_KITCHEN to listOf(PRINT_RECEIPT_KITCHEN, PRINT_RECEIPT_KITCHEN_TAKEOUT),
        PRINT_PURPOSES_LABEL to listOf(PRINT_RECEIPT_CUP_LABEL)
    )
}
