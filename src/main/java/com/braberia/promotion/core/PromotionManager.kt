/*
 * Works out cart promotions in two passes and totals the cart. refresh clears each cart item, lets
 * the rule engine propose SKU-level promotions, and keeps the largest one per item. It then
 * proposes shop-level promotions against the items' realTotal sum, takes the first one left after
 * combine, and spreads its discount over the items by share. The singleton holds member and
 * shopId, which limit reads. It also keeps the last refresh's shop promotion, totals and count,
 * which printCart prints, so concurrent callers overwrite each other's state.
 */
package com.braberia.promotion.core

import com.braberia.promotion.domain.IPromotion
import com.braberia.promotion.domain.Member
import com.braberia.promotion.rule.RuleContext
import com.braberia.promotion.rule.RuleEngine
import java.math.BigDecimal
import java.math.RoundingMode

object PromotionManager {

    var id = 0

    /**
     * A null member fails every promotion whose userLimit is 1 or 2.
     */
    var member: Member? = null

    var merchantId: Long? = null
    /**
     * limit compares this against a promotion's shops when shopLimit is 1.
     */
    var shopId: Long? = null

    /**
     * Written by queryShop, then read by refresh and printCart, so it reflects only the most
     * recent refresh.
     */
    private var shopPromotion: CartPromotion? = null

    /**
     * Summary of the last refresh: orgTotal, total and count are rebuilt from the items at its
     * end.
     */
    private var orgTotal: BigDecimal = BigDecimal.ZERO
    private var total: BigDecimal = BigDecimal.ZERO
    private var count = 0

    /**
     * 刷新
     *
     * @param cartItems  购物车列表
     * @param promotions 活动列表
     */
    fun refresh(
        cartItems: List<CartItem>,
        promotions: List<IPromotion>
    ): PromotionResult {
        val result = PromotionResult()
        // Clearing first keeps a repeated refresh from stacking the previous run's promotions onto
        // items.
        shopPromotion = null
        for (cartItem in cartItems) {
            cartItem.clear()
        }
        if (cartItems.isNotEmpty() && promotions.isNotEmpty()) {
            //sku 级优惠
            val skuPromotions = querySku(cartItems, promotions)
            for (cartItem in cartItems) {
                // combine leaves at most one entry per item, matched by reference, so firstOrNull
                // finds that item's best SKU promotion.
                val first = skuPromotions.firstOrNull { it.cartItem === cartItem }
                if (first != null) {
                    cartItem.skuOffPrice = first.offPrice
                    cartItem.promotion = first.promotion
                }
            }

            //订单优惠
            val shopTotal: BigDecimal = cartItems.sumOf { it.realTotal }
            total = shopTotal
            queryShop(cartItems, promotions, shopTotal)
            // Guards share, which divides by this total and would throw on zero.
            if (total.compareTo(BigDecimal.ZERO) > 0) {
                share(shopPromotion?.offPrice ?: BigDecimal.ZERO, cartItems, total)
            }
        }

        //汇总
        total = BigDecimal.ZERO
        // Rebuilt from the items after the SKU and shop steps, so an empty cart or promotion list
        // still yields zero totals.
        orgTotal = BigDecimal.ZERO
        count = 0
        for (cartItem in cartItems) {
            total = total.add(cartItem.realTotal)
            orgTotal = orgTotal.add(cartItem.orgTotal)
            count += cartItem.count
        }
        if (shopPromotion != null) {
            result.cartPromotions?.add(shopPromotion!!)
        }
        result.cartItems?.addAll(cartItems)
        result.orgTotal = orgTotal
        result.payTotal = total
        result.quantity = count
        return result
    }

