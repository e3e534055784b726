/*
 * Static helpers that convert images between Bitmap, Base64 text and files, and load images into
 * ImageViews with Glide. Every Glide helper keeps the memory cache on, caches all versions on disk
 * and swaps in a local drawable when the load fails. The rounded variants turn their dp radius
 * into pixels through dp2px before building the corner transformation. setImageforErrorListener
 * adds a tap-to-retry loop by calling itself again from a click listener.
 */
package com.bm.hongkongstore.other_utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.bm.hongkongstore.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageUtils {

    /**
     * 将字符串转化成Bitmap图片
     * */
    public static Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        // Any exception, including one for text that is not valid Base64, is caught and logged, so
        // callers get null rather than an exception; decodeByteArray also returns null when the
        // bytes are not an image format it can read.
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 将Bitmap转成字符串
     */
    public static String bitmaptoString(Bitmap bitmap) {
        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; the DEFAULT flag breaks the
        // Base64 output into lines.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }

    /**
     * Writes the decoded bytes to targetPath, replacing any existing file there; decode and I/O
     * exceptions propagate to the caller.
     */
    public static void decoderBase64File(String base64Code,String targetPath) throws Exception {
        byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
        FileOutputStream out = new FileOutputStream(targetPath);
        out.write(buffer);
        out.close();
    }

    /**
     * resource may be anything Glide can load, such as a URL string or a drawable id; loading
     * shows while fetching and image_error replaces it on failure.
     */
    public static void setImageforError(Context context, Object resource, ImageView imageView) {
        Glide.with(context)
                .load(resource)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存原型图
                .placeholder(R.drawable.loading)
                .error(R.drawable.image_error)
                .into(imageView);
    }

    /**
     * Same pipeline as setImageforRound except the fallback is face_default, so a broken avatar
     * shows the default face instead of the generic error image.
     */
    public static void setImageforAvatar(Context context, Object resource, ImageView imageView, int radius) {
        Glide.with(context)
                .load(resource)
                .placeholder(R.drawable.loading)
                .error(R.drawable.face_default)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存原型图
                .bitmapTransform(new RoundedCornersTransformation(context, dp2px(context, radius), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
    }


    /**
     * On failure a click listener is set that repeats this whole call, so each tap retries the
     * load; on success the listener is cleared and the view made unclickable. Both callbacks
     * return false, so Glide still shows the error drawable or the loaded image itself.
     */
    public static void setImageforErrorListener(final Context context, final Object resource, final ImageView imageView) {
        Glide.with(context)
                .load(resource)
                .listener(new RequestListener() {
                    @Override
                    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //reload the image when it is clicked.
                                setImageforErrorListener(context, resource, imageView);
                            }
                        });
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFirstResource, boolean isFromMemoryCache) {
                        imageView.setOnClickListener(null);
                        imageView.setClickable(false);
                        return false;
                    }
                })
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存原型图
                .error(R.drawable.image_error)
                .into(imageView);
    }

    /**
     * cornerType picks which corners are rounded, for example only the top ones; this loader uses
     * image_loading as its placeholder.
     */
    public static void setImageforCorner(Context context, Object resource, ImageView imageView,int radius, RoundedCornersTransformation.CornerType cornerType){
        Glide.with(context)
                .load(resource)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存原型图
                .bitmapTransform(new RoundedCornersTransformation(context, dp2px(context, radius), 0, cornerType))
                .into(imageView);
    }

    /**
     * its use is used to load round image.
     * @param context
     * @param resource
     * @param imageView
     * @param radius :dp
     */
    public static void setImageforRound(Context context, Object resource, ImageView imageView, int radius){
        Glide.with(context)
                .load(resource)
                .placeholder(R.drawable.loading)
                .error(R.drawable.image_error)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存原型图
                .bitmapTransform(new RoundedCornersTransformation(context, dp2px(context,radius), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
    }


/**
 *dp转为px
 */
public static int dp2px(Context context, float dpValue) {
// density is pixels per dp, for example 2.0 on an xhdpi screen.
final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 8dp at density 1.5
        // gives 12 + 0.5 = 12.5, cast to 12, while 5dp gives 7.5 + 0.5 = 8.
        return (int) (dpValue * scale + 0.5f);
        }
}
