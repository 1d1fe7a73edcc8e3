// Stand-in for Aliyun EMAS push (com.alibaba.sdk.android.push, vendor SDK, not served): the
// receiver the push service delivers to. A broadcast to it carries extra "type" ("notification",
// "message", "opened", "clickedWithNoAction", "receivedInApp" or "removed") and the fields below;
// "extraMap" is a JSON object of strings (the opened/clicked callbacks get it as text).
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        String title = nonNull(intent.getStringExtra("title"));
        String summary = nonNull(intent.getStringExtra("summary"));
        String extra = intent.getStringExtra("extraMap");
        if ("notification".equals(type)) {
            onNotification(context, title, summary, toMap(extra));
        } else if ("message".equals(type)) {
            onMessage(context, new CPushMessage(nonNull(intent.getStringExtra("messageId")), title,
                    nonNull(intent.getStringExtra("content"))));
        } else if ("opened".equals(type)) {
            onNotificationOpened(context, title, summary, nonNull(extra));
        } else if ("clickedWithNoAction".equals(type)) {
            onNotificationClickedWithNoAction(context, title, summary, nonNull(extra));
        } else if ("receivedInApp".equals(type)) {
            onNotificationReceivedInApp(context, title, summary, toMap(extra), intent.getIntExtra("openType", 0),
                    nonNull(intent.getStringExtra("openActivity")), nonNull(intent.getStringExtra("openUrl")));
        } else if ("removed".equals(type)) {
            onNotificationRemoved(context, nonNull(intent.getStringExtra("messageId")));
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null || json.isEmpty()) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("extraMap is not a JSON object: " + json, e);
        }
        return map;
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage cPushMessage);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
            Map<String, String> extraMap, int openType, String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
