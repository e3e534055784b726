/*
 * App-wide keys, a fixed message and a download path, plus mutable static state that screens
 * share, such as the current store id, a goods item and navigation flags.
 */
package com.bm.hongkongstore.base;

import android.os.Environment;

import com.bm.hongkongstore.model.GoodSingle;

/**
 * 常量
 */
public class Constants {

    public final static String KEY_TOKEN = "member_token";

    public final static String NO_MORE_DATA = "没有更多数据了";

    public final static String health_store_sort_name = "health_store_sort_name";
    public final static String health_store_sort_image = "health_store_sort_image";

    /**
     * A plain static, so it is shared by all code and is reset whenever the process restarts.
     */
    public static int store_id;

    public static final String DOWNLOAD_NAME = "bestbuyplus";
    //下载文件路径
    public static final String DOWNLOADFILEPATH = Environment.getExternalStorageDirectory().getPath() + "/BestBuyPlus/";
    public static GoodSingle goodsingle;
    public static boolean isNeedGoodsdetail = false;
    public static boolean goCarActivity = false;

}
