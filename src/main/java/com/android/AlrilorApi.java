/*
 * Gives an app one object through which it drives a device-management system service, which it
 * gets from the Context under the name "alrilor" and casts to DecardManager. Every public method
 * passes its arguments unchanged to one DecardManager method and, where it has one, returns that
 * method's result unchanged; nothing is checked, converted or cached here. The wrapper keeps no
 * state beyond the manager reference, so this class imposes no call order. The Chinese section
 * comments group the methods: hardware power states, system UI keys, app installation and policy,
 * networking, SIM, system properties, monitoring, permissions, M200 peripherals and per-app
 * dialogs.
 */
package com.android;

import android.content.Context;
import android.decard.DecardManager;

import java.util.List;

/**
 * 自定义API
 */

public class AlrilorApi {

    /**
     * Set once in the constructor and never reassigned, so every call on one instance goes to the
     * same manager object.
     */
    private DecardManager mAlrilorManager;

    public AlrilorApi(Context cx) {
        // The service is looked up once, by the name "alrilor". getSystemService returns null when
        // no service of that name exists, so the field would hold null and every method below
        // would then throw NullPointerException.
        mAlrilorManager = (DecardManager) cx.getSystemService("alrilor");
    }

    /**
     * 刷卡器状态设置接口
     */
    public void setCardReaderState(int state) {
        // No range is enforced here, so any int value reaches the manager as given.
        mAlrilorManager.setCardReaderState(state);
    }

    public int getCardReaderState() {
        // Each call asks the manager again; no value is cached, so the result reflects only what
        // the manager reports at that moment.
        return mAlrilorManager.getCardReaderState();
    }

    /**
     * USB摄像头状态设置接口
     */
    public void setUsbCameraState(int state) {
        mAlrilorManager.setUsbCameraState(state);
    }

    public int getUsbCameraState() {
        return mAlrilorManager.getUsbCameraState();
    }

    /**
     * USB电源设置接口
     */

    public void setUsbPowerState(int state) {
        mAlrilorManager.setUsbPowerState(state);
    }

    public int getUsbPowerState() {
        return mAlrilorManager.getUsbPowerState();
    }

    /**
     * 系统状态控制
     */
    public void setStatusBarDisabled(boolean disabled){
        // setStatusBarDisabled and setStatusBarShow are separate manager calls, and this class
        // does not relate them to each other.
        mAlrilorManager.setStatusBarDisabled(disabled);
    }

    public void setStatusBarShow(boolean isshow){
        mAlrilorManager.setStatusBarShow(isshow);
    }

    public void setHomeKeyDisabled(boolean disabled){
        mAlrilorManager.setHomeKeyDisabled(disabled);
    }

    public void setBackKeyDisabled(boolean disabled){
        mAlrilorManager.setBackKeyDisabled(disabled);
    }

    public void setMenuKeyDisabled(boolean disabled){
        mAlrilorManager.setMenuKeyDisabled(disabled);
    }

    public boolean setTime(int year, int month, int day, int hour,
                        int minute, int second){
        // All six values go through without range checks or base conversion, so the caller must
        // use the month and hour convention the manager expects; the boolean is the manager's own
        // result.
        return mAlrilorManager.setTime(year, month, day, hour, minute, second);
    }

    public boolean silentInstall(String filePath){
        // A false return is the only failure signal this wrapper adds nothing to; any exception
        // thrown by the manager reaches the caller unchanged.
        return mAlrilorManager.silentInstall(filePath);
    }

    public boolean silentUninstall(String pkgName) {
        return  mAlrilorManager.silentUninstall(pkgName);
    }

    public void replaceBootAnimation(){
        mAlrilorManager.replaceBootAnimation();
    }

    /**
     * 首页白名单
     * @param launcherApkNames
     */
    public void setLauncherWhiteList(List<String> launcherApkNames){
        // The caller's own list object is handed over without a copy, and a null or empty list is
        // not rejected here.
        mAlrilorManager.setLauncherWhiteList(launcherApkNames);
    }

    public void setClearDataDisable(List<String> apkNameList){
        mAlrilorManager.setClearDataDisable(apkNameList);
    }

    public void setHideSettingsOptions(List<String> optionsList){
        mAlrilorManager.setHideSettingsOptions(optionsList);
    }

    public void setEthernetDisable(boolean disable){
        mAlrilorManager.setEthernetDisable(disable);
    }

    public void setUsbAutoAuthorize(boolean autoauthorize){
        mAlrilorManager.setUsbAutoAuthorize(autoauthorize);
    }

    public void setAdbEnabled(boolean enabled){
        mAlrilorManager.setAdbEnabled(enabled);
    }

    public void setInstallNonMarketApps(boolean isallow){
        mAlrilorManager.setInstallNonMarketApps(isallow);
    }

