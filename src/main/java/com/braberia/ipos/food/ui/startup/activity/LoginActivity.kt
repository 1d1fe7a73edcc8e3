/*
 * Runs the sign-in screen. It fills the merchant and user fields from MmkvUtil, routes every click
 * through one onClick dispatcher, and on a valid form calls LoginViewModel.requestLogin.
 * observeLogin then saves the merchant number and moves to SyncActivity when the reply code is
 * "0000". It also opens a USB card reader at startup, reads a card when the logo is tapped, and
 * closes the reader in onDestroy. On every onResume it rechecks phone-state, Bluetooth and, on
 * Android 13+, notification permissions; a denial leads to a dialog that asks again, opens app
 * settings or closes the screen.
 */
package com.braberia.ipos.food.ui.startup.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.alrilor.NDKMethod.BasicOper
import com.braberia.ipos.food.app.BaseActivity
import com.braberia.ipos.food.databinding.ActivityLoginBinding
import com.braberia.ipos.food.device.dualscreen.DualScreenUtil
import com.braberia.ipos.food.ext.hideSoftInput
import com.braberia.ipos.food.ext.startActivityWithFinish
import com.braberia.ipos.food.network.response.startup.LoginResponse
import com.braberia.ipos.food.ui.app.fragment.Dialog1
import com.braberia.ipos.food.ui.startup.fragment.PermissionDialog
import com.braberia.ipos.food.ui.startup.viewmodel.LoginViewModel
import com.braberia.ipos.food.utils.DeviceUtil
import com.braberia.ipos.food.utils.MmkvUtil
import com.braberia.ipos.food.utils.SingleClickUtil
import com.braberia.ipos.food.wrapper.AliyunWrapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    /**
     * Kept so requestPermissions and showPermissionDialog can skip work while this dialog is on
     * screen; null until the first denial.
     */
    private var permissionDialog: PermissionDialog? = null
    /**
     * Ties the request made in requestPermission to its answer in onRequestPermissionsResult.
     */
    private val PERMISSION_REQUEST_CODE = 1

    override fun initData() {
        binding.tvLoginVersion.text = String.format("荟客多 ${AppUtils.getAppVersionName()}")

        // Prefills the fields from values stored in MmkvUtil; merchant_no is written after each
        // successful login in observeLogin.
        val merchant = MmkvUtil.decodeString("merchant_no")
        val userName = MmkvUtil.decodeString("user_name")

        binding.etLoginMerchant.setText(merchant)
        binding.etLoginUserName.setText(userName)

        binding.tvLoginDevice.text = "设备号：${DeviceUtil.deviceId}"

        // Returning true consumes the long press, so the logo's normal click (a card read) does
        // not fire as well.
        binding.ivHello.setOnLongClickListener {
            showInputDialog()
            true
        }

        binding.ivHello.setOnClickListener {
            onClick(it)
        }
        binding.tvLogin.setOnClickListener {
            onClick(it)
        }
        binding.tvLoginService.setOnClickListener {
            onClick(it)
        }
        binding.tvLoginPrivate.setOnClickListener {
            onClick(it)
        }
        binding.tvLoginForgetPassword.setOnClickListener {
            onClick(it)
        }

        DualScreenUtil.getInstance().initDualScreen(this)
        // 读卡器：点击 logo 读卡
        initAlrilor()
        AliyunWrapper.removeAliPushAlias()
    }

    private fun connectReader() {
        // runBlocking holds the calling thread until the open on Dispatchers.IO returns, so
        // initData finishes only after the reader has opened or failed.
        runBlocking(Dispatchers.IO) {
            // A non-negative result counts as a successful open and is confirmed with a beep; on
            // failure nothing is shown.
            if (BasicOper.dc_open("AUSB", this@LoginActivity, "", 0) >= 0) {
                BasicOper.dc_beep(5)
            }

        }
    }

    private fun disconnectReader() {
        BasicOper.dc_exit()
    }

    /**
     * Asks for USB access and sets up the reader library's context before connectReader opens the
     * device; the logo tap in onClick reads through this connection.
     */
    private fun initAlrilor() {
        BasicOper.dc_AUSB_ReqPermission(this)
        BasicOper.CreateAndroidContext(this)
        connectReader()
    }

    override fun observeData() {
        observeLogin()
    }

    /**
     * Every click listener set in initData lands here; fast repeat taps are dropped and the
     * keyboard is hidden before the view is matched.
     */
    private fun onClick(v: View) {
        if (SingleClickUtil.isFastDoubleClick(v)) {
            return
        }

        hideSoftInput()

        if (v == binding.ivHello) {

            // 读卡器读卡
            val result = BasicOper.dc_card_n_hex(0).split("|")
            // The reply is split on "|": a first field of "0000" means the read worked and the
            // second field is shown, e.g. "0000|ABCD" shows ABCD; any other first field only
            // writes a log line.
            if (result[0] == "0000") {
                ToastUtils.showShort(result[1])
            } else {
                LogUtils.a("读卡失败")
            }


        } else if (v == binding.tvLogin) {
            checkInfo()
        } else if (v == binding.tvLoginService) {

            val url = "https://app.example/agreement/shiyongxieyi.html"
            goWebView("服务协议", url)

        } else if (v == binding.tvLoginPrivate) {

            val url = "https://app.example/agreement/yinsi.html"
            goWebView("隐私协议", url)

        } else if (v == binding.tvLoginForgetPassword) {
            goForgetPassword()
        }
    }

    private fun showInputDialog() {
        val editText = AppCompatEditText(this)
        editText.setText("192.168.68.105:9051")
        AlertDialog.Builder(this)
            .setTitle("请输入ip:port")
            .setView(editText)
            .setPositiveButton("确定") { dialog, which ->
                val input = editText.text.toString().trim()
                if (input.isNotEmpty()) {
                    RetrofitUrlManager.getInstance().setGlobalDomain("http://$input/")
                }
            }
            .create().show()
    }

    /**
     * Copies all three fields into the view-model first, then checks them in order: merchant, user
     * name, password, agreement box. Only the first failure is reported, and login starts only
     * when all checks pass.
     */
    private fun checkInfo() {
        viewModel.merchantCode = binding.etLoginMerchant.text.toString()
        viewModel.userName = binding.etLoginUserName.text.toString()
        viewModel.password = binding.etLoginPassword.text.toString()

        if (viewModel.merchantCode.isNullOrEmpty()) {
            ToastUtils.showShort("商户号不能为空")
        } else if (viewModel.userName.isNullOrEmpty()) {
            ToastUtils.showShort("用户名不能为空")
        } else if (viewModel.password.isNullOrEmpty()) {
            ToastUtils.showShort("请输入正确的密码")
        } else if (!binding.cbLoginAgreement.isChecked) {
            showAgreementDialog()
        } else {
            viewModel.requestLogin()
        }
    }

    /**
     * Confirming ticks the agreement box and starts the login at once, so the user need not tap
     * the login button again.
     */
    private fun showAgreementDialog() {
        Dialog1().show(supportFragmentManager)
            .setContent("点击确定即表示您已阅读并同意用户协议和隐私政策")
            .onComplete {
                binding.cbLoginAgreement.isChecked = true
                viewModel.requestLogin()
            }
    }

    private fun observeLogin() {
        viewModel.loginData.responseData(onSuccess = {
            if (it.code == "0000") {

                viewModel.loginSuccess(it.data as LoginResponse)

                val merchantNo = binding.etLoginMerchant.text.toString()
                MmkvUtil.encodeString("merchant_no", merchantNo)

                goSync()
            } else {
                ToastUtils.showShort(it.msg)
            }
        }, onError = {
            ToastUtils.showShort(it)
        })
    }

    /**
     * Posts "login" to toSync before SyncActivity is started through startActivityWithFinish.
     */
    private fun goSync() {
        viewModel.toSync.postValue("login")
        startActivityWithFinish(Intent(this, SyncActivity::class.java))
    }

    private fun goForgetPassword() {
        startActivity(Intent(this, ForgetPasswordActivity::class.java))
    }

    private var isGoSetting: Boolean = false
    /**
     * Runs on every return to the screen, including after the system permission prompt or app
     * settings close, so permissions are rechecked each time.
     */
    override fun onResume() {
        super.onResume()
        requestPermissions()
    }

    /**
     * Closes the reader opened in initAlrilor before the activity is torn down.
     */
    override fun onDestroy() {
        disconnectReader()
        super.onDestroy()
    }

    private fun requestPermissions() {
        // While the app's own permission dialog is showing, no new system request is stacked on
        // top of it.
        if (permissionDialog?.dialog?.isShowing == true) {
            return
        }
        if (!checkPermission()) {
            requestPermission()
        }
    }

    /**
     * True only when all three checks pass; below Android 13 the notification permission does not
     * exist, so it is counted as granted.
     */
    private fun checkPermission(): Boolean {
        val phoneStatePermission = ContextCompat.checkSelfPermission(
            applicationContext, Manifest.permission.READ_PHONE_STATE
        )
        val blueToothPermission = ContextCompat.checkSelfPermission(
            applicationContext, Manifest.permission.BLUETOOTH
        )

        val notificationPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                applicationContext, Manifest.permission.POST_NOTIFICATIONS
            )
        } else {
            PackageManager.PERMISSION_GRANTED
        }

        return phoneStatePermission == PackageManager.PERMISSION_GRANTED && blueToothPermission == PackageManager.PERMISSION_GRANTED && notificationPermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Builds the same set of permissions that checkPermission tests, adding notifications only on
     * Android 13 and above.
     */
    private fun requestPermission() {
        val permissionsToRequest = mutableListOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.BLUETOOTH
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsToRequest.add(Manifest.permission.POST_NOTIFICATIONS)
        }

        ActivityCompat.requestPermissions(this, permissionsToRequest.toTypedArray(), PERMISSION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // All granted needs no action; an empty result, as when the request is interrupted,
            // falls to the denial branch.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                // Permissions are granted
            } else {
                // If any listed permission may still show a rationale, the user can be asked again
                // (type 0); otherwise type 1 sends the user to app settings. Empty arrays skip the
                // loop and end at type 1.
                var need = true
                for (i in permissions.indices) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        showPermissionDialog(0)
                        need = false
                        break
                    }
                }
                if (need) {
                    showPermissionDialog(1)
                }
            }
        }
    }

    /**
     * On OK, type 0 re-runs the system request and any other type opens app settings; Cancel
     * finishes the login screen.
     */
    private fun showPermissionDialog(type: Int) {
        if (permissionDialog?.dialog?.isShowing == true) {
            return
        }

        permissionDialog = PermissionDialog().show(supportFragmentManager)
            .setMessage(
                if (type == 0) {
                    "此应用需要存储、设备状态及通知以正常工作。请授予权限。"
                } else {
                    "此应用所需要的权限已被禁止，请在设置中打开权限。"
                }
            )
            .onOk {
                if (type == 0) {
                    requestPermission()
                } else {
                    openSettings()
                }

            }
            .onCancel {
                finish()
            }
    }

    /**
     * Opens this app's details page in system settings; onResume rechecks permissions when the
     * user comes back.
     */
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
        isGoSetting = true
    }


}
