/*
 * Reads key/value configuration from bundled asset files or from file paths, and writes it back to
 * a path. Every loader returns a Properties object even on failure, so a missing or unreadable
 * file shows up as an empty result. The int getters parse one key and fall back to 0 when the key
 * is absent or not a valid integer.
 */
package com.bm.hongkongstore.other_utils;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * 读取Assets目录中的配置文件
 */
public class AssetsUtil {

    /**
     * 读取Assets配置文件
     */
    public static Properties loadConfigAssets(Context context, String filename) {
        Properties properties = new Properties();
        try {
            // Any failure, including a missing asset, is only logged, and the empty Properties is
            // still returned.
            properties.load(context.getAssets().open(filename));
        } catch (Exception e) {
            Log.e("打开Properties失败", e.toString());
        }
        return properties;
    }

    /**
     * 读取storeId
     */
    public static int getStoreId(Context context) {
        int storeId = 0;
        Properties properties = loadConfigAssets(context, "config.properties");
        if (properties != null && properties.containsKey("storeId")) {
            String storeIdStr = properties.getProperty("storeId");
            try {
                // A value of "12" gives 12; "abc" or an empty value throws NumberFormatException
                // and leaves 0.
                storeId = Integer.parseInt(storeIdStr);
            } catch (NumberFormatException e) {
                storeId = 0;
            }
        }
        return storeId;
    }

    /**
     * 获取memberId
     */
    public static int getMemberId(Context context) {
        int memberId = 0;
        // Reads the same way as getStoreId but from a different asset; the parsed value, or 0, is
        // logged at error level before being returned.
        Properties prop = loadConfigAssets(context, "bind.properties");
        if (prop != null && prop.containsKey("memberId")) {
            String memberIdStr = prop.getProperty("memberId");
            try {
                memberId = Integer.parseInt(memberIdStr);
            } catch (NumberFormatException e) {
                memberId = 0;
            }
        }
        Log.e("写入apk的memberId", memberId + "");
        return memberId;
    }

    /**
     * 从指定路径读取配置文件
     */
    public static Properties loadConfig(Context context, String filepath) {
        Properties properties = new Properties();
        try {
            // The Context argument is not needed here; the path is opened directly from the file
            // system.
            FileInputStream s = new FileInputStream(filepath);
            properties.load(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * 将配置内容写入指定文件
     */
    public static void saveConfig(Context context, String filepath, Properties properties) {
        try {
            // Passing false truncates the file, so its previous contents are replaced rather than
            // appended to.
            FileOutputStream s = new FileOutputStream(filepath, false);
            properties.store(s, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
