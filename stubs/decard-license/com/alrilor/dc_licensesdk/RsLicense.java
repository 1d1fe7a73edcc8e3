// Stand-in for the Decard licence SDK (com.alrilor.dc_licensesdk.RsLicense): the licence-dongle check.
// No licence server or dongle is here: the check always refuses (the callback gets -1, no handle).
package com.alrilor.dc_licensesdk;

import android.content.Context;

import com.alrilor.dc_licensesdk.viewmodel.IRsLicenseCallback;

public class RsLicense {

    public static final long REFUSED = -1L;

    public static class LicenseVerifyConfig {
        private String appId;
        private int initType;

        public static class Builder {
            private final LicenseVerifyConfig config = new LicenseVerifyConfig();

            public Builder setAppId(String appId) {
                config.appId = appId;
                return this;
            }

            public Builder setInitType(int initType) {
                config.initType = initType;
                return this;
            }

            public LicenseVerifyConfig build() {
                return config;
            }
        }
    }

    public static class DcRsLicense {
        private DcRsLicense() {
        }

        public static DcRsLicense getInstance(Context context, LicenseVerifyConfig config) {
            return new DcRsLicense();
        }

        public void init(IRsLicenseCallback callback) {
            if (callback != null) callback.onLicenseCallBack(REFUSED);
        }
    }
}
