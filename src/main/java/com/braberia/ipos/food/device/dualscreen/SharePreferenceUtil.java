/*
 * Saves and reads single values in one private SharedPreferences file, choosing the typed editor
 * or getter from the runtime simple class name of the value or default.
 */
package com.braberia.ipos.food.device.dualscreen;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描述：一个利用SharedPreferences存储、获取数据工具类
 *
 */
public class SharePreferenceUtil {
    private final static String FILE_NAME = "share_sunmimainscreenapp";

    /**
     * 存储数据
     */
    public static void setParam(Context mContext, String key, Object object) {
        // A null object throws here. A type other than String, Integer, Boolean, Float or Long
        // writes nothing, though commit still runs.
        String type = object.getClass().getSimpleName();
        SharedPreferences sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }


        // commit writes synchronously, so the value is stored by the time this returns.
        editor.commit();
    }




    /**
     * 获取保存的数据
     */
    public static Object getParam(Context mContext, String key, Object defaultObject) {
        // The default's type picks the getter: getParam(ctx, "k", 0) reads an int or returns 0. A
        // key stored as another type makes the getter throw ClassCastException.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sp.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defaultObject);
        }

        // Reached for any unsupported default type.
        return null;
    }



}
