// Stand-in for the Aliyun log service (SLS, vendor SDK, not served): keeps each record (topic,
// content, time) in a local log file under the app's files dir and writes it to logcat; nothing
// is sent to a server.
package com.aliyun.sls;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class LogClient {
    private static final String TAG = "LogClient";
    private final File file;

    public LogClient(Context context) {
        file = new File(context.getFilesDir(), "sls.log");
    }

    public synchronized void send(String topic, String content) {
        String line = System.currentTimeMillis() + "\t" + topic + "\t" + content;
        Log.i(TAG, line);
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(line.replace('\n', ' ') + "\n");
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + file, e);
        }
    }
}