    public void setBootStartApp(String pkgName){
        // The package name is forwarded with no null or empty check.
        mAlrilorManager.setBootStartApp(pkgName);
    }

    public void setTimerSwitchBoot(int week, int days, int hour, int minute){
        // The four values go in the same order to the boot and shutdown variants, with no
        // validation of week, day, hour or minute ranges.
        mAlrilorManager.setTimerSwitchBoot(week, days, hour, minute);
    }

    public void setTimerSwitchShutdown(int week, int days, int hour, int minute){
        mAlrilorManager.setTimerSwitchShutdown(week, days, hour, minute);
    }

    public void setNetworkCoexistEnabled(boolean enabled){
        mAlrilorManager.setNetworkCoexistEnabled(enabled);
    }

    public void setWifiEnabled(boolean enabled){
        mAlrilorManager.setWifiEnabled(enabled);
    }

    public void setBluetoothEnabled(boolean enabled){
        mAlrilorManager.setBluetoothEnabled(enabled);
    }

    public void setMobileDataEnabled(boolean enable){
        mAlrilorManager.setMobileDataEnabled(enable);
    }

    public void setLockPassword(String password){
        // The password string reaches the manager without any null or empty check here.
        mAlrilorManager.setLockPassword(password);
    }

    public void setUnlockScreen(){
        mAlrilorManager.setUnlockScreen();
    }

    public long getDataMonitorLong(String pkgName){
        // Makes the same per-package data-monitor request as getDataMonitorString, but as a
        // separate manager call that returns a long.
        return mAlrilorManager.getDataMonitorLong(pkgName);
    }

    public String getDataMonitorString(String pkgName){
        return mAlrilorManager.getDataMonitorString(pkgName);
    }

    public void calculationCounts(String wholeDay){
        mAlrilorManager.calculationCounts(wholeDay);
    }

    public void putLongData(String pkgName, long Data){
        // The value is stored under the given package name exactly as passed, and no result is
        // returned to confirm it.
        mAlrilorManager.putLongData(pkgName, Data);
    }

    public String getAlrilorDeviceUid(){
        return  mAlrilorManager.getAlrilorDeviceUid();
    }

    /**
     * 以太网
     *
     * */
    //网络配置
    public boolean ethernetTypeDHCP() {
        // The boolean comes straight from the manager.
        return mAlrilorManager.ethernetTypeDHCP();
    }
    public void configEthernetStatic(String ipAddress, String gateWay, String netMask,
                                          String dns0, String dns1) {
        // The five strings are passed as text in the order address, gateway, netmask, first DNS,
        // second DNS. This class does no parsing or format check, so any malformed address fails,
        // if it fails at all, only in the manager.
        mAlrilorManager.configEthernetStatic(ipAddress, gateWay, netMask, dns0, dns1);
    }
    public void ethernetStop() {
        // Forwards to ethManagerStop, whose name differs from this method's name, so a search for
        // ethernetStop on the manager finds nothing.
        mAlrilorManager.ethManagerStop();
    }
    public void ethernetStart() {
        // Forwards to ethManagerStart, the counterpart of ethernetStop.
        mAlrilorManager.ethManagerStart();
    }
    public void configEthernetDHCP() {
        mAlrilorManager.configEthernetDHCP();
    }

    //SIM卡配置
    public int configSIMCard(int sub, boolean enabled){
        // sub is passed as given, and the int returned is the manager's code, unmodified.
        return mAlrilorManager.configSIMCard(sub, enabled);
    }

    public int getSIMCardStatus(int sub){
        return mAlrilorManager.getSIMCardStatus(sub);
    }

    /**
     * 系统属性设置
     */
    public void setSystemProperties(String key, String value) {
        mAlrilorManager.setSystemProperties(key, value);
    }

    public String getSystemProperties(String key){
        // Returns whatever string the manager gives for the key, which may include null.
        return mAlrilorManager.getSystemProperties(key);
    }

    /**
     * 监视某个应用程序
     */
    public void monitorApp(String appName, boolean enable){
        mAlrilorManager.monitorApp(appName, enable);
    }

    /**
     * 监视Web服务相关信息
     */
    public void monitorService(String appName, String webname) {
        mAlrilorManager.monitorService(appName, webname);
    }

    /**
     * 存储空间警告阈值设置
     */
    public void setStorageRemind(long availableSize){
        // The long is passed unchanged, and this class does not define its unit.
        mAlrilorManager.setStorageRemind(availableSize);
    }

    /**
     * 安装应用程序验证白名单
     */
    public void setPMSVerifyPackageNameList(List<String> pkg_names){
        mAlrilorManager.setPMSVerifyPackageNameList(pkg_names);
    }

    /**
     * 隐藏底部导航栏
     */
    public void setHideNavigationBar(boolean v){
        mAlrilorManager.setHideNavigationBar(v);
    }

