/*
 * Stand-in for the RxGalleryFinal library (cn.finalteam.rxgalleryfinal), which is not served
 * here: the chosen image, by the path of the picked file.
 */
package cn.finalteam.rxgalleryfinal.bean;

public class ImageCropBean {

    private final String originalPath;

    public ImageCropBean(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
