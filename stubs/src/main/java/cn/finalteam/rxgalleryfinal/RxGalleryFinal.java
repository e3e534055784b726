/*
 * Stand-in for the RxGalleryFinal library (cn.finalteam.rxgalleryfinal), which is not served
 * here. Instead of its own gallery, openGallery() starts PickImageActivity, which asks the system
 * for one image (ACTION_PICK, or ACTION_GET_CONTENT when nothing answers ACTION_PICK). The chosen
 * file's path goes to the subscriber as an ImageRadioResultEvent; with crop(), a copy scaled to fit
 * cropMaxResultSize goes to RxGalleryFinalApi's crop listener too. A cancelled pick hands nothing
 * back. The configuration setters keep the choices that this needs and return the same object.
 */
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.activity.PickImageActivity;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

public class RxGalleryFinal {

    private static volatile RxGalleryFinal pending;

    private final Context context;
    private Bitmap.Config imageConfig = Bitmap.Config.ARGB_8888;
    private int cropMaxWidth;
    private int cropMaxHeight;
    private boolean crop;
    private RxBusResultDisposable<ImageRadioResultEvent> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /** Pick images (the only kind the stand-in picks). */
    public RxGalleryFinal image() {
        return this;
    }

    /** Pick a single image (the only mode the stand-in has). */
    public RxGalleryFinal radio() {
        return this;
    }

    /** Also hand a cropped copy to RxGalleryFinalApi's crop listener. */
    public RxGalleryFinal crop() {
        crop = true;
        return this;
    }

    /**
     * The flag is ignored because no crop screen is shown; the library passes it to its uCrop crop
     * screen so the user can crop at a free aspect ratio.
     */
    public RxGalleryFinal cropFreeStyleCropEnabled(boolean enabled) {
        return this;
    }

    /** The bitmap format the cropped copy is decoded in. */
    public RxGalleryFinal imageConfig(Bitmap.Config config) {
        imageConfig = config;
        return this;
    }

    /** The largest size of the cropped copy, in pixels. */
    public RxGalleryFinal cropMaxResultSize(int width, int height) {
        cropMaxWidth = width;
        cropMaxHeight = height;
        return this;
    }

    /**
     * The loader type is ignored because no gallery is drawn; the library uses the chosen loader
     * to show thumbnails in its own gallery screen.
     */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    /** The subscriber that receives the next pick (it replaces the one before). */
    public RxGalleryFinal subscribe(RxBusResultDisposable<ImageRadioResultEvent> rxBusResultDisposable) {
        subscriber = rxBusResultDisposable;
        return this;
    }

    /** Asks the system for an image; the result goes to the subscriber. */
    public void openGallery() {
        pending = this;
        Intent intent = new Intent(context, PickImageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Called by PickImageActivity with the picked file's path. */
    public static void deliverPicked(Context context, String path) {
        RxGalleryFinal config = pending;
        pending = null;
        if (config == null) {
            return;
        }
        if (config.subscriber != null) {
            config.subscriber.onNext(new ImageRadioResultEvent(new ImageCropBean(path)));
        }
        if (config.crop) {
            IRadioImageCheckedListener listener = RxGalleryFinalApi.getCropListener();
            if (listener != null) {
                listener.cropAfter(config.scaledCopy(context, path));
            }
        }
    }

    /** Called by PickImageActivity when the pick failed. */
    public static void deliverError(Throwable error) {
        RxGalleryFinal config = pending;
        pending = null;
        if (config != null && config.subscriber != null) {
            config.subscriber.onError(error);
        }
    }

    /** The image scaled to fit the crop size, saved as a JPEG in the cache; null if unreadable. */
    private String scaledCopy(Context context, String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = imageConfig;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        if (cropMaxWidth > 0 && cropMaxHeight > 0
                && (bitmap.getWidth() > cropMaxWidth || bitmap.getHeight() > cropMaxHeight)) {
            // Nothing is cut away here: the whole image shrinks to fit and keeps its aspect ratio,
            // whereas the library lets the user crop on a crop screen. For example, 4000x3000 with
            // a 1000x1000 limit gives a scale of 0.25 and a 1000x750 copy.
            float scale = Math.min(cropMaxWidth / (float) bitmap.getWidth(), cropMaxHeight / (float) bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File dir = new File(context.getCacheDir(), "rxgallery");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File out = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return null;
        }
        return out.getAbsolutePath();
    }
}
