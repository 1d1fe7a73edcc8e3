/*
 * Builds byte sequences for receipt printing as ordered lists of chunks, meant to be sent to the
 * printer in list order: command bytes from ESCUtils interleaved with text encoded as GBK. The
 * shared is58Size flag picks every width-dependent layout, and the builders read it each time they
 * run, so it must be set first. Most builders start with initPrinter and end with a line feed and
 * a cut. Between those they emit a header, a left-aligned body separated by rule lines, and
 * closing lines. Private helpers draw the rule lines, pad columns on the basis that each name
 * character takes two print columns, wrap long names into 8-character lines and encode text.
 */
package com.braberia.ipos.food.device.printer

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.braberia.ipos.food.constant.OrderConst
import com.braberia.ipos.food.constant.SpuConst
import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.model.coupon.CouponPrintModel
import com.braberia.ipos.food.model.order.OrderModel
import com.braberia.ipos.food.model.takeout.TakeoutDetailModel
import com.braberia.ipos.food.network.response.handover.HandoverResponse
import com.braberia.ipos.food.utils.ComnUtil
import com.braberia.ipos.food.utils.MmkvUtil
import java.math.BigDecimal
import java.nio.charset.Charset

/**
 * A singleton whose only mutable state is is58Size, so changing the paper width affects every
 * receipt built afterwards anywhere in the process.
 */
object ESCPrintData {

    // 每行最大可打印字符数：58mm为32，80mm为48
    var is58Size: Boolean = true

    // is58Size's own JVM setter is already named set58Size, hence the other JVM name
    @JvmName("use58Size")
    fun set58Size(is58: Boolean) {
        // Builders read is58Size while building, so changing it after a list is built does not
        // alter that list.
        is58Size = is58
    }

    /**
     * 杯贴: TSPL 48*40 labels, one per cup (see TSPLPrintData).
     */
    fun getCupLabelData(orderModel: OrderModel): List<ByteArray> = TSPLPrintData.get4840NoCodePrintData(orderModel)

    fun openDrawer(): List<ByteArray> {
        // Sends only the drawer command, with no initialise, feed or cut, so no paper moves.
        LogUtils.d("输送打开钱箱指令")
        val data = mutableListOf<ByteArray>()
        data.add(ESCUtils.openDrawer())
        return data
    }

    fun testData(): List<ByteArray> {
        // Prints the shop name as a bold centred header and a test banner, then the configured
        // blank feed and a cut; a null shop name prints an empty line.
        val data = mutableListOf<ByteArray>()
        data.add(ESCUtils.initPrinter())
        data.add(ESCUtils.boldOn())
        data.add(ESCUtils.setTextSize(1))
        data.add(ESCUtils.alignCenter())
        data.addAll(printTextNewline(UserConst.shopName ?: ""))
        data.add(ESCUtils.boldOff())
        data.addAll(printTextNewline("=== 小票打印测试 ==="))
        data.add(footerBlank())
        data.add(ESCUtils.cutter())
        return data.toList()
    }

    /**
     * 测试指令：初始化打印机并走纸一行
     */
    fun testData0(): List<ByteArray> {
        // Unlike testData, this ends without a feed block or a cut.
        val data = mutableListOf<ByteArray>()
        data.add(ESCUtils.initPrinter())
        data.add(ESCUtils.nextLine(1))
        return data.toList()
    }

