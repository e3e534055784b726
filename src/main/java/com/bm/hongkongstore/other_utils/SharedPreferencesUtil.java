/*
 * Wraps one private SharedPreferences file in static getters and setters keyed by string. Lists
 * are stored as a JSON string in the same key space. Every call reaches the file through the
 * application context, so any Context can be passed and no activity is kept. Writes use apply, so
 * they return before reaching disk but are visible to later reads in the same process.
 */
package com.bm.hongkongstore.other_utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 本地配置（登录token、用户名、搜索历史等），保存在同一个SharedPreferences文件中
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "hongkongstore_config";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时返回null
     */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    /**
     * 字符串列表以JSON数组保存
     */
    public static void putList(Context context, String key, List<String> list) {
        // A null list is stored as a null string, and SharedPreferences treats that as removing
        // the key.
        sp(context).edit().putString(key, list == null ? null : new Gson().toJson(list)).apply();
    }

    /**
     * 没有保存过（或内容无法解析）时返回null
     */
    public static List<String> getList(Context context, String key) {
        String json = sp(context).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            // The anonymous TypeToken subclass keeps the generic List<String> type available to
            // Gson at runtime.
            return new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            // Corrupted or non-array JSON is reported as null, the same as a missing key.
            return null;
        }
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
