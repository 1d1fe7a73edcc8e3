/*
 * Runs the cashier's shopping cart: the rows live in cartAdapter.data, and every change ends in
 * updateCart. A change can be adding from the product dialog, the quantity buttons, a deletion, or
 * binding or unbinding a member. updateCart cancels any running promotion calculation and starts a
 * new one on a snapshot of the rows, and PromotionManager prices that snapshot on the IO
 * dispatcher. Back on the main thread, the result replaces the adapter data and is turned into
 * totals in CartViewModel, a shop-level promotion banner and a broadcast to the second screen.
 * Sold-out limits are kept by writing usedQuantity back to the sold-out table as quantities
 * change, and checkout writes the order before opening the pay dialog that reads it back.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.braberia.ipos.baseLib.ext.currentActivity
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseActivity
import com.braberia.ipos.food.app.BaseFragment
import com.braberia.ipos.food.constant.DualScreenConst
import com.braberia.ipos.food.constant.SpuConst
import com.braberia.ipos.food.constant.UserConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.order.OrderEntity
import com.braberia.ipos.food.databinding.FragmentCartBinding
import com.braberia.ipos.food.device.dualscreen.DualScreenUtil
import com.braberia.ipos.food.ext.emptyView
import com.braberia.ipos.food.model.order.OrderItemModel
import com.braberia.ipos.food.model.order.OrderModel
import com.braberia.ipos.food.model.order.OrderPromotionModel
import com.braberia.ipos.food.model.promotion.PromotionModel
import com.braberia.ipos.food.model.promotion.QlSkuModel
import com.braberia.ipos.food.model.user.MemberInfoModel
import com.braberia.ipos.food.ui.app.fragment.Dialog2
import com.braberia.ipos.food.ui.cashier.activity.CashierActivity
import com.braberia.ipos.food.ui.cashier.adapter.CartAdapter
import com.braberia.ipos.food.ui.cashier.adapter.cartdiff.CartDiffCallback
import com.braberia.ipos.food.ui.cashier.viewmodel.CartViewModel
import com.braberia.ipos.food.ui.cashier.viewmodel.CashierViewModel
import com.braberia.ipos.food.utils.ComnUtil
import com.braberia.ipos.food.utils.SingleClickUtil
import com.braberia.ipos.food.utils.randomGUID
import com.braberia.ipos.food.wrapper.AliyunWrapper
import com.braberia.promotion.core.CartItem
import com.braberia.promotion.core.CartPromotion
import com.braberia.promotion.core.PromotionManager
import com.braberia.promotion.core.PromotionResult
import com.braberia.promotion.domain.IPromotion
import com.braberia.promotion.domain.Member
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CartFragment : BaseFragment<CartViewModel, FragmentCartBinding>() {
    /**
     * Its data list is the cart itself; recalcCartList replaces it after every recalculation, so
     * other code reads rows only from here.
     */
    val cartAdapter = CartAdapter()
    /**
     * Set only when a recalculation finishes without being superseded; updateTotal and
     * updateOrderPromotion read it.
     */
    var promotionResult: PromotionResult? = null
    /**
     * The first SHOP-category promotion of the last result, or null; payOrder hands it to
     * OrderPromotionModel.toOrderPromotionEntity.
     */
    private var cartPromotion: CartPromotion? = null
    /**
     * Null means no member is bound; it picks the branch in showMember and supplies the discount
     * passed to PromotionManager.
     */
    private var memberModel: MemberInfoModel? = null

    /**
     * Both dialogs are kept so their isShowing checks stop a second copy opening on quick repeated
     * taps.
     */
    private var spuDetailDialog: SpuDetailDialog? = null
    private var couponConsumeDialog: CouponConsumeDialog? = null

    override fun initData() {
        binding.vCartMember.setOnClickListener { onClick(it) }
        binding.tvCartClear.setOnClickListener { onClick(it) }
        binding.tvCartPay.setOnClickListener { onClick(it) }
        binding.tvCartTempSpu.setOnClickListener { onClick(it) }
        binding.tvCartCoupon.setOnClickListener { onClick(it) }

        setAdapter()
    }

    private fun setAdapter() {
        // The diff callback is what lets setDiffNewData in recalcCartList compare old and new
        // rows.
        cartAdapter.setDiffCallback(CartDiffCallback())
        updateCart()

        val emptyBinding = emptyView(layoutInflater, binding.rvCart.parent)
        emptyBinding.apply {
            tvLoadingEmpty.text = "你还没有添加商品！"
            ivLoadingEmpty.setImageResource(R.mipmap.cashier_spu_empty)
        }
        cartAdapter.setEmptyView(emptyBinding.root)

        this.binding.rvCart.adapter = cartAdapter
        // Without an item animator, rows redrawn after each recalculation update without change
        // animations.
        this.binding.rvCart.itemAnimator = null
        cartAdapter.setOnItemChildClickListener { adapter, view, i -> cartItemChildClick(adapter, view, i) }
    }

    private fun onClick(v: View) {
        // A second tap on the same view in quick succession is dropped before any dialog or
        // checkout starts.
        if (SingleClickUtil.isFastDoubleClick(v)) return
        when (v) {
            binding.vCartMember -> showMember()
            binding.tvCartClear -> showClearCartDialog()
            binding.tvCartPay -> payOrder()
            binding.tvCartTempSpu -> checkTempSpu()
            binding.tvCartCoupon -> showCouponConsumeDialog()
        }
    }

    //展示会员

    private fun showMember() {
        if (memberModel != null) showMemberInfo()
        else showMemberBind()
    }

    //显示会员信息

    private fun showMemberInfo() {
        // Completing this dialog unbinds the member, and updateCart then reprices the cart without
        // the member discount.
        MemberInfoDialog().show(childFragmentManager).setMember(memberModel).onComplete {
            AliyunWrapper.sendLog("购物车", "解除会员绑定")
            resetMember()
            updateCart()
        }
    }

    //显示会员绑定

    private fun showMemberBind() {
        MemberBindDialog().show(childFragmentManager).onComplete {
            // The bound member is stored before updateCart so the recalculation already passes its
            // discount.
            memberModel = it
            binding.ivCartMember.setImageResource(R.mipmap.member_bind)
            binding.tvCartMemberNo.visibility = View.VISIBLE
            binding.tvCartMemberNo.text = it.phone
            binding.tvCartMemberTips.text = "已关联该会员，点击头像重新关联"

            AliyunWrapper.sendLog("购物车", "绑定会员信息：${Gson().toJson(it)}")
            updateCart()
        }
    }

    //清空购物车

    private fun showClearCartDialog() {
        Dialog2().show(childFragmentManager).setSize(600, 340).setContent("清空所有商品将需要重新添加， 确定要清空所有商品吗?")
            .onComplete("确定") {
                // 清空前归还沽清占用（结账后的清空不归还）
                cartAdapter.data.forEach { useSoldOut(it, (it.quantity ?: BigDecimal.ZERO).negate()) }
                // clearCart also calls viewModel.resetOrder, so the next order starts fresh.
                clearCart()
                AliyunWrapper.sendLog("购物车", "清空购物车")
            }.onCancel("取消") {}
    }

    //去结账

    private fun payOrder() {
        // The amounts come from the totals updateTotal last stored in the view model, so they
        // match what the cart shows.
        val orderEntity = OrderEntity().apply {
            id = viewModel.orderId
            userId = UserConst.userId
            serialNumber = randomGUID.getSerialNumber()
            tradeNo = id
            amt = viewModel.orgAmt
            quantity = viewModel.quantity
            payAmt = viewModel.payAmt
            offAmt = viewModel.offAmt
            orderStatus = "WAITPAY"
            orderFrom = "POS"
            tradeNo = id
            version = System.currentTimeMillis()
        }
        appDatabase.orderDao().insert(orderEntity)

        OrderPromotionModel.toOrderPromotionEntity(cartPromotion, orderEntity.id)

        // Every row gets the new order id before the rows are written as order items.
        cartAdapter.data.forEach {
            it.orderId = orderEntity.id
        }
        // The pay dialog reads the rows back, so it opens once they are written.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { cartAdapter.data.forEach { OrderItemModel.mteOrderItem(it) } }
            showPayDialog()
        }
    }

    //检查临时商品

    private fun checkTempSpu() {
        // Both the temp-product button and the coupon button stop with a toast when no temp sku
        // exists.
        val tempSkuEntity = appDatabase.spuDao().queryTempSku()
        if (tempSkuEntity == null) {
            ToastUtils.showShort("没有临时商品")
            return
        }
        viewModel.spuId = tempSkuEntity.spuId
        showSpuDetail()
    }

    //优惠券核销

    private fun showCouponConsumeDialog() {
        val tempSkuEntity = appDatabase.spuDao().queryTempSku()
        if (tempSkuEntity == null) {
            ToastUtils.showShort("没有临时商品")
            return
        }
        // A coupon dialog already on screen is not opened again.
        if (couponConsumeDialog?.dialog?.isShowing == true) return

        couponConsumeDialog = CouponConsumeDialog().show(childFragmentManager).onComplete {
        }
    }

    /**
     * 显示商品详情
     */
    private fun showSpuDetail(skuId: Long = 0L) {
        if (spuDetailDialog?.dialog?.isShowing == true) return
        // If the spu is not found, nothing is shown; skuId is the scanned sku from observeSpu, and
        // other callers pass 0.
        val spuEntity = appDatabase.spuDao().querySpuById(viewModel.spuId) ?: return

        spuDetailDialog = SpuDetailDialog().show(childFragmentManager).setModel(spuEntity, skuId).onComplete { orderItem ->
            CoroutineScope(Dispatchers.IO).launch { LogUtils.i(Gson().toJson(orderItem)) }

            // Rows are matched by id: an edited row replaces the old one in place, while a new row
            // is appended and scrolled into view.
            val oldItem = cartAdapter.data.find { it.id == orderItem.id }
            if (oldItem == null) {
                cartAdapter.data.add(orderItem)
                binding.rvCart.scrollToPosition(cartAdapter.data.lastIndex)
            } else {
                val index = cartAdapter.data.indexOf(oldItem)
                cartAdapter.data[index] = orderItem
            }
            updateCart()
        }
    }

    private fun showPayDialog() {
        // The order is read back from the database, so payOrder must finish its writes first; a
        // missing order or an empty cart stops with a toast.
        val orderEntity = appDatabase.orderDao().queryOrderById(viewModel.orderId)
        if (orderEntity == null || cartAdapter.data.isEmpty()) {
            ToastUtils.showShort("请添加商品")
            return
        }
        val orderModel = OrderModel.etmOrder(orderEntity).apply {
            items = cartAdapter.data
        }

        // A successful payment clears the member and the cart, then asks the activity to start its
        // offline-order service.
        CashierPayDialog().show(childFragmentManager).setOrderModel(orderModel).setMember(memberModel).onComplete {
            //下单成功，结账
            //清空购物车
            resetCart()
            (currentActivity as BaseActivity<*, *>).startOfflineOrderOnceService()
        }.onCancel {
            // Cancelling keeps the cart and member and only calls viewModel.resetOrder.
            viewModel.resetOrder()
        }
    }

    /**
     * 重置会员
     */
    private fun resetMember() {
        memberModel = null

        binding.ivCartMember.setImageResource(R.mipmap.member_unbind)
        binding.tvCartMemberNo.visibility = View.INVISIBLE
        binding.tvCartMemberTips.text = "请关联用户会员"
    }

    /**
     * adapter点击事件
     */
    private fun cartItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.clItemCart -> cartItem(view, position)
            R.id.ivItemCartReduce -> cartItemReduce(position)
            R.id.ivItemCartAdd -> cartItemAdd(position)
            R.id.ivItemCartDelete -> cartItemDelete(position)
            else -> {}
        }
    }

    /**
     * 购物车item点击
     */
    private fun cartItem(view: View, position: Int) {
        if (SingleClickUtil.isFastDoubleClick(view, position)) return
        clearCartAdapterState()

        // The tapped row is marked checked after every other check is cleared, and it is kept in
        // viewModel.cartItem for showItemDetail.
        viewModel.cartItem = (cartAdapter.data[position] as OrderItemModel).apply {
            isChecked = true
        }
        showItemDetail()
    }

    /**
     * 商品详情
     */
    private fun showItemDetail() {
        if (viewModel.cartItem == null) return
        if (spuDetailDialog?.dialog?.isShowing == true) return
        CoroutineScope(Dispatchers.IO).launch { LogUtils.i(Gson().toJson(viewModel.cartItem)) }
        // The completion only logs the dialog's result and reruns updateCart on the current rows.
        spuDetailDialog = SpuDetailDialog().show(childFragmentManager).setItem(viewModel.cartItem!!).onComplete {
            CoroutineScope(Dispatchers.IO).launch { LogUtils.i(Gson().toJson(it)) }
            updateCart()
        }
    }

    /**
     * 购物车item删除
     */
    private fun cartItemDelete(position: Int) {
        val orderItem = cartAdapter.data[position]

        // Only a NORMAL price-mode row whose sku has a sold-out record gives its quantity back;
        // for example, usedQuantity 5 minus a row quantity of 2 is stored as 3.
        val weightSpu = appDatabase.spuDao().querySpuById(orderItem.spuId)
        val soldOutEntity = appDatabase.soldOutDao().queryItemBySkuId(orderItem.skuId)
        if (weightSpu != null && soldOutEntity != null && weightSpu.priceMode == SpuConst.NORMAL) {
            //更新已售数量
            val usedQuantity = soldOutEntity.usedQuantity?.run {
                subtract(orderItem.quantity ?: 0.toBigDecimal()) ?: 0.toBigDecimal()
            } ?: 0.toBigDecimal()

            soldOutEntity.usedQuantity = usedQuantity //更新已售数量
            appDatabase.soldOutDao().insert(soldOutEntity)
        }

        // Removing the last row goes through clearCart, which also resets the order; otherwise the
        // cart is only repriced.
        cartAdapter.data.removeAt(position)
        if (cartAdapter.data.size == 0) clearCart()
        else updateCart()
    }

    /**
     * 购物车item减
     */
    private fun cartItemReduce(position: Int) {
        // SCALE rows have no step buttons, and a quantity of 1 or less is not reduced, so a row
        // can't reach zero this way and must be deleted.
        if (cartAdapter.data[position].priceMode == SpuConst.SCALE) return
        val quantity = cartAdapter.data[position].quantity ?: 0.toBigDecimal()
        if (quantity <= 1.toBigDecimal()) return
        // One unit is returned to the sold-out count first; scaleManualOff then runs before the
        // quantity changes because it reads the old quantity.
        useSoldOut(cartAdapter.data[position], (-1).toBigDecimal())

        cartAdapter.data[position].apply {
            scaleManualOff(-BigDecimal.ONE)
            this.quantity = this.quantity?.subtract(1.toBigDecimal())
            OrderItemModel.mteOrderItem(this)
        }
        updateCart()
    }

    /**
     * 购物车item加
     */
    private fun cartItemAdd(position: Int) {
        if (cartAdapter.data[position].priceMode == SpuConst.SCALE) return
        // The add goes ahead only if the sold-out check reserves the unit; otherwise the toast
        // from useSoldOut is all that happens.
        if (!useSoldOut(cartAdapter.data[position], 1.toBigDecimal())) return
        cartAdapter.data[position].apply {
            scaleManualOff(BigDecimal.ONE)
            this.quantity = this.quantity?.add(1.toBigDecimal())
            OrderItemModel.mteOrderItem(this)
        }
        updateCart()
    }

    /** 手工改价的优惠是整行金额：数量加减 [by] 时按同一单价折算 */
    private fun OrderItemModel.scaleManualOff(by: BigDecimal) {
        // Only cartItemType 1 promotions are rescaled, and a null quantity leaves them untouched;
        // for example, offPrice 6 on quantity 3 going up by 1 becomes 6 × 4 / 3 = 8.000000.
        val old = quantity ?: return
        skuPromotions?.filter { it.cartItemType == 1 }?.forEach { it.offPrice = it.offPrice?.multiply(old + by)?.divide(old, 6, RoundingMode.HALF_UP) }
    }

    /**
     * 沽清：按 sku 占用（正数）或归还（负数）已售数量，只管 priceMode 0 商品；库存不足时提示并返回 false
     */
    private fun useSoldOut(item: OrderItemModel, quantity: BigDecimal): Boolean {
        // Rows that are not NORMAL, or skus with no sold-out record, pass without any write.
        if (item.priceMode != SpuConst.NORMAL) return true
        val soldOutEntity = appDatabase.soldOutDao().queryItemBySkuId(item.skuId) ?: return true
        val usedQuantity = (soldOutEntity.usedQuantity ?: BigDecimal.ZERO).add(quantity)
        // Only reservations can fail; for example, used 8 with inventory 10 and +3 gives 11 > 10,
        // so nothing is written and false is returned, while returns (negative) are always
        // written.
        if (quantity > BigDecimal.ZERO && usedQuantity > (soldOutEntity.inventoryQuantity ?: BigDecimal.ZERO)) {
            ToastUtils.showShort("该规格商品库存不足！")
            return false
        }
        soldOutEntity.usedQuantity = usedQuantity
        appDatabase.soldOutDao().insert(soldOutEntity)
        return true
    }

    /**
     * 清除所有选中
     */
    private fun clearCartAdapterState() {
        //清除点击效果
        cartAdapter.data.filter { it.isChecked }.forEach { cartItem ->
            val index = cartAdapter.data.indexOf(cartItem)
            // Each checked row is unchecked and redrawn by its own index rather than refreshing
            // the whole list.
            cartAdapter.data[index].isChecked = false
            cartAdapter.notifyItemChanged(index)
        }
    }

    /**
     * 重置购物车
     */
    private fun resetCart() {
        resetMember()
        clearCart()
    }

    /**
     * 清空购物车
     */
    private fun clearCart() {
        // The rows are cleared before updateCart so the recalculation prices an empty cart and the
        // totals drop to zero.
        cartAdapter.data.clear()
        cartAdapter.notifyDataSetChanged()
        updateCart()

        viewModel.resetOrder()
    }

    /**
     * 更新购物车
     */
    private fun updateCart() {
        recalcCartList()
    }

    /**
     * 促销计算
     */
    private var recalcJob: Job? = null

    private fun recalcCartList() {
        // A newer cart change supersedes a calculation still running, so a stale result never lands last.
        recalcJob?.cancel()
        // A copy taken on the main thread, so a cart change made meanwhile can't break the reads on IO.
        val rows = cartAdapter.data.toMutableList()
        // Running in lifecycleScope means the calculation is also cancelled when the fragment's
        // lifecycle ends, and collect runs back on the main thread.
        recalcJob = lifecycleScope.launch {
            // This run's result; it becomes promotionResult only when the run is not superseded.
            var result: PromotionResult? = null
            flow {
                // A row with a null quantity is priced with zero.
                val cartItems = rows.map { CartItem(QlSkuModel.getQlSku(it), it.quantity ?: 0.toBigDecimal()) }
                // 促销的门店、商户与会员限制
                PromotionManager.shopId = UserConst.shopId?.toLongOrNull()
                PromotionManager.merchantId = UserConst.merchantId?.toLongOrNull()
                // A member discount is passed only while a member is bound; otherwise member is
                // set to null.
                PromotionManager.member = memberModel?.let { Member().apply { discount = it.discount } }
                result = PromotionManager.refresh(cartItems, getPromotions())

                CoroutineScope(Dispatchers.IO).launch { LogUtils.i(Gson().toJson(result)) }

                val resultList = result?.cartItems?.let { ArrayList(it) } ?: arrayListOf<CartItem>()
                // fromCartItems builds the new rows from the priced items together with the
                // snapshot, so fields the result lacks can come from the original rows.
                emit(OrderItemModel.fromCartItems(resultList, rows).toMutableList())
            }.flowOn(Dispatchers.IO).onStart { }.onCompletion { }.collect {
                promotionResult = result
                CoroutineScope(Dispatchers.IO).launch { LogUtils.i(Gson().toJson(it)) }

                // The new list replaces the adapter data, and notifyDataSetChanged then redraws
                // every row.
                cartAdapter.setDiffNewData(it)
                cartAdapter.notifyDataSetChanged()

                CoroutineScope(Dispatchers.IO).launch { LogUtils.i(Gson().toJson(cartAdapter.data)) }

                updateTotal()
            }
        }
    }

    /**
     * 获取促销
     */
    private fun getPromotions(): List<IPromotion> {
        // Promotions are reloaded from the database on every recalculation.
        return PromotionModel.etmPromotions(appDatabase.promotionDao().queryAllPromotions())
    }

    //cashierViewModel

    private val cashierViewModel: CashierViewModel by lazy {
        // Taken from the activity's ViewModelProvider, so selections made elsewhere in
        // CashierActivity reach this fragment.
        ViewModelProvider(requireActivity() as CashierActivity).get(CashierViewModel::class.java)
    }

    override fun observeData() {
        observeSpu()
    }

    /**
     * observe spu
     */
    private fun observeSpu() {
        cashierViewModel.spuId.observe(this, Observer {
            viewModel.spuId = it
            // The scanned sku id is passed once and then reset to 0, so a later selection without
            // a scan preselects nothing.
            showSpuDetail(cashierViewModel.scanSkuId)
            cashierViewModel.scanSkuId = 0L
        })
    }

    /**
     * 更新订单促销信息
     */
    private fun updateOrderPromotion() {
        cartPromotion = null
        // Only the first SHOP-category promotion is shown; when there is none, the banner is
        // hidden and cartPromotion stays null.
        val promotions = promotionResult?.cartPromotions?.filter { it.promotion?.category == "SHOP" }
        if (promotions.isNullOrEmpty()) {
            binding.groupCartPromotion.visibility = View.GONE
            return
        }

        cartPromotion = promotions[0]
        binding.groupCartPromotion.visibility = View.VISIBLE
        viewModel.orderOff = cartPromotion?.offPrice ?: BigDecimal.ZERO
        binding.tvCartPromotion.text = cartPromotion?.promotion?.title
    }

    /**
     * 更新促销总价
     */
    private fun updateTotal() {
        // The item count comes from the promotion result, not from the rows.
        viewModel.quantity = promotionResult?.quantity ?: 0

        // Each row adds orgPrice × quantity ÷ SpuConst.quantityBase(priceMode) at 6 decimals; for
        // example, if the base is 1, a price of 12 with quantity 3 adds 36.000000, and a null
        // orgPrice adds zero.
        viewModel.orgAmt = cartAdapter.data.map {
            it.orgPrice?.multiply(it.quantity)?.divide(SpuConst.quantityBase(it.priceMode), 6, RoundingMode.HALF_UP) ?: BigDecimal.ZERO
        }.fold(BigDecimal.valueOf(0)) { sum, price -> sum.add(price) }

        viewModel.payAmt = promotionResult?.payTotal ?: BigDecimal.ZERO

        // The discount is whatever the promotion removed; for example, orgAmt 36 and payAmt 30
        // give offAmt 6.
        viewModel.offAmt = viewModel.orgAmt.subtract(viewModel.payAmt)

        // 更新订单促销信息
        updateOrderPromotion()
        // Labels show the amounts through ComnUtil.roundPrice2, while the view model keeps the
        // unrounded values.
        binding.tvCartQuantity.text = "${viewModel.quantity}"
        binding.tvCartAmount.text = "¥" + ComnUtil.roundPrice2(viewModel.orgAmt)
        binding.tvCartOffPrice.text = "¥" + ComnUtil.roundPrice2(viewModel.offAmt)
        binding.tvCartActualAmount.text = "¥" + ComnUtil.roundPrice2(viewModel.payAmt)
        // 客显：购物车发往副屏
        DualScreenUtil.getInstance().sendDualBroadcast(DualScreenConst.SET_CASHIER, Gson().toJson(cartAdapter.data))
    }
}