    /**
     * 权限相关操作
     */
    //批量赋予动态权限
    public void addPermissionGranted(List<String> list){
        // The whole list is forwarded in one call.
        mAlrilorManager.addPermissionGranted(list);
    }

    //删除权限
    public void deletePermissionGranted(String packageName){
        mAlrilorManager.deletePermissionGranted(packageName);
    }

    /**
     * 设置应用是否可用
     */
    public void setApplicationEnabled(String pkgName, boolean enabled){
        // Paired with getApplicationEnabledState below, which reads the state back through a
        // separate manager call.
        mAlrilorManager.setApplicationEnabled(pkgName, enabled);
    }

    public boolean getApplicationEnabledState(String pkgName){
        return mAlrilorManager.getApplicationEnabledState(pkgName);
    }

    /**
     * 强制关闭应用
     */
    public void forceStopPackage(String packageName) {
        mAlrilorManager.forceStopPackage(packageName);
    }

    /**
     * 背光灯
     */
    public void switchLcd(int value){
        // The int value is forwarded unchanged, and its accepted values are not checked here.
        mAlrilorManager.switchLcd(value);
    }

    /**
     * 非对称加密，公钥解密
     */
    public boolean decryptByPublicKey(byte[] data, String publicKey){
        // Only a boolean comes back, not decrypted bytes; the array and key string are passed as
        // given.
        return mAlrilorManager.decryptByPublicKey(data, publicKey);
    }

    /**
     * M200硬件控制
     */
    //刷卡器状态设置接口
    public void setM200CardReaderState(int state) {
        // The M200 setters and getters are separate manager calls from setCardReaderState and the
        // others above. Changing one family does not affect the other here, and AlrilorPowerApi
        // repeats this same M200 block.
        mAlrilorManager.setM200CardReaderState(state);
    }
    public int getM200CardReaderState() {
        // Reads the M200 card reader's state, which is separate from getCardReaderState.
        return mAlrilorManager.getM200CardReaderState();
    }

    //高速摄像头状态设置接口
    public void setM200HighspeedPhotographic1State(int state) {
        mAlrilorManager.setM200HighspeedPhotographic1State(state);
    }
    public int getM200HighspeedPhotographic1State() {
        return mAlrilorManager.getM200HighspeedPhotographic1State();
    }

    //高拍仪状态设置接口
    public void setM200HighspeedPhotographic2State(int state) {
        mAlrilorManager.setM200HighspeedPhotographic2State(state);
    }
    public int getM200HighspeedPhotographic2State() {
        return mAlrilorManager.getM200HighspeedPhotographic2State();
    }

    //数字静脉状态设置接口
    public void setM200DigitalVeinState(int state) {
        mAlrilorManager.setM200DigitalVeinState(state);
    }
    public int getM200DigitalVeinState() {
        return mAlrilorManager.getM200DigitalVeinState();
    }

    //指纹机状态设置接口
    public void setM200FingerMarkState(int state) {
        mAlrilorManager.setM200FingerMarkState(state);
    }
    public int getM200FingerMarkState() {
        return mAlrilorManager.getM200FingerMarkState();
    }

    // Enable or disable notifications for the application
    public void setNotificationsEnabledForPackage(String packageName, boolean isOpen) {
        // Paired with getNotificationsEnabledForPackageState, which reads back the state this
        // sets.
        mAlrilorManager.setNotificationsEnabledForPackage(packageName, isOpen);
    }
    // Check the notification status of the application
    public boolean getNotificationsEnabledForPackageState(String packageName) {
        return mAlrilorManager.getNotificationsEnabledForPackageState(packageName);
    }
    // Grant or revoke permissions to an application
    public void grantOrRevokeRuntimePermissions(String packageName, boolean isGranted) {
        // One boolean decides, for the given package, whether the manager grants or revokes.
        mAlrilorManager.grantOrRevokeRuntimePermissions(packageName, isGranted);
    }

    // 以太网Mac写入
    public void writeEthMac(String address) {
        // The address string is passed without any format check.
        mAlrilorManager.writeEthMac(address);
    }

    // 应用程序 Crash和Anr弹框是否可以显示
    public void setAppCrashAndAnrDialogDisabled(String packageName, boolean isDisabled) {
        // The flag applies per package, and the matching getter below reads it back.
        mAlrilorManager.setAppCrashAndAnrDialogDisabled(packageName, isDisabled);
    }

    // 应用程序 Crash和Anr弹框状态
    public boolean getAppCrashAndAnrDialogDisabledState(String packageName) {
        return mAlrilorManager.getAppCrashAndAnrDialogDisabledState(packageName);
    }

    /**
     * RSA key algorithm
     */
    private static final String KEY_ALGORITHM = "RSA";
}
