/*
 * Converts orders between the app's in-memory model and the stored database entity. The read path
 * builds a model from an entity, then loads its item lines and promotion by the order id. The list
 * form does the same for each entity. The write path finds the stored row by id or starts a new
 * one, copies the model's fields onto it and writes the item lines. It then stamps a millisecond
 * version, saves the row and advances the shop's "DB_ORDER" version record. Both directions use
 * the shared appDatabase, and the id must be set because every lookup is keyed on it.
 */
package com.braberia.ipos.food.model.order

import com.google.gson.annotations.SerializedName
import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.order.OrderEntity
import java.math.BigDecimal

/**
 * 订单实体类
 */
class OrderModel {
    /**id*/
    var id: String = ""

    /**序号*/
    @SerializedName("daySeq")
    var serialNumber: Int = 0

    /**订单编号*/
    var orderNo: String? = ""

    /**订单主键*/
    var orderId: String? = ""

    /**找零金额*/
    var changeAmt: BigDecimal? = BigDecimal.ZERO

    /**返现金额*/
    var cashBackAmt: BigDecimal? = BigDecimal.ZERO

    /**实付金额*/
    var payAmt: BigDecimal? = BigDecimal.ZERO

    /**原始金额*/
    @SerializedName("originalAmt")
    var orgAmt: BigDecimal? = BigDecimal.ZERO

    /**价格合计*/
    var amt: BigDecimal? = BigDecimal.ZERO

    /**商品数量*/
    @SerializedName("itemQuantity")
    var quantity: Int = 0

    /**明细列表*/
    var items: MutableList<OrderItemModel> = arrayListOf()

    /**联机支付方式列表*/
    var payWays: MutableList<PayItemModel> = arrayListOf()

    /**小票文字内容*/
    var remark: String? = ""

    /**销售时间,格式yyyy-MM-dd HH:mm:ss*/
    var saleTime: String = ""

    /**商户流水号*/
    var tradeNo: String? = ""

    /**上传标志*/
    var uploaded: Boolean = false

    /**用户id*/
    var userId: String? = ""

    /**抹零*/
    var wipeAmt: BigDecimal? = BigDecimal.ZERO

    /**订单状态：Y成功，X撤销，F失败*/
    var orderStatus: String? = ""

    /**订单状态：Y成功，X撤销，F失败*/
    var status: String? = ""

    /**订单来源*/
    var orderFrom: String? = ""

    /**订单来源名称*/
    val orderFromName: String = ""

    /**已退金额*/
    var refundAmount: BigDecimal? = BigDecimal.ZERO

    /**退款状态 N未退,Y已退*/
    var refundStatus: String? = ""

    /**退款时间*/
    var refundTime: String? = ""

    /**是否被选中*/
    var isChecked: Boolean = false

    /**促销列表*/
    var promotions: MutableList<OrderPromotionModel> = arrayListOf()

    /**收银员名称*/
    var cashierName: String? = ""

    /**订单线上线下标识*/
    var online: Int = 1

    //会员id
    var memberId: String? = ""

    //会员手机号
    var memberPhone: String? = ""

    //优惠金额
    var offAmt: BigDecimal? = BigDecimal.ZERO

    /**
     * 零售 5
     * 外卖 4
     * 快餐 3
     */
    var tableCode: String? = ""

    //包装类型 1内用，2外带
    var packingType: Int? = 0

    companion object {
        /**
         * Builds a model from one stored row. Fields that are not assigned below keep the defaults
         * declared on the class.
         */
        fun etmOrder(entity: OrderEntity?): OrderModel {
            val model = OrderModel()
            // A null entity skips every copy, so the caller gets a blank model with an empty id,
            // zero amounts and empty lists rather than null.
            entity?.let {
                model.id = it.id
                model.serialNumber = it.serialNumber
                model.changeAmt = it.changeAmt
                model.payAmt = it.payAmt
                model.offAmt = it.offAmt
                model.amt = it.amt
                model.quantity = it.quantity
                model.remark = it.remark
                model.saleTime = it.saleTime
                model.tradeNo = it.tradeNo
                model.orderId = it.orderId
                model.orderNo = it.orderNo
                model.userId = it.userId
                model.wipeAmt = it.wipeAmt
                model.orderStatus = it.orderStatus
                model.orderFrom = it.orderFrom
                model.refundAmount = it.refundAmount
                model.tableCode = it.tableCode
                model.uploaded = it.uploaded
                model.online = it.online
                model.memberId = it.memberId
                //构建明细列表
                val items = OrderItemModel.etmOrderItems(it.id)
                // Item lines are loaded by the entity's id, not by orderId or orderNo, so the two
                // must share that key.
                model.items = items

                //构建优惠列表
                val promotion = OrderPromotionModel.toOrderPromotionModel(it.id)
                // The lookup yields one nullable promotion, so a fresh model ends with zero or one
                // entry in promotions.
                promotion?.let { promotions ->
                    model.promotions.add(promotions)
                }
            }
            return model
        }

        /**
         * The result keeps the input order, one model per entity. Each entity also triggers its
         * own item and promotion lookups, so a list of n orders costs about 2n extra queries.
         */
        fun etmOrders(orders: List<OrderEntity>?): List<OrderModel> {
            var models: List<OrderModel> = arrayListOf()
            // Null and empty input both return the empty list created above, never null.
            if (!orders.isNullOrEmpty()) {
                models = orders.map {
                    //订单
                    etmOrder(it)
                }.toMutableList()
            }
            return models
        }

        /**
         * Saves a model as a new row or over an existing one. A null model returns without any
         * database access.
         */
        fun mteOrder(model: OrderModel?) {
            if (model == null) {
                return
            }
            // Looking up the existing row first keeps any entity fields that this method does not
            // overwrite.
            var entity = appDatabase.orderDao().queryOrderById(model.id)
            if (entity == null) {
                // 不存在则新建
                entity = OrderEntity()
            }
            entity.run {
                id = model.id
                serialNumber = model.serialNumber
                changeAmt = model.changeAmt
                payAmt = model.payAmt
                offAmt = model.offAmt
                amt = model.amt
                quantity = model.quantity
                remark = model.remark
                saleTime = model.saleTime
                tradeNo = model.tradeNo
                orderId = model.orderId
                orderNo = model.orderNo
                userId = model.userId
                wipeAmt = model.wipeAmt
                orderStatus = model.orderStatus
                orderFrom = model.orderFrom
                refundAmount = model.refundAmount
                tableCode = model.tableCode
                uploaded = model.uploaded
                online = model.online
                memberId = model.memberId
            }
            // Each item line is written before the order row itself, each through its own call.
            model.items.map { item -> OrderItemModel.mteOrderItem(item) }
            model.payWays.map { }
            model.promotions.map { item ->
                OrderPromotionModel.toOrderPromotionModel(model.id)
            }
            // The version is set just before insert, so the saved row and the comparison below use
            // the same value.
            entity.version = System.currentTimeMillis()
            appDatabase.orderDao().insert(entity)

            // If the shop has no "DB_ORDER" record, the method returns here, after the order is
            // already saved.
            val versionEntity = appDatabase.versionDao()
                .selectByName("DB_ORDER", UserConst.shopId) ?: return

            // The stored version only moves forward. For example, a stored value of 1000 and an
            // entity version of 1500 gives 1500. A stored value of 2000 is left as it is, and
            // nothing is written.
            if (versionEntity.value < entity.version) {
                versionEntity.value = entity.version
                appDatabase.versionDao().insert(versionEntity)
            }
        }
    }
}
