// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served): scales the density of the given
// resources so that the screen width equals the design width in dp, read from the application's
// manifest meta-data "design_width_in_dp". Without that meta-data nothing changes.
package me.jessyan.autosize;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.Utils;

public class AutoSizeCompat {
    private static volatile Integer designWidthInDp;

    public static void autoConvertDensityOfGlobal(Resources resources) {
        int designWidth = designWidth();
        if (designWidth <= 0) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float density = (float) metrics.widthPixels / designWidth;
        float scaledDensity = density * (system.scaledDensity / system.density);
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }

    private static int designWidth() {
        if (designWidthInDp == null) {
            int value = 0;
            try {
                android.app.Application app = Utils.getApp();
                ApplicationInfo info = app.getPackageManager()
                        .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    value = info.metaData.getInt("design_width_in_dp", 0);
                }
            } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                value = 0;
            }
            designWidthInDp = value;
        }
        return designWidthInDp;
    }
}
