/*
 * Maps payment line records between PayItemEntity rows and PayItemModel objects. The etm functions
 * read entities, singly, as a list or queried by trade number, and copy them into models. The mte
 * functions look up an existing row by id, overwrite it from the model, stamp the current time as
 * version and insert it through orderDao.
 */
package com.braberia.ipos.food.model.order

import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.order.PayItemEntity
import com.braberia.ipos.food.utils.randomGUID

import java.math.BigDecimal

/**
 * 付款详情
 */
class PayItemModel {
    var id: String? = ""//主键id
    var orderId: String? = ""      //订单id
    var paymentId: Long = 0
    var code: String? = ""         // 支付code
    var codeType: String? = ""     // 支付类型,
    var name: String? = ""         // 支付方式名称 微信、支付宝、云闪付,
    var productCode: String? = ""  // 支付方式标识,
    var tradeNo: String? = ""      //三方支付流水号,
    var orderNo: String? = ""      //订单号,
    var memberId: String? = ""     //添加会员id,
    var userId: String? = ""       //商家账号ID,
    var amount: BigDecimal? = BigDecimal.ZERO  //实际支付金额(折算后)
    var orgAmount: BigDecimal? = BigDecimal.ZERO//原始金额
    var remark: String? = ""       //备注,
    var sort: Int = 0            //排序,
    var online: Int = 0    //Y在线收款N线下收款
    var version: Long = 0
    /**
     * UI selection state only: etmPayItem resets it to false and mtePayItem does not store it.
     */
    var isChecked: Boolean = false//是否选中
    var uploaded: Boolean? = false       //是否上传
    var authCode: String? = "" //碰一碰凭证

    companion object {
        /**
         * Returns null for null input; the entity's payAmount becomes orgAmount, and isChecked
         * always starts false.
         */
        fun etmPayItem(entity: PayItemEntity?): PayItemModel? {
            entity ?: return null
            val model = PayItemModel()
            model.id = entity.id
            model.code = entity.code
            model.codeType = entity.codeType
            model.name = entity.name
            model.online = entity.online
            model.sort = entity.sort
            model.productCode = entity.productCode
            model.tradeNo = entity.tradeNo
            model.orderId = entity.orderId
            model.orderNo = entity.orderNo
            model.memberId = entity.memberId
            model.amount = entity.amount
            model.orgAmount = entity.payAmount
            model.userId = entity.userId
            model.remark = entity.remark
            model.uploaded = entity.uploaded
            model.version = entity.version
            model.isChecked = false
            return model
        }

        /**
         * A null trade number is queried as an empty string.
         */
        fun etmPayItemsByTradeNo(tradeNo: String? = null): MutableList<PayItemModel>? {
            return etmPayItems(appDatabase.orderDao().queryOfflinePayItemsByTradeNo(tradeNo ?: ""))
        }

        /**
         * Returns null, not an empty list, when the input is null or empty, so callers must handle
         * null.
         */
        fun etmPayItems(entities: MutableList<PayItemEntity>?): MutableList<PayItemModel>? {
            if (entities?.isNotEmpty() == true) {
                return entities.map { etmPayItem(it) }.filterNotNull().toMutableList()
            }
            return null
        }

        fun mtePayItem(model: PayItemModel?) {
            model ?: return
            // Reuses the stored row with the same id when one exists; a null id is looked up as an
            // empty string and then gets a newly generated id on the next line.
            val entity = appDatabase.orderDao().queryOfflinePayItemById(model.id ?: "") ?: PayItemEntity()
            entity.id = model.id ?: randomGUID.gId()
            entity.code = model.code
            entity.codeType = model.codeType
            entity.name = model.name
            entity.online = model.online
            entity.sort = model.sort
            entity.productCode = model.productCode
            entity.tradeNo = model.tradeNo
            entity.orderId = model.orderId
            entity.orderNo = model.orderNo
            entity.memberId = model.memberId
            entity.amount = model.amount
            entity.payAmount = model.orgAmount
            entity.userId = model.userId
            entity.remark = model.remark
            entity.uploaded = model.uploaded
            // The version is the write time; model.version is not copied.
            entity.version = System.currentTimeMillis()
            appDatabase.orderDao().insert(entity)
        }

        /**
         * Null or empty lists write nothing; otherwise each item is saved in order.
         */
        fun mtePayItems(models: MutableList<PayItemModel>?) {
            models?.takeIf { it.isNotEmpty() }?.forEach { mtePayItem(it) }
        }

    }
}