    /**
     * 收银单
     */
    fun getCashierData(orderModel: OrderModel): List<ByteArray> {
        // Builds the cashier slip. Besides returning bytes, it writes the computed discount back
        // into orderModel.offAmt, so building the slip changes the order object.
        val data = mutableListOf<ByteArray>()
        data.add(ESCUtils.initPrinter())
        data.add(ESCUtils.boldOn())
        data.add(ESCUtils.setTextSize(1))
        data.add(ESCUtils.alignCenter())
        data.addAll(printTextNewline(UserConst.shopName ?: ""))
        data.add(ESCUtils.boldOff())
        data.addAll(printTextNewline("=== 收银单 ==="))
        data.add(ESCUtils.alignLeft())

        // 取单号区域
        data.add(ESCUtils.nextLine(1))
        data.add(ESCUtils.setTextSize(3))
        // Mini-program orders ("MINI") also get the table code, zero-padded to three characters,
        // and a dine-in label when packingType is 0 or a takeaway label for any other value.
        if (orderModel.orderFrom == "MINI") {
            data.addAll(printTextNewline("桌台号：${orderModel.tableCode?.padStart(3, '0')}"))
            data.addAll(printTextNewline("（${if (orderModel.packingType == 0) "堂食" else "外带"}）"))
        }
        // The serial number is left-padded with zeros to at least three characters, so 7 prints as
        // 007 and 1234 stays 1234; the label comes from OrderConst.getOrderSource for the order's
        // source.
        data.addAll(printTextNewline("${OrderConst.getOrderSource(orderModel.orderFrom)}：${orderModel.serialNumber.toString().padStart(3, '0')}"))
        data.add(ESCUtils.setTextSize(0))
        data.addAll(splitLine())

        // 时间区域
        data.addAll(printTextNewline("下单时间：${orderModel.saleTime}"))
        // Falls back to the order id when orderNo is null.
        data.addAll(printTextNewline("单据号：${orderModel.orderNo ?: orderModel.id}"))
        data.addAll(splitLine())

        //商品列表区域
        data.addAll(printTextNewline(if (is58Size) "名称                数量    金额" else "商品                        数量            金额"))
        // Running total used for the goods subtotal line and for deriving the discount after the
        // loop.
        var originAmt = BigDecimal.ZERO
        orderModel.items.forEach { itemData ->
            var quantity = itemData.quantity ?: BigDecimal.ZERO
            var quantityStr = quantity.toString()
            //称重商品转化为千克
            if (itemData.priceMode == SpuConst.SCALE) {
                // Weighed items (priceMode SCALE) print their quantity through
                // ComnUtil.roundWight3 instead of the BigDecimal's own text; a null quantity
                // counts as zero.
                quantityStr = ComnUtil.roundWight3(quantity)
            }

            // Bold covers only the item's main line and its wrapped name lines; it is switched off
            // before attributes, ingredients and remarks.
            data.add(ESCUtils.boldOn())
            // 条码为 L000000 的商品按实付金额累计，其余按原价
            originAmt = originAmt.plus((if (itemData.sku?.barcode == "L000000") itemData.payAmt else itemData.orgAmt) ?: BigDecimal.ZERO)

            // 名称，num，计件或称重
            val name = itemData.name
            // The spec part falls back from the SKU's name to the item's skuName, then to the
            // temporary-item label.
            val skuName = itemData.sku?.name ?: itemData.skuName ?: "临时商品"
            // 显示名称+规格名称
            val nameReal = "${name}(${skuName})"
            // The item line shows at most 8 characters of "name(spec)", and cutLongString prints
            // the rest in 8-character lines. A 10-character "招牌牛肉拉面(大碗)" prints "招牌牛肉拉面(大" beside
            // quantity and amount, then "碗)" on the next line. Keeping displayName to 8 characters
            // keeps printDynName's field width positive.
            val displayName = if (nameReal.length > 8) nameReal.substring(0, 8) else nameReal
            // The amount column shows the item's payAmt (zero when null), not its original amount.
            data.addAll(printTextNewline(printDynName(displayName, quantityStr, itemData.payAmt ?: BigDecimal.ZERO)))
            if (nameReal.length > 8) {
                cutLongString(data, nameReal.substring(8))
            }
            // 加料合集
            data.add(ESCUtils.boldOff())
            if (!itemData.attributeDetails.isNullOrEmpty()) {
                // Attribute names are joined with commas behind one leading dash and sent as one
                // text line.
                val attrList = "-" + itemData.attributeDetails?.joinToString(",") { "${it.name}" }
                data.addAll(printTextNewline(attrList))
            }
            // 套餐内容合集
            if (!itemData.ingredientDetails.isNullOrEmpty()) {
                // Ingredients print as name then x then count, so A with num 1 and B with num 2
                // print as "-Ax1,Bx2".
                val packetList = "-" + itemData.ingredientDetails?.joinToString(",") { "${it.name}x${it.num}" }
                data.addAll(printTextNewline(packetList))
            }
            // 备注
            if (!itemData.remark.isNullOrEmpty()) {
                data.addAll(printTextNewline("-备注：${itemData.remark}"))
            }
        }

        //汇总区域
        data.addAll(splitLine())
        // The discount is what the accumulated amount exceeds the rounded-off amount plus the
        // payable amount by, with null values counted as zero. For originAmt 50.00, wipeAmt 0.50
        // and payAmt 45.00 the discount is 4.50.
        orderModel.offAmt = originAmt.minus(orderModel.wipeAmt ?: BigDecimal.ZERO).minus(orderModel.payAmt ?: BigDecimal.ZERO)
        // The four-character label takes 8 columns, so 8 + 16 + 8 = 32 on 58mm and 8 + 24 + 16 =
        // 48 on 80mm. The count sits under the quantity header and the subtotal under the amount
        // header.
        data.addAll(printTextNewline(if (is58Size) "商品合计%16s%8s".format(orderModel.quantity, ComnUtil.roundPrice2(originAmt)) else "商品合计%24s%16s".format(orderModel.quantity, ComnUtil.roundPrice2(originAmt))))
        data.addAll(printTextNewline(if (is58Size) "优惠合计%24s".format(ComnUtil.roundPrice2(orderModel.offAmt)) else "优惠合计%40s".format(ComnUtil.roundPrice2(orderModel.offAmt))))
        // Two-character labels take 4 columns, so padding to 28 or 44 again fills 32 or 48
        // columns; the payable line below pads to the same widths with padStart.
        data.addAll(printTextNewline(if (is58Size) "抹零%28s".format(ComnUtil.roundPrice2(orderModel.wipeAmt)) else "抹零%44s".format(ComnUtil.roundPrice2(orderModel.wipeAmt))))
        data.addAll(printTextNewline("应付${ComnUtil.roundPrice2(orderModel.payAmt).padStart(if (is58Size) 28 else 44, ' ')}"))
        data.addAll(splitLine())
        if (!orderModel.memberPhone.isNullOrEmpty()) {
            // The member phone is printed only after ComnUtil.blurPhone has been applied to it.
            data.addAll(printTextNewline("会员手机号：${ComnUtil.blurPhone(orderModel.memberPhone ?: "")}"))
            data.addAll(splitLine())
        }

        //备注区域
        data.add(ESCUtils.setTextSize(3))
        // A null or empty order remark prints as "无", so the remark line is always present.
        var note = orderModel.remark
        if (note.isNullOrEmpty()) {
            note = "无"
        }
        data.addAll(printTextNewline("备注：$note"))
        // Feeds the number of blank lines stored in settings before the cut.
        data.add(footerBlank())
        data.add(ESCUtils.cutter())
        return data.toList()
    }


