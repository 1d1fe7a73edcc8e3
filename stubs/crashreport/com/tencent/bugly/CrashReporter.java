// Stand-in for Tencent Bugly crash reporting (vendor SDK, not served): on an uncaught exception it
// writes a report (time, scene, stack trace) under the app's files dir, then hands the exception
// on to the previous handler. Nothing is uploaded.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class CrashReporter {
    private static volatile String scene = "";
    private static File dir;

    public static synchronized void init(Context context) {
        boolean first = dir == null;
        dir = new File(context.getFilesDir(), "crash");
        if (!first) {
            return;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            report(thread, error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    /** The screen (or other scene) named in later reports. */
    public static void setScene(String name) {
        scene = name == null ? "" : name;
    }

    static void report(Thread thread, Throwable error) {
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return;
        }
        long now = System.currentTimeMillis();
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash-" + now + ".txt")))) {
            out.println("time: " + now);
            out.println("thread: " + thread.getName());
            out.println("scene: " + scene);
            error.printStackTrace(out);
        } catch (IOException e) {
            Log.w("CrashReporter", "cannot write report", e);
        }
    }
}
