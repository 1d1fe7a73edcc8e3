/*
 * Receives push notifications from the Alibaba push SDK and turns each one into an order event for
 * the shop. onNotification shows a local notice and parses the title, summary and extra map into
 * an EMASMessageModel. It then speaks a prompt through SystemTts, logs to AliyunWrapper and sends
 * the model out by local broadcast. Choosing the spoken text can also start receipt printing: for
 * some order statuses a coroutine fetches the order detail from networkApi and hands it to
 * PrintUtils. A file-wide SoundPool plays raw sound resources chosen from the same message fields,
 * and every other callback only logs.
 */
package com.braberia.ipos.food.receiver

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.braberia.ipos.food.R
import com.braberia.ipos.food.constant.OrderConst
import com.braberia.ipos.food.constant.TakeoutConst
import com.braberia.ipos.food.device.printer.PrintUtils
import com.braberia.ipos.food.model.takeout.EMASMessageModel
import com.braberia.ipos.food.network.networkApi
import com.braberia.ipos.food.network.request.order.OrderInfoRequest
import com.braberia.ipos.food.utils.NoticeManager
import com.braberia.ipos.food.utils.SystemTts
import com.braberia.ipos.food.wrapper.AliyunWrapper
import com.renlanex.pos.api.vo.takeout.request.TakeoutDetailRequest
import java.io.Serializable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

//创建播放器
val soundPool: SoundPool by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Built once, on first access and under a lock; with one stream, at most one sound plays at a
    // time.
    SoundPool.Builder()
        .setMaxStreams(1)
        .setAudioAttributes(AudioAttributes.Builder().apply {
            setLegacyStreamType(AudioManager.STREAM_MUSIC)
        }.build())
        .build()
}

class AliPushMessageReceiver : MessageReceiver() {
    /**
     * Choosing the prompt, and starting any printing it triggers, happens before the broadcast
     * goes out, so listeners may get the message while printing is still running.
     */
    override fun onNotification(context: Context, title: String, summary: String, extraMap: Map<String, String>) {
        LogUtils.d(
            "Receive notification, title: $title, summary: $summary, extraMap: $extraMap"
        )
        NoticeManager.setTitle(title).setContent(summary).show(context)
        // The action is scoped by package name: a package x.y gives x.y.EMAS_NOTIFICATION_ACTION,
        // and only receivers registered for that string receive it.
        val intent = Intent("${context.packageName}.EMAS_NOTIFICATION_ACTION")
        val message = getEMASData(title, summary, extraMap)
        // 直接播报文字
        playSoundTts(context, message)
        // The cast selects the Serializable overload of putExtra; listeners read the model back
        // under the key emasMessage.
        intent.putExtra("emasMessage", message as Serializable)
        AliyunWrapper.sendLog(
            "${message.platformName}推送信息",
            "Receive notification, title: $title, summary: $summary, extraMap: $extraMap"
        )
        // LocalBroadcastManager delivers only within this app's process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    override fun onMessage(context: Context, cPushMessage: CPushMessage) {
        LogUtils.d("onMessage, messageId: " + cPushMessage.messageId + ", title: "
                + cPushMessage.title + ", content:" + cPushMessage.content)
    }

    override fun onNotificationOpened(
        context: Context,
        title: String,
        summary: String,
        extraMap: String
    ) {
        LogUtils.d("onNotificationOpened, title: $title, summary: $summary, extraMap:$extraMap")
    }

    override fun onNotificationClickedWithNoAction(
        context: Context,
        title: String,
        summary: String,
        extraMap: String
    ) {
        LogUtils.d("onNotificationClickedWithNoAction, title: $title, summary: $summary, extraMap:$extraMap")
    }

    override fun onNotificationReceivedInApp(
        context: Context,
        title: String,
        summary: String,
        extraMap: Map<String, String>,
        openType: Int,
        openActivity: String,
        openUrl: String
    ) {
        LogUtils.d("onNotificationReceivedInApp, title: $title, summary: $summary, extraMap:$extraMap, openType:$openType, openActivity:$openActivity, openUrl:$openUrl")
    }