    /**
     * 券码打印
     */
    fun getCouponData(couponModel: CouponPrintModel): List<ByteArray> {
        // The centred header shows the coupon's order source and shop id between asterisks. The
        // time line is the device clock at build time via TimeUtils.getNowString, not a time
        // stored on the coupon.
        val data = mutableListOf<ByteArray>()
        data.add(ESCUtils.initPrinter())
        data.add(ESCUtils.boldOn())
        data.add(ESCUtils.setTextSize(3))
        data.add(ESCUtils.alignCenter())
        data.addAll(printTextNewline("*${couponModel.orderFrom}*"))
        data.add(ESCUtils.setTextSize(0))
        data.addAll(printTextNewline("*${couponModel.shopId}*"))
        data.add(ESCUtils.boldOff())
        data.add(ESCUtils.alignLeft())
        data.add(ESCUtils.nextLine(1))
        data.add(ESCUtils.setTextSize(1))
        data.addAll(printTextNewline(couponModel.title))
        data.add(ESCUtils.setTextSize(0))
        data.addAll(printTextNewline("单号：${couponModel.orderId}"))
        data.addAll(printTextNewline("时间：${TimeUtils.getNowString()}"))
        data.addAll(printTextNewline("券码：${couponModel.originCode}"))
        data.addAll(printTextNewline("金额：${couponModel.amount}"))
        data.add(footerBlank())
        data.add(ESCUtils.cutter())
        return data.toList()
    }

    /**
     * 制作单
     */
    fun getKitchenData(orderModel: OrderModel): List<ByteArray> {
        // Follows the cashier slip's header and item blocks but has no prices, totals or member
        // line, and its number label is fixed rather than taken from the order source.
        val data = mutableListOf<ByteArray>()
        data.add(ESCUtils.initPrinter())
        data.add(ESCUtils.boldOn())
        data.add(ESCUtils.setTextSize(1))
        data.add(ESCUtils.alignCenter())
        data.addAll(printTextNewline(UserConst.shopName ?: ""))
        data.add(ESCUtils.boldOff())
        data.addAll(printTextNewline("=== 制作单 ==="))
        data.add(ESCUtils.alignLeft())

        // 取单号区域
        data.add(ESCUtils.nextLine(1))
        data.add(ESCUtils.setTextSize(3))
        if (orderModel.orderFrom == "MINI") {
            data.addAll(printTextNewline("桌台号：${orderModel.tableCode?.padStart(3, '0')}"))
            data.addAll(printTextNewline("（${if (orderModel.packingType == 0) "堂食" else "外带"}）"))
        }
        // Same three-digit zero padding as the cashier slip, so both slips for one order show the
        // same number.
        data.addAll(printTextNewline("取餐号：${orderModel.serialNumber.toString().padStart(3, '0')}"))
        data.add(ESCUtils.setTextSize(0))
        data.addAll(splitLine())

        // 时间区域
        data.addAll(printTextNewline("下单时间：${orderModel.saleTime}"))
        data.addAll(printTextNewline("单据号：${orderModel.orderNo ?: orderModel.id}"))
        data.addAll(splitLine())

        //商品列表区域
        data.addAll(printTextNewline(if (is58Size) "名称                        数量" else "商品                                        数量"))
        var originAmt = BigDecimal.ZERO
        orderModel.items.forEach { itemData ->
            var quantity = itemData.quantity ?: BigDecimal.ZERO
            var quantityStr = quantity.toString()
            //称重商品转化为千克
            if (itemData.priceMode == SpuConst.SCALE) {
                quantityStr = ComnUtil.roundWight3(quantity)
            }

            data.add(ESCUtils.boldOn())
            originAmt = originAmt.plus(itemData.orgAmt?.multiply(quantity) ?: BigDecimal.ZERO)

            // 名称，num，计件或称重
            val name = itemData.name
            val skuName = itemData.sku?.name ?: itemData.skuName ?: "临时商品"
            // 显示名称+规格名称
            val nameReal = "${name}(${skuName})"
            val displayName = if (nameReal.length > 8) nameReal.substring(0, 8) else nameReal
            // The quantity is right-aligned to the line end; with an 8-character name its field is
            // 32 − 16 = 16 columns on 58mm and 48 − 16 = 32 on 80mm.
            data.addAll(printTextNewline(printDynName(displayName, quantityStr)))
            if (nameReal.length > 8) {
                cutLongString(data, nameReal.substring(8))
            }
            // 加料合集
            data.add(ESCUtils.boldOff())
            if (!itemData.attributeDetails.isNullOrEmpty()) {
                val attrList = "-" + itemData.attributeDetails?.joinToString(",") { "${it.name}" }
                data.addAll(printTextNewline(attrList))
            }
            // 套餐内容合集
            if (!itemData.ingredientDetails.isNullOrEmpty()) {
                val packetList = "-" + itemData.ingredientDetails?.joinToString(",") { "${it.name}x${it.num}" }
                data.addAll(printTextNewline(packetList))
            }
            // 备注
            if (!itemData.remark.isNullOrEmpty()) {
                data.addAll(printTextNewline("-备注：${itemData.remark}"))
            }
        }

        //汇总区域
        data.addAll(splitLine())

        //备注区域
        data.add(ESCUtils.setTextSize(3))
        var note = orderModel.remark
        if (note.isNullOrEmpty()) {
            note = "无"
        }
        data.addAll(printTextNewline("备注：$note"))

        data.add(footerBlank())
        data.add(ESCUtils.cutter())
        return data.toList()
    }

