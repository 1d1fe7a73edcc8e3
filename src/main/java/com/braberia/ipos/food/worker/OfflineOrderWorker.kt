/*
 * Uploads orders and payments saved locally while offline, as a WorkManager job. doWork reads an
 * auto-sync flag, then blocks while orderUpload sends each unuploaded order and, after that loop,
 * payItemUpload sends payment items whose orders already carry server ids. Network calls run on
 * the IO dispatcher in a scope tied to one SupervisorJob, cancelled when the run ends. The field
 * current carries the outcome back to doWork.
 */
package com.braberia.ipos.food.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.braberia.ipos.food.database.RoomManager
import com.braberia.ipos.food.model.order.OrderModel
import com.braberia.ipos.food.model.order.PayItemModel
import com.braberia.ipos.food.network.networkApi
import com.braberia.ipos.food.network.request.order.OrderCreateRequest
import com.braberia.ipos.food.network.request.order.payItem2OrderPay
import com.braberia.ipos.food.network.response.order.OrderCreateResponse
import com.braberia.ipos.food.utils.MmkvUtil
import com.braberia.ipos.food.wrapper.AliyunWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class OfflineOrderWorker(val context: Context, params: WorkerParameters) : Worker(context, params) {

    private val appDatabase = RoomManager.appDatabase()
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Starts as failure and is set to success only inside payItemUpload, so a skipped run, or one
     * that never reaches the last payment item with a success code, returns failure.
     */
    private var current = Result.failure()

    override fun doWork(): Result {

        // Uploading happens unless the flag has been stored as false.
        val autoSync = MmkvUtil.decodeBoolean("AUTO_SYNC", true)

        if (autoSync) {
            // runBlocking keeps doWork from returning before the uploads finish, since WorkManager
            // takes the returned Result as the run's outcome.
            runBlocking {
                orderUpload()
            }
        }

        return current
    }

    private suspend fun orderUpload() {

        AliyunWrapper.sendLog("\u79bb\u7ebf\u8ba2\u5355\u4e0a\u4f20", "\u5f00\u59cb")

        //上传订单
        val orders = appDatabase.orderDao().queryOfflineOrderUnUpload()

        // Each order has its own try, so a failed request is logged and the loop moves on.
        for (order in OrderModel.etmOrders(orders)) {
            try {
                val request = OrderCreateRequest.toRequest(order)
                // Awaited at once, so orders are sent one at a time in query order.
                val response = scope.async { networkApi.createOrder(request) }.await()

                try {
                    when (response.code) {
                        "0000" -> updateOrder(order, response.data)
                        else -> {
                            AliyunWrapper.sendLog("\u79bb\u7ebf\u8ba2\u5355\u4e0a\u4f20\u5931\u8d25", " order:" + Gson().toJson(order))
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e(e)
                    AliyunWrapper.sendLog("\u79bb\u7ebf\u8ba2\u5355\u4e0a\u4f20\u5931\u8d25", " order:" + Gson().toJson(order))
                }
            } catch (e: Exception) {
                LogUtils.e(e)
                AliyunWrapper.sendLog("\u79bb\u7ebf\u8ba2\u5355\u4e0a\u4f20\u5931\u8d25", " order:" + Gson().toJson(order))
            }
        }

        //上传订单支付
        payItemUpload()

    }

    private fun updateOrder(orderModel: OrderModel, data: OrderCreateResponse?) {
        // payItemUpload later reads these server ids through queryUploadedOrderByTradeNo to link
        // payments to the order.
        orderModel.orderNo = data?.orderNo
        orderModel.orderId = data?.orderId
        orderModel.uploaded = true
        OrderModel.mteOrder(orderModel)

        AliyunWrapper.sendLog("\u79bb\u7ebf\u8ba2\u5355\u4e0a\u4f20\u6210\u529f", " order:" + Gson().toJson(orderModel))
    }

    private suspend fun payItemUpload() {

        //未上传的支付明细
        val payItems = PayItemModel.etmPayItems(appDatabase.orderDao().queryAllOfflinePayItems())
        if (payItems.isNullOrEmpty()) {
            return
        }

        try {
            for (payItem in payItems) {

                //本地的订单信息，未上传的也要等待订单上传成功再上传支付
                val order = appDatabase.orderDao().queryUploadedOrderByTradeNo(payItem.tradeNo ?: "") ?: continue
                payItem.orderNo = order.orderNo
                payItem.orderId = order.orderId

                val request = payItem2OrderPay(payItem)
                val response = scope.async { networkApi.orderPay(request) }.await()

                // These codes also mark the item uploaded, so it is not resent next run, but it is
                // logged under a different tag than a success.
                if (response.code == "4002" || response.code == "4001") {
                    updatePayItem(payItem)
                    AliyunWrapper.sendLog("\u8ba2\u5355\u79bb\u7ebf\u652f\u4ed8\u4e0a\u4f20\u5f02\u5e38", "response:" + Gson().toJson(response) + ", order:" + Gson().toJson(order) + ", payItem:" + Gson().toJson(payItem))
                }

                if (response.code == "0000") {
                    updatePayItem(payItem)
                    AliyunWrapper.sendLog("\u8ba2\u5355\u79bb\u7ebf\u652f\u4ed8\u4e0a\u4f20\u6210\u529f", "response:" + Gson().toJson(response) + ", order:" + Gson().toJson(order) + ", payItem:" + Gson().toJson(payItem))

                    // If the last item is skipped, say the third of three has no uploaded order,
                    // current stays failure.
                    if (payItems.last() == payItem) {
                        current = Result.success()
                        AliyunWrapper.sendLog("\u79bb\u7ebf\u8ba2\u5355\u4e0a\u4f20", "\u7ed3\u675f")
                        cancelJob()
                    }
                }
            }

        } catch (e: Exception) {
            // Any exception stops the remaining payment items for this run.
            current = Result.failure()
            cancelJob()
        }

    }

    private fun updatePayItem(payItem: PayItemModel) {
        payItem.uploaded = true
        PayItemModel.mtePayItem(payItem)
    }

    private fun cancelJob() {
        job.cancel()
    }
}
