/*
 * Collects string-keyed entries fluently and hands back the map, silently dropping entries whose
 * key or value is missing.
 */
package com.braberia.common.util;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {

    private Map<String, Object> map;

    public MapBuilder(int size) {
        // A load factor of 1 lets the map hold size entries before it resizes.
        map = new HashMap<>(size, 1);
    }

    public MapBuilder add(String key, Object val) {
        if (StringUtil.isNotNull(key) && (val != null))
            map.put(key, val);
        return this;
    }

    public Map<String, Object> build() {
        // Returns the builder's own map, so any later add changes the map already returned.
        return map;
    }
}