    /**
     * 交接班打印
     */
    fun getHandoverData(response: HandoverResponse): List<ByteArray> {
        // Builds the shift handover slip from the server response, with the cashier name from
        // UserConst and the shift start and end times as returned.
        val data = mutableListOf<ByteArray>()
        data.add(ESCUtils.initPrinter())
        data.add(ESCUtils.boldOn())
        data.add(ESCUtils.setTextSize(1))
        data.add(ESCUtils.alignCenter())
        data.addAll(printTextNewline(UserConst.shopName ?: ""))
        data.add(ESCUtils.boldOff())
        data.addAll(printTextNewline("交接班票据"))
        data.add(ESCUtils.alignLeft())
        data.add(ESCUtils.nextLine(1))
        data.add(ESCUtils.setTextSize(0))
        data.addAll(printTextNewline("收银员：${UserConst.userName}"))
        data.addAll(printTextNewline("接班时间：${response.beginTime}"))
        data.addAll(printTextNewline("交班时间：${response.endTime}"))
        data.addAll(splitLine())

        // 订单
        val orderNum = response.orders?.sumOf { it.quantity ?: 0 }
        data.addAll(printTextNewline("订单数：$orderNum"))
        response.orders?.forEach { order ->
            data.addAll(printTextNewline("${order.name}：${order.quantity}"))
        }
        // 订单金额是总销售额 balance，实收金额（下方）是进账总计 incomeBalance
        data.addAll(printTextNewline("订单金额：${ComnUtil.roundPrice2(response.balance)}"))
        data.addAll(splitLine())

        // 退单
        val refundNum = response.refundOrders?.sumOf { it.quantity ?: 0 }
        data.addAll(printTextNewline("退单数：$refundNum"))
        response.refundOrders?.forEach { order ->
            data.addAll(printTextNewline("${order.name}：${order.quantity}"))
        }
        data.addAll(printTextNewline("退单金额：${ComnUtil.roundPrice2(response.refundBalance)}"))
        data.addAll(splitLine())

        data.addAll(printTextNewline("实收金额：${ComnUtil.roundPrice2(response.incomeBalance)}"))
        data.addAll(splitLine())
        // The member top-up line appears only when incomeList has an entry named "会员充值", and only
        // the first such entry is printed.
        response.incomeList?.firstOrNull { it.name == "会员充值" }?.let {
            data.addAll(printTextNewline("会员充值：${ComnUtil.roundPrice2(it.balance)}"))
        }
        data.add(footerBlank())
        data.add(ESCUtils.cutter())
        return data.toList()
    }

