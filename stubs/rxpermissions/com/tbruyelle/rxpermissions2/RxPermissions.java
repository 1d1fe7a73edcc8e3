// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served): the project only
// creates it for an activity (BaseActivity.rxPermissions).
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.FragmentActivity;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }
}
