package com.braberia.ipos.food.device.dualscreen;

/**
 * 数据广播过滤器: the actions a DataBroadcastReceiver is registered for.
 */
public class DataBroadcastFilter {
    private final String[] actions;

    public DataBroadcastFilter(String... actions) {
        this.actions = actions.clone();
    }

    public String[] toArray() {
        return actions.clone();
    }
}