    /**
     * 外卖详情
     */
    fun getTakeoutData(entity: TakeoutDetailModel): List<ByteArray> {
        // Builds the delivery-platform order ticket. Unlike the in-store slips it starts with bold
        // off, uses the enlarged size for the key fields, and ends with a fixed five-line feed
        // instead of footerBlank.
        val data = mutableListOf<ByteArray>()
        data.add(ESCUtils.initPrinter())
        data.add(ESCUtils.boldOff())
        data.add(ESCUtils.setTextSize(3))
        data.add(ESCUtils.alignCenter())
        data.add(ESCUtils.nextLine(3))
        // The header joins the day sequence number with the text from getOrderSource inside
        // asterisks, so day sequence 12 prints as "*#12" followed by that text and "*".
        data.addAll(printTextNewline("*#${entity.daySeq}${entity.getOrderSource()}*"))
        data.add(ESCUtils.setTextSize(0))
        data.addAll(printTextNewline("*${entity.platShopName}*"))
        data.add(ESCUtils.nextLine(1))
        data.add(ESCUtils.setTextSize(3))
        // Any nonzero bookOrder is treated as a scheduled order and prints its delivery time; zero
        // prints immediate delivery.
        if (entity.bookOrder != 0) {
            data.addAll(printTextNewline("预订单${entity.deliveryTime}前送达"))
        } else {
            data.addAll(printTextNewline("送达时间：立即送达"))
        }
        data.add(ESCUtils.setTextSize(0))
        data.add(ESCUtils.alignLeft())
        data.addAll(splitLine())
        data.addAll(printTextNewline("下单时间：${entity.orderCreateTime}"))
        data.addAll(splitLine())
        data.add(ESCUtils.setTextSize(3))
        data.addAll(printTextNewline("备注：${entity.caution}"))
        data.add(ESCUtils.setTextSize(0))
        data.addAll(startSplitLine())
        data.addAll(splitLine())

        // 表头：数量、单价、成交价
        val quantity = String.format(if (is58Size) "%6s" else "%12s", "数量")
        val price = String.format(if (is58Size) "%8s" else "%14s", "单价")
        val actualPrice = String.format(if (is58Size) "%6s" else "%12s", "成交价")
        data.addAll(printTextNewline("商品$quantity$price$actualPrice"))
        data.addAll(splitLine())
        entity.skus.forEach {
            data.addAll(printTextNewline(it.foodName ?: ""))
            if (!it.foodProperty.isNullOrEmpty()) {
                data.addAll(printTextNewline(it.foodProperty ?: ""))
            }
            if (!it.spec.isNullOrEmpty()) {
                data.addAll(printTextNewline(it.spec ?: ""))
            }

            // 统一对齐，根据规则进行格式化
            val quantity1 = String.format(if (is58Size) "%10s" else "%16s", it.quantity)
            val price1 = String.format(if (is58Size) "%10s" else "%16s", it.actualPrice)
            val actualPrice1 = String.format(if (is58Size) "%12s" else "%16s", it.actualPriceTotal)
            data.addAll(printTextNewline("${quantity1}${price1}${actualPrice1}"))
            // 套餐内容
            if (!it.subItems.isNullOrEmpty()) {
                // Set-meal sub-items are joined with newline characters inside one text chunk,
                // each indented as "  - item". They print as separate lines followed by one feed.
                val subListString = it.subItems?.joinToString("\n") { item -> "  - $item" } ?: ""
                data.addAll(printTextNewline(subListString))
            }
        }

        // 打包费和配送费
        data.addAll(splitLine())
        // The three-character label takes 6 columns, so 6 + 26 = 32 and 6 + 42 = 48.
        data.addAll(printTextNewline("打包费${String.format(if (is58Size) "%26s" else "%42s", ComnUtil.roundPrice2(entity.boxPriceTotal))}"))
        data.addAll(printTextNewline("配送费${String.format(if (is58Size) "%26s" else "%42s", ComnUtil.roundPrice2(entity.shippingFee))}"))
        data.addAll(startSplitLine())
        data.addAll(printTextNewline("订单金额${String.format(String.format(if (is58Size) "%24s" else "%40s", ComnUtil.roundPrice2(entity.originalPrice)))}"))
        // The discount is originalPrice minus total, so 68.00 and 55.50 print 12.50.
        data.addAll(printTextNewline("优惠金额${String.format(if (is58Size) "%24s" else "%40s", ComnUtil.roundPrice2(entity.originalPrice.subtract(entity.total)))}"))
        // printText adds no feed, so the online-payment label and the enlarged amount sent next go
        // out with no line feed between them.
        data.addAll(printText("用户在线支付"))
        data.add(ESCUtils.setTextSize(3))
        data.addAll(printText(String.format(if (is58Size) "%10s" else "%18s", ComnUtil.roundPrice2(entity.total))))
        data.add(ESCUtils.setTextSize(0))
        data.addAll(splitLine())

        // 收货人姓名和号码
        data.add(ESCUtils.setTextSize(3))
        data.addAll(printTextNewline("${entity.recipientName ?: ""}"))
        data.addAll(printTextNewline("顾客手机号码：${entity.recipientPhone}"))
        data.add(ESCUtils.setTextSize(0))

        // The backup number prints only when it is non-empty and contains an underscore. Only the
        // part before the first comma is used, with "_" replaced by "转", so "a_12,b_34" prints
        // "a转12".
        if (!TextUtils.isEmpty(entity.backupRecipientPhone) && entity.backupRecipientPhone?.contains("_") == true) {
            // 显示备用号码
            // 号码这里需要对分机号进行兼容处理
            entity.backupRecipientPhone?.apply {
                val backupPhone1 = split(",")[0].replace("_", "转")
                data.addAll(printTextNewline("备用号码1：${backupPhone1}"))
            }
        }
        data.addAll(printTextNewline("【如需联系顾客，请在呼叫主号码听到提示音后输入分机号，即可拨通顾客隐私号码。】"))
        // 收货地址
        data.add(ESCUtils.setTextSize(3))
        // Only the part of the address before the first "@" is printed; a null address prints an
        // empty line.
        data.addAll(printTextNewline(entity.recipientAddress?.split("@")?.get(0) ?: ""))
        data.add(ESCUtils.setTextSize(0))
        data.addAll(splitLine())
        data.add(ESCUtils.alignCenter())
        data.add(ESCUtils.setTextSize(0))
        // The closing block centres the platform order id and repeats the day-sequence header with
        // "完" appended to mark the end of the ticket.
        data.addAll(printTextNewline("订单ID：${entity.thirdOrderId}"))
        data.add(ESCUtils.setTextSize(3))
        data.addAll(printTextNewline("*#${entity.daySeq}${entity.getOrderSource()}完*"))
        // This fixed five-line feed replaces footerBlank, so the stored PRINT_FOOTER_BLANK setting
        // does not apply to takeout tickets.
        data.add(ESCUtils.nextLine(5))
        data.add(ESCUtils.cutter())
        return data
    }

