/*
 * Shows a fixed-size modal where the user picks one SKU of a product and types a sold-out
 * quantity; the result goes to a callback the caller supplies. Callers chain show, setSpu and
 * onComplete. setSpu fills skus, and initData later turns skus into the adapter list with the
 * first SKU preselected. sendData checks the quantity, reloads the checked SKU from the database
 * and passes the built SoldOutItemEntity to complete.
 */
package com.braberia.ipos.food.ui.soldout.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braberia.ipos.baseLib.ext.dp2px
import com.braberia.ipos.baseLib.ext.getVmClazz
import com.braberia.ipos.baseLib.utils.ViewDBUtil
import com.braberia.ipos.food.app.BaseDialogFragment
import com.braberia.ipos.food.database.getAppDatabase
import com.braberia.ipos.food.database.entity.soldout.SoldOutItemEntity
import com.braberia.ipos.food.database.entity.spu.SpuEntity
import com.braberia.ipos.food.databinding.FragmentSoldOutDetailBinding
import com.braberia.ipos.food.ext.bindEditText
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.model.spu.SkuModel
import com.braberia.ipos.food.ui.cashier.adapter.SpuSkuAdapter
import com.braberia.ipos.food.ui.cashier.viewmodel.SpuDetailViewModel
import com.braberia.ipos.food.utils.ComnUtil
import com.braberia.ipos.food.utils.SingleClickUtil

class SoldOutDetailDialog : BaseDialogFragment<SpuDetailViewModel, FragmentSoldOutDetailBinding>() {

    private var spu: SpuEntity? = null

    private var skus: List<SkuModel>? = null

    private var skuAdapter = SpuSkuAdapter()

    private var complete: ((SoldOutItemEntity) -> Unit)? = null

    // Consumes the search and back keys
    private var onKeyListener = DialogInterface.OnKeyListener { _, keyCode, _ ->
        keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK
    }

    /**
     * Returns this so calls can be chained. DialogFragment.show commits its transaction
     * asynchronously, so a setSpu chained here still runs before onViewCreated reads skus.
     */
    fun show(manager: FragmentManager): SoldOutDetailDialog {
        super.show(manager, javaClass.simpleName)
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ViewDBUtil.inflateBinding(this, layoutInflater, container, false)
        // Outside taps are ignored and onKeyListener swallows the search and back keys, so the
        // dialog closes only through the close icon or a successful submit.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(onKeyListener)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(getVmClazz<Class<SpuDetailViewModel>>(this))
        binding.root.setOnClickListener { hideSoftInput() }
        initView()
        initData()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also {
            it.setGravity(Gravity.CENTER)
            // Sets the window to 480 by 740 dp, converted to pixels. This is done in onStart, when
            // the dialog's window exists.
            it.setLayout(480.dp2px(), 740.dp2px())
        }
    }

    override fun initView() {

    }

    override fun initData() {
        binding.ivSoldOutDetailClose.setOnClickListener { onClick(it) }
        binding.tvSoldOutDetail.setOnClickListener { onClick(it) }
        binding.keyboardView.bindEditText(binding.etSoldOutDetailQuantity)
        setAdapter()
    }

    private fun setAdapter() {
        // Preselects the first SKU so sendData finds a checked item even if the user never taps
        // one. If setSpu was never called, skus is null and nothing is checked.
        skus?.get(0)?.isChecked = true
        skuAdapter.setNewInstance(skus?.toMutableList())
        skuAdapter.setOnItemClickListener { adapter, view, position ->
            itemClick(adapter, view, position)
        }
        binding.rvSoldOutDetailSku.adapter = skuAdapter
        binding.rvSoldOutDetailSku.itemAnimator = null
    }

    override fun observeData() {

    }

    private fun onClick(v: View) {
        if (SingleClickUtil.isFastDoubleClick(v)) return
        when (v) {
            binding.ivSoldOutDetailClose -> dismiss()
            binding.tvSoldOutDetail -> sendData()
        }
    }

    private fun sendData() {
        val qtyStr = binding.etSoldOutDetailQuantity.text.toString()
        // An empty field, text that ComnUtil reports as an invalid number, or a zero value shows a
        // toast and leaves the dialog open.
        if (qtyStr.isEmpty() || ComnUtil.numberInvalid(qtyStr) || ComnUtil.isZero(qtyStr)) {
            ToastUtils.showShort("请输入沽清数量")
        } else {
            // Only the checked SKU is used, and a null id is looked up as 0L. If no SKU is checked
            // or querySkuById returns null, nothing is sent and the dialog stays open.
            skuAdapter.data.firstOrNull { it.isChecked == true }?.also {
                getAppDatabase().spuDao().querySkuById(it.id ?: 0L)?.also { sku ->
                    complete?.invoke(SoldOutItemEntity.spu2SoldOutItem(sku, qtyStr.toBigDecimal()))
                    dismiss()
                }
            }
        }
    }

    private fun itemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Unchecks and notifies every row, then checks the tapped position, so exactly one SKU
        // stays selected.
        skuAdapter.data.onEachIndexed { index, skuModel ->
            skuModel.isChecked = false
            skuAdapter.notifyItemChanged(index)
        }
        skuAdapter.data[position].isChecked = true
        skuAdapter.notifyItemChanged(position)
    }

    fun setSpu(spu: SpuEntity): SoldOutDetailDialog {
        this.spu = spu
        // setAdapter reads skus only once, when the view is created, so this must run before then.
        this.skus = SkuModel.etmSkus(spu.id)
        return this
    }

    /**
     * Returns Unit, so it must be the last call in a chain. If the callback is null, sendData
     * still dismisses the dialog without reporting a result.
     */
    fun onComplete(complete: ((SoldOutItemEntity) -> Unit)? = null) {
        this.complete = complete
    }
}
