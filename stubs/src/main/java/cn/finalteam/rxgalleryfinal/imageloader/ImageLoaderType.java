/*
 * Stand-in for the RxGalleryFinal library (cn.finalteam.rxgalleryfinal), which is not served
 * here: the image loader that the gallery is told to use (the stand-in shows no gallery, so it
 * only keeps the choice).
 */
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    /**
     * Only GLIDE is defined, while the library also offers other loaders, such as PICASSO and
     * FRESCO.
     */
    GLIDE
}