    /**
     * 外卖退款
     */
    fun getTakeoutRefundData(entity: TakeoutDetailModel): List<ByteArray> {
        // Same ticket as getTakeoutData, but with a ">>已取消<<" banner at text size 6 between two
        // rule lines at the top. Its item blocks leave out the property and spec lines.
        val data = mutableListOf<ByteArray>()
        data.add(ESCUtils.initPrinter())
        data.add(ESCUtils.boldOff())
        data.add(ESCUtils.setTextSize(3))
        data.add(ESCUtils.alignCenter())
        data.add(ESCUtils.nextLine(3))
        data.addAll(splitLine())
        data.add(ESCUtils.setTextSize(6))
        data.addAll(printTextNewline(">>已取消<<"))
        data.add(ESCUtils.setTextSize(3))
        data.addAll(splitLine())
        data.add(ESCUtils.nextLine(1))
        data.addAll(printTextNewline("*#${entity.daySeq}${entity.getOrderSource()}*"))
        data.add(ESCUtils.setTextSize(0))
        data.addAll(printTextNewline("*${entity.platShopName}*"))
        data.add(ESCUtils.nextLine(1))
        data.add(ESCUtils.setTextSize(3))
        if (entity.bookOrder != 0) {
            data.addAll(printTextNewline("预订单${entity.deliveryTime}前送达"))
        } else {
            data.addAll(printTextNewline("送达时间：立即送达"))
        }
        data.add(ESCUtils.setTextSize(0))
        data.add(ESCUtils.alignLeft())
        data.addAll(splitLine())
        data.addAll(printTextNewline("下单时间：${entity.orderCreateTime}"))
        data.addAll(splitLine())
        data.add(ESCUtils.setTextSize(3))
        data.addAll(printTextNewline("备注：${entity.caution}"))
        data.add(ESCUtils.setTextSize(0))
        data.addAll(startSplitLine())
        data.addAll(splitLine())

        // 表头：数量、单价、成交价
        val quantity = String.format(if (is58Size) "%6s" else "%12s", "数量")
        val price = String.format(if (is58Size) "%8s" else "%14s", "单价")
        val actualPrice = String.format(if (is58Size) "%6s" else "%12s", "成交价")
        data.addAll(printTextNewline("商品$quantity$price$actualPrice"))
        data.addAll(splitLine())
        entity.skus.forEach {
            data.addAll(printTextNewline(it.foodName ?: ""))

            // 统一对齐，根据规则进行格式化
            val quantity1 = String.format(if (is58Size) "%10s" else "%16s", it.quantity)
            val price1 = String.format(if (is58Size) "%10s" else "%16s", it.actualPrice)
            val actualPrice1 = String.format(if (is58Size) "%12s" else "%16s", it.actualPriceTotal)
            data.addAll(printTextNewline("${quantity1}${price1}${actualPrice1}"))
            // 套餐内容
            if (!it.subItems.isNullOrEmpty()) {
                val subListString = it.subItems?.joinToString("\n") { item -> "  - $item" } ?: ""
                data.addAll(printTextNewline(subListString))
            }
        }

        // 打包费和配送费
        data.addAll(splitLine())
        data.addAll(printTextNewline("打包费${String.format(if (is58Size) "%26s" else "%42s", ComnUtil.roundPrice2(entity.boxPriceTotal))}"))
        data.addAll(printTextNewline("配送费${String.format(if (is58Size) "%26s" else "%42s", ComnUtil.roundPrice2(entity.shippingFee))}"))
        data.addAll(startSplitLine())
        data.addAll(printTextNewline("订单金额${String.format(String.format(if (is58Size) "%24s" else "%40s", ComnUtil.roundPrice2(entity.originalPrice)))}"))
        data.addAll(printTextNewline("优惠金额${String.format(if (is58Size) "%24s" else "%40s", ComnUtil.roundPrice2(entity.originalPrice.subtract(entity.total)))}"))
        data.addAll(printText("用户在线支付"))
        data.add(ESCUtils.setTextSize(3))
        data.addAll(printText(String.format(if (is58Size) "%10s" else "%18s", ComnUtil.roundPrice2(entity.total))))

        data.add(ESCUtils.setTextSize(0))
        data.addAll(splitLine())

        // 收货人姓名和号码
        data.add(ESCUtils.setTextSize(3))
        data.addAll(printTextNewline("${entity.recipientName ?: ""}"))
        data.addAll(printTextNewline("顾客手机号码：${entity.recipientPhone}"))
        data.add(ESCUtils.setTextSize(0))

        if (!TextUtils.isEmpty(entity.backupRecipientPhone) && entity.backupRecipientPhone?.contains("_") == true) {
            // 显示备用号码
            // 号码这里需要对分机号进行兼容处理
            entity.backupRecipientPhone?.apply {
                val backupPhone1 = split(",")[0].replace("_", "转")
                data.addAll(printTextNewline("备用号码1：${backupPhone1}"))
            }
        }
        data.addAll(printTextNewline("【如需联系顾客，请在呼叫主号码听到提示音后输入分机号，即可拨通顾客隐私号码。】"))
        // 收货地址
        data.add(ESCUtils.setTextSize(3))
        data.addAll(printTextNewline(entity.recipientAddress?.split("@")?.get(0) ?: ""))
        data.add(ESCUtils.setTextSize(0))
        data.addAll(splitLine())
        data.add(ESCUtils.alignCenter())
        data.add(ESCUtils.setTextSize(0))
        data.addAll(printTextNewline("订单ID：${entity.thirdOrderId}"))
        data.add(ESCUtils.setTextSize(3))
        data.addAll(printTextNewline("*#${entity.daySeq}${entity.getOrderSource()}完*"))
        data.add(ESCUtils.nextLine(5))
        data.add(ESCUtils.cutter())
        return data
    }

