/*
 * Exposes a static Java facade over native card-reader libraries: most members are native
 * declarations bound when the class loads, and a handful of Java helpers are built on top of them.
 * Two static initializers run in order, first loading the native libraries and then setting up
 * xlog file logging, before any method can be called. Connections are opened through
 * dc_open_device, dc_open_system or dc_openBluetooth, and each of them reaches native dc_open
 * except the "AOA" path, which keeps a SmartCardReader in a static field until dc_exit_device
 * closes it. The card-reading helpers call natives that return pipe-separated strings, treat a
 * leading "0000" as success, and split the remaining fields into a result string or an IDCard.
 */
package com.alrilor.NDKMethod;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Environment;

import com.android.AlrilorPowerApi;
import com.alrilor.driver.utils.HexDump;
import com.alrilor.entitys.Constants;
import com.alrilor.entitys.IDCard;
import com.alrilor.readcard.SmartCardReader;
import com.alrilor.utils.Common;
import com.alrilor.utils.SerialPortFinder;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * All state in this class is static, so every caller in the process shares one native connection,
 * one optional AOA reader and one power API object. None of these members synchronize, so callers
 * working from several threads have to order open, read and exit calls themselves.
 */
public class BasicOper {
    /**
     * Created by dc_open_system from the caller's context the first time it runs and set back to
     * null by dc_exit_system. It is public, so other code can read it between those two calls.
     */
    public static AlrilorPowerApi mAlrilorApi = null;
    /**
     * Set only for the "AOA" device name. dc_open_device stores it before calling Open, so it
     * stays set even when Open fails. dc_exit_device then closes it instead of calling native
     * dc_exit.
     */
    private static SmartCardReader smartCardReader = null;


    static {


        // Runs when the class is first initialized and before the logging initializer further
        // down, so every native method below is bound before any call can reach it. If a library
        // is missing, System.loadLibrary throws UnsatisfiedLinkError, the class is left
        // uninitialized, and later uses fail with NoClassDefFoundError.
        System.loadLibrary("dcrf32");
        System.loadLibrary("wlt2bmp");
        System.loadLibrary("readcard");
    }

    /**
     * Used only by the two android.util.Log messages in the logging initializer. The other log
     * calls in this class pass literal tags.
     */
    private static final String TAG = "BasicOper";

    public native static String SD_IFD_GetVersion();

    public native static String dc_KeypadOpen(int keypadIndex);

    public native static String dc_KeypadClose(int keypadIndex);

    public native static short dc_KeypadSetKeyValue(int keypadIndex, byte keyValue);

    public native static short dc_KeypadGetKeyValue(int keypadIndex, byte[] keyValue);

    public native static short dc_KeypadExitAndGetInput(int keypadIndex, int maxLength, byte[] outputData, byte[] outputLength);

    public native static short dc_KeypadStartInput(int keypadIndex, int defaultInputMode, int maxLength, int screenRow, byte[] key, int deleteKey, int screenDisplaySign, int screenDisplayXOffset, int screenDisplayYOffset, int fontSize, int keyboardColor, byte[] outputData, byte[] outputLength);

    public native static String dc_KeypadLoadKey(int keypadIndex, int keyMode, int keyAttribute, int keyLength, int keyIndex, String keyValue, int sourceKeyIndex, String checkValue);

    public native static String dc_KeypadAlgorithm(int keypadIndex, int algorithm, int keyType, int keyIndex, int dataLength, String data);

    public native static String dc_KeypadGetKeyType(int keypadIndex, int keyType, int keyIndex);

    public native static String dc_KeypadClearKey(int keypadIndex, int mode, int key);

    public native static String dc_LedControl(int ledState);

    public native static String dc_LedBrightnessControl(int ledIndex, int brightness, int ledState);

    public native static String dc_LedFlickerControl(int ledIndex, int flickerInterval, int onTime, int offTime);

    public native static String dc_LcdDisplayText(Context context, int index, int length, int width, int height, String displayData);

    public native static String dc_LedDisplay(int ledIndex, int ledState, int ledBrightness);

    public native static String dc_LedBrightnessSave(int ledIndex);

    public native static String dc_LedBrightnessRead(int ledIndex);


    public native static String SD_IFD_DrawScreen(String text);

    public native static String SD_IFD_LEDDisplay(int mode, int index, String text, int length);

    public native static String SD_IFD_PlayVoice(int type);

    public native static String SD_IFD_GetEnPIN();

    public native static String SD_IFD_GetPIN();

    public native static String SD_IFD_ReadSerialNumber();

    public native static String SD_IFD_DesCaculate(String data, int keyType);

    public native static String SD_IFD_GetScreenAttribute(int type);

    public native static String SD_IFD_GetPINPro(int type, int length);

    public native static String SD_IFD_GetEnPINPro(int type, int keyID, int length);

    public native static String SD_IFD_Scan2DBarcodeStart(int waitTimes);

    public native static String SD_IFD_Scan2DBarcodeGetData();

    public native static String SD_IFD_Scan2DBarcodeExit();

    public native static String SD_IFD_SelecetDes(int type);

    public native static String SD_IFD_SetKeyLength(int length);

    public native static String SD_IFD_DES(int type, String data);

    public native static String dc_GetBankAccountNumber(int type);

    public native static String SD_IFD_ActWorkKey(int keyType, int keyID);

    public native static String SD_IFD_SetWorkKey(int keyType, int keyID, String data);

    public native static String SD_InstallKey(int keyID, String data);

    public native static String SD_IFD_CreateMac(String data);


    public native static String SD_IFD_Init();

    public native static String SD_IFD_GetEnPINBlock(int type, int keyID, String pan, int length);

    public native static String SD_IFD_SetMainKey(int keyID, String key, String checkValue);

    public native static int dc_setLanguageEnv(int type);

    /**
     * 初始化
     *
     * @return
     */
    public native static int dc_init_name(short port, int bps, String filename);

    public native static int setInitParameter(int timeout, String key, int value);

    /**
     * 退出
     *
     * @return
     */
    public native static int dc_exit();


    /**
     * 获取设备UID
     *
     * @return
     */
    public native static String dc_getuid_i_d();


    /**
     * 获取读卡器版本号
     *
     * @return
     */
    public native static String dc_getver();

    /**
     * Native open shared by the Java openers. dc_open_device passes its arguments through
     * unchanged, dc_open_system passes a null context, and dc_openBluetooth passes a bonded
     * device's hardware address as socketAddress and devType as scmod. Each of them returns the
     * int from this call as is.
     */
    public native static int dc_open(String deviceName, Context context, String socketAddress, int scmod);

    /**
     * 寻找ID读卡器最快波特率
     *
     * @return
     */
    public native static int   dc_find_i_d_speed();

    /**
     * 读取ID身份证卡序号
     *
     * @return 返回
     */
    public native static String dc_get_idsnr();

    public native static String dc_read_idcard_hex();

    /**
     * SAM模块功能控制指令
     */
    public native static String dc_SamAControl(int lcrc, String rcbuf);

