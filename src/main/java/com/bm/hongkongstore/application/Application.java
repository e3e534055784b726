/*
 * Holds process-wide state for the app. This covers the instance used as a context, the logged-in
 * member, the screen size, feature flags, the resource language and a key/value store that pages
 * use to hand objects to each other. onCreate stores the instance before it applies the saved
 * language, because applyLanguage reads preferences through that instance. It then records the
 * screen size in pixels once.
 */
package com.bm.hongkongstore.application;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.Member;
import com.bm.hongkongstore.other_utils.ConstantGlobal;
import com.bm.hongkongstore.other_utils.SharedPreferencesUtil;
import com.bumptech.glide.request.target.ViewTarget;
import com.paypal.android.sdk.payments.PayPalConfiguration;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 全局Application：上下文、登录会员、屏幕尺寸以及页面之间传值的存储
 */
public class Application extends android.app.Application {

    /**
     * This is set only in onCreate, so getInstance, getContext and applyLanguage see null before
     * that.
     */
    private static Application instance;

    /** 已登录的会员，未登录时为null **/
    public static Member userMember;

    /**
     * These are filled once in onCreate from the display metrics; nothing here updates them later,
     * for example on rotation.
     */
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;

    /** 分销功能开关 **/
    public static boolean FENXIAO_ENABLE = true;

    /** 网络是否可用 **/
    public static boolean is_NetOpen = true;

    /** PayPal配置（沙盒环境） **/
    public static PayPalConfiguration paypalConfig = new PayPalConfiguration()
            .environment(PayPalConfiguration.ENVIRONMENT_NO_NETWORK);

    /** 页面之间传值 **/
    private static final Map<String, Object> values = new HashMap<>();

    static {
        // 页面会给Glide加载的图片控件setTag（如首页广告位），Glide改用自己的tag id（每个进程只能设一次）
        ViewTarget.setTagId(R.id.glide_tag);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come before applyLanguage, which passes instance to SharedPreferencesUtil.
        instance = this;
        applyLanguage(getResources());
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        SCREEN_WIDTH = metrics.widthPixels;
        SCREEN_HEIGHT = metrics.heightPixels;
    }

    /** 资源按语言设置中保存的语言显示（没有保存过时为简体中文） **/
    public static void applyLanguage(Resources resources) {
        Configuration config = resources.getConfiguration();
        // The language and country come from saved preferences and default to zh and CN, so a
        // fresh install gets the zh_CN locale.
        config.locale = new Locale(SharedPreferencesUtil.getString(instance, ConstantGlobal.LOCALE_LANGUAGE, "zh"),
                SharedPreferencesUtil.getString(instance, ConstantGlobal.LOCALE_COUNTRY, "CN"));
        // The changed configuration is written back into the Resources that was passed in. Strings
        // loaded from it afterwards use the new locale.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static Application getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * A later put with the same key replaces the earlier value.
     */
    public static void put(String key, Object value) {
        values.put(key, value);
    }

    /**
     * @param remove 取出后是否删除
     */
    public static Object get(String key, boolean remove) {
        // With remove set to true the value is taken out, so a second get for that key returns
        // null. A key that was never put also returns null.
        return remove ? values.remove(key) : values.get(key);
    }

    /** 缓存目录的大小（字节） **/
    public static long getCacheSize(File file) {
        // A null or missing file gives 0, and a plain file gives its length. A directory sums its
        // children recursively, so a 100-byte file plus a subdirectory holding a 50-byte file
        // gives 150.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles can return null, and such a directory then adds 0.
        if (children != null) {
            for (File child : children) {
                size += getCacheSize(child);
            }
        }
        return size;
    }
}
