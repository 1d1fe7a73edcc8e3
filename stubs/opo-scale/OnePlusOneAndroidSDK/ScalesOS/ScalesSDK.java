// Stand-in for the OnePlusOne ScalesOS SDK (OnePlusOneAndroidSDK.ScalesOS.ScalesSDK): the scale built
// into the C-P8A. No such scale is here, so Open fails and no reading is reported.
package OnePlusOneAndroidSDK.ScalesOS;

import android.content.Context;

import java.io.File;

public class ScalesSDK {

    public interface WeightListener {
        void onWeight(WeightInfo weightInfo);
    }

    public static class WeightInfo {
        private final String status;
        private final String grossWeight;

        public WeightInfo(String status, String grossWeight) {
            this.status = status;
            this.grossWeight = grossWeight;
        }

        public String getStatus() {
            return status;
        }

        public String getGrossWeight() {
            return grossWeight;
        }
    }

    private static ScalesSDK instance;

    public static synchronized ScalesSDK getInstance(Context context, WeightListener listener) {
        if (instance == null) instance = new ScalesSDK();
        return instance;
    }

    public boolean Open(File device) {
        return false;
    }

    public void Zero() {
    }

    public void Tare() {
    }

    public void Close() {
    }
}
