/*
 * Wraps the xlog Log class under one fixed tag, putting any caller tag in brackets before the
 * message. Every console method is gated by the static showLog switch. WriteLog ignores showLog
 * and appends a timestamped line to a fixed file instead.
 */
package com.alrilor.utils;

import com.tencent.mars.xlog.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtil {
    /**
     * Public and mutable, so any caller can switch all console output off at once.
     */
    public static boolean showLog = true;

    public static final String DEFAULT_TAG = "debug_driver_genius_pro_java";

    public static boolean writeToFile;

    public static final String PATH_LOGCAT = "/mnt/sdcard/dc/tmp.log";


    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss\t");

    public LogUtil() {
    }

    /**
     * String.valueOf turns a null message into the text "null" instead of passing null on.
     */
    public static void v(String msg) {
        if (showLog) {
            Log.v(DEFAULT_TAG, String.valueOf(msg));
        }
    }

    public static void v(String tag, String msg) {
        if (showLog) {
            Log.v(DEFAULT_TAG, "[" + tag + "]" + msg);
        }
    }

    public static void d(String msg) {
        if (showLog) {
            Log.d(DEFAULT_TAG, msg);
        }
    }

    public static void e(String msg) {
        if (showLog) {
            Log.e(DEFAULT_TAG, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (showLog) {
            Log.d(DEFAULT_TAG, "[" + tag + "]" + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (showLog) {
            Log.i(DEFAULT_TAG, "[" + tag + "]" + msg);
        }
    }

    public static void w(String tag, String msg) {
        if (showLog) {
            Log.w(DEFAULT_TAG, "[" + tag + "]" + msg);
        }
    }

    public static void w(String msg) {
        if (showLog) {
            Log.w(DEFAULT_TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (showLog) {
            Log.e(DEFAULT_TAG, "[" + tag + "]" + msg);
        }
    }

    /**
     * The class's simple name stands in for the tag.
     */
    public static void d(Class<?> c, String msg) {
        if (showLog) {
            Log.d(DEFAULT_TAG, "[" + c.getSimpleName() + "]"
                    + msg);
        }
    }

    /**
     * Uses the runtime class of obj, so a subclass instance logs its own name.
     */
    public static void d(Object obj, String msg) {
        if (showLog) {
            Log.d(DEFAULT_TAG, "[" + obj.getClass().getSimpleName() + "]"
                    + msg);
        }
    }

    /**
     * Creates the parent directories and the file if absent, then appends one line of the form
     * time:tag-->msg. time follows the pattern yyyy-MM-dd HH:mm:ss plus a tab. IOExceptions are
     * printed and swallowed, and the writer is closed in finally.
     */
    public static void WriteLog(String tag, String msg) {
        File file = null;
        BufferedWriter writer = null;
        try {
            file = new File(PATH_LOGCAT);
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            if (!file.exists())
                file.createNewFile();
            writer = new BufferedWriter(new FileWriter(file, true), 2048);
            String time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            writer.write(time);
            writer.write(":");
            writer.write(tag);
            writer.write("-->");
            writer.write(msg);
            writer.write("\n");
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null)
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }
}
