/*
 * Drives a USB card reader through BasicOper native calls: initAlriLorReader requests USB
 * permission and creates the context, connectReader opens the device, and readIcCard reads a card
 * and passes its payload to success or failure callbacks. The shared state is isConnected and the
 * cached permission code. When the reader is closed, readIcCard calls connectReader with isReading
 * set, and the card is read once the open succeeds.
 */
package com.braberia.ipos.food.device.cardreader

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.alrilor.NDKMethod.BasicOper
import com.braberia.ipos.baseLib.utils.app
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object AlriLorReader {
    private var isConnected = false
    /**
     * Holds the permission request result; at 0, initAlriLorReader skips asking, and -2 is both
     * the start value and the reset value.
     */
    private var dcAusbReqpermission = -2

    /**
     * 连接读卡器
     */
    fun connectReader(isReading: Boolean = false, success: ((String) -> Unit)? = null, failure: ((String) -> Unit)? = null) = runBlocking(
        Dispatchers.IO
    ) {
        // runBlocking makes the caller wait until the open finishes.
        val openRet = BasicOper.dc_open("AUSB", app, "", 0)
        if (openRet >= 0) {
            if (dcAusbReqpermission == 0 && !isConnected())
                ToastUtils.showShort("读卡器连接成功")
            // Set before readIcCard so the nested call reads instead of reconnecting.
            isConnected = true
            if (isReading) {
                readIcCard(success, failure)
            }
            LogUtils.a("读卡器连接成功")
        } else {
            isConnected = false
            // Back to -2 so initAlriLorReader asks for USB permission again.
            dcAusbReqpermission = -2
            ToastUtils.showShort("读卡器连接失败")
            LogUtils.a("读卡器连接失败")
        }
    }

    fun disconnectReader() {
        BasicOper.dc_exit()
    }

    /**
     * 初始化读卡器
     */
    fun initAlriLorReader() {
        if (dcAusbReqpermission == 0) return

        dcAusbReqpermission = BasicOper.dc_AUSB_ReqPermission(app)
        BasicOper.CreateAndroidContext(app)
    }

    /**
     * 读取IC卡
     */
    fun readIcCard(success: ((String) -> Unit)? = null, failure: ((String) -> Unit)? = null) {
        if (!isConnected) {
            connectReader(true, success, failure)
            return
        }

        // The reply is a status and a payload joined by a bar, e.g. "0000|ABCD" calls success with
        // "ABCD"; any other status sends the payload to failure.
        val result = BasicOper.dc_card_n_hex(0)
        val result_list = result.split("|")

        //读卡完成后蜂鸣提示
        BasicOper.dc_beep(5)

        if (result_list[0] == "0000") {
            success?.invoke(result_list[1])
        } else {
            failure?.invoke(result_list[1])
        }
        LogUtils.a(result)
    }

    fun destroyCardReader() {
        isConnected = false
        dcAusbReqpermission = -2
        disconnectReader()
    }

    fun isConnected() = isConnected
    fun resetIcReader() {

    }
}
