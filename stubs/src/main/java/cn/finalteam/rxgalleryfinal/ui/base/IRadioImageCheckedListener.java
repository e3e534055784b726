/*
 * Stand-in for the RxGalleryFinal library (cn.finalteam.rxgalleryfinal), which is not served
 * here: receives the cropped image's path (cropAfter; null when the image could not be read).
 * isActivityFinish says whether the gallery should close afterwards; the stand-in's picker
 * screen always closes, as it shows nothing of its own.
 */
package cn.finalteam.rxgalleryfinal.ui.base;

public interface IRadioImageCheckedListener {

    void cropAfter(Object t);

    boolean isActivityFinish();
}