    /**
     * 蜂鸣
     *
     * @param xms 单位ms毫秒
     */
    public native static String dc_beep(int xms);


    public native static String dc_pass_key_value(int type);

    public native static String dc_pass_key_value2(int type);

    public native static String dc_check_102();

    public native static String dc_down_102();

    public native static String dc_read_102(int addr, int length);

    public native static String dc_fuse_102();

    public native static String dc_readcount_102(short type);

    public native static String dc_checkpass_102(short type, String pass);

    public native static String dc_changepass_102(short type, String pass);

    public native static String dc_write_102(int addr, int length, String wdata);

    public native static String dc_pro_halt();

    /**
     * 取版本号
     *
     * @return 版本号
     */
    public native static String dc_getSdkver();

    public native static String dc_CitizenCard();

    public native static String dc_pro_resetInt_hex();

    public native static String dc_cardAB();

    public native static String dc_Check_4442();

    public native static String dc_verifypin_4442_hex(String chars);

    public native static String dc_verifypin_4428_hex(String chars);

    public native static String dc_changepin_4428_hex(String chars);

    public native static String dc_changepin_4442_hex(String chars);

    public native static String dc_readpincount_4428();

    public native static String dc_readpincount_4442();

    public native static String dc_Check_4428();

    public native static String dc_readpin_4442_hex();

    public native static String dc_readpin_4428_hex();

    public native static String dc_read_4442_hex(int addr, int length);

    public native static String dc_read_4428_hex(int addr, int length);

    public native static String dc_readprotect_4442_hex(int addr, int length);

    public native static String dc_readprotect_4428_hex(int addr, int length);

    public native static String dc_writeprotect_4442_hex(int addr, int length, String data);

    public native static String dc_writeprotect_4428_hex(int addr, int length, String data);

    public native static String dc_down_4428();

    public native static String dc_down_4442();


    public native static String dc_write_4442_hex(int addr, int length, String data);

    public native static String dc_write_4428_hex(int addr, int length, String data);

    /**
     * dc_readIc calls this with 1 right after dc_config_card(0). It needs a "0000" first field
     * here before it resets the card with dc_pro_resethex.
     */
    public native static String dc_card_n_hex(int mode);


    public native static String dc_gettimehex();

    /**
     * Gate for the contactless branch of dc_readIc. Any first field other than "0000" skips the
     * card session, leaves both responses empty, and also skips dc_reset_close.
     */
    public native static String dc_reset();


    /**
     * dc_readIc passes 0 before its contact session. Only a "0000" status leads on to
     * dc_card_status, and only then does it call dc_cpudown once the session ends.
     */
    public native static String dc_setcpu(int xmode);

    public native static String dc_config_card(int timeout);

    public native static String dc_card_status();

    public native static String dc_cpureset_hex();

    /**
     * Takes an APDU as a hex string. dc_readIc reads the reply as a status field, a "|", and then
     * the response data in hex, and passes that data to findTlvValue.
     */
    public native static String dc_cpuapduresponInt_hex(String chars);

    public native static String dc_cpudown();


    public native static String dc_resetdevice();


    public native static String dc_disp_str(String s);

    public native static String dc_gettime();

    public native static String dc_lcdclrscrn(int mode);

    public native static String dc_dispinfo(int mode, int xpos, String sdata);

    public native static String dc_dispinfoSrc(int mode, int xpos, byte[] sdata);

    public native static String dc_checkprint();

    public native static String dc_getinputkey(int ttime, int rkey, int mode);

    public native static String dc_procommandInt_hex(String chars, int LEN);

    public native static String dc_getfingerdata();

    public native static String dc_card_hex(int Mode);


    public native static String dc_get_systeminfo_hex(String xMode);

    /**
     * 0:灭，1：亮
     *
     * @param on
     */
    public native static String dc_ctlbacklight(boolean on);

    /**
     * @param led_idx
     * @param color
     */
    public native static String dc_ctlled(int led_idx, int color);


    public native static String dc_printcharacter(byte[] wdata);

    public native static void led_control(int index, int status);

    public native static String dc_printstatus();

    public native static String dc_setprint(int fontSize, int engSize, int chSize, int align, int colum, int isApion);

    public native static String dc_playvoice(int type);

    public native static String dc_startreadmag();

    public native static String dc_stopreadmag();

    public native static String dc_readmag();

    public native static String dc_readmagcardall(int length);

    public native static String dc_printenter(int n);

    public native static String dc_printOnedimensional(int n, int x, int y, byte[] n1);

    public native static String dc_printPicture(int x, int y, int width, int height, int x1, byte[] n);

    public native static String dc_readdevsnr();

    public native static String dc_pro_resethex();

    public native static String dc_pro_commandlinkEXT_hex(String x01, int nType, int length_x08_to_x09_total);

    public native static String dc_SetCpuVoltage(int value);

    public native static String dc_RequestMultiCard();

    public native static String dc_SelectAntenna(int value);

    public native static String dc_card_fm11rf005(int voltage);

    public native static String dc_read_fm11rf005(int addr);

    public native static String dc_pro_commandsource_int(String s, int length_x08_to_x09_total);

    /**
     * Contactless counterpart of the APDU call used by dc_readIc. That method always passes 7 as
     * the second argument and reads the reply in the same status|data form.
     */
    public native static String dc_pro_commandhex(String s, int length_x08_to_x09_total);


    public native static String dc_read_hex(int addr);

    public native static String dc_write_hex(int addr, String wdata);

    public native static String dc_settime_hex(String setTime);

    public native static String dc_get_securityinfo_hex(int type, int form, String password);

    public native static String dc_tripledes_hex(String srcdata, int model, String turntoPara);

    public native static String dc_changeb3_hex(int para1, String turntoPara1, byte para2, byte para3, byte para4, byte para5, byte para6, String turntoPara2);

    public native static String dc_cpuapduInt_hex(String srcdata);

    public native static String dc_cpuapdusourceEXT_hex(String srcdata);

    public native static String dc_FeliCaReset_hex();

    public native static String dc_FeliCaApdu_hex(String srcdata);

    public native static String dc_TransmitApdu(int para1, String turntoPara);

    public native static String dc_request_b_hex(byte b, byte c);

    public native static String dc_SetKbKeyID(int para1);

    public native static String dc_InstallKbKey(int para1, int para2, String turntoPara);

    public native static String dc_auth_ulc_hex(String srcdata);

    public native static String dc_changekey_ulc_hex(String data);

    public native static String dc_select_uid_hex(String data);

    public native static String dc_reset_to_ready_hex(String uid);

    public native static String dc_writedevsnr(String srcdata);

    public native static String dc_card_exist();

    public native static String dc_lock_block_hex(int iBlock, String perm);

    public native static String dc_write_dsfid_hex(int type, String dsfid);

    public native static String dc_lock_dsfid_hex(int type, String dsfid);

    public native static String dc_write_afi_hex(int type, String afiValue);

    public native static String dc_lock_afi_hex(int type, String afiValue);

    public native static String dc_Scan2DBarcodeStart(int waitTimes);

    public native static String  dc_Scan2DBarcodeGetData();

