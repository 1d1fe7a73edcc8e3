// Stand-in for the Decard ROM service (android.decard.DecardManager): the vendor ROM's device-control
// service, which context.getSystemService("alrilor") returns on a Decard device. It is no part of the
// Android framework and no such service is here (getSystemService gives null), so this is only the
// type with the members the project calls.
package android.decard;

import java.util.List;

public abstract class DecardManager {
    public abstract void addPermissionGranted(List<String> list);

    public abstract void calculationCounts(String wholeDay);

    public abstract void configEthernetDHCP();

    public abstract void configEthernetStatic(String ipAddress, String gateWay, String netMask,
                                          String dns0, String dns1);

    public abstract int configSIMCard(int sub, boolean enabled);

    public abstract boolean decryptByPublicKey(byte[] data, String publicKey);

    public abstract void deletePermissionGranted(String packageName);

    public abstract void ethManagerStart();

    public abstract void ethManagerStop();

    public abstract boolean ethernetTypeDHCP();

    public abstract void forceStopPackage(String packageName);

    public abstract String getAlrilorDeviceUid();

    public abstract boolean getAppCrashAndAnrDialogDisabledState(String packageName);

    public abstract boolean getApplicationEnabledState(String pkgName);

    public abstract int getCardReaderState();

    public abstract long getDataMonitorLong(String pkgName);

    public abstract String getDataMonitorString(String pkgName);

    public abstract int getM200CardReaderState();

    public abstract int getM200DigitalVeinState();

    public abstract int getM200FingerMarkState();

    public abstract int getM200HighspeedPhotographic1State();

    public abstract int getM200HighspeedPhotographic2State();

    public abstract boolean getNotificationsEnabledForPackageState(String packageName);

    public abstract int getSIMCardStatus(int sub);

    public abstract String getSystemProperties(String key);

    public abstract int getUsbCameraState();

    public abstract int getUsbPowerState();

    public abstract void grantOrRevokeRuntimePermissions(String packageName, boolean isGranted);

    public abstract void monitorApp(String appName, boolean enable);

    public abstract void monitorService(String appName, String webname);

    public abstract void putLongData(String pkgName, long Data);

    public abstract void replaceBootAnimation();

    public abstract void setAdbEnabled(boolean enabled);

    public abstract void setAppCrashAndAnrDialogDisabled(String packageName, boolean isDisabled);

    public abstract void setApplicationEnabled(String pkgName, boolean enabled);

    public abstract void setBackKeyDisabled(boolean disabled);

    public abstract void setBluetoothEnabled(boolean enabled);

    public abstract void setBootStartApp(String pkgName);

    public abstract void setCardReaderState(int state);

    public abstract void setClearDataDisable(List<String> apkNameList);

    public abstract void setEthernetDisable(boolean disable);

    public abstract void setHideNavigationBar(boolean v);

    public abstract void setHideSettingsOptions(List<String> optionsList);

    public abstract void setHomeKeyDisabled(boolean disabled);

    public abstract void setInstallNonMarketApps(boolean isallow);

    public abstract void setLauncherWhiteList(List<String> launcherApkNames);

    public abstract void setLockPassword(String password);

    public abstract void setM200CardReaderState(int state);

    public abstract void setM200DigitalVeinState(int state);

    public abstract void setM200FingerMarkState(int state);

    public abstract void setM200HighspeedPhotographic1State(int state);

    public abstract void setM200HighspeedPhotographic2State(int state);

    public abstract void setMenuKeyDisabled(boolean disabled);

    public abstract void setMobileDataEnabled(boolean enable);

    public abstract void setNetworkCoexistEnabled(boolean enabled);

    public abstract void setNotificationsEnabledForPackage(String packageName, boolean isOpen);

    public abstract void setPMSVerifyPackageNameList(List<String> pkg_names);

    public abstract void setStatusBarDisabled(boolean disabled);

    public abstract void setStatusBarShow(boolean isshow);

    public abstract void setStorageRemind(long availableSize);

    public abstract void setSystemProperties(String key, String value);

    public abstract boolean setTime(int year, int month, int day, int hour,
                        int minute, int second);

    public abstract void setTimerSwitchBoot(int week, int days, int hour, int minute);

    public abstract void setTimerSwitchShutdown(int week, int days, int hour, int minute);

    public abstract void setUnlockScreen();

    public abstract void setUsbAutoAuthorize(boolean autoauthorize);

    public abstract void setUsbCameraState(int state);

    public abstract void setUsbPowerState(int state);

    public abstract void setWifiEnabled(boolean enabled);

    public abstract boolean silentInstall(String filePath);

    public abstract boolean silentUninstall(String pkgName);

    public abstract void switchLcd(int value);

    public abstract void writeEthMac(String address);
}
