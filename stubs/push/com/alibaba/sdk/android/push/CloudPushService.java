// Stand-in for Aliyun EMAS push (com.alibaba.sdk.android.push, vendor SDK, not served): the
// device's push registration and its aliases. No push server is reached here; messages come as
// broadcasts to the app's MessageReceiver.
package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class CloudPushService {
    private static final CloudPushService INSTANCE = new CloudPushService();
    private final Set<String> aliases = new LinkedHashSet<>();
    private Context context;

    public static CloudPushService getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized boolean isRegistered() {
        return context != null;
    }

    public synchronized void addAlias(String alias) {
        if (context == null) {
            throw new IllegalStateException("push service not registered");
        }
        aliases.add(alias);
    }

    public synchronized void removeAlias(String alias) {
        aliases.remove(alias);
    }

    public synchronized Set<String> getAliases() {
        return new LinkedHashSet<>(aliases);
    }
}
