package com.braberia.ipos.simple.widget;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Skips no field and no class, so Gson includes everything it would include without this strategy.
 */
public class SkipStrategy implements ExclusionStrategy {
    /**
     * 排除字段，为true代表不解析
     *
     * @param f FieldAttributes
     * @return true代表不解析
     */
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return false;
    }

    /**
     * 排除类上的参数
     *
     * @param clazz Class<?>
     * @return true代表不解析
     */
    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