    override fun onNotificationRemoved(context: Context, messageId: String) {
        LogUtils.d("onNotificationRemoved")
    }

    /**
     * The data entry of extraMap is read as a JSON object of string values. When it parses to null
     * or an empty map, orderId, status, refundStatus and daySeq stay unset, while title, summary,
     * bizType and platform are always copied. status and refundStatus go through toInt, so a
     * non-numeric value throws NumberFormatException out of onNotification.
     */
    private fun getEMASData(title: String, summary: String, extraMap: Map<String, String>): EMASMessageModel {
        val message = EMASMessageModel()
        var data: Map<String, String>? = null
        data = Gson().fromJson(extraMap["data"], object: TypeToken<Map<String, String>>() {}.type)
        if (data != null && !data.isEmpty()) {
            message.orderId = data["orderId"]
            message.status = data["status"]?.toInt()
            message.refundStatus = data["refundStatus"]?.toInt()
            message.daySeq = data["daySeq"]
        }
        message.title = title
        message.summary = summary
        message.bizType = extraMap["bizType"]
        message.platform = extraMap["platform"]
        // platformName is derived from platform and appears in every spoken prompt.
        message.platformName = OrderConst.getOrderSource(message.platform)
        return message
    }

    private fun playSoundTts(context: Context, message: EMASMessageModel) {
        SystemTts.getInstance(context).playText(getTtsData(message))
    }

    /**
     * bizType order with platform MINI goes to dealScanOrder, and order with any other platform
     * goes to dealTakeoutOrder. refundOrder and orderRemind go to their own handlers, and any
     * other bizType yields an empty string, which is still passed to playText.
     */
    private fun getTtsData(message: EMASMessageModel): String {
        return if (message.bizType == "order") {
            // 处理扫码点餐、外卖的新订单
            if (message.platform == "MINI") {
                dealScanOrder(message)
            } else {
                dealTakeoutOrder(message)
            }
        } else if (message.bizType == "refundOrder") {
            dealTakeoutRefund(message)
        } else if (message.bizType == "orderRemind") {
            dealTakeoutRemind(message)
        } else {
            ""
        }
    }

    /**
     * Only status 310 yields a prompt and starts printing; e.g. bizType order, platform MINI,
     * status 310 prints cashier and kitchen receipts and speaks the new-order prompt, while any
     * other status yields empty text and no printing.
     */
    private fun dealScanOrder(message: EMASMessageModel): String {
        return when (message.status) {
            310 -> {
                getScanOrderInfo(message) // 直接获取订单详情并打印
                "您有新的${message.platformName}订单，请及时处理"
            }
            else -> ""
        }
    }

    /**
     * CREATE_ORDER only speaks. CONFIRM_ORDER and ORDER_CANCELED also start getTakeoutDetail,
     * which rereads the status to pick normal or refund receipts. A null or other status gives
     * empty text and no printing.
     */
    private fun dealTakeoutOrder(message: EMASMessageModel): String {
        return when (message.status) {
            TakeoutConst.CREATE_ORDER -> {
                "您有新的${message.platformName}订单，请及时处理" // 直接播报提醒操作
            }
            TakeoutConst.CONFIRM_ORDER -> {
                getTakeoutDetail(message) // 获取订单详情进行打印处理
                "您已接到新的${message.platformName}订单，请及时处理"
            }
            TakeoutConst.ORDER_CANCELED -> {
                getTakeoutDetail(message) // 获取订单详情进行处理退款订单相关打印
                "${message.platformName}${message.daySeq}号订单已被取消，为避免损失，请不要继续备货"
            }
            else -> ""
        }
    }

    /**
     * refundStatus 0 gives the refund-request prompt and 2, 4, 5 or 6 give the cancel prompt; no
     * branch here prints anything.
     */
    private fun dealTakeoutRefund(message: EMASMessageModel): String {
        return when (message.refundStatus) {
            0 -> {
                "${message.platformName}${message.daySeq}号订单用户申请退款，请您及时处理"
            }
            2, 4, 5, 6 -> {
                "${message.platformName}${message.daySeq}号订单已被取消，为避免损失，请不要继续备货"
            }
            else -> ""
        }
    }

