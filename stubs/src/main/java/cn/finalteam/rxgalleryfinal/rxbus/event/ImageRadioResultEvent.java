/*
 * Stand-in for the RxGalleryFinal library (cn.finalteam.rxgalleryfinal), which is not served
 * here: the event that hands a single chosen image to the subscriber.
 */
package cn.finalteam.rxgalleryfinal.rxbus.event;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;

public class ImageRadioResultEvent {

    private final ImageCropBean result;

    public ImageRadioResultEvent(ImageCropBean result) {
        this.result = result;
    }

    public ImageCropBean getResult() {
        return result;
    }
}