    /**
     * 外卖制作单
     */
    fun getTakeoutKitchenData(entity: TakeoutDetailModel): List<ByteArray> {
        // Kitchen copy of a delivery order. It has the same header, delivery-time and remark block
        // as the ticket, but items show only name, property, spec and sub-items with a quantity,
        // and there are no prices, fees or recipient details.
        val data = mutableListOf<ByteArray>()
        data.add(ESCUtils.initPrinter())
        data.add(ESCUtils.boldOff())
        data.add(ESCUtils.setTextSize(3))
        data.add(ESCUtils.alignCenter())
        data.add(ESCUtils.nextLine(3))
        data.addAll(printTextNewline("*#${entity.daySeq}${entity.getOrderSource()}*"))
        data.add(ESCUtils.setTextSize(0))
        data.addAll(printTextNewline("*${entity.platShopName}*"))
        data.add(ESCUtils.nextLine(1))
        data.add(ESCUtils.setTextSize(3))
        if (entity.bookOrder != 0) {
            data.addAll(printTextNewline("预订单${entity.deliveryTime}前送达"))
        } else {
            data.addAll(printTextNewline("送达时间：立即送达"))
        }
        data.add(ESCUtils.setTextSize(0))
        data.add(ESCUtils.alignLeft())
        data.addAll(splitLine())
        data.addAll(printTextNewline("下单时间：${entity.orderCreateTime}"))
        data.addAll(splitLine())
        data.add(ESCUtils.setTextSize(3))
        data.addAll(printTextNewline("备注：${entity.caution}"))
        data.add(ESCUtils.setTextSize(0))
        data.addAll(startSplitLine())
        data.addAll(splitLine())
        data.addAll(printTextNewline(if (is58Size) "商品                        数量" else "商品                                        数量"))
        data.addAll(splitLine())
        entity.skus.forEach {
            var name = it.foodName ?: ""
            val displayName = if (name.length > 8) name.substring(0, 8) else name
            // The quantity is first padded to 10 or 16 columns, then printDynName right-aligns
            // that string in the space left after the name. For a 3-character name on 58mm that
            // space is 32 − 6 = 26, so the line still ends at the right edge.
            val quantity = String.format(if (is58Size) "%10s" else "%16s", it.quantity)
            data.addAll(printTextNewline(printDynName(displayName, quantity)))
            // 商品名字超长
            if (name.length > 8) {
                cutLongString(data, name.substring(8))
            }

            // 属性
            if (!it.foodProperty.isNullOrEmpty()) {
                data.addAll(printTextNewline(it.foodProperty ?: ""))
            }
            // 商品规格
            if (!it.spec.isNullOrEmpty()) {
                data.addAll(printTextNewline(it.spec ?: ""))
            }
            // 套餐内容
            if (!it.subItems.isNullOrEmpty()) {
                val subListString = it.subItems?.joinToString("\n") { item -> "  - $item" } ?: ""
                data.addAll(printTextNewline(subListString))
            }
        }
        data.addAll(splitLine())
        data.add(ESCUtils.alignCenter())
        data.addAll(printTextNewline("订单ID：${entity.thirdOrderId}"))
        data.add(ESCUtils.setTextSize(3))
        data.addAll(printTextNewline("*#${entity.daySeq}${entity.getOrderSource()}完*"))
        data.add(ESCUtils.nextLine(5))
        data.add(ESCUtils.cutter())
        return data
    }

