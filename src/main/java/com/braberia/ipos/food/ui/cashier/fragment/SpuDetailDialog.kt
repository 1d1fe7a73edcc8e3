/*
 * Edits one order line for a dish in a centered dialog, either a new line built from a SpuEntity
 * through setModel or an existing cart line through setItem; one of them must be called before
 * show. Setup fills the sku, ingredient and attribute adapters, seeds the price, quantity and
 * discount fields, and only then attaches text watchers, so every later edit recalculates
 * skuPrice, itemPrice, discount and payAmt in SpuDetailViewModel. Confirming books stock in the
 * sold-out table, writes the results into the OrderItemModel, hands it to the onComplete callback
 * and dismisses.
 */
package com.braberia.ipos.food.ui.cashier.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.Gson
import com.braberia.ipos.baseLib.ext.dp2px
import com.braberia.ipos.baseLib.ext.getVmClazz
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.R
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.constant.SpuConst
import com.braberia.ipos.food.database.appDatabase
import com.braberia.ipos.food.database.entity.spu.SpuEntity
import com.braberia.ipos.food.databinding.FragmentSpuDetailBinding
import com.braberia.ipos.food.device.DeviceManager
import com.braberia.ipos.food.device.scanner.ScanKeyManager
import com.braberia.ipos.food.ext.bindEditText
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.ext.isShowKeyboard
import com.braberia.ipos.food.listener.TextWatcherImpl
import com.braberia.ipos.food.model.order.ItemAttributeModel
import com.braberia.ipos.food.model.order.ItemIngredientModel
import com.braberia.ipos.food.model.order.ItemSkuModel
import com.braberia.ipos.food.model.order.OrderItemModel
import com.braberia.ipos.food.model.order.OrderPromotionModel
import com.braberia.ipos.food.model.spu.SkuModel
import com.braberia.ipos.food.model.spu.SpuAttributeDetailModel
import com.braberia.ipos.food.model.spu.SpuAttributeModel
import com.braberia.ipos.food.model.spu.SpuIngredientDetailModel
import com.braberia.ipos.food.model.spu.SpuIngredientModel
import com.braberia.ipos.food.ui.cashier.activity.CashierActivity
import com.braberia.ipos.food.ui.cashier.adapter.SpuAttributeAdapter
import com.braberia.ipos.food.ui.cashier.adapter.SpuIngredientAdapter
import com.braberia.ipos.food.ui.cashier.adapter.SpuSkuAdapter
import com.braberia.ipos.food.ui.cashier.viewmodel.CashierViewModel
import com.braberia.ipos.food.ui.cashier.viewmodel.SpuDetailViewModel
import com.braberia.ipos.food.utils.ComnUtil
import com.braberia.ipos.food.utils.MmkvUtil
import com.braberia.ipos.food.utils.MoneyInputFilter
import com.braberia.ipos.food.utils.SingleClickUtil
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The lists and itemModel come from the builder methods, while the numbers behind the three input
 * fields and the total live in viewModel, which onViewCreated resolves.
 */
class SpuDetailDialog : BaseDialogFragment<SpuDetailViewModel, FragmentSpuDetailBinding>() {
    /**
     * Shared with the host activity, so the dialog must be shown from a CashierActivity; it
     * supplies the scale weight observed in observeScaleWeight.
     */
    private val cashierViewModel by lazy {
        ViewModelProvider(requireActivity() as CashierActivity).get(CashierViewModel::class.java)
    }
    /**
     * Created in onStart and cleared in onDismiss; onKeyListener checks it to decide whether keys
     * are swallowed.
     */
    private var scanKeyManager: ScanKeyManager? = null
    /**
     * Set by onComplete and invoked only by sendData, with the mutated itemModel.
     */
    private var complete: ((OrderItemModel) -> Unit)? = null
    /**
     * Filled by setModel or setItem; setSkuAdapter marks the checked entry in place and hands the
     * same list to skuAdapter.
     */
    private var skus: MutableList<SkuModel>? = null
    private var ingredients: MutableList<BaseNode>? = null
    private var attributes: MutableList<BaseNode>? = null
    /**
     * Replaced by setModel with a fresh line or by setItem with the caller's own object, so
     * sendData mutates the caller's item directly.
     */
    private var itemModel = OrderItemModel()

    private val skuAdapter = SpuSkuAdapter()
    private val attributeAdapter = SpuAttributeAdapter()
    private val ingredientAdapter = SpuIngredientAdapter()
    /**
     * Index of the checked sku in skuAdapter, or -1 when none is checked; skuItemClick uses it to
     * uncheck the previous row without scanning.
     */
    private var selectedSkuPosition = -1
    private var scanSkuId = 0L // 扫码加入时选中条码对应的 sku

