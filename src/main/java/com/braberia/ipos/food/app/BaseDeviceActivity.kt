/*
 * Sends hardware key input to a ScanKeyManager while the activity is in the foreground, and posts
 * each result it produces to the view model's scanKeyCode. The manager exists only between
 * onResume and onPause.
 */
package com.braberia.ipos.food.app

import android.view.KeyEvent
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.LogUtils
import com.braberia.ipos.food.device.scanner.ScanKeyManager
import com.braberia.ipos.food.ext.isShowKeyboard

abstract class BaseDeviceActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseActivity<VM, DB>() {
    private var scanKeyManager: ScanKeyManager? = null

    /**
     * While a manager exists, every key except back is consumed when no soft keyboard is shown, so
     * focused views never see it. Back presses and keyboard typing go through normal dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        //非返回键且键盘未显示时，交给扫码处理
        if (event.keyCode != KeyEvent.KEYCODE_BACK && !isShowKeyboard()) {
            scanKeyManager?.let {
                it.analysisKeyEvent(event)
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onResume() {
        super.onResume()
        if (scanKeyManager == null) {
            //扫码结果的流
            scanKeyManager = ScanKeyManager {
                LogUtils.i("scanKeyManager(value -> ", it)
                viewModel.scanKeyCode.postValue(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Dropping the manager stops key capture while paused. onResume builds a fresh one, so no
        // parser state carries across a pause.
        scanKeyManager = null
    }
}