    /**
     * 外卖制作单退款
     */
    fun getTakeoutKitchenRefundData(entity: TakeoutDetailModel): List<ByteArray> {
        // Kitchen copy with the cancellation banner; below the banner it uses the same layout as
        // getTakeoutKitchenData.
        val data = mutableListOf<ByteArray>()
        data.add(ESCUtils.initPrinter())
        data.add(ESCUtils.boldOff())
        data.add(ESCUtils.setTextSize(3))
        data.add(ESCUtils.alignCenter())
        data.add(ESCUtils.nextLine(3))
        data.addAll(splitLine())
        data.add(ESCUtils.setTextSize(6))
        data.addAll(printTextNewline(">>已取消<<"))
        data.add(ESCUtils.setTextSize(3))
        data.addAll(splitLine())
        data.add(ESCUtils.nextLine(1))
        data.addAll(printTextNewline("*#${entity.daySeq}${entity.getOrderSource()}*"))
        data.add(ESCUtils.setTextSize(0))
        data.addAll(printTextNewline("*${entity.platShopName}*"))
        data.add(ESCUtils.nextLine(1))
        data.add(ESCUtils.setTextSize(3))
        if (entity.bookOrder != 0) {
            data.addAll(printTextNewline("预订单${entity.deliveryTime}前送达"))
        } else {
            data.addAll(printTextNewline("送达时间：立即送达"))
        }
        data.add(ESCUtils.setTextSize(0))
        data.add(ESCUtils.alignLeft())
        data.addAll(splitLine())
        data.addAll(printTextNewline("下单时间：${entity.orderCreateTime}"))
        data.addAll(splitLine())
        data.add(ESCUtils.setTextSize(3))
        data.addAll(printTextNewline("备注：${entity.caution}"))
        data.add(ESCUtils.setTextSize(0))
        data.addAll(startSplitLine())
        data.addAll(splitLine())
        data.addAll(printTextNewline(if (is58Size) "商品                        数量" else "商品                                        数量"))
        data.addAll(splitLine())
        entity.skus.forEach {
            var name = it.foodName ?: ""
            val displayName = if (name.length > 8) name.substring(0, 8) else name
            val quantity = String.format(if (is58Size) "%10s" else "%16s", it.quantity)
            data.addAll(printTextNewline(printDynName(displayName, quantity)))
            // 商品名字超长
            if (name.length > 8) {
                cutLongString(data, name.substring(8))
            }

            // 属性
            if (!it.foodProperty.isNullOrEmpty()) {
                data.addAll(printTextNewline(it.foodProperty ?: ""))
            }
            // 商品规格
            if (!it.spec.isNullOrEmpty()) {
                data.addAll(printTextNewline(it.spec ?: ""))
            }
            // 套餐内容
            if (!it.subItems.isNullOrEmpty()) {
                val subListString = it.subItems?.joinToString("\n") { item -> "  - $item" } ?: ""
                data.addAll(printTextNewline(subListString))
            }
        }
        data.addAll(splitLine())
        data.add(ESCUtils.alignCenter())
        data.addAll(printTextNewline("订单ID：${entity.thirdOrderId}"))
        data.add(ESCUtils.setTextSize(3))
        data.addAll(printTextNewline("*#${entity.daySeq}${entity.getOrderSource()}完*"))
        data.add(ESCUtils.nextLine(5))
        data.add(ESCUtils.cutter())
        return data
    }

    private fun splitLine(): List<ByteArray> {
        // A rule of 32 or 48 dashes, one per column of the current paper width, followed by a
        // feed.
        return printTextNewline(if (is58Size) "--------------------------------" else "------------------------------------------------")
    }

    private fun startSplitLine(): List<ByteArray> {
        // Same width as splitLine but drawn with asterisks; only the takeout builders use it,
        // before the item header and before the order totals.
        return printTextNewline(if (is58Size) "********************************" else "************************************************")
    }

    /**
     * 动态商品名称排版
     *
     * 名称按全角字符（占2个半角宽度）计算，剩余宽度用于右对齐数量和金额
     */
    private fun printDynName(name: String, num: String): String {
        // The field width is the line width minus two columns per name character, so the second
        // value ends at the right edge; a 6-character name on 58mm gives "%s%20s". Callers cut
        // names to 8 characters, which keeps the width at 16 or more.
        return if (is58Size) {
            "%s%${32 - name.length * 2}s".format(name, num)
        } else {
            "%s%${48 - name.length * 2}s".format(name, num)
        }
    }

    /**
     * This is the same layout with a price column. On 58mm an 8-character name leaves the quantity
     * 24 − 16 = 8 columns, and the price is padded to 8. On 80mm the quantity gets 32 − 16 = 16
     * and the price 16. The header strings in the cashier slip are spaced to line up with these
     * columns.
     */
    private fun printDynName(name: String, num: String, price: BigDecimal): String {
        return if (is58Size) {
            "%s%${24 - name.length * 2}s%8s".format(name, num, ComnUtil.roundPrice2(price))
        } else {
            "%s%${32 - name.length * 2}s%16s".format(name, num, ComnUtil.roundPrice2(price))
        }
    }

    private fun cutLongString(data: MutableList<ByteArray>, value: String) {
        // Emits the value recursively in 8-character lines, so a 20-character remainder prints as
        // lines of 8, 8 and 4 characters. Null or empty input prints nothing.
        if (TextUtils.isEmpty(value)) {
            return
        }
        if (value.length > 8) {
            val displayName = value.substring(0, 8)
            data.addAll(printTextNewline(displayName))
            cutLongString(data, value.substring(8))
        } else {
            data.addAll(printTextNewline(value))
        }
    }

    /**
     * 填充空行 默认5行
     */
    private fun footerBlank(): ByteArray {
        // The line count comes from the MMKV key PRINT_FOOTER_BLANK and defaults to 5 when the key
        // is unset.
        val blank = MmkvUtil.decodeInt("PRINT_FOOTER_BLANK", 5)
        return ESCUtils.nextLine(blank)
    }

    private fun printTextNewline(msg: String): List<ByteArray> {
        // Sends the text chunk followed by a separate one-line feed command; the builders print
        // almost every line through this.
        val data: MutableList<ByteArray> = ArrayList()
        data.add(printTextData(msg))
        data.add(ESCUtils.nextLine(1))
        return data
    }

    private fun printText(msg: String): List<ByteArray> {
        val data: MutableList<ByteArray> = ArrayList()
        // Without a feed, whatever is sent next continues on the same line; only the takeout
        // tickets' online-payment lines use this.
        data.add(printTextData(msg))
        return data
    }

    private fun printTextData(value: String): ByteArray {
        // Text is encoded as GBK, so Chinese characters reach the printer as GBK bytes; characters
        // that GBK cannot represent are replaced by the charset's substitute bytes.
        return value.toByteArray(Charset.forName("gbk"))
    }
}
