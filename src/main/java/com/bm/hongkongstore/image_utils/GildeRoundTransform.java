/*
 * Rounds all four corners of a bitmap that Glide loads. It paints the source through a clamped
 * BitmapShader into a same-sized ARGB_8888 bitmap, drawing only inside a rounded rectangle. The
 * radius is fixed in the constructor and is also part of the cache id.
 */
package com.bm.hongkongstore.image_utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide圆角变换：图片四个角按radius（dp）画成圆角
 */
public class GildeRoundTransform extends BitmapTransformation {

    /** 圆角半径（px） **/
    private final float radius;

    /**
     * @param dp 圆角半径（dp）
     */
    public GildeRoundTransform(Context context, int dp) {
        super(context);
        // The dp value is turned into pixels by screen density, so 5 dp at density 2.0 gives 10
        // px.
        this.radius = context.getResources().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // A pooled bitmap of the right size is reused when one is available; otherwise a new one
        // is created.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The id joins the class name and the rounded pixel radius, for example ending in "10" for
        // 10 px. Transforms whose rounded radii differ therefore get separate cache entries.
        return getClass().getName() + Math.round(radius);
    }
}