    /**
     * Always yields a prompt, whatever the status; a missing daySeq is inserted into the template
     * as the text null.
     */
    private fun dealTakeoutRemind(message: EMASMessageModel): String {
        return "${message.platformName}${message.daySeq}号订单用户向您催单，请及时处理"
    }

    private fun getScanOrderInfo(message: EMASMessageModel) {
        // Each call builds its own scope on Dispatchers.IO whose handler logs any exception, so a
        // failed request or print is logged instead of crashing. async followed at once by await
        // runs the request and waits for it before printing.
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, e -> LogUtils.e(e) }).launch {
            val request = OrderInfoRequest(message.orderId)
            val async = async {
                networkApi.orderInfo(request)
            }
            val orderInfoResult = async.await()
            // Any code other than 0000 stops here without printing; cancel() ends only the scope
            // this call created. A null data also returns before either receipt.
            if (orderInfoResult.code != "0000") {
                cancel()
                return@launch
            }
            // 前台小票
            PrintUtils.printCashierData(orderInfoResult.data ?: return@launch)

            // 后厨小票
            PrintUtils.printKitchenData(orderInfoResult.data ?: return@launch)
            // Cancelling the private scope after both prints leaves nothing running in it.
            cancel()
        }
    }

    private fun getTakeoutDetail(message: EMASMessageModel) {
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, e -> LogUtils.e(e) }).launch {
            val request = TakeoutDetailRequest(message.orderId)
            val async = async {
                networkApi.queryOrderDetailById(request)
            }
            val takeoutInfoResult = async.await()
            if (takeoutInfoResult.code != "0000") {
                cancel()
                return@launch
            }
            // The status is read again here: only CONFIRM_ORDER prints order receipts and only
            // ORDER_CANCELED prints refund receipts, while a null data skips both receipts of that
            // pair.
            when (message.status) {
                TakeoutConst.CONFIRM_ORDER -> {
                    // 前台第三方订单小票
                    PrintUtils.printTakeoutData(takeoutInfoResult.data ?: return@launch)
                    // 后厨第三方小票
                    PrintUtils.printTakeoutKitchenData(takeoutInfoResult.data ?: return@launch)
                }
                TakeoutConst.ORDER_CANCELED -> {
                    // 前台第三方退款小票
                    PrintUtils.printTakeoutRefundData(takeoutInfoResult.data ?: return@launch)
                    // 后厨第三方退款小票
                    PrintUtils.printTakeoutKitchenRefundData(takeoutInfoResult.data ?: return@launch)
                }
            }
            cancel()
        }
    }

    /**
     * Loading is asynchronous, so playback waits for the load-complete callback. It plays only
     * when the load status is 0, at full left and right volume, priority 0, no loop and rate 1.
     * The listener is set on the shared pool and replaces any earlier one.
     */
    private fun playSound(context: Context, message: EMASMessageModel) {
        val soundId = soundPool.load(context, getSoundResId(message), 1)
        soundPool.setOnLoadCompleteListener { pool, _, status ->
            if (status == 0) {
                pool.play(soundId, 1f, 1f, 0, 0, 1f)
            }
        }
    }

    /**
     * Maps bizType, then status or refundStatus, to a raw resource. Any case not listed returns 0,
     * and orderRemind maps to o500 whatever its status.
     */
    private fun getSoundResId(message: EMASMessageModel): Int {
        return when (message.bizType) {
            "order" -> {
                when (message.status) {
                    TakeoutConst.CREATE_ORDER -> R.raw.o100
                    TakeoutConst.CONFIRM_ORDER -> R.raw.o110
                    TakeoutConst.ORDER_CANCELED -> R.raw.o410
                    else -> 0
                }
            }
            "refundOrder" -> {
                when (message.refundStatus) {
                    0 -> R.raw.o405
                    else -> 0
                }
            }
            "orderRemind" -> {
                return R.raw.o500
            }
            else -> 0
        }
    }
}
