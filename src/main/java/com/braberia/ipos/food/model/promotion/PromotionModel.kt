/*
 * Holds a promotion as received by the app and converts it to and from the promotion database
 * rows. mtePromotion copies a model into a PromotionEntity, writes one shop row per applicable
 * shop and may raise the stored promotion-rule version; mtePromotions repeats this for each item.
 * Reading goes the other way: etmPromotions keeps only entities valid right now by date range,
 * daily time window and weekday mask. etmPromotion then rebuilds each model and attaches its shops
 * and skus from the database. Dates and times travel as strings on the model and as millisecond
 * values on the entity.
 */
package com.braberia.ipos.food.model.promotion

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.annotations.JsonAdapter
import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.database.entity.promotion.PromotionEntity
import com.braberia.ipos.food.database.entity.promotion.PromotionShopEntity
import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.utils.getRandomGUID
import com.braberia.promotion.domain.IPromotion
import com.braberia.promotion.domain.IPromotionShop
import com.braberia.promotion.domain.IPromotionSku
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * Nullable numeric and boolean fields are replaced with 0 or false when written to the entity.
 */
class PromotionModel : IPromotion {

    /**
     * 促销活动id
     */
    override var id: String? = ""

    /**
     * 促销活动名称
     */
    override var title: String? = ""

    /**
     * 促销活动分类(满减，特价等)
     */
    override var category: String? = ""

    /**
     * 促销活动类型(整单，单品等)
     */
    override var type: String? = ""

    /**
     * 可叠加的活动类型
     */
    var combinability: String = ""

    /**
     * 优先级ID
     */
    var priority: Int? = 0

    /**
     * 单店可使用次数
     */
    override var shopLimit: Int = 0

    /**
     * 单品可使用次数
     */
    override var skuLimit: Int = 0

    /**
     * 单用户可使用次数
     */
    override var userLimit: Int = 0

    /**
     * 会员卡等级
     */
    override var cardLevel: Int? = 0

    /**
     * 会员卡模板id
     */
    var memberTemplateId: Long? = 0L

    /**
     * 起购价
     */
    override var floorPrice: BigDecimal? = BigDecimal.ZERO

    /**
     * 每单优惠金额
     */
    override var offPrice: BigDecimal? = BigDecimal.ZERO

    /**
     * 折扣
     */
    override var discount: BigDecimal? = BigDecimal.ZERO

    /**
     * 起购数量
     */
    override var floorQuantity: Int = 0

    /**
     * n元购第n个单位
     */
    override var nthUnit: Int = 0

    /**
     * 赠送数量
     */
    override var giftQuantity: Int = 0

    /**
     * 退货次数上限
     */
    var refundLimit: Int? = 0

    /**
     * 生效开始日期
     */
    var beginDate: String = ""

    /**
     * 生效结束日期
     */
    var endDate: String = ""

    /**
     * 生效开始时间
     */
    var beginTime: String = ""

    /**
     * 生效结束时间
     */
    var endTime: String = ""

    /**
     * 生效星期
     */
    var weekType: Int? = 0

    /**
     * 状态
     */
    var status: Int? = 0

    /**
     * 商户ID
     */
    override var merchantId: Long? = 0L

    /**
     * 店铺ID
     */
    override var shopId: Long? = 0L

    /**
     * 版本号
     */
    var version: Long? = 0

    /**
     * 标记删除
     */
    var deleted: Boolean? = false

    /**
     * 备注信息
     */
    var remark: String = ""

    /**
     * 下发适用的店铺
     */
    @field:JsonAdapter(PromotionShopModel.ListDeserializer::class)
    override var shops: List<IPromotionShop>? = ArrayList()
        get() = field ?: ArrayList()

    /**
     * 下发适用的商品
     */
    override var skus: List<IPromotionSku>? = ArrayList()
        get() = field ?: ArrayList()

    /**
     * 上次更新的时间
     */
    var updateTime: Long? = 0L

    /**
     * 创建时间
     */
    var createTime: Long? = 0L

