/*
 * Loads the native "auth" library and runs license checks chosen by loginType. Type 1 initializes
 * a DcRsLicense built from devId with init type 2, then calls the native checkAppId. Type 0 calls
 * only checkSN. Type 2 does both, calling checkSN before checkAppId. The license callback stores
 * its handle in the static mHandle, which getHandle returns. Any other type returns -1 without
 * doing anything.
 */
package com.alrilor.NDKMethod;

import android.content.Context;

import com.alrilor.dc_licensesdk.RsLicense.DcRsLicense;
import com.alrilor.dc_licensesdk.RsLicense.LicenseVerifyConfig;
import com.alrilor.dc_licensesdk.viewmodel.IRsLicenseCallback;

public class AuthOper {
    /**
     * Holds -1 until a license callback sets it; getHandle returns whatever value it has at the
     * time.
     */
    private static long mHandle = -1;
    static {
        // Runs when the class loads, so the library is present before checkAppId or checkSN can be
        // called.
        System.loadLibrary("auth");
    }

    private AuthOper(){
        // Blocks construction, including by reflection; every member is static.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 加密狗初始化
     * @param loginType
     * @param context
     * @param devId
     * @return
     */
    public static int init(int loginType, Context context, String devId){
        //如果是钥匙
        if (loginType ==1){
            LicenseVerifyConfig build = new LicenseVerifyConfig.Builder()
                    .setAppId(devId)
                    .setInitType(2)
                    .build();
            //加密锁初始化
            DcRsLicense instance = DcRsLicense.getInstance(context.getApplicationContext(), build);
            instance.init(new IRsLicenseCallback() {
                @Override
                public void onLicenseCallBack(long l) {
                    mHandle = l;
                }
            });
            // Both native checks return void, so the 0 below is returned whatever they find.
            checkAppId(true);
            return 0;
        }else if (loginType ==0){
            checkSN(true);
            return 0;
        }else if (loginType ==2){
            LicenseVerifyConfig build = new LicenseVerifyConfig.Builder()
                    .setAppId(devId)
                    .setInitType(2)
                    .build();
            //加密锁初始化
            DcRsLicense instance = DcRsLicense.getInstance(context.getApplicationContext(), build);
            instance.init(new IRsLicenseCallback() {
                @Override
                public void onLicenseCallBack(long l) {
                    mHandle = l;
                }
            });
            checkSN(true);
            checkAppId(true);
            return 0;
        }
        // Any loginType other than 0, 1 or 2 ends here.
        return -1;
    }

    public static long getHandle(){
        return mHandle;
    }
    private static native void checkAppId(boolean isBoot);

    private static native void checkSN(boolean isBoot);

}