    // Consumes keys (e.g. scanner input) unless it is Back or the soft keyboard is showing
    private var onKeyListener = DialogInterface.OnKeyListener { _, keyCode, _ ->
        if (keyCode == KeyEvent.KEYCODE_BACK || requireActivity().isShowKeyboard()
            || scanKeyManager == null
        ) {
            // Keys also pass through while scanKeyManager is null, which is before onStart creates
            // it and after onDismiss clears it.
            return@OnKeyListener false
        }
        true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
        // Taps outside do not close the dialog, so the line is only finished by the close button
        // or the confirm button.
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model class is resolved from the generic type argument at runtime instead of
        // being named directly.
        viewModel = ViewModelProvider(this).get(getVmClazz<Class<SpuDetailViewModel>>(this))
        // Tapping any blank area of the dialog closes the soft keyboard.
        binding.root.setOnClickListener {
            hideSoftInput()
        }
        // initView, initData and observeData run in this order, so the key listener is in place
        // before the fields are filled and the scale observer starts last.
        initView()
        initData()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            // The size is fixed in dp and set in onStart, because the dialog window exists by
            // then.
            setLayout(940.dp2px(), 740.dp2px())
        }
        if (scanKeyManager == null) {
            scanKeyManager = ScanKeyManager(SpuDetailOnStartCallback)
        }
    }

    override fun initView() {
        // Routes dialog key events through onKeyListener.
        dialog?.setOnKeyListener(onKeyListener)
    }

    /**
     * setAdapter must run before setViewData, because setViewData reads the checked sku from
     * skuAdapter. setListener runs after setViewData, so seeding the fields does not fire the
     * watchers.
     */
    override fun initData() {
        setAdapter()
        setViewData()
        setListener()
        iniDevices()
    }

    /**
     * Seeds the view model and the fields in three cases. An edited manual-priced line restores
     * its price and derives the discount as sku price over sku original price to two places, for
     * example 18 / 20 = 0.90. An edited normal line takes its original prices and a discount of
     * one. A new line takes the price of the checked sku.
     */
    private fun setViewData() {
        binding.tvSpuDetailTitle.text = itemModel.name
        viewModel.quantityBase = SpuConst.quantityBase(itemModel.priceMode)

        // Records the item as JSON in the log before the fields are seeded.
        LogUtils.i(Gson().toJson(itemModel))
        if (itemModel.sku != null) {
            viewModel.itemOrgPrice = itemModel.orgPrice
            viewModel.orgAmt = itemModel.orgAmt
            viewModel.skuOrgPrice = itemModel.sku?.orgPrice
            viewModel.quantity = itemModel.quantity
            viewModel.realQuantity = itemModel.quantity
            if (itemModel.isManual) {
                viewModel.itemPrice = itemModel.price
                viewModel.payAmt = viewModel.itemPrice?.multiply(viewModel.realQuantity)
                viewModel.discount = itemModel.sku?.price?.divide(
                    itemModel.sku?.orgPrice, 2, RoundingMode.HALF_UP
                ) ?: BigDecimal.ONE
                viewModel.skuPrice = itemModel.sku?.price
            } else {
                viewModel.itemPrice = viewModel.itemOrgPrice
                viewModel.payAmt = viewModel.orgAmt
                viewModel.discount = BigDecimal.ONE
                viewModel.skuPrice = viewModel.skuOrgPrice
            }
        } else {
            // A new line takes its price from the checked sku, or from the first sku when none is
            // checked, so this branch needs at least one sku in the adapter.
            viewModel.skuOrgPrice = (checkedSku() ?: skuAdapter.data[0]).price ?: BigDecimal.ZERO
            viewModel.skuPrice = viewModel.skuOrgPrice
            viewModel.itemPrice = viewModel.skuPrice
            viewModel.itemOrgPrice = viewModel.itemPrice
            viewModel.payAmt = viewModel.itemPrice
            viewModel.discount = BigDecimal.ONE
            // A new line starts at one quantity unit, as quantityBase defines it for this price
            // mode.
            viewModel.quantity = viewModel.quantityBase
            viewModel.realQuantity = viewModel.quantity
        }
        updateIngredientAmt()
        binding.etSpuDetailPrice.setText(ComnUtil.roundPrice2(viewModel.skuPrice))
        binding.etSpuDetailQuantity.setText(viewModel.quantity.toString())
        // The discount field shows the integer part of ComnUtil.discount2Percent for the stored
        // discount.
        binding.etSpuDetailDiscount.setText(
            BigDecimal(ComnUtil.discount2Percent(viewModel.discount)).toInt().toString()
        )
        binding.tvSpuDetailTotal.text = ComnUtil.roundPrice2(viewModel.payAmt)
        // Shows the checked sku's name; it stays empty when no sku is checked.
        binding.tvSpuDetailPrice.text = checkedSku()?.skuName
        // 编辑购物车行时带出它的单品备注（setOrgData 从这里取回）
        binding.tvSpuDetailNote.text = itemModel.remark
    }

    /**
     * Returns the first sku flagged as checked; entries whose flag is null count as unchecked.
     */
    private fun checkedSku() = skuAdapter.data.firstOrNull { it.isChecked == true }

    /**
     * Sums addPrice times quantity over the ingredient rows with a positive quantity; group
     * headers are skipped by the type filter. For example, 2.00 × 1 plus 1.50 × 2 gives 5.00. A
     * row with no addPrice adds zero.
     */
    private fun updateIngredientAmt() {
        viewModel.ingredientAmt1 =
            ingredientAdapter.data.filterIsInstance<SpuIngredientDetailModel>()
                .filter { it.quantity > 0 }
                .fold(0.toBigDecimal()) { acc, detail ->
                    acc.add(detail.addPrice?.multiply(detail.quantity.toBigDecimal()) ?: BigDecimal.ZERO)
                }
    }

    /**
     * Recomputes everything from skuPrice: itemPrice = skuPrice plus ingredients, payAmt =
     * itemPrice × realQuantity, discount = skuPrice / skuOrgPrice. For example, 18 + 5 = 23 and 23
     * × 2 = 46, with discount 18 / 20 = 0.90. An original price of zero gives a discount of one,
     * which avoids dividing by zero.
     */
    private fun updatePrice() {
        updateIngredientAmt()
        viewModel.itemPrice = viewModel.skuPrice?.add(viewModel.ingredientAmt1)
        viewModel.payAmt = viewModel.itemPrice?.multiply(viewModel.realQuantity)
        viewModel.discount = if (viewModel.skuOrgPrice?.compareTo(BigDecimal.ZERO) == 0) {
            BigDecimal.ONE
        } else {
            viewModel.skuPrice?.divide(viewModel.skuOrgPrice, 2, RoundingMode.HALF_UP)
        }
        // These setText calls fire priceWatcher and discountWatcher, which recompute from the new
        // text.
        binding.etSpuDetailPrice.setText(ComnUtil.roundPrice2(viewModel.skuPrice))
        binding.etSpuDetailDiscount.setText(
            BigDecimal(ComnUtil.discount2Percent(viewModel.discount)).toInt().toString()
        )
        binding.tvSpuDetailTotal.text = ComnUtil.roundPrice2(viewModel.payAmt)
    }

    private fun setListener() {
        binding.ivSpuDetailClose.setOnClickListener { onClick(it) }
        binding.tvSpuDetail.setOnClickListener { onClick(it) }
        binding.tvSpuDetailNote.setOnClickListener { onClick(it) }
        binding.vSpuDetailQuantity.setOnClickListener { onClick(it) }
        binding.etSpuDetailQuantity.setOnClickListener { onClick(it) }
        binding.etSpuDetailQuantity.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged(v, hasFocus)
        }
        binding.etSpuDetailQuantity.addTextChangedListener(quantityWatcher)
        // Scale-priced items accept fractional weights, through MoneyInputFilter(3) and up to 7
        // characters. Other items get MoneyInputFilter(0) and at most 4 characters.
        if (itemModel.priceMode == SpuConst.SCALE) {
            binding.etSpuDetailQuantity.filters = arrayOf(
                MoneyInputFilter(3),
                InputFilter.LengthFilter(7)
            )
        } else {
            binding.etSpuDetailQuantity.filters = arrayOf(
                MoneyInputFilter(0),
                InputFilter.LengthFilter(4)
            )
        }
        binding.vSpuDetailPrice.setOnClickListener { onClick(it) }
        binding.etSpuDetailPrice.setOnClickListener { onClick(it) }
        binding.etSpuDetailPrice.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged(v, hasFocus)
        }
        binding.etSpuDetailPrice.addTextChangedListener(priceWatcher)
        // The price field uses MoneyInputFilter(2) and at most 6 characters. The discount field
        // below uses MoneyInputFilter(0) and at most 3 characters, so "100" fits.
        binding.etSpuDetailPrice.filters = arrayOf(
            MoneyInputFilter(2),
            InputFilter.LengthFilter(6)
        )
        binding.vSpuDetailDiscount.setOnClickListener { onClick(it) }
        binding.etSpuDetailDiscount.setOnClickListener { onClick(it) }
        binding.etSpuDetailDiscount.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged(v, hasFocus)
        }
        binding.etSpuDetailDiscount.addTextChangedListener(discountWatcher)
        binding.etSpuDetailDiscount.filters = arrayOf(
            MoneyInputFilter(0),
            InputFilter.LengthFilter(3)
        )
        // When the first sku has barcode L000000, the price field gets initial focus and the
        // on-screen keyboard. Otherwise the quantity field does.
        if (skus?.get(0)?.barcode == "L000000") {
            binding.etSpuDetailPrice.requestFocus()
            binding.keyboardView.bindEditText(binding.etSpuDetailPrice)
            // Posted so the select-all applies after the focus change has been handled.
            binding.etSpuDetailPrice.post {
                binding.etSpuDetailPrice.selectAll()
            }
        } else {
            binding.etSpuDetailQuantity.requestFocus()
            binding.keyboardView.bindEditText(binding.etSpuDetailQuantity)
            binding.etSpuDetailQuantity.post {
                binding.etSpuDetailQuantity.selectAll()
            }
        }
    }

    private fun setAdapter() {
        setSkuAdapter()
        setIngredientsAdapter()
        setAttributesAdapter()
    }

    private fun setSkuAdapter() {
        // A new line checks the sku that matches scanSkuId, falling back to the first sku. An
        // edited line checks only the sku whose id equals the line's skuId.
        if (itemModel.sku == null) {
            (skus?.firstOrNull { it.id == scanSkuId } ?: skus?.get(0))?.isChecked = true
        } else {
            skus?.forEach { sku ->
                sku.isChecked = sku.id == itemModel.sku?.skuId
            }
        }
        skuAdapter.setNewInstance(skus)
        selectedSkuPosition = skuAdapter.data.indexOfFirst { it.isChecked == true }
        skuAdapter.setOnItemClickListener { adapter, view, position ->
            itemClick(adapter, view, position)
        }
        binding.rvSpuDetailSku.adapter = skuAdapter
        // With item animators off, the notifyItemChanged calls used for check toggles redraw rows
        // without an animation.
        binding.rvSpuDetailSku.itemAnimator = null
    }

    private fun setIngredientsAdapter() {
        // Both the section view and the list are hidden only when the ingredient list is empty.
        if (ingredients?.isEmpty() == true) {
            binding.vSpuDetailIngredient.isVisible = false
            binding.rvSpuDetailIngredient.isVisible = false
        } else {
            binding.vSpuDetailIngredient.isVisible = true
            binding.rvSpuDetailIngredient.isVisible = true
            ingredientAdapter.setNewInstance(ingredients)
            // For an edited line, copies each saved ingredient quantity onto the adapter row with
            // the same ingredient id and parent id.
            if (!itemModel.ingredientDetails.isNullOrEmpty()) {
                ingredientAdapter.data.filterIsInstance<SpuIngredientDetailModel>()
                    .forEach { selectedIngredient ->
                        itemModel.ingredientDetails?.filter {
                            it.ingredientId == selectedIngredient.id
                                    && it.parentId == selectedIngredient.parentId
                        }?.forEach {
                            selectedIngredient.quantity = it.num
                            val position = ingredientAdapter.data.indexOf(selectedIngredient)
                            ingredientAdapter.data[position] = selectedIngredient
                            ingredientAdapter.notifyItemChanged(position)
                        }
                    }
            }
            ingredientAdapter.setOnItemChildClickListener { adapter, view, position ->
                itemChildClick(adapter, view, position)
            }
            binding.rvSpuDetailIngredient.adapter = ingredientAdapter
            binding.rvSpuDetailIngredient.itemAnimator = null
        }
    }

    private fun setAttributesAdapter() {
        if (attributes?.isEmpty() == true) {
            binding.vSpuDetailAttribute.isVisible = false
            binding.rvSpuDetailAttribute.isVisible = false
        } else {
            binding.vSpuDetailAttribute.isVisible = true
            binding.rvSpuDetailAttribute.isVisible = true
            attributeAdapter.setNewInstance(attributes)
            // For an edited line, re-checks the saved attribute details, matched by attribute id
            // and parent id.
            if (!itemModel.attributeDetails.isNullOrEmpty()) {
                attributeAdapter.data.filterIsInstance<SpuAttributeDetailModel>()
                    .forEach { selectedAttribute ->
                        itemModel.attributeDetails?.filter {
                            it.attributeId == selectedAttribute.id
                                    && it.parentId == selectedAttribute.parentId
                        }?.forEach {
                            selectedAttribute.isChecked = selectedAttribute.id == it.attributeId
                            val position = attributeAdapter.data.indexOf(selectedAttribute)
                            attributeAdapter.data[position] = selectedAttribute
                            attributeAdapter.notifyItemChanged(position)
                        }
                    }
            } else {
                // Without saved details, the first detail of every attribute group is checked, so
                // each group starts with one choice.
                attributeAdapter.data.filterIsInstance<SpuAttributeModel>().forEach { node ->
                    if (!node.details.isNullOrEmpty()) {
                        val firstDetail = node.details?.get(0)!!
                        firstDetail.isChecked = true
                        attributeAdapter.notifyItemChanged(
                            attributeAdapter.getItemPosition(firstDetail)
                        )
                    }
                }
            }
            attributeAdapter.setOnItemClickListener { adapter, view, position ->
                itemClick(adapter, view, position)
            }
            binding.rvSpuDetailAttribute.adapter = attributeAdapter
            binding.rvSpuDetailAttribute.itemAnimator = null
        }
    }

    /**
     * Kept in a field so onDismiss can unregister the same function instance from DeviceManager.
     */
    private val scaleListener: (String) -> Unit = { updateWeight(it) }

    /**
     * Only scale-priced items register with the scale.
     */
    private fun iniDevices() {
        if (itemModel.priceMode == SpuConst.SCALE) {
            DeviceManager.initScale(scaleListener)
        }
    }

    /**
     * Ignores readings that are not valid numbers or are not above zero. Writing the field fires
     * quantityWatcher, which recomputes quantity and payAmt from the text.
     */
    private fun updateWeight(it: String) {
        if (ComnUtil.numberValid(it) && BigDecimal(it) > BigDecimal.ZERO) {
            viewModel.realQuantity = BigDecimal(it)
            viewModel.quantity = viewModel.realQuantity
            binding.etSpuDetailQuantity.setText(ComnUtil.roundWight3(viewModel.realQuantity))
        }
    }

    private fun onClick(v: View) {
        // Repeated fast taps on the same view are dropped, so confirming twice cannot book stock
        // twice.
        if (SingleClickUtil.isFastDoubleClick(v)) {
            return
        }
        when (v) {
            binding.ivSpuDetailClose -> {
                dismiss()
            }
            binding.tvSpuDetailNote -> {
                showCashierNoteDialog()
            }
            binding.tvSpuDetail -> {
                sendData()
            }
            binding.vSpuDetailQuantity,
            binding.etSpuDetailQuantity,
            binding.vSpuDetailPrice,
            binding.etSpuDetailPrice,
            binding.vSpuDetailDiscount,
            binding.etSpuDetailDiscount -> {
                setFocus(v)
            }
        }
    }

    /**
     * Clears focus from all three fields first, so exactly one of them holds focus and has its
     * text selected. Clicking either the frame or the field itself selects that field.
     */
    private fun setFocus(v: View) {
        binding.etSpuDetailQuantity.clearFocus()
        binding.etSpuDetailPrice.clearFocus()
        binding.etSpuDetailDiscount.clearFocus()
        when (v) {
            binding.vSpuDetailQuantity, binding.etSpuDetailQuantity -> {
                binding.etSpuDetailQuantity.requestFocus()
                binding.etSpuDetailQuantity.setSelectAllOnFocus(true)
                binding.etSpuDetailQuantity.selectAll()
            }
            binding.vSpuDetailPrice, binding.etSpuDetailPrice -> {
                binding.etSpuDetailPrice.requestFocus()
                binding.etSpuDetailPrice.setSelectAllOnFocus(true)
                binding.etSpuDetailPrice.selectAll()
            }
            binding.vSpuDetailDiscount, binding.etSpuDetailDiscount -> {
                binding.etSpuDetailDiscount.requestFocus()
                binding.etSpuDetailDiscount.setSelectAllOnFocus(true)
                binding.etSpuDetailDiscount.selectAll()
            }
        }
    }

    /**
     * The steps run in order: reject a zero quantity, check and book stock, release the stock of a
     * replaced sku, then setOrgData, checkTempSku and calcPriceChanged. Each of those three reads
     * what the previous one wrote.
     */
    private fun sendData() {
        if (viewModel.quantity?.compareTo(BigDecimal.ZERO) == 0) {
            ToastUtils.showShort("请填写数量！")
            return
        }
        val selectedSku = checkedSku()
        //校验库存
        val soldOutDao = appDatabase.soldOutDao()
        // Looks up the sold-out record of the checked sku; an id of 0 is used when no sku is
        // checked.
        val soldOutEntity = soldOutDao.queryItemBySkuId(selectedSku?.id ?: 0L)
        // 编辑购物车行时，该行原先占用的数量（同一 sku）先算回库存；换了 sku 则归还旧 sku 的占用
        val oldQuantity = if (itemModel.sku != null) itemModel.quantity ?: BigDecimal.ZERO else BigDecimal.ZERO
        // What this line already holds counts back into stock only when the same sku stays
        // selected.
        val ownUsed = if (itemModel.skuId == selectedSku?.id) oldQuantity else BigDecimal.ZERO
        // Stock is checked only when a sold-out record exists and the item uses NORMAL price mode.
        if (soldOutEntity != null && itemModel.priceMode == SpuConst.NORMAL) { // 称重商品不检测
            // Available stock = inventory − used + ownUsed. For example, with 10 in stock, 7 used
            // and 2 already on this line, 5 are available. Asking for 4 then books used as 7 − 2 +
            // 4 = 9.
            val stock = soldOutEntity.inventoryQuantity
                ?.subtract(soldOutEntity.usedQuantity ?: BigDecimal.ZERO)?.add(ownUsed) ?: BigDecimal.ZERO
            if (stock == BigDecimal.ZERO) {
                ToastUtils.showShort("该规格商品库存不足！")
                return
            } else {
                if ((viewModel.quantity ?: BigDecimal.ZERO) > stock) {
                    ToastUtils.showShort("该规格商品库存不足！")
                    return
                }
                soldOutEntity.usedQuantity = (soldOutEntity.usedQuantity ?: BigDecimal.ZERO).subtract(ownUsed)
                    .add(viewModel.quantity ?: BigDecimal.ZERO)
                appDatabase.soldOutDao().insert(soldOutEntity)
            }
        }
        // When an edited NORMAL line switches sku, its old quantity is released from the old sku's
        // used count.
        if (itemModel.sku != null && itemModel.skuId != selectedSku?.id && itemModel.priceMode == SpuConst.NORMAL) {
            soldOutDao.queryItemBySkuId(itemModel.skuId)?.let {
                it.usedQuantity = it.usedQuantity?.subtract(oldQuantity)
                soldOutDao.insert(it)
            }
        }
        itemModel.quantity = viewModel.quantity
        // setOrgData fills sku, details, prices and offAmt. checkTempSku may then overwrite them,
        // and calcPriceChanged reads the final offAmt.
        setOrgData()
        checkTempSku()
        calcPriceChanged()
        LogUtils.i(Gson().toJson(itemModel))
        complete?.invoke(itemModel)
        dismiss()
    }

    /**
     * Applies only when the checked sku has barcode L000000. It sets the entered price as both
     * price and original price and zeroes offAmt, so calcPriceChanged adds no promotion.
     */
    private fun checkTempSku() {
        val selectedSku = checkedSku() ?: return
        if (!selectedSku.barcode.equals("L000000")) {
            return
        }
        itemModel.discount = BigDecimal.ONE
        itemModel.sku?.price = viewModel.skuPrice
        itemModel.sku?.orgPrice = viewModel.skuPrice
        itemModel.orgPrice = viewModel.itemPrice
        itemModel.offAmt = BigDecimal.ZERO
    }

    /**
     * Rebuilds the line from the adapters and the view model. orgAmt = orgPrice × quantity /
     * quantityBase, to six places. offAmt = orgAmt − payAmt; for example, 25 × 2 − 45 = 5.
     * Previous promotions are cleared, so only calcPriceChanged can add one back.
     */
    private fun setOrgData() {
        itemModel.sku = ItemSkuModel.sku2ItemSku(
            skuAdapter.data.firstOrNull { it.isChecked!! }, itemModel.id
        )
        itemModel.attributeDetails = ItemAttributeModel.toItemAttributeDetails(
            itemModel, attributeAdapter.data.filterIsInstance<SpuAttributeDetailModel>().toMutableList()
        )
        itemModel.ingredientDetails = ItemIngredientModel.toItemIngredientDetails(
            itemModel, ingredientAdapter.data.filterIsInstance<SpuIngredientDetailModel>()
        )
        if (itemModel.ingredientDetails?.isNotEmpty() == true) {
            // When ingredient details exist, the ingredient amount is recomputed from them by
            // addPrice times num.
            viewModel.ingredientAmt1 = itemModel.ingredientDetails?.fold(0.toBigDecimal()) { acc, detail ->
                acc.add(detail.addPrice?.multiply(detail.num.toBigDecimal()) ?: BigDecimal.ZERO)
            } ?: BigDecimal.ZERO
        }
        // The stored discount is parsed from the discount field's text through
        // ComnUtil.discountPercent2.
        itemModel.discount = BigDecimal(ComnUtil.discountPercent2(binding.etSpuDetailDiscount.text.toString()))
        // The remark is read back from the note view, which showCashierNoteDialog updates.
        itemModel.remark = binding.tvSpuDetailNote.text.toString()
        itemModel.sku?.price = viewModel.skuPrice
        itemModel.skuId = itemModel.sku?.skuId ?: 0L
        itemModel.barcode = itemModel.sku?.barcode
        itemModel.orgPrice = itemModel.sku?.orgPrice?.add(viewModel.ingredientAmt1)
        itemModel.price = viewModel.itemPrice
        itemModel.orgAmt = itemModel.orgPrice?.multiply(
            itemModel.quantity?.divide(viewModel.quantityBase, 6, RoundingMode.HALF_UP)
        )
        itemModel.payAmt = viewModel.payAmt
        itemModel.skuPromotions = null
        itemModel.offAmt = itemModel.orgAmt?.subtract(viewModel.payAmt)
    }

    /**
     * Adds a single promotion when offAmt is not zero and the barcode is neither missing nor
     * L000000. The line is marked manual only when offAmt is positive; a negative offAmt still
     * gets a promotion but leaves isManual false.
     */
    private fun calcPriceChanged() {
        val offAmt = itemModel.offAmt
        if (offAmt != null && offAmt.abs().compareTo(BigDecimal.ZERO) != 0
            && (itemModel.barcode ?: "L000000") != "L000000"
        ) {
            itemModel.isManual = (itemModel.offAmt?.compareTo(BigDecimal.ZERO) ?: 0) > 0
            val promotions = mutableListOf<OrderPromotionModel>()
            val promotion = OrderPromotionModel()
            promotion.cartItemType = 1
            promotion.offPrice = itemModel.offAmt
            promotion.promotionTitle = "手工改价"
            promotion.isItemPromotion = true
            promotions.add(promotion)
            itemModel.skuPromotions = promotions
        }
    }

    /**
     * Note history is stored as JSON under the key spu_note_histories and is only decoded when
     * that string is not empty. The edited note goes back into the note view, where setOrgData
     * reads it.
     */
    private fun showCashierNoteDialog() {
        var histories: ArrayList<String>? = null
        val json = MmkvUtil.decodeString("spu_note_histories")
        if (json.isNotEmpty()) {
            histories = Gson().fromJson(json, SpuDetailCashierNoteTypeToken().type)
        }
        val remark = binding.tvSpuDetailNote.text.toString()
        CashierNoteDialog()
            .show(childFragmentManager)
            .setMsg(remark)
            .setHistories(histories)
            .onComplete { msg, itemHistories ->
                binding.tvSpuDetailNote.text = msg
                MmkvUtil.encodeString("spu_note_histories", itemHistories)
            }
    }

    /**
     * Sku and attribute lists share this click handler; the adapter's type picks which list the
     * click belongs to.
     */
    private fun itemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter) {
            is SpuSkuAdapter -> {
                skuItemClick(view, position)
            }
            is SpuAttributeAdapter -> {
                attributeItemClick(view, position)
            }
        }
    }

    /**
     * Clicking the already checked sku does nothing. Any other sku replaces both skuPrice and
     * skuOrgPrice, so a manual price is dropped and updatePrice brings the discount back to one.
     */
    private fun skuItemClick(view: View, position: Int) {
        if (position == selectedSkuPosition) {
            return
        }
        val size = skuAdapter.data.size
        // The range check protects the -1 start value used when no sku was checked.
        if (selectedSkuPosition >= 0 && selectedSkuPosition < size) {
            skuAdapter.data[selectedSkuPosition].isChecked = false
            skuAdapter.notifyItemChanged(selectedSkuPosition)
        }
        skuAdapter.data[position].isChecked = true
        skuAdapter.notifyItemChanged(position)
        selectedSkuPosition = position

        viewModel.skuPrice = skuAdapter.data[position].price
        viewModel.skuOrgPrice = viewModel.skuPrice
        binding.tvSpuDetailPrice.text = skuAdapter.data[position].skuName
        updatePrice()
    }

    /**
     * Makes attributes single-choice within their group by unchecking every sibling before
     * checking the clicked detail. A position with no parent node is ignored.
     */
    private fun attributeItemClick(view: View, position: Int) {
        val parentNodePosition = attributeAdapter.findParentNode(position)
        if (parentNodePosition == -1) return
        val parentNode = attributeAdapter.data[parentNodePosition] as SpuAttributeModel
        parentNode.details?.forEach { node ->
            node?.isChecked = false
            attributeAdapter.notifyItemChanged(attributeAdapter.getItemPosition(node))
        }
        val node = attributeAdapter.data[position] as SpuAttributeDetailModel
        node.isChecked = true
        attributeAdapter.notifyItemChanged(position)
    }

    private fun itemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter) {
            is SpuIngredientAdapter -> {
                ingredientItemChildClick(view, position)
            }
        }
    }

    /**
     * First clears the checked flag on rows whose quantity is zero, then applies the clicked plus
     * or minus. It then resets skuPrice to the checked sku's price, so a manual price edit is lost
     * whenever ingredients change.
     */
    private fun ingredientItemChildClick(view: View, position: Int) {
        ingredientAdapter.data.filterIsInstance<SpuIngredientDetailModel>()
            .filter { it.quantity == 0 && it.isChecked == true }
            .forEach { node ->
                node.isChecked = false
                val itemPosition = ingredientAdapter.data.indexOf(node)
                if (itemPosition != -1) {
                    ingredientAdapter.notifyItemChanged(itemPosition)
                }
            }
        when (view.id) {
            R.id.ivItemSpuIngredient2Reduce -> {
                ingredientReduce(position)
            }
            R.id.ivItemSpuIngredient2Add -> {
                ingredientAdd(position)
            }
        }
        viewModel.skuPrice = checkedSku()?.price ?: BigDecimal.ZERO
        viewModel.skuOrgPrice = viewModel.skuPrice
        updatePrice()
        ingredientAdapter.notifyItemChanged(position)
    }

    /**
     * The quantity floors at zero.
     */
    private fun ingredientReduce(position: Int) {
        val node = ingredientAdapter.data[position] as SpuIngredientDetailModel
        if (node.quantity == 0) return
        node.quantity--
    }

    private fun ingredientAdd(position: Int) {
        val node = ingredientAdapter.data[position] as SpuIngredientDetailModel
        // The quantity is capped at 99.
        if (node.quantity >= 99) return
        node.quantity++
    }

    /**
     * Binds the on-screen keyboard to the newly focused field and highlights only that field's
     * frame; losing focus changes nothing.
     */
    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        when {
            v == binding.etSpuDetailQuantity && hasFocus -> {
                binding.keyboardView.bindEditText(binding.etSpuDetailQuantity)
                binding.vSpuDetailQuantity.setBackgroundResource(R.drawable.ic_solid_f2f2f2_stroke_fca315_r8dp)
                binding.vSpuDetailPrice.setBackgroundResource(R.drawable.ic_solid_f2f2f2_r8dp)
                binding.vSpuDetailDiscount.setBackgroundResource(R.drawable.ic_solid_f2f2f2_r8dp)
            }
            v == binding.etSpuDetailPrice && hasFocus -> {
                binding.keyboardView.bindEditText(binding.etSpuDetailPrice)
                binding.vSpuDetailQuantity.setBackgroundResource(R.drawable.ic_solid_f2f2f2_r8dp)
                binding.vSpuDetailPrice.setBackgroundResource(R.drawable.ic_solid_f2f2f2_stroke_fca315_r8dp)
                binding.vSpuDetailDiscount.setBackgroundResource(R.drawable.ic_solid_f2f2f2_r8dp)
            }
            v == binding.etSpuDetailDiscount && hasFocus -> {
                binding.keyboardView.bindEditText(binding.etSpuDetailDiscount)
                binding.vSpuDetailQuantity.setBackgroundResource(R.drawable.ic_solid_f2f2f2_r8dp)
                binding.vSpuDetailPrice.setBackgroundResource(R.drawable.ic_solid_f2f2f2_r8dp)
                binding.vSpuDetailDiscount.setBackgroundResource(R.drawable.ic_solid_f2f2f2_stroke_fca315_r8dp)
            }
        }
    }

    /**
     * Runs only when both the quantity and price fields parse as numbers. quantity is the typed
     * value times quantityBase, while realQuantity keeps the typed value; payAmt uses
     * realQuantity.
     */
    private fun onQuantityChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val qty = binding.etSpuDetailQuantity.text.toString()
        val price = binding.etSpuDetailPrice.text.toString()
        if (ComnUtil.numberInvalid(qty) || ComnUtil.numberInvalid(price)) return
        viewModel.quantity = BigDecimal(qty).multiply(viewModel.quantityBase)
        viewModel.realQuantity =  BigDecimal(qty)
        viewModel.payAmt = viewModel.itemPrice?.multiply(viewModel.realQuantity)
        binding.tvSpuDetailTotal.text = ComnUtil.roundPrice2(viewModel.payAmt)
    }

    private fun onPriceChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val qty = binding.etSpuDetailQuantity.text.toString()
        val price = binding.etSpuDetailPrice.text.toString()
        if (ComnUtil.numberInvalid(qty) || ComnUtil.numberInvalid(price)) return
        // The typed price is taken first and reverted below if it is not allowed.
        viewModel.skuPrice = BigDecimal(price)

        val selectedSku = skuAdapter.data.firstOrNull { it.isChecked == true }
        val barcode = selectedSku?.barcode ?: "L000000"
        // Rejects the edit when the item forbids price changes, or when a price above the original
        // is entered on a sku other than L000000. The original price is then restored.
        if (((viewModel.skuPrice?.compareTo(viewModel.skuOrgPrice) ?: 0) > 0
                && barcode != "L000000") || !itemModel.changePriceFlag
        ) {
            // The watcher is removed around setText, so restoring the text does not call
            // onPriceChanged again.
            binding.etSpuDetailPrice.removeTextChangedListener(priceWatcher)
            binding.etSpuDetailPrice.setText(ComnUtil.roundPrice2(viewModel.skuOrgPrice))
            binding.etSpuDetailPrice.addTextChangedListener(priceWatcher)
            viewModel.skuPrice = viewModel.skuOrgPrice
        }
        viewModel.itemPrice = viewModel.skuPrice?.add(viewModel.ingredientAmt1)
        // A zero price or a zero original price gives a discount of one; otherwise discount =
        // price / original to two places, for example 17 / 20 = 0.85.
        viewModel.discount = if (viewModel.skuPrice?.compareTo(BigDecimal.ZERO) == 0) {
            BigDecimal.ONE
        } else if (viewModel.skuOrgPrice?.compareTo(BigDecimal.ZERO) == 0) {
            BigDecimal.ONE
        } else {
            viewModel.skuPrice?.divide(viewModel.skuOrgPrice, 2, RoundingMode.HALF_UP)
        }
        binding.etSpuDetailDiscount.removeTextChangedListener(discountWatcher)
        binding.etSpuDetailDiscount.setText(
            BigDecimal(ComnUtil.discount2Percent(viewModel.discount)).toInt().toString()
        )
        binding.etSpuDetailDiscount.addTextChangedListener(discountWatcher)

        viewModel.payAmt = viewModel.itemPrice?.multiply(viewModel.realQuantity)
        binding.tvSpuDetailTotal.text = ComnUtil.roundPrice2(viewModel.payAmt)
    }

    /**
     * Runs only when both the quantity and discount fields parse as numbers. The discount text is
     * converted to a factor through ComnUtil.discountPercent2.
     */
    private fun onDiscountChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val qty = binding.etSpuDetailQuantity.text.toString()
        val discount = binding.etSpuDetailDiscount.text.toString()
        if (ComnUtil.numberInvalid(qty) || ComnUtil.numberInvalid(discount)) return
        viewModel.discount = BigDecimal(ComnUtil.discountPercent2(discount))

        val selectedSku = skuAdapter.data.firstOrNull { it.isChecked == true }
        val barcode = selectedSku?.barcode ?: "L000000"
        // Resets the field to "100" and the factor to one when the factor is above one, when the
        // sku is L000000 or has no barcode, or when price changes are not allowed.
        if (((viewModel.discount?.compareTo(BigDecimal.ONE) ?: 0) > 0
                || barcode == "L000000") || !itemModel.changePriceFlag
        ) {
            binding.etSpuDetailDiscount.removeTextChangedListener(discountWatcher)
            binding.etSpuDetailDiscount.setText("100")
            binding.etSpuDetailDiscount.addTextChangedListener(discountWatcher)
            viewModel.discount = BigDecimal.ONE
            // 临时商品的原价为 0：拒绝折扣时保留输入的价格，不按 0 × 100% 改写
            if (barcode == "L000000") return
        }
        // Price = original price × factor. For example, 20 × 0.85 = 17.00. It is written back with
        // priceWatcher removed, so onPriceChanged does not rerun.
        viewModel.skuPrice = viewModel.skuOrgPrice?.multiply(viewModel.discount)
        viewModel.itemPrice = viewModel.skuPrice?.add(viewModel.ingredientAmt1)

        binding.etSpuDetailPrice.removeTextChangedListener(priceWatcher)
        binding.etSpuDetailPrice.setText(ComnUtil.roundPrice2(viewModel.skuPrice))
        binding.etSpuDetailPrice.addTextChangedListener(priceWatcher)

        // Uses the quantity text directly, which matches realQuantity as onQuantityChanged sets
        // it.
        viewModel.payAmt = viewModel.itemPrice?.multiply(BigDecimal(qty))
        binding.tvSpuDetailTotal.text = ComnUtil.roundPrice2(viewModel.payAmt)
    }

    /**
     * The three watchers are attached only in setListener, and are removed around programmatic
     * edits so a change does not trigger itself.
     */
    private val quantityWatcher = TextWatcherImpl(
        onTextChanged = { s, start, before, count -> onQuantityChanged(s, start, before, count) }
    )
    private val priceWatcher = TextWatcherImpl(
        onTextChanged = { s, start, before, count -> onPriceChanged(s, start, before, count) }
    )
    private val discountWatcher = TextWatcherImpl(
        onTextChanged = { s, start, before, count -> onDiscountChanged(s, start, before, count) }
    )

    /**
     * Shows the dialog under its class name as the tag and returns this, so calls can be chained.
     */
    fun show(manager: FragmentManager): SpuDetailDialog {
        super.show(manager, javaClass.simpleName)
        return this
    }

    /**
     * Starts a new line from an entity. skuId preselects the sku of a scanned barcode, and 0 falls
     * back to the first sku.
     */
    fun setModel(entity: SpuEntity, skuId: Long = 0L): SpuDetailDialog {
        scanSkuId = skuId
        skus = SkuModel.etmSkus(entity.id)
        ingredients = SpuIngredientModel.etmSpuIngredients(entity.id) as MutableList<BaseNode>
        attributes = SpuAttributeModel.etmSpuAttributes(entity.id) as MutableList<BaseNode>
        itemModel = OrderItemModel.spu2OrderItem(entity)
        // The JSON logging runs on an IO coroutine, so the caller does not wait for serialization.
        CoroutineScope(Dispatchers.IO).launch {
            LogUtils.i(Gson().toJson(skus))
            LogUtils.i(Gson().toJson(ingredients))
            LogUtils.i(Gson().toJson(attributes))
            LogUtils.i(Gson().toJson(itemModel))
        }
        return this
    }

    /**
     * Starts an edit of an existing line. The lists are reloaded by spuId, and the item itself is
     * what sendData later mutates.
     */
    fun setItem(item: OrderItemModel): SpuDetailDialog {
        skus = SkuModel.etmSkus(item.spuId)
        ingredients = SpuIngredientModel.etmSpuIngredients(item.spuId) as MutableList<BaseNode>
        attributes = SpuAttributeModel.etmSpuAttributes(item.spuId) as MutableList<BaseNode>
        itemModel = item
        CoroutineScope(Dispatchers.IO).launch {
            LogUtils.i(Gson().toJson(skus))
            LogUtils.i(Gson().toJson(ingredients))
            LogUtils.i(Gson().toJson(attributes))
            LogUtils.i(Gson().toJson(itemModel))
        }
        return this
    }

    override fun observeData() {
        observeScaleWeight()
    }

    private fun observeScaleWeight() {
        // The weight is only written for a new scale-priced line; a null or empty value counts as
        // 0. Writing the field fires quantityWatcher.
        cashierViewModel.scaleWeight.observe(this, SpuDetailFunctionObserver { weightText ->   // 来自主界面
            val text = weightText as String?
            val weight = BigDecimal(if (text.isNullOrEmpty()) "0" else text)
            if (itemModel.sku == null && itemModel.priceMode == SpuConst.SCALE) {
                binding.etSpuDetailQuantity.setText(ComnUtil.roundWight3(weight))
            }
        })
    }

    /**
     * Clears the scanner manager, so onKeyListener lets keys through, and unregisters the scale
     * listener that iniDevices added.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        scanKeyManager = null
        DeviceManager.removeScaleListener(scaleListener)
    }

    /**
     * Stores the callback that sendData calls with the finished item, and returns this for
     * chaining.
     */
    fun onComplete(complete: ((OrderItemModel) -> Unit)? = null): SpuDetailDialog {
        this.complete = complete
        return this
    }
}
