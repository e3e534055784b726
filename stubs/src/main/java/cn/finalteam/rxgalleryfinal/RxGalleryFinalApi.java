/*
 * Stand-in for the RxGalleryFinal library (cn.finalteam.rxgalleryfinal), which is not served
 * here: where the app registers the listener that receives cropped images
 * (RxGalleryFinalApi.onCrop(true).onCropImageResult(listener)); RxGalleryFinal configurations with
 * crop() hand their cropped image to it.
 */
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;

import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

public class RxGalleryFinalApi {

    private static final RxGalleryFinalApi INSTANCE = new RxGalleryFinalApi();
    private static volatile IRadioImageCheckedListener cropListener;
    private static volatile boolean cropEnabled;

    private RxGalleryFinalApi() {
    }

    public static RxGalleryFinalApi getInstance(Activity activity) {
        return INSTANCE;
    }

    /** Whether cropped images go to the crop listener. */
    public static RxGalleryFinalApi onCrop(boolean flag) {
        cropEnabled = flag;
        return INSTANCE;
    }

    public void onCropImageResult(IRadioImageCheckedListener listener) {
        cropListener = listener;
    }

    static IRadioImageCheckedListener getCropListener() {
        return cropEnabled ? cropListener : null;
    }
}
