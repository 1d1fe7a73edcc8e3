/*
 * Derives the debug flag and a log directory path from ContextCommon's stored Context, so
 * ContextCommon.setApplication must have been called first.
 */
package com.alrilor.utils;

import android.content.pm.ApplicationInfo;

import com.alrilor.readcard.provider.ContextCommon;

public class Common {
    public static boolean isDebug() {
        return (ContextCommon.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getCacheDir() {
        return ContextCommon.getApplicationContext().getFilesDir() + "/xlog";
    }
}
