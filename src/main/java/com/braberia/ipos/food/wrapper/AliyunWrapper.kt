/*
 * Wraps Alibaba Cloud's log service and mobile push in one object. initLog creates the client that
 * sendLog uses, and until then sendLog writes only to the local log. addAliPushAlias tags the push
 * registration with the shop id once the shop id is known and push is registered.
 * removeAliPushAlias removes each alias the service reports.
 */
package com.braberia.ipos.food.wrapper

import android.app.Application
import com.alibaba.sdk.android.push.CloudPushService
import com.aliyun.sls.LogClient
import com.blankj.utilcode.util.LogUtils
import com.braberia.ipos.food.constant.UserConst

/**
 * 阿里云：日志服务（SLS）与移动推送（EMAS）
 */
object AliyunWrapper {
    private var logClient: LogClient? = null

    /** 日志服务 */
    fun initLog(app: Application) {
        logClient = LogClient(app)
    }

    /** 推送 */
    fun initPush(app: Application) {
        CloudPushService.getInstance().register(app)
    }

    /** 发送一条日志；日志服务未初始化时只写本地日志 */
    fun sendLog(topic: String?, msg: String?) {
        val client = logClient
        if (client == null) {
            LogUtils.i(topic, msg)
        } else {
            // A null topic is sent as "". The body is prefixed with shop and user ids: shopId s1,
            // userId u1 and msg x become "shopId:s1, userId:u1, x".
            client.send(topic ?: "", "shopId:${UserConst.shopId}, userId:${UserConst.userId}, $msg")
        }
    }

    /** 以门店ID为推送别名（登录后） */
    fun addAliPushAlias() {
        val shopId = UserConst.shopId
        // If no shop id is set or push is not yet registered, the call returns quietly and adds no
        // alias.
        if (shopId.isNullOrEmpty() || !CloudPushService.getInstance().isRegistered) return
        CloudPushService.getInstance().addAlias(shopId)
        sendLog("推送", "addAlias:$shopId")
    }

    /** 去掉所有推送别名（退出登录） */
    fun removeAliPushAlias() {
        val service = CloudPushService.getInstance()
        service.aliases.forEach { service.removeAlias(it) }
    }
}

/**
 * Top-level alias for the object.
 */
val aliyunWrapper = AliyunWrapper