    /***
     * @return 所有的商品级活动
     *
     */
    private fun querySku(
        cartItems: List<CartItem>,
        promotions: List<IPromotion>
    ): List<CartPromotion> {
        val skuPromotions = mutableListOf<CartPromotion>()
        val context = RuleContext()
        context.put("cartItems", cartItems)
        // The SKU pass sees the original total (orgTotal sum), while queryShop is given the
        // realTotal sum.
        context.put("total", cartItems.sumOf { it.orgTotal })
        // Candidates come only from what rule processing adds to this list, and combine then
        // reduces that list.
        context.put("skuPromotions", skuPromotions)
        val skuPromotionList =
            promotions.filterNot { limit(it) || "SKU" != it.category }

        for (promotion in skuPromotionList) {
            //商品优惠最高只能有一个，通过每个商品多次循环来实现
            //去除不能参与满折的商品
            val cartItemList =
                cartItems.filterNot { it.sku.isManual || !it.sku.isDiscount }
            for (cartItem in cartItemList) {
                //在单个sku下，筛选一个最大优惠
                context.put("cartItem", cartItem)
                context.put("promotion", promotion)
                RuleEngine.process(context)
            }
        }
        return combine(skuPromotions)
    }

    /**
     * 查询单据级优惠，取第一个作为订单优惠
     *
     * @param cartItems
     * @param promotions
     * @param total
     */
    private fun queryShop(
        cartItems: List<CartItem>,
        promotions: List<IPromotion>,
        total:BigDecimal
    ) {
        // Reset so a run with no qualifying shop promotion leaves it null.
        shopPromotion = null
        val shopPromotions = mutableListOf<CartPromotion>()
        val context = RuleContext()
        context.put("cartItems", cartItems)
        context.put("total", total)
        context.put("shopPromotions", shopPromotions)

        //只保留可用的订单级活动
        val shopPromotionList = promotions.filterNot { limit(it) || "SHOP" != it.category }
        for (promotion in shopPromotionList) {
            context.put("promotion", promotion)
            RuleEngine.process(context)
        }
        // After combine, only the first remaining entry is applied.
        val shopPromotionList2 = combine(shopPromotions)
        //如果存在单据级活动，取第一个
        if (shopPromotionList2.isNotEmpty()) {
            shopPromotion = shopPromotionList2[0]
        }
    }

    /***
     * @return true不能使用该活动
     */
    private fun limit(promotion: IPromotion): Boolean {
        // Null shops also blocks a shop-limited promotion.
        if (promotion.shopLimit==1 && promotion.shops?.firstOrNull { it.shopId == shopId } == null) {
            //部分门店执行
            return true
        }
        // User limits are checked only after the shop check passes, and any userLimit other than 1
        // or 2 allows everyone.
        if (promotion.userLimit==1) {
            //仅会员
            return member == null
        }
        if (promotion.userLimit==2) {
            //指定会员级别执行
            return member == null || promotion.cardLevel != member?.cardLevel
        }
        //所有人
        return false
    }

    /**
     * 商品存在多个优惠的情况下 取最大优惠 一个商品只能一个优惠活动
     * @param orgPromotions
     * @return 去重
     */
    private fun combine(orgPromotions: List<CartPromotion>): List<CartPromotion> {
        if (orgPromotions.isEmpty()) {
            return orgPromotions
        }
        // Seeding with the first entry means that entry meets itself in the loop and stays,
        // because it is not greater than itself. Example: offPrice values 5, 8 and 3 on one item
        // keep 8.
        val datas: MutableList<CartPromotion> = mutableListOf(orgPromotions[0])
        for (promotion in orgPromotions) {
            val first = datas.firstOrNull { it.cartItem === promotion.cartItem }
            if (first == null) {
                //不存在，直接加入
                datas.add(promotion)
            } else {
                //存在则比较大小，留优惠金额最大的一个
                if (promotion.cartItem === first.cartItem) {
                    val offPrice = promotion.offPrice
                    // A null offPrice never replaces an entry, and a tie keeps the earlier one.
                    if (offPrice != null && offPrice.compareTo(first.offPrice) > 0) {
                        datas[datas.indexOf(first)] = promotion
                    }
                }
            }
        }
        return datas
    }

