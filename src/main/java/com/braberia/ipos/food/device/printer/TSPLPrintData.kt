/*
 * Builds TSPL commands for 48x40 labels, one label per unit of each order item. Each label shows
 * the order serial number and the item with its spec name, followed by attributes and ingredients
 * wrapped over several lines. Each label's command is converted to bytes and becomes one list
 * entry; an empty order gives an empty list.
 */
package com.braberia.ipos.food.device.printer

import android.text.TextUtils
import com.braberia.ipos.food.constant.SpuConst
import com.braberia.ipos.food.model.order.OrderModel

object TSPLPrintData {
    fun get4840NoCodePrintData(orderModel: OrderModel): List<ByteArray> {
        if (orderModel.items.isEmpty()) {
            return listOf()
        }
        val list = mutableListOf<ByteArray>()
        orderModel.items.forEach {
            // Scale-priced items print one label; other items print one per whole unit. For
            // example, a quantity of 2.7 gives 2, 0 gives none and null gives 1.
            val quantity = if (it.priceMode == SpuConst.SCALE) 1 else it.quantity?.toInt() ?: 1
            repeat(quantity) { _ ->
                val tsc = com.braberia.ipos.food.device.printer.TSPLCommand()
                tsc.addSize("48", "40")// 设置标签尺寸，按照实际尺寸设置
                tsc.addGap("1") // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
                tsc.addDirection(
                    com.braberia.ipos.food.device.printer.TSPLCommand.DIRECTION.BACKWARD,
                    com.braberia.ipos.food.device.printer.TSPLCommand.MIRROR.NORMAL
                )// 设置打印方向
                tsc.addReference(0, 0)// 设置原点坐标
                tsc.addTear(TSPLUtils.ENABLE.ON) // 撕纸模式开启
                tsc.addCls()// 清除打印缓冲区
                // 绘制字体
                // 绘制简体中文
                val cont = "#%03d".format(orderModel.serialNumber)
                tsc.addText(30, 35, "TSS24.BF2", 0, 2, 2, cont)
                // Spec name as on the receipt: the sku's, then skuName, else "临时商品" (never "null").
                val mlName="${it.name}(${it.sku?.name ?: it.skuName ?: "临时商品"})"
                tsc.addText(30, 95, "TSS24.BF2", 0, 2, 2, mlName)
                // Attribute text starts at y 155, below the name line at 95.
                var y = 155
                if(!it.attributeDetails.isNullOrEmpty()){
                    val mlAttributeDetails=it.attributeDetails?.joinToString(",", "", "") { "${it.name}" }?:""
                    // The returned y places the ingredient lines below the last attribute line.
                    y= cutLongString(tsc,y,mlAttributeDetails)
                }
                if(!it.ingredientDetails.isNullOrEmpty()) {
                    val mlIngredientDetails =it.ingredientDetails?.joinToString(",", "", "") { "${it.name}x${it.num}" }?:""
                    cutLongString(tsc,y,mlIngredientDetails)
                }
                tsc.addPrint(1, 1)// 打印标签
                // Each label becomes a separate entry, so a quantity of 3 adds three entries.
                list.add(TSPLUtils.byteToByte(tsc.command))
            }
        }
        return list
    }
    /**处理长字符串*/
    private fun cutLongString(tsc: TSPLCommand,dy:Int,value:String):Int{
        // Writes value in 16-character lines at x 30, each 30 dots apart, recursing on the rest,
        // and returns the y below the last line. For example, 40 characters starting at y 155
        // print at 155, 185 and 215, and 245 is returned. An empty value returns dy unchanged.
        return if (!TextUtils.isEmpty(value)){
            if (value.length>16){
                tsc.addText(30, dy, "TSS24.BF2", 0, 1, 1, value.substring(0,16))
                val mlY=30+dy
                cutLongString(tsc, mlY,value.substring(16))
            }else{
                tsc.addText(30, dy, "TSS24.BF2", 0, 1, 1, value)
                30+dy
            }
        }else{
            dy
        }
    }
    }
