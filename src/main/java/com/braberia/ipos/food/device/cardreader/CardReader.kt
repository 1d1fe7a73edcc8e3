/*
 * Holds one IcReader, created and initialised with the app context on first use, whose connection
 * events show toasts. readIcCard first flips the reader's isBegin flag through resetIcReader, then
 * installs a listener that forwards each result to the caller's callbacks.
 */
package com.braberia.ipos.food.device.cardreader

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.braberia.ipos.baseLib.utils.app
import com.braberia.ipos.reader.IcReader

object CardReader {
    /**
     * IC卡读卡器
     */
    private val icReader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        IcReader(object : IcReader.IcReaderConnectListener {
            override fun connect() {
                ToastUtils.showShort("读卡器连接成功")
            }

            override fun disconnect() {
                ToastUtils.showShort("读卡器断开连接")
            }

            override fun connectFailure(msg: String?) {
                ToastUtils.showShort("读卡器连接失败：$msg")
                LogUtils.a("读卡器连接失败")
            }

        }).also { it.init(app) }
    }

    fun icReader() = icReader


    /**
     * 读取IC卡
     */
    fun readIcCard(success: ((String) -> Unit)? = null, failure: ((String?) -> Unit)? = null) {
        resetIcReader()
        icReader.setReaderListener(object : IcReader.IcReaderListener {
            override fun success(str: String) {
                success?.invoke(str)
            }

            override fun failure(message: String?) {
                failure?.invoke(message)
                // Cleared so the next resetIcReader sets it back to true.
                icReader.isBegin = false
                ToastUtils.showShort(message ?: "")
            }
        })

    }

    fun resetIcReader() {
        // A reader that is connected and begun gets false; otherwise true, e.g. connected with
        // isBegin false becomes true.
        icReader.isBegin = icReader == null || !icReader.isConnected || !icReader.isBegin
    }

    fun destroyCardReader() {
        // Reading icReader here creates it if no earlier call did.
        icReader?.destroy()
    }
}
