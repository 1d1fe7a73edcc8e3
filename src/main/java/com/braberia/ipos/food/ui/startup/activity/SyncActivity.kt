/*
 * Runs the startup data sync screen. initData asks the view model to start the category download,
 * and an observer on each download result shows a non-cancelable failure dialog whenever an error
 * arrives or a response code differs from "0000". Only the operation-auth-info result leads to
 * success, which hides the progress view and moves on. The dialog's retry action restarts from the
 * category download. fromLogin is set from a sticky toSync value and decides whether the cashier
 * screen opens before this one closes.
 */
package com.braberia.ipos.food.ui.startup.activity

import android.content.Intent
import android.view.View
import com.braberia.ipos.baseLib.ext.gone
import com.braberia.ipos.food.app.BaseActivity
import com.braberia.ipos.food.databinding.ActivitySyncBinding
import com.braberia.ipos.food.ext.startActivityWithFinish
import com.braberia.ipos.food.ui.app.fragment.Dialog1
import com.braberia.ipos.food.ui.cashier.activity.CashierActivity
import com.braberia.ipos.food.ui.startup.viewmodel.SyncViewModel
import com.braberia.ipos.food.utils.SingleClickUtil

class SyncActivity : BaseActivity<SyncViewModel, ActivitySyncBinding>() {
    /**
     * Defaults to true, so if toSync never emits, success still opens the cashier screen.
     */
    private var fromLogin: Boolean = true

    override fun initData() {
        // Only the category request is started here; the other download results are just observed.
        viewModel.requestCategoryDownload()

    }

    override fun observeData() {
        observeToSync()
        observeCategoryDownload()
        observeSpuDownload()
        observeSkuDownload()
        observeAttributeDownload()
        observeIngredientDownload()
        observePromotionDownload()
        observePromotionSkuDownload()
        observeAuthInfo()
    }

    private fun observeToSync() {
        // Sticky: the value was set before this screen started.
        viewModel.toSync.observeSticky(this) {
            // Any value other than "login", including null, sets fromLogin to false, so goCashier
            // then closes this screen without opening the cashier screen.
            fromLogin = "login" == it
        }
    }

    private fun onClick(v: View) {
        if (SingleClickUtil.isFastDoubleClick(v)) {
            return
        }

    }

    private fun observeCategoryDownload() {
        // A success response whose code is not "0000" is handled the same way as an error.
        viewModel.categoryDownloadData.responseData(onSuccess = {
            if (it.code != "0000") {
                showFailedDialog()
            }
        }, onError = {
            showFailedDialog()
        })
    }

    private fun observeSpuDownload() {
        viewModel.spuDownloadData.responseData(onSuccess = {
            if (it.code != "0000") {
                showFailedDialog()
            }
        }, onError = {
            showFailedDialog()
        })
    }

    private fun observeSkuDownload() {
        viewModel.skuDownloadData.responseData(onSuccess = {
            if (it.code != "0000") {
                showFailedDialog()
            }
        }, onError = {
            showFailedDialog()
        })
    }

    private fun observeAttributeDownload() {
        viewModel.attributeDownloadData.responseData(onSuccess = {
            if (it.code != "0000") {
                showFailedDialog()
            }
        }, onError = {
            showFailedDialog()
        })
    }

    private fun observeIngredientDownload() {
        viewModel.ingredientDownloadData.responseData(onSuccess = {
            if (it.code != "0000") {
                showFailedDialog()
            }
        }, onError = {
            showFailedDialog()
        })
    }

    private fun observePromotionDownload() {
        viewModel.promotionDownloadData.responseData(onSuccess = {
            if (it.code != "0000") {
                showFailedDialog()
            }
        }, onError = {
            showFailedDialog()
        })
    }

    private fun observePromotionSkuDownload() {
        viewModel.promotionSkuDownloadData.responseData(onSuccess = {
            if (it.code != "0000") {
                showFailedDialog()
            }
        }, onError = {
            showFailedDialog()
        })
    }


    private fun observeAuthInfo() {
        // This is the one observer that reports success: a "0000" code here hides the loading
        // indicator and leaves the screen.
        viewModel.operationAuthInfoData.responseData(onSuccess = {
            if (it.code != "0000") {
                showFailedDialog()
            } else {
                showSuccess()
            }
        }, onError = {
            showFailedDialog()
        })
    }

    private fun showFailedDialog() {
        // The dialog is not cancelable, so the user can only leave it through the retry action.
        Dialog1().show(supportFragmentManager).cancelable(false).setContent("初始化失败")
            .onComplete("重新加载") {
                // Retry restarts the whole sequence from the category request, not from whichever
                // step failed.
                viewModel.requestCategoryDownload()
            }
    }

    private fun showSuccess() {
        binding.pSyncLoading.gone()
        binding.tvSyncLoading.text = "初始化完成"
        goCashier()
    }

    private fun goCashier() {
        // For example, a toSync value of "login" opens CashierActivity; any other value just
        // closes this screen.
        if (fromLogin) {
            startActivityWithFinish(Intent(this, CashierActivity::class.java))
        }
        finish()
    }

}
