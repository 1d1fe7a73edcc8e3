// Stand-in for the Decard licence SDK (com.alrilor.dc_licensesdk.viewmodel.IRsLicenseCallback): the
// answer of the licence check, a handle (-1 when refused).
package com.alrilor.dc_licensesdk.viewmodel;

public interface IRsLicenseCallback {
    void onLicenseCallBack(long handle);
}