    public native static String  dc_Scan2DBarcodeExit();

    public native static short  dc_GetDeviceBuiltInfo( int index,byte[] status, int[] result);

    public native static void dc_config_port_init_timeout(int port, int ms_timeout);

    public native static String dc_fingerprint_io_control_hex(int type, String contro);

    public native static String dc_des_hex(String des, int type, String turn);



    /**********************************************************************************************
     * 日志部分
     ***********************************************************************************************/
    private static Xlog xlog;

    static {
        // findTlvValue's companion setup: this is the log directory on shared external storage,
        // given to appenderOpen as its log directory. cachePath from Common is given as the cache
        // directory.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/marssample/log";
        String cachePath = Common.getCacheDir();
        Xlog.isUseMars(true);
        xlog = new Xlog();
        // Routes every com.tencent.mars.xlog.Log call in the process through this Xlog instance.
        // The android.util.Log calls in this class bypass it and reach only logcat.
        Log.setLogImp(xlog);
        // 172800 is 2 × 24 × 3600, which is two days when counted in seconds. 3145728 on the next
        // line is 3 × 1024 × 1024 bytes, so each log file is capped at 3 MiB.
        Xlog.setMaxAliveTime(172800);
        Xlog.setMaxFileSize(3145728);
        // Common.isDebug only decides whether log lines are also echoed to the console. Both
        // branches open the appender with level 1 and mode 0, which in xlog's constants are debug
        // level and asynchronous mode, with the same directories and the "dcXlog" file prefix.
        if (Common.isDebug()) {
            android.util.Log.d(TAG, "dcOpen: context is null,debug is true");
            Xlog.setConsoleLogOpen(true);


            Xlog.appenderOpen(1, 0, cachePath, filePath, "dcXlog", 0, "572d1e2710ae5fbca54c76a382fdd44050b3a675cb2bf39feebe85ef63d947aff0fa4943f1112e8b6af34bebebbaefa1a0aae055d9259b89a1858f7cc9af9df1");
        } else {

            android.util.Log.d(TAG, "dcOpen: context is null,debug is false");
            Xlog.setConsoleLogOpen(false);
            Xlog.appenderOpen(1, 0, cachePath, filePath, "dcXlog", 0, "572d1e2710ae5fbca54c76a382fdd44050b3a675cb2bf39feebe85ef63d947aff0fa4943f1112e8b6af34bebebbaefa1a0aae055d9259b89a1858f7cc9af9df1");
        }
    }

    /**
     * Passes isSync straight to appenderFlush, which picks a synchronous or asynchronous flush of
     * buffered log lines. The null check only matters if the logging initializer did not assign
     * xlog.
     */
    public static void flushLog(boolean isSync) {
        if (xlog != null) {
            xlog.appenderFlush(isSync);
        }
    }

    /**
     * Turns off the console echo that the debug branch of the initializer enabled. The file
     * appender keeps writing.
     */
    public static void closeConsoleLog() {
        Xlog.setConsoleLogOpen(false);
    }


    /**
     * 为所有已连接的支持设备申请USB权限
     *
     * @param ctx
     * @return 0成功，-2未找到设备，-1其它失败
     */
    public static int dc_AUSB_ReqPermission(Context ctx) {

        // If the service lookup yields no UsbManager, the method skips the device scan and returns
        // -1.
        UsbManager usbManager = (UsbManager) ctx.getSystemService(Context.USB_SERVICE);
        PendingIntent permissionIntent=null;
        // From API 31 a PendingIntent must declare its mutability, and FLAG_MUTABLE (which lets the
        // system add the device and grant extras) does not exist on older levels, hence the split. Both overloads use request code 0 and the same
        // action, so they share one broadcast slot.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Pinning the intent to this app's own package keeps the mutable PendingIntent
            // explicit, which newer Android levels require before they accept a mutable intent.
            permissionIntent = PendingIntent.getBroadcast(ctx, 0, new Intent("com.alrilor.usb").setPackage(ctx.getPackageName()), PendingIntent.FLAG_MUTABLE);
        }  else {
            permissionIntent = PendingIntent.getBroadcast(ctx, 0, new Intent("com.alrilor.usb"), 0);

        }

        // Collects every attached device that matches the table, so one call can post a request
        // for each supported reader at once.
        List<UsbDevice> result = new ArrayList<>();

        if (usbManager != null && permissionIntent != null) {
            // getDeviceList is keyed by device path. The order in which its values come back is
            // not defined, but this loop visits all of them, so the order does not change which
            // devices end up in result.
            for (UsbDevice usbDevice : usbManager.getDeviceList().values()) {

                // 支持的读卡器 VID/PID
                if (usbDevice.getVendorId() == 9595 && usbDevice.getProductId() == 40981 ||
                        usbDevice.getVendorId() == 9595 && usbDevice.getProductId() == 12305 ||
                        usbDevice.getVendorId() == 9595 && usbDevice.getProductId() == 12306 ||
                        usbDevice.getVendorId() == 9595 && usbDevice.getProductId() == 12304 ||
                        usbDevice.getVendorId() == 9595 && usbDevice.getProductId() == 40961 ||
                        usbDevice.getVendorId() == 9595 && usbDevice.getProductId() == 40963 ||
                        usbDevice.getVendorId() == 1137 && usbDevice.getProductId() == 28674 ||
                        usbDevice.getVendorId() == 1137 && usbDevice.getProductId() == 28675 ||
                        usbDevice.getVendorId() == 1137 && usbDevice.getProductId() == 41234 ||
                        usbDevice.getVendorId() == 1137 && usbDevice.getProductId() == 41299 ||
                        usbDevice.getVendorId() == 1137 && usbDevice.getProductId() == 41267 ||
                        usbDevice.getVendorId() == 9595 && usbDevice.getProductId() == 12337 ||
                        usbDevice.getVendorId() == 1137 && usbDevice.getProductId() == 41253 ||
                        usbDevice.getVendorId() == 9595 && usbDevice.getProductId() == 12320) {
                    result.add(usbDevice);

                }
            }


            // Returns 0 once requests have been sent, not once permission is granted. The answer
            // arrives later as a broadcast with action "com.alrilor.usb". Devices that already have
            // permission are skipped, so 0 is also returned when nothing had to be asked.
            if (result.size() > 0) {
                for (UsbDevice device : result) {
                    if (!usbManager.hasPermission(device)) {
                        usbManager.requestPermission(device, permissionIntent);
                    }
                }
                return 0;
            } else {
                // -2 here means no attached device matched the table, even when other USB devices
                // are connected.
                return -2;
            }
        }

