/*
 * Opens the RxGalleryFinal picker for a single image and hands the chosen file path to a Get
 * callback. Two picker setups are built once, when the class is initialised: one without cropping
 * for openPhoto and one with cropping for openPhotoWithCrop. In the crop flow, the path arrives
 * through a crop listener registered before the gallery opens, not through the gallery event.
 */
package com.bm.hongkongstore.other_utils;

import android.graphics.Bitmap;
import android.util.Log;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

import com.bm.hongkongstore.activity.HomeActivity;
import com.bm.hongkongstore.application.Application;

public class OpenPhotoUtils {

    /**
     * Built from Application.getContext() during class initialisation, so the application context
     * must exist before this class is first used; RGB_565 stores two bytes per pixel, and the
     * 800x800 cap limits the crop output size.
     */
    private static RxGalleryFinal rxGalleryFinal1 = RxGalleryFinal
            .with(Application.getContext())
            .imageConfig(Bitmap.Config.RGB_565)
            .cropMaxResultSize(800,800)
            .image()
            .radio()
            .cropFreeStyleCropEnabled(true)
            .imageLoader(ImageLoaderType.GLIDE);

    private static RxGalleryFinal rxGalleryFinal2 = RxGalleryFinal
            .with(Application.getContext())
            .imageConfig(Bitmap.Config.RGB_565)
            .cropMaxResultSize(800,800)
            .image()
            .radio()
            .crop()
            .cropFreeStyleCropEnabled(true)
            .imageLoader(ImageLoaderType.GLIDE);


    /**
     * Receives either the picked file path or a Throwable saying no path was obtained.
     */
    public interface Get{

        void getData(String path);

        void getError(Throwable e);
    }

    public static void openPhoto(final Get callback) {

        rxGalleryFinal1.subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
            @Override
            protected void onEvent(ImageRadioResultEvent event) throws Exception {
                if (event == null) {
                    callback.getError(new Throwable("没有获取到图片路径"));
                    Log.e("openPhotoError", "没有获取到图片路径");
                    return;
                }
                String path = event.getResult().getOriginalPath();
                callback.getData(path);
            }

            @Override
            public void onError(Throwable e) {
                // Picker errors go only to AndroidUtils.show; the callback's getError is not
                // called on this path.
                AndroidUtils.show(e.getLocalizedMessage());
            }
        }).openGallery();
    }

    public static void openPhotoWithCrop(final Get callback) {

        // Registers HomeActivity.instance with the crop API, so that activity must exist when this
        // runs.
        RxGalleryFinalApi.getInstance(HomeActivity.instance);
        RxGalleryFinalApi.onCrop(true).onCropImageResult(new IRadioImageCheckedListener() {
            @Override
            public void cropAfter(Object t) {
                // t is the crop result; String.valueOf turns it into the path handed to getData.
                if (t == null) {
                    callback.getError(new Throwable("没有获取到图片路径"));
                    Log.e("openPhotoError", "没有获取到图片路径");
                    return;
                }
                String path = String.valueOf(t);
                callback.getData(path);
            }

            @Override
            public boolean isActivityFinish() {
                //这个return为true finish掉 false不处理，让调用者自己处理
                return true;
            }
        });

        rxGalleryFinal2.subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
            @Override
            protected void onEvent(ImageRadioResultEvent event) throws Exception {
                // From this subscriber only a null gallery event reaches the callback; the cropped
                // path is delivered by cropAfter above.
                if (event == null) {
                    callback.getError(new Throwable("没有获取到图片路径"));
                    Log.e("openPhotoError", "没有获取到图片路径");
                    return;
                }
                String path = event.getResult().getOriginalPath();
            }

            @Override
            public void onError(Throwable e) {
                AndroidUtils.show(e.getLocalizedMessage());
            }
        }).openGallery();
    }

}