    /**
     * 如果享用了订单级优惠（满减。满折等），需要按照金额比例分摊到每个商品上
     *
     * @param shopOffTotal 订单级优惠金额
     * @param cartItems    购物车商品
     * @param itemTotal    商品总金额
     */
    private fun share(
        shopOffTotal: BigDecimal,
        cartItems: List<CartItem>,
        itemTotal: BigDecimal
    ) {
        /**
         * 如果享用了订单级优惠（满减。满折等），需要按照金额比例分摊到每个商品上
         */
        if (shopOffTotal.compareTo(BigDecimal.ZERO) <= 0) {
            // A zero or negative discount leaves every share untouched.
            return
        }
        var share = BigDecimal.ZERO
        // cartItems must be non-empty, or cartItems[-1] throws, and refresh guarantees this. With
        // one item, the loop is skipped and that item gets the whole discount.
        val lastIndex = cartItems.lastIndex
        for (i in 0 until lastIndex) {
            val cartItem = cartItems[i]
            val iShare = shopOffTotal.multiply(cartItem.realTotal)
                .divide(itemTotal, 6, RoundingMode.HALF_UP)
            cartItem.share = iShare
            share = share.add(cartItem.share)
        }

        //尾数纠正，最后一个商品分摊剩余金额
        val cartItem = cartItems[lastIndex]
        // The last item takes the remainder, so the shares sum exactly to the discount: 10 −
        // 6.666666 = 3.333334.
        val iShare = shopOffTotal.subtract(share)
        cartItem.share = iShare
    }

    /**
     * 打印
     *
     * @param cartItems  购物车列表
     * @param promotions 活动列表
     */
    fun printCart(
        cartItems: List<CartItem>,
        promotions: List<IPromotion>
    ) {
        // The returned result is discarded, and the printed totals come from the fields this call
        // updated.
        refresh(cartItems, promotions)
        println("--购物车列表")
        println("*****************************************")
        println("条码-单价-数量--总价---优惠金额---订单优惠分摊")
        for (cartItem in cartItems) {
            val barcode = cartItem.sku.barcode
            val price = cartItem.itemOrgPrice
            val quantity = cartItem.bdQuantity
            val total = cartItem.orgTotal
            val offAmt = cartItem.offAmt
            val share = cartItem.share
            println("$barcode---$price---$quantity---$total---$offAmt---$share")
            if (cartItem.promotion != null) {
                val label = getLabel(cartItem.promotion?.type)
                println("$label---${cartItem.offAmt}")
            }
        }
        if (shopPromotion != null) {
            println("------------------------------------")
            val label = getLabel(shopPromotion?.promotion?.type)
            println("$label---${shopPromotion?.offPrice}")
        }
        println("*****************************************")
        println("商品总数量[$count]")
        println("商品总金额[$orgTotal]")
        // The discount is the original total minus the payable total.
        println("优惠[${orgTotal.subtract(total)}]")
        println("合计[$total]")
        println("--购物车列表---结束")
    }

    /**
     * 活动类型对应的名称
     *
     * @param type 活动类型，null 表示无活动
     * @return 类型名称
     */
    private fun getLabel(type: String?): String {
        // A null type means no promotion ("常"), and any unlisted type prints "无".
        val label = when (type) {
            null -> "常"
            "FULL_DISCOUNT" -> "满折"
            "DIRECT_PRICE" -> "特价"
            "DIRECT_DISCOUNT" -> "折扣"
            "CATEGORY_DISCOUNT" -> "品类折扣"
            "FULL_EXCHANGE" -> "满换"
            "NTH_DISCOUNT" -> "第二件N折"
            "FULL_GIFT" -> "满送"
            "FULL_OFF" -> "满减"
            else -> "无"
        }
        return label
    }
}