        // Reached when there is no UsbManager. getBroadcast returns null only with FLAG_NO_CREATE,
        // which neither branch uses, so permissionIntent is not the cause here.
        return -1;
    }

    /**
     * 为第一个已连接的支持设备申请USB权限
     */
    public static int dc_AUSB_ReqPermission(Context ctx, String name) {

        UsbManager usbManager = (UsbManager) ctx.getSystemService(Context.USB_SERVICE);
        PendingIntent permissionIntent=null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionIntent = PendingIntent.getBroadcast(ctx, 0, new Intent("com.alrilor.usb").setPackage(ctx.getPackageName()), PendingIntent.FLAG_MUTABLE);
        }  else {
            permissionIntent = PendingIntent.getBroadcast(ctx, 0, new Intent("com.alrilor.usb"), 0);

        }

        if (usbManager != null && permissionIntent != null) {
            UsbDevice device = null;
            for (UsbDevice usbDevice : usbManager.getDeviceList().values()) {

                // Uses the same fourteen VID/PID pairs as the overload above. A reader added to
                // one table has to be added to the other too, or the two methods will accept
                // different devices.
                if (usbDevice.getVendorId() == 9595 && usbDevice.getProductId() == 40981 ||
                        usbDevice.getVendorId() == 9595 && usbDevice.getProductId() == 12305 ||
                        usbDevice.getVendorId() == 9595 && usbDevice.getProductId() == 12306 ||
                        usbDevice.getVendorId() == 9595 && usbDevice.getProductId() == 12304 ||
                        usbDevice.getVendorId() == 9595 && usbDevice.getProductId() == 40961 ||
                        usbDevice.getVendorId() == 9595 && usbDevice.getProductId() == 40963 ||
                        usbDevice.getVendorId() == 1137 && usbDevice.getProductId() == 28674 ||
                        usbDevice.getVendorId() == 1137 && usbDevice.getProductId() == 28675 ||
                        usbDevice.getVendorId() == 1137 && usbDevice.getProductId() == 41234 ||
                        usbDevice.getVendorId() == 1137 && usbDevice.getProductId() == 41299 ||
                        usbDevice.getVendorId() == 1137 && usbDevice.getProductId() == 41267 ||
                        usbDevice.getVendorId() == 9595 && usbDevice.getProductId() == 12337 ||
                        usbDevice.getVendorId() == 1137 && usbDevice.getProductId() == 41253 ||
                        usbDevice.getVendorId() == 9595 && usbDevice.getProductId() == 12320) {
                    device = usbDevice;
                    // Stops at the first match. The map's iteration order decides which reader is
                    // picked when several supported readers are attached, and the others get no
                    // request.
                    break;
                }
            }

            if (device == null) {
                return -2;
            }
            if (!usbManager.hasPermission(device)) {
                usbManager.requestPermission(device, permissionIntent);
            }
            // Returns 0 both after posting a request and when the chosen device already had
            // permission. The grant itself arrives later as a "com.alrilor.usb" broadcast.
            return 0;
        }

        return -1;
    }

    public static int dc_open_device(String deviceName, Context context, String socketAddress, int scmod) {
        // deviceName must not be null, because equals is called on it and a null name throws
        // NullPointerException. Only the exact, case-sensitive "AOA" takes the Java reader path;
        // every other name goes to native dc_open.
        if (deviceName.equals("AOA")) {
            smartCardReader = new SmartCardReader();
            // The reader is already stored before Open runs. If Open fails, dc_exit_device will
            // still call Close on it rather than native dc_exit.
            return smartCardReader.Open(context);
        }
        return dc_open(deviceName, context, socketAddress, scmod);
    }

    public static String[] dc_getSerialPortPaths() {
        // Builds a new finder on every call, so the list reflects the device paths present at that
        // moment.
        return new SerialPortFinder().getAllDevicesPath();
    }

    public static int dc_exit_device() {
        // Copies the field to a local before testing it. The AOA reader is closed and cleared
        // exactly once, and the native dc_exit is not called in that case.
        SmartCardReader reader = smartCardReader;
        if (reader != null) {
            int ret = reader.Close();
            smartCardReader = null;
            return ret;
        }
        return dc_exit();
    }

    /**
     * The AlrilorPowerApi is built only on the first call and reused afterwards. Native dc_open is
     * always handed a null context here, whatever context the caller passed.
     */
    public static int dc_open_system(String deviceName, Context context, String socketAddress, int scmod) {
        if (mAlrilorApi == null) {
            mAlrilorApi = new AlrilorPowerApi(context);
        }
        return dc_open(deviceName, null, socketAddress, scmod);
    }

    /**
     * Clears the power API first, then exits the native connection. The next dc_open_system builds
     * a fresh AlrilorPowerApi.
     */
    public static int dc_exit_system() {
        mAlrilorApi = null;
        return dc_exit();
    }


    /**
     * 按名称查找已配对的蓝牙设备并打开
     *
     * @return -1无蓝牙适配器，-2未找到设备，-3无已配对设备
     */
    public static int dc_openBluetooth(String devName, Context context, String devNum, int devType) {
        // getDefaultAdapter returns null on hardware without Bluetooth, which gives -1 before any
        // device lookup.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return -1;
        }
        Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
        if (bondedDevices.size() > 0) {
            for (BluetoothDevice device : bondedDevices) {
                // Matching is done against the paired device's display name, compared with devNum
                // and not with devName. The first bonded device with that exact name wins. Its
                // address becomes socketAddress, devName is passed as the native device name, and
                // devType as scmod.
                if (device.getName() != null && device.getName().equals(devNum)) {
                    return dc_open(devName, context, device.getAddress(), devType);
                }
            }
            // -2 is returned when at least one device is paired but none carries the name in
            // devNum. -3 below is returned only when the bonded set is empty.
            return -2;
        }
        return -3;
    }

    /**
     * 读取银行卡卡号(5A)及二磁道等效数据(57)
     *
     * @param type 0接触式，1非接触式
     * @return 卡号结果|二磁道等效数据
     */
    public static String dc_readIc(int type) {
        // Starts empty, so when tag 57 is missing or its reply fails, the trailing field of the
        // result is just empty.
        String track2Data = "";
        String track2Response;
        String panResponse;
        if (type == 0) {
            // Contact path. dc_card_status and dc_cpureset_hex are tried only after dc_setcpu(0)
            // succeeds, and the && means the reset is skipped when the status check fails.
            if (dc_setcpu(0).split("\\|")[0].equals("0000")) {
                if (dc_card_status().split("\\|")[0].equals("0000") && dc_cpureset_hex().split("\\|")[0].equals("0000")) {
                    // The replies to these first three commands are discarded. Only the last two
                    // replies are kept, and they are the ones searched for tags 57 and 5A.
                    dc_cpuapduresponInt_hex(Constants.SELECTPSEAPDU);
                    dc_cpuapduresponInt_hex(Constants.SELECTAPPAPDU);
                    dc_cpuapduresponInt_hex(Constants.SELECTGOP);
                    track2Response = dc_cpuapduresponInt_hex(Constants.SELECTAPPDATAAPDU);
                    panResponse = dc_cpuapduresponInt_hex(Constants.SELECTSECONDFILES);
                } else {
                    track2Response = "";
                    panResponse = "";
                }
                // Runs whenever dc_setcpu succeeded, including when the status or reset step
                // failed, so the contact session is always powered down after a successful select.
                dc_cpudown();
            } else {
                track2Response = "";
                panResponse = "";
            }
        } else if (type == 1 && dc_reset().split("\\|")[0].equals("0000")) {
            // The card type only feeds the log lines below. A code missing from this chain is
            // logged as nothing more than its raw value, and the commands that follow are the same
            // for every type.
            String[] cardType = dc_RfGetCardType().split("\\|");
            if (cardType[0].equals("0000")) {
                android.util.Log.d("dc_RfGetCardType", "success card type = " + cardType[1]);
                if (cardType[1].equals("00")) {
                    android.util.Log.d("dc_RfGetCardType", "\u65e0\u5361");
                } else if (cardType[1].equals("11")) {
                    android.util.Log.d("dc_RfGetCardType", "Type A CPU Card");
                } else if (cardType[1].equals("13")) {
                    android.util.Log.d("dc_RfGetCardType", "Type A Mifare S50");
                } else if (cardType[1].equals("14")) {
                    android.util.Log.d("dc_RfGetCardType", "Type A Mifare S70");
                } else if (cardType[1].equals("15")) {
                    android.util.Log.d("dc_RfGetCardType", "Type A Mifare Ultralight");
                } else if (cardType[1].equals("21")) {
                    android.util.Log.d("dc_RfGetCardType", "Type B CPU Card");
                } else if (cardType[1].equals("22")) {
                    android.util.Log.d("dc_RfGetCardType", "Type B \u5b58\u50a8\u5361");
                }
            } else {
                android.util.Log.d("dc_RfGetCardType", "error code = " + cardType[0] + " error msg = " + cardType[1]);
            }
            // Configures the card with 0 before dc_card_n_hex(1). Both this step and the reset
            // that follows must report "0000" before any command is sent.
            dc_config_card(0);
            if (dc_card_n_hex(1).split("\\|")[0].equals("0000") && dc_pro_resethex().split("\\|")[0].equals("0000")) {
                // As on the contact path, the replies to the first three commands are ignored.
                // Only the last two are parsed.
                dc_pro_commandhex("0020000106313233343536", 7);
                dc_pro_commandhex(Constants.SELECTAPPAPDU, 7);
                dc_pro_commandhex(Constants.SELECTGOP, 7);
                track2Response = dc_pro_commandhex(Constants.SELECTAPPDATAAPDU, 7);
                panResponse = dc_pro_commandhex(Constants.SELECTSECONDFILES, 7);
            } else {
                track2Response = "";
                panResponse = "";
            }
            // Called after every contactless attempt in which dc_reset succeeded, whether or not
            // dc_card_n_hex and dc_pro_resethex succeeded.
            dc_reset_close();
        } else {
            track2Response = "";
            panResponse = "";
        }

        // TLV: 一字节十六进制长度后跟数据
        if (track2Response.split("\\|")[0].equals("0000")) {
            // Walks the TLV objects in the data field and takes the value of tag 57. The length
            // byte counts bytes, which is doubled to count hex characters.
            String[] fields = track2Response.split("\\|", -1);
            // split with -1 keeps trailing empty fields. The length test covers a bare "0000"
            // reply with no data field, which leaves track2Data empty.
            String value = fields.length > 1 ? findTlvValue(fields[1], "57") : null;
            if (value != null) {
                track2Data = value;
            }
        }
        String panResult;
        String panValue = null;
        // An empty response splits to a single empty string, which fails this check, so panValue
        // stays null and the status becomes "0001".
        if (panResponse.split("\\|")[0].equals("0000")) {
            String[] fields = panResponse.split("\\|", -1);
            // Same TLV walk as track 2, looking for tag 5A. Only this field decides the overall
            // status.
            panValue = fields.length > 1 ? findTlvValue(fields[1], "5A") : null;
        }
        if (panValue != null) {
            panResult = "0000|" + panValue;
        } else {
            panResult = "0001|";
        }
        // The result always has three fields. For example, a PAN of 1234 with track 2 ABCD gives
        // "0000|1234|ABCD", and no PAN with the same track 2 gives "0001||ABCD".
        return panResult + "|" + track2Data;
    }

    /**
     * Searches a hex string of BER-TLV objects depth-first and returns the hex value of the first
     * object whose tag matches, compared case-insensitively. For example, for tag 5A and
     * "70065A0212345700": tag 70 with length 6 is constructed, so the walk steps into it instead
     * of skipping it. Tag 5A with length 2 then matches, and the method returns "1234". Returns
     * null when the tag is absent or the data is malformed.
     */
    private static String findTlvValue(String hex, String tag) {
        try {
            int i = 0;
            // A new object needs at least four hex characters, a one-byte tag and a one-byte
            // length. Shorter leftovers end the walk with null.
            while (i + 4 <= hex.length()) {
                int tagStart = i;
                int first = Integer.parseInt(hex.substring(i, i + 2), 16);
                i += 2;
                // If the low five bits of the first tag byte are all set, the tag continues. Every
                // following byte with bit 0x80 set is consumed, plus one final byte. For example,
                // "9F26" is read as a two-byte tag, because 0x26 has bit 0x80 clear.
                if ((first & 0x1F) == 0x1F) {
                    while (i + 2 <= hex.length() && (Integer.parseInt(hex.substring(i, i + 2), 16) & 0x80) != 0) {
                        i += 2;
                    }
                    i += 2;
                }
                // The tag ended exactly at the end of the string, so there is no length byte left
                // to read.
                if (i + 2 > hex.length()) {
                    return null;
                }
                String currentTag = hex.substring(tagStart, i);
                int len = Integer.parseInt(hex.substring(i, i + 2), 16);
                i += 2;
                // A long-form length: the low seven bits give how many bytes follow. For example,
                // 0x81 means one more byte, which is two hex characters. The value 0x80 itself is
                // not treated as long form here and is read as a length of 128.
                if (len > 0x80) {
                    int n = (len & 0x7F) * 2;
                    if (i + n > hex.length()) {
                        return null;
                    }
                    len = Integer.parseInt(hex.substring(i, i + n), 16);
                    i += n;
                }
                // Rejects a declared value that runs past the end of the string. The length is
                // counted in bytes, so it is doubled before it is compared with a hex-character
                // position.
                if (len < 0 || i + len * 2 > hex.length()) {
                    return null;
                }
                if (currentTag.equalsIgnoreCase(tag)) {
                    return hex.substring(i, i + len * 2);
                }
                // Bit 0x20 of the first tag byte marks a constructed object. Its value is not
                // skipped, so the next pass reads its first child. Primitive values are stepped
                // over whole.
                if ((first & 0x20) == 0) {
                    i += len * 2;
                }
            }
        } catch (NumberFormatException e) {
            // Non-hex characters, or a long-form length too large for an int, land here and give
            // null instead of an exception.
            return null;
        }
        return null;
    }

    public static IDCard dc_SamAReadCardInfo(int mode) {
        String returnResult = dc_SamAReadCardInfoString(mode);
        android.util.Log.i("dc_SamAReadCardInfo", returnResult);

        // Any reply that does not start with "0000" gives null. The raw string is logged above in
        // both cases.
        if (returnResult.startsWith("0000")) {
            // The -1 limit keeps trailing empty fields, so a reply that ends in an empty photo,
            // fingerprint or extra field still has an entry at that index.
            String[] sdata = returnResult.split("\\|", -1);
            IDCard idCard = new IDCard();

            // Mode 2 returns only the extra data in field 1 and sets no type. Other modes read
            // field 1 as the card type.
            if (mode != 2) {

                // Type "0" expects fields 2 to 10 as text, 11 as photo hex, 12 as fingerprint hex,
                // and, in mode 3 only, 13 as extra data. A successful reply with fewer fields
                // throws ArrayIndexOutOfBoundsException.
                if (sdata[1].equals("0")) {
                    idCard.setType(0);
                    idCard.setName(sdata[2]);
                    idCard.setSex(sdata[3]);
                    idCard.setNation(sdata[4]);
                    idCard.setBirthday(sdata[5]);
                    idCard.setAddress(sdata[6]);
                    idCard.setId(sdata[7]);
                    idCard.setOffice(sdata[8]);
                    idCard.setStartTime(sdata[9]);
                    idCard.setEndTime(sdata[10]);

                    // The photo is kept twice, as the hex string and as bytes decoded by HexDump.
                    // Code that changes one format should keep the other in step.
                    idCard.setPhotoDataHexStr(sdata[11]);
                    idCard.setPhotoData(HexDump.hexStringToByteArray(sdata[11]));
                    idCard.setFingerprintData(HexDump.hexStringToByteArray(sdata[12]));
                    if (mode == 3) {
                        idCard.setExtraData(sdata[13]);
                    }

                } else if (sdata[1].equals("1")) {

                    // Type "1" shifts the layout: twelve text fields at 2 to 13, photo at 14,
                    // fingerprint at 15, and extra data at 16 when the mode is 3.
                    idCard.setType(1);
                    idCard.setForeign_name(sdata[2]);
                    idCard.setForeign_sex(sdata[3]);
                    idCard.setForeign_id(sdata[4]);
                    idCard.setForeign_citizenship(sdata[5]);
                    idCard.setForeign_chinese_name(sdata[6]);
                    idCard.setForeign_expire_start_day(sdata[7]);
                    idCard.setForeign_expire_end_day(sdata[8]);
                    idCard.setForeign_birth_day(sdata[9]);
                    idCard.setForeign_version_number(sdata[10]);
                    idCard.setForeign_department_code(sdata[11]);
                    idCard.setForeign_type_sign(sdata[12]);
                    idCard.setForeign_reserved(sdata[13]);

                    idCard.setPhotoDataHexStr(sdata[14]);
                    idCard.setPhotoData(HexDump.hexStringToByteArray(sdata[14]));
                    idCard.setFingerprintData(HexDump.hexStringToByteArray(sdata[15]));
                    if (mode == 3) {
                        idCard.setExtraData(sdata[16]);
                    }

                } else if (sdata[1].equals("2")) {
                    // Type "2" uses ten text fields at 2 to 11, photo at 12, fingerprint at 13,
                    // and extra data at 14 when the mode is 3.
                    idCard.setType(2);

                    idCard.setHongkong_macao_taiwan_nameStr(sdata[2]);
                    idCard.setHongkong_macao_taiwan_sexStr(sdata[3]);
                    idCard.setHongkong_macao_taiwan_birth_dayStr(sdata[4]);
                    idCard.setHongkong_macao_taiwan_addressStr(sdata[5]);
                    idCard.setHongkong_macao_taiwan_idStr(sdata[6]);
                    idCard.setHongkong_macao_taiwan_officeStr(sdata[7]);
                    idCard.setHongkong_macao_taiwan_expire_start_dayStr(sdata[8]);
                    idCard.setHongkong_macao_taiwan_expire_end_dayStr(sdata[9]);
                    idCard.setHongkong_macao_taiwan_traffic_permit_numStr(sdata[10]);
                    idCard.setHongkong_macao_taiwan_sign_issue_timeStr(sdata[11]);
                    idCard.setPhotoDataHexStr(sdata[12]);
                    idCard.setPhotoData(HexDump.hexStringToByteArray(sdata[12]));
                    idCard.setFingerprintData(HexDump.hexStringToByteArray(sdata[13]));
                    if (mode == 3) {
                        idCard.setExtraData(sdata[14]);
                    }
                } else if (sdata[1].equals("3")) {
                    // Type "3" reads fourteen text fields at 2 to 15, photo at 16 and fingerprint
                    // at 17, and this branch reads no extra field in any mode. A type value
                    // matching no branch returns an IDCard with no fields set.
                    idCard.setType(3);
                    idCard.setForeign_new_nameStr(sdata[2]);
                    // Field 3 is turned into one of two fixed labels: "2" selects the first, and
                    // any other value, including an empty one, selects the second.
                    if (sdata[3].equals("2")) {
                        idCard.setForeign_new_sexStr("\u5973");
                    } else {
                        idCard.setForeign_new_sexStr("\u7537");
                    }
                    idCard.setForeign_new_renewCount(sdata[4]);
                    idCard.setForegin_new_birthDay(sdata[5]);
                    idCard.setForegin_new_englishName(sdata[6]);
                    idCard.setForegin_new_idNumber(sdata[7]);
                    idCard.setForegin_new_reserved(sdata[8]);
                    idCard.setForegin_new_expireStartDay(sdata[9]);
                    idCard.setForegin_new_expireEndDay(sdata[10]);
                    idCard.setForegin_new_englishNameEx(sdata[11]);
                    idCard.setForegin_new_citizenship(sdata[12]);
                    idCard.setForgin_new_typeSign(sdata[13]);
                    idCard.setForgin_new_prevRelatedInfo(sdata[14]);
                    idCard.setForgin_new_oldIdNumber(sdata[15]);
                    idCard.setPhotoDataHexStr(sdata[16]);
                    idCard.setPhotoData(HexDump.hexStringToByteArray(sdata[16]));
                    idCard.setFingerprintData(HexDump.hexStringToByteArray(sdata[17]));
                }
            } else {
                idCard.setExtraData(sdata[1]);
            }
            return idCard;
        } else {
            return null;
        }
    }

    /**
     * Reads the raw identity string in a fixed layout with no type field: text in fields 1 to 9
     * and photo hex in field 10. No type or fingerprint is set on the result.
     */
    public static IDCard dc_get_i_d_raw_info() {
        String returnResult = dc_get_i_d_raw_string();
        if (returnResult.startsWith("0000")) {
            // With the -1 limit, a reply ending in an empty photo field still has index 10. A
            // shorter reply throws ArrayIndexOutOfBoundsException.
            String[] sdata = returnResult.split("\\|", -1);
            IDCard idCard = new IDCard();
            idCard.setName(sdata[1]);
            idCard.setSex(sdata[2]);
            idCard.setNation(sdata[3]);
            idCard.setBirthday(sdata[4]);
            idCard.setAddress(sdata[5]);
            idCard.setId(sdata[6]);
            idCard.setOffice(sdata[7]);
            idCard.setStartTime(sdata[8]);
            idCard.setEndTime(sdata[9]);
            idCard.setPhotoData(HexDump.hexStringToByteArray(sdata[10]));
            idCard.setPhotoDataHexStr(sdata[10]);
            return idCard;
        }
        return null;
    }

    /**
     * The Java overload passes 2 as the native first argument and its own mode as the native
     * second argument, then parses the reply the same way as dc_SamAReadCardInfo.
     */
    public static IDCard dc_IdCardReadCardInfo(int mode) {
        String returnResult = dc_IdCardReadCardInfo(2, mode);
        android.util.Log.i("dc_IdCardReadCardInfo", returnResult);

        if (returnResult.startsWith("0000")) {
            String[] sdata = returnResult.split("\\|", -1);
            IDCard idCard = new IDCard();

            // Follows the same field layout as dc_SamAReadCardInfo for types "0", "1" and "2",
            // including the mode 2 and mode 3 handling. There is no type "3" branch, so a type 3
            // reply comes back with no fields set.
            if (mode != 2) {

                if (sdata[1].equals("0")) {
                    idCard.setType(0);
                    idCard.setName(sdata[2]);
                    idCard.setSex(sdata[3]);
                    idCard.setNation(sdata[4]);
                    idCard.setBirthday(sdata[5]);
                    idCard.setAddress(sdata[6]);
                    idCard.setId(sdata[7]);
                    idCard.setOffice(sdata[8]);
                    idCard.setStartTime(sdata[9]);
                    idCard.setEndTime(sdata[10]);

                    idCard.setPhotoDataHexStr(sdata[11]);
                    idCard.setPhotoData(HexDump.hexStringToByteArray(sdata[11]));
                    idCard.setFingerprintData(HexDump.hexStringToByteArray(sdata[12]));
                    if (mode == 3) {
                        idCard.setExtraData(sdata[13]);
                    }

                } else if (sdata[1].equals("1")) {

                    idCard.setType(1);
                    idCard.setForeign_name(sdata[2]);
                    idCard.setForeign_sex(sdata[3]);
                    idCard.setForeign_id(sdata[4]);
                    idCard.setForeign_citizenship(sdata[5]);
                    idCard.setForeign_chinese_name(sdata[6]);
                    idCard.setForeign_expire_start_day(sdata[7]);
                    idCard.setForeign_expire_end_day(sdata[8]);
                    idCard.setForeign_birth_day(sdata[9]);
                    idCard.setForeign_version_number(sdata[10]);
                    idCard.setForeign_department_code(sdata[11]);
                    idCard.setForeign_type_sign(sdata[12]);
                    idCard.setForeign_reserved(sdata[13]);

                    idCard.setPhotoDataHexStr(sdata[14]);
                    idCard.setPhotoData(HexDump.hexStringToByteArray(sdata[14]));
                    idCard.setFingerprintData(HexDump.hexStringToByteArray(sdata[15]));
                    if (mode == 3) {
                        idCard.setExtraData(sdata[16]);
                    }

                } else if (sdata[1].equals("2")) {
                    idCard.setType(2);

                    idCard.setHongkong_macao_taiwan_nameStr(sdata[2]);
                    idCard.setHongkong_macao_taiwan_sexStr(sdata[3]);
                    idCard.setHongkong_macao_taiwan_birth_dayStr(sdata[4]);
                    idCard.setHongkong_macao_taiwan_addressStr(sdata[5]);
                    idCard.setHongkong_macao_taiwan_idStr(sdata[6]);
                    idCard.setHongkong_macao_taiwan_officeStr(sdata[7]);
                    idCard.setHongkong_macao_taiwan_expire_start_dayStr(sdata[8]);
                    idCard.setHongkong_macao_taiwan_expire_end_dayStr(sdata[9]);
                    idCard.setHongkong_macao_taiwan_traffic_permit_numStr(sdata[10]);
                    idCard.setHongkong_macao_taiwan_sign_issue_timeStr(sdata[11]);
                    idCard.setPhotoDataHexStr(sdata[12]);
                    idCard.setPhotoData(HexDump.hexStringToByteArray(sdata[12]));
                    idCard.setFingerprintData(HexDump.hexStringToByteArray(sdata[13]));
                    if (mode == 3) {
                        idCard.setExtraData(sdata[14]);
                    }
                }
            } else {
                // In mode 2 field 1 is the whole payload, and none of the identity fields are
                // filled in.
                idCard.setExtraData(sdata[1]);
            }
            return idCard;
        } else {
            return null;
        }
    }


    /**
     * Its only caller here, dc_IdCardReadCardInfo(int), passes the constant 2 first and its own
     * mode second. The reply must start with "0000", followed by the pipe-separated fields that
     * caller parses.
     */
    public native static String dc_IdCardReadCardInfo(int mode, int timeout);


    public native static String dc_GetDeviceDebugInfo(int index);

    public native static String dc_ActivateCard(String data);

    public native static String dc_DeviceActivationConfig(byte[] data, int length, String config);

    public native static String dc_ConfigActivationUid(int index, String uid);

    public native static void CreateAndroidContext(Context context);

    public native static void ReleaseAndroidContext();

    public native static String dc_2dot4_command(String command, int timeout);

    public native static String dc_BtDataTransmit(String data);

    public native static String dc_CheckCard();

    public native static String dc_CreatDesData(int keyIndex, int mode, String data);

    public native static String dc_CreatDesDataECB(int keyIndex, int mode, String data);

    public native static String dc_CreatMacDataECB(int keyIndex, int mode, String data);

    public native static String dc_CreatSm4Data(int keyIndex, int mode, String data);

    public native static String dc_CreatSm4DataECB(int keyIndex, int mode, String data);

    public native static String dc_DeviceSelfChecking(String data);

    public native static String dc_DfuAccess();

    public native static String dc_DfuBegin(int type, long totalLength);

    public native static String dc_DfuPocess(int length, byte[] data);

    public native static String dc_FindCard(int timeout);

    public native static String dc_GetBatteryValue();

    public native static String dc_GetChipIdNumber();

    public native static String dc_GetDeviceUid();

    public native static String dc_GetEnPass(int timeout, String pan);

    public native static String dc_GetEnPassAddr(int timeout, String pan, String addr);

    public native static short dc_GetIdCardType(int length, byte[] data);

    public native static String dc_GetInputPass(int timeout);

    public native static String dc_GetIso14443Attribute(int type);

    public native static String dc_GetModuleVersion(int module);

    public native static String dc_Iso15693Communication(String command);

    public native static short dc_LoadDeviceSessionKey(byte[] key, int keyLength, int mode, byte[] result, int[] resultLength);

    public native static String dc_ModuleHeartbeatPacketControl(int module, int state);

    public native static String dc_ModuleOutInControl(int module, String data);

    public native static String dc_ModulePowerControl(int module, int state);

    public native static String dc_MulticardStatus();

    public native static String dc_NotifyMainAppState(int state);

    public native static short dc_ParseOtherInfo(int type, byte[] otherData, byte[] result);

    public native static short dc_ParsePhotoInfo(int type, int photoLength, byte[] photoData, byte[] bmpLength, byte[] bmpData);

    public native static short dc_ParseTextInfo(int type, int textLength, byte[] textData, byte[] name, byte[] sex, byte[] nation, byte[] birthday, byte[] address, byte[] idNumber, byte[] office, byte[] startDate, byte[] endDate, byte[] reserved);

    public native static short dc_ParseTextInfoForForeigner(int type, int textLength, byte[] textData, byte[] englishName, byte[] sex, byte[] idNumber, byte[] citizenship, byte[] chineseName, byte[] startDate, byte[] endDate, byte[] birthday, byte[] versionNumber, byte[] departmentCode, byte[] typeSign, byte[] reserved);

    public native static String dc_ParseTextInfoForForeignerString(String textData);

    public native static short dc_ParseTextInfoForHkMoTw(int type, int textLength, byte[] textData, byte[] name, byte[] sex, byte[] reserved, byte[] birthday, byte[] address, byte[] idNumber, byte[] office, byte[] startDate, byte[] endDate, byte[] passNumber, byte[] issueCount, byte[] reserved2, byte[] typeSign, byte[] reserved3);

    public native static String dc_ParseTextInfoForHkMoTwString(String textData);

    public native static short dc_ParseTextInfoForNewForeigner(int type, int textLength, byte[] textData, byte[] chineseName, byte[] sex, byte[] renewCount, byte[] birthday, byte[] englishName, byte[] idNumber, byte[] reserved, byte[] startDate, byte[] endDate, byte[] englishNameEx, byte[] citizenship, byte[] typeSign, byte[] prevRelatedInfo, byte[] oldIdNumber);

    public native static String dc_ParseTextInfoString(String textData);

    public native static String dc_PassCancel();

    public native static String dc_PassGet();

    public native static String dc_PassIn(int timeout);

    public native static String dc_PinpadCommunication(String command, int timeout);

    public native static String dc_PulseSignalControl(int index, int level, int highTime, int lowTime);

    public native static String dc_ReadRawMagData(int mode, int timeout);

    public native static String dc_RequestPPS(int cid, int dsi, int dri);

    public native static String dc_RequestRATS(int cid, int fsdi);

    public native static String dc_RestDevice();

    public native static String dc_RfCpuResetAtr();

    public native static String dc_RfCrcModeConfig(int txMode, int rxMode);

    /**
     * dc_readIc reads the reply as status|code. On success the two-character code is only logged,
     * and on failure the second field is logged as the error message.
     */
    public native static String dc_RfGetCardType();

    public native static short dc_SamAReadCardInfo(int mode, byte[] textLength, byte[] textData, byte[] photoLength, byte[] photoData, byte[] fingerprintLength, byte[] fingerprintData, byte[] extraLength, byte[] extraData);

    /**
     * Reachable only through dc_SamAReadCardInfo(int), which requires a leading "0000" and then
     * splits the remaining pipe-separated fields by card type.
     */
    private native static String dc_SamAReadCardInfoString(int mode);

    public native static String dc_SamAReadSerialNumber();

    public native static String dc_SelfServiceDeviceCardEject(int mode, int timeout);

    public native static String dc_SelfServiceDeviceCardInject(int mode, int timeout);

    public native static String dc_SelfServiceDeviceCardMove(int position, int timeout);

    public native static String dc_SelfServiceDeviceCardStatus();

    public native static String dc_SelfServiceDeviceCheckCardType();

    public native static String dc_SelfServiceDeviceConfig(int config);

    public native static String dc_SelfServiceDeviceConfigBack(int config);

    public native static String dc_SelfServiceDeviceConfigFront(int config);

    public native static String dc_SelfServiceDeviceConfigPlace(int config);

    public native static String dc_SelfServiceDeviceReset();

    public native static String dc_SelfServiceDeviceSensorStatus();

    private native static String dc_SetDeviceUid(String uid);

    public native static String dc_SetTamperSense(int type, int level, String data);

    public native static String dc_SetUsbMode(int mode);

    public native static String dc_TtsVoiceConfig(int volume, int speed);

    public native static String dc_TtsVoicePlay(int type, byte[] text);

    public native static String dc_WakeDevice();

    public native static String dc_WordStockBegin(int type, long totalLength);

    public native static String dc_WordStockPocess(int type, int length, long offset, byte[] data);

    public native static short dc_WriteDeviceNumber(int index, byte[] number, int length);

    public native static String dc_anticoll(int mode);

    public native static String dc_anticoll2(int mode);

    public native static String dc_attrib(String pupi, int cid);

    public native static String dc_authentication(int mode, int sector);

    public native static String dc_authentication_pass(int mode, int sector, String password);

    public native static String dc_card_b_hex();

    public native static String dc_card_double_hex(int mode);

    public native static String dc_cpuapdu_hex(String srcdata);

    public native static String dc_cpy_cpuapduInt(String srcdata);

    public native static String dc_cpy_cpuapduInt_hex(String srcdata);

    public native static String dc_decrement(int addr, int value);

    public native static String dc_decrement_ml(int value);

    /**
     * Source for dc_get_i_d_raw_info, which expects "0000" followed by nine text fields and one
     * photo hex field.
     */
    public native static String dc_get_i_d_raw_string();

    public native static String dc_halt();

    public native static String dc_increment(int addr, int value);

    public native static String dc_initval(int addr, int value);

    public native static String dc_initval_ml(int value);

    public native static String dc_inventory_hex(int flags, int afi);

    public native static String dc_load_key_hex(int mode, int sector, String key);

    public native static String dc_lock_afi(int flags, int afi, String uid);

    public native static String dc_lock_block(int flags, int block, String uid);

    public native static String dc_lock_dsfid(int flags, int dsfid, String uid);

    public native static String dc_play_voice(int type);

    public native static String dc_readblock_hex(int flags, int block, String uid);

    public native static String dc_readval(int addr);

    public native static String dc_readval_ml();

    public native static String dc_request(int mode);

    /**
     * Closes the contactless session in dc_readIc. It runs after every contactless attempt that
     * got past dc_reset.
     */
    public native static String dc_reset_close();

    public native static String dc_restore(int addr);

    public native static String dc_select(String snr);

    public native static String dc_select2(String snr);

    public native static String dc_setcpupara(int cardType, int cpuPro, int cpuEtu);

    public native static String dc_srd_eeprom_hex(int offset, int length);

    public native static String dc_stay_quiet_hex(String uid);

    public native static String dc_swr_eeprom_hex(int offset, String data);

    public native static String dc_transfer(int addr);

    public native static String dc_typeab_card_status();

    public native static int dc_wlt2bmp(byte[] wltData, byte[] bmpData);

    public native static String dc_write_afi(int flags, int afi, String uid);

    public native static String dc_write_dsfid(int flags, int dsfid, String uid);

    public native static String dc_writeblock(int flags, int startBlock, int blockNumber, String uid, String data);

    public native static String dc_writeblock_hex(int flags, int block, String uid, String data);


}
