/*
 * A sorted string map whose put ignores entries with a null or empty key or value.
 */
package com.braberia.common.util;

import java.util.TreeMap;

/**
 * 只保存键和值都不为空的条目
 */
public class RongTreeMap extends TreeMap<String,String> {

    private static final long serialVersionUID = 7107523631475464064L;

    @Override
    public String put(String s, String s2) {
        // A rejected put returns null, exactly as when adding a new key, and leaves any existing
        // entry for that key unchanged.
        if(s != null &&s2 != null && !s.isEmpty() && !s2.isEmpty())
            return super.put(s, s2);
        return null;
    }
}
