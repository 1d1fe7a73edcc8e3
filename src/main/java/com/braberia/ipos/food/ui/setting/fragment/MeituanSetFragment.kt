/*
 * Shows whether a takeout shop is bound and lets one tap start either binding or unbinding. Each
 * onResume requests the bind info. The bind-info observer updates the labels and sets
 * viewModel.waimaiBind, and the click handler reads that flag to pick the bind or unbind request.
 * A successful bind or unbind response opens a web page at the URL it returns. A response code
 * other than "0000", or an error, shows a toast instead.
 */
package com.braberia.ipos.food.ui.setting.fragment

import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.braberia.ipos.food.app.BaseFragment
import com.braberia.ipos.food.databinding.FragmentMeituanSetBinding
import com.braberia.ipos.food.model.takeout.TakeoutBindModel
import com.braberia.ipos.food.ui.setting.viewmodel.MeituanSetViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

/**
 * 美团外卖设置
 */
class MeituanSetFragment : BaseFragment<MeituanSetViewModel, FragmentMeituanSetBinding>() {

    override fun initData() {
        binding.vMeituanWaimai.setOnClickListener { onClick(it) }
    }
    private fun onClick(v: View) {
        // Repeated fast taps on the same view are dropped, so one tap sends one request.
        if (SingleClickUtil.isFastDoubleClick(v)) return
        when (v) {
            binding.vMeituanWaimai -> {
                // The flag is written only in waimaiBindInfoSuccess, so this choice follows the
                // last bind-info response that succeeded.
                if (viewModel.waimaiBind) {
                    viewModel.requestMeituanUnbindShop()
                } else {
                    viewModel.requestMeituanBindShop()
                }
            }
        }
    }

    override fun observeData() {
        observeWaimaiBindInfo()
        observeMeituanBindShop()
        observeMeituanUnbindShop()
    }

    private fun observeWaimaiBindInfo() {
        viewModel.waimaiBindInfoData.responseData(onSuccess = {
            if (it.code == "0000") {
                waimaiBindInfoSuccess(it.data as TakeoutBindModel)
            } else {
                ToastUtils.showShort(it.msg)
            }
        }, onError = {
            ToastUtils.showShort(it)
        })
    }

    private fun observeMeituanBindShop() {
        viewModel.meituanBindShopData.responseData(onSuccess = {
            if (it.code == "0000") {
                // A null bindShopUrl is passed on to goWebView as an empty string.
                goWebView("美团外卖绑定", (it.data as TakeoutBindModel).bindShopUrl.orEmpty())
            } else {
                ToastUtils.showShort(it.msg)
            }
        }, onError = {
            ToastUtils.showShort(it)
        })
    }

    private fun observeMeituanUnbindShop() {
        viewModel.meituanUnbindShopData.responseData(onSuccess = {
            if (it.code == "0000") {
                goWebView("美团外卖解绑", (it.data as TakeoutBindModel).unbindShopUrl.orEmpty())
            } else {
                ToastUtils.showShort(it.msg)
            }
        }, onError = {
            ToastUtils.showShort(it)
        })
    }

    private fun waimaiBindInfoSuccess(data: TakeoutBindModel) {
        // Bound state depends only on whether the meituan object is present, not on its fields, so
        // a bound shop with no platShopName shows an empty name.
        if (data.meituan != null) {
            binding.tvMeituanSetWaimaiName.text = data.meituan?.platShopName ?: ""
            binding.tvMeituanSetWaimaiBind.text = "解绑"
            viewModel.waimaiBind = true
        } else {
            binding.tvMeituanSetWaimaiName.text = "绑定您的美团商户，实时掌握外卖订单信息~"
            binding.tvMeituanSetWaimaiBind.text = "绑定"
            viewModel.waimaiBind = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Requesting on every resume re-reads the bind state after the user returns from the bind
        // or unbind web page.
        viewModel.requestWaimaiBindInfo()
    }

}