    /**
     * Converters between PromotionModel and PromotionEntity; each one reaches the database through
     * getAppDatabase().
     */
    companion object {
        //保存促销数据
        fun mtePromotion(model: PromotionModel?) {
            if (model == null) {
                return
            }
            val dao = getAppDatabase().promotionDao()
            // Looks up the existing row first, so saving a known promotion overwrites its fields
            // instead of starting from a blank entity; a null id is looked up as the empty string.
            val pe = dao.getPromotionById(model.id ?: "") ?: PromotionEntity()
            // A model without an id gets a fresh GUID, written back into the model too, so the
            // caller sees the same id that was stored.
            if (model.id.isNullOrEmpty()) {
                model.id = getRandomGUID().gId()
            }
            // The id is non-empty here because of the check above.
            pe.id = model.id!!
            pe.title = model.title
            pe.category = model.category
            pe.type = model.type
            pe.combinability = model.combinability
            // Nullable model values fall back to defaults on the entity, e.g. a null priority is
            // stored as 0 and a null deleted as false.
            pe.priority = model.priority ?: 0
            pe.shopLimit = model.shopLimit
            pe.skuLimit = model.skuLimit
            pe.userLimit = model.userLimit
            pe.memberTemplateId = model.memberTemplateId
            pe.floorPrice = model.floorPrice
            pe.offPrice = model.offPrice
            pe.discount = model.discount
            pe.floorQuantity = model.floorQuantity
            pe.nthUnit = model.nthUnit
            pe.giftQuantity = model.giftQuantity
            pe.refundLimit = model.refundLimit ?: 0
            // Strings are parsed with the default TimeUtils pattern (yyyy-MM-dd HH:mm:ss);
            // beginTime and endTime carry a full date too, but etmPromotions uses only their time
            // part.
            pe.beginDate = TimeUtils.string2Millis(model.beginDate)
            pe.endDate = TimeUtils.string2Millis(model.endDate)
            pe.beginTime = TimeUtils.string2Millis(model.beginTime)
            pe.endTime = TimeUtils.string2Millis(model.endTime)
            pe.weekType = model.weekType ?: 0
            pe.status = model.status ?: 0
            pe.deleted = model.deleted ?: false
            pe.merchantId = model.merchantId ?: 0
            pe.shopId = model.shopId ?: 0
            pe.remark = model.remark
            // Without a version, the current time in millis is used as the version stamp.
            pe.version = model.version ?: System.currentTimeMillis()
            getAppDatabase().promotionDao().insert(pe)
            // 保存下发的适用门店（门店限制 shopLimit 按它判断）
            model.shops?.forEach { shop ->
                dao.insert(PromotionShopEntity().apply {
                    // The row id joins promotion id and shop id, e.g. P1 with shop 8 gives "P1_8",
                    // so each promotion and shop pair maps to one key.
                    id = "${pe.id}_${shop.shopId}"
                    promotionId = pe.id
                    shopId = shop.shopId ?: 0
                    version = pe.version
                })
            }
            // Raises the DB_PROMOTION_RULE version for the current shop only when this promotion
            // is newer: stored 100 with pe.version 120 becomes 120, while pe.version 90 leaves
            // 100. If no such row exists, nothing is written.
            getAppDatabase().versionDao()
                .selectByName("DB_PROMOTION_RULE", UserConst.shopId)?.let {
                    if (it.value < pe.version) {
                        it.value = pe.version
                        getAppDatabase().versionDao().insert(it)
                    }
                }
        }

        //保存数组
        fun mtePromotions(models: List<PromotionModel>?) {
            // Null or empty input saves nothing; otherwise each model goes through mtePromotion in
            // list order.
            if (models.isNullOrEmpty()) {
                return
            }
            for (m in models) {
                mtePromotion(m)
            }
        }

        //提取数据
        fun etmPromotion(e: PromotionEntity?): PromotionModel? {
            // A null entity yields null, which etmPromotions later drops with filterNotNull.
            if (e == null) {
                return null
            }
            val m = PromotionModel()
            m.id = e.id
            m.title = e.title
            m.category = e.category
            m.type = e.type
            m.combinability = e.combinability ?: ""
            m.priority = e.priority
            m.shopLimit = e.shopLimit
            m.skuLimit = e.skuLimit
            m.userLimit = e.userLimit
            m.memberTemplateId = e.memberTemplateId
            m.floorPrice = e.floorPrice
            m.offPrice = e.offPrice
            m.discount = e.discount
            m.floorQuantity = e.floorQuantity
            m.nthUnit = e.nthUnit
            m.giftQuantity = e.giftQuantity
            m.refundLimit = e.refundLimit
            // Millis are formatted back to strings with the same default pattern used when saving.
            m.beginDate = TimeUtils.millis2String(e.beginDate)
            m.endDate = TimeUtils.millis2String(e.endDate)
            m.beginTime = TimeUtils.millis2String(e.beginTime)
            m.endTime = TimeUtils.millis2String(e.endTime)
            m.weekType = e.weekType
            m.status = e.status
            m.version = e.version
            m.deleted = e.deleted
            m.merchantId = e.merchantId
            m.shopId = e.shopId
            m.remark = e.remark ?: ""
            // shops and skus still hold the model's default ArrayList, so the cast to MutableList
            // lets the related shop and sku rows be appended.
            m.shops?.apply {
                (this as MutableList).addAll(PromotionShopModel.getShopModel(e.id))
            }
            m.skus?.apply {
                (this as MutableList<PromotionSkuModel>).addAll(
                    PromotionSkuModel.etmPromotionSkus(e.id)
                )
            }
            return m
        }

        //提取数组
        fun etmPromotions(e: List<PromotionEntity>?): List<IPromotion> {
            // Null or empty input returns an empty list.
            if (e.isNullOrEmpty()) {
                return ArrayList()
            }
            val now = DateTime.now()
            // Midnight at the start of today; compared with the stored beginDate and endDate
            // millis, so the whole end day counts when endDate was saved as that day's midnight.
            val today = now.millisOfDay().withMinimumValue()
            return e.filter {
                //时间范围限制：日期在生效日期内，且当前时刻在当天的生效时间段内；已删除的活动不用，星期按 weekType
                val date = TimeUtils.getNowString().split(" ")[0]
                val begin = TimeUtils.millis2String(it.beginTime).split(" ")[1]
                val end = TimeUtils.millis2String(it.endTime).split(" ")[1]
                val beginMillis = TimeUtils.string2Millis("$date $begin")
                val endMillis = TimeUtils.string2Millis("$date $end")
                // A promotion is kept only if it is not deleted, today is allowed by the weekType
                // mask, today lies within the date range, and now falls inside the daily window.
                !it.deleted && validWeek(it.weekType) && today.millis >= it.beginDate && today.millis <= it.endDate
                        && now.millis >= beginMillis && now.millis <= endMillis
            }.map {
                etmPromotion(it)
            }.apply {
                // Logs the mapped list as JSON on an IO coroutine; the returned list does not wait
                // for it.
                CoroutineScope(Dispatchers.IO).launch {
                    LogUtils.i("pms:", Gson().toJson(this@apply))
                    this.cancel()
                }
            }.filterNotNull().toMutableList()
        }

        //验证星期条件
        fun validWeek(weekType: Int): Boolean {
            // 0 and values above 127 (more than seven bits) mean every day. Otherwise bit
            // dayOfWeek - 1 decides, with Monday as the lowest bit: 5 formats as 0000101, so index
            // 7 - dayOfWeek gives '1' on Monday (index 6) and Wednesday (index 4), but '0' on
            // Tuesday.
            if (weekType == 0 || weekType > 127) {
                return true
            }
            //判断今天是否在生效星期内
            return "%07d".format(weekType.toString(2).toInt())[7 - DateTime().dayOfWeek].toString()
                .toInt() == 1
        }

    }

}
