/*
 * Stand-in for the glide-transformations library's 2.x API (jp.wasabeef:glide-transformations),
 * which no registry here serves at that version; written from how the app calls it.
 */
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/** Rounds all corners, or only the two top corners, of the image, inset by a margin. */
public class RoundedCornersTransformation implements Transformation<Bitmap> {

    /** Which corners are rounded. */
    public enum CornerType {
        /**
         * The library has many more corner types, such as single corners, sides and diagonals, and
         * only these two exist here.
         */
        ALL, TOP
    }

    private final BitmapPool bitmapPool;
    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
        this.margin = margin;
        // A null corner type becomes ALL here, while the library keeps null, which then fails
        // where it switches on the type or names it in getId.
        this.cornerType = cornerType == null ? CornerType.ALL : cornerType;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();

        Bitmap bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        float left = margin;
        float top = margin;
        float right = width - margin;
        float bottom = height - margin;
        if (right > left && bottom > top) {
            if (cornerType == CornerType.TOP) {
                // rounded rectangle over the top part, plain rectangle below the corner arcs
                float arcBottom = Math.min(bottom, top + radius * 2f);
                canvas.drawRoundRect(new RectF(left, top, right, arcBottom), radius, radius, paint);
                float squareTop = Math.min(bottom, top + radius);
                if (bottom > squareTop) {
                    canvas.drawRect(new RectF(left, squareTop, right, bottom), paint);
                }
            } else {
                canvas.drawRoundRect(new RectF(left, top, right, bottom), radius, radius, paint);
            }
        }
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override
    public String getId() {
        return "RoundedCornersTransformation(radius=" + radius + ", margin=" + margin
                + ", cornerType=" + cornerType.name() + ")";
    }
}
