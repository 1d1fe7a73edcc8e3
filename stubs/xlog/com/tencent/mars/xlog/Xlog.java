// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog.Xlog): the native file appender. Here no
// log file is written; lines go to android.util.Log while the console is open, else nowhere.
package com.tencent.mars.xlog;

public class Xlog implements Log.LogImp {

    private static volatile boolean consoleOpen;

    public static void isUseMars(boolean use) {
    }

    public static void setMaxAliveTime(long seconds) {
    }

    public static void setMaxFileSize(long bytes) {
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleOpen = open;
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
                                    int cacheDays, String pubKey) {
    }

    public void appenderFlush(boolean isSync) {
    }

    @Override
    public void log(int priority, String tag, String msg) {
        if (consoleOpen) {
            android.util.Log.println(priority, tag, String.valueOf(msg));
        }
    }
}
