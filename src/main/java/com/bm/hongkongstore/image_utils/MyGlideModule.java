/*
 * Configures Glide's caches and decode format when Glide reads this module's options. applyOptions
 * hands the builder to setCache, which sizes the memory cache and bitmap pool from the heap limit.
 * It also sets a fixed-size disk cache under the folder chosen by getCachePath. registerComponents
 * adds nothing.
 */
package com.bm.hongkongstore.image_utils;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

public class MyGlideModule implements GlideModule {

    public static void setCache(GlideBuilder builder, Context context) {
        final int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // One eighth of the heap limit: for a 256 MB limit this is 32 MB. The bitmap pool below
        // gets the same amount, so together the two can take a quarter of the heap.
        final int maxSize = maxMemory / 8;
        builder.setMemoryCache(new LruResourceCache(maxSize));


        // 30 MB, that is 31,457,280 bytes, kept in a subfolder named "Glide" under the chosen
        // cache path.
        int diskCacheSize = 1024 * 1024 * 30;
        builder.setDiskCache(new DiskLruCacheFactory(getCachePath(context), "Glide", diskCacheSize));


        // RGB_565 stores two bytes per pixel instead of four, which halves bitmap memory but drops
        // the alpha channel.
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
        builder.setBitmapPool(new LruBitmapPool(maxSize));
    }

    public static String getCachePath(Context context) {
        // Uses the external cache folder when external storage is mounted or not removable, and
        // the app's internal cache folder otherwise.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable() ?
                context.getExternalCacheDir().getPath() : context.getCacheDir().getPath();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        try {
            setCache(builder, context);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // nothing to do here
    }
}
