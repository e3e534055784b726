/*
 * Stand-in for the RxGalleryFinal library (cn.finalteam.rxgalleryfinal), which is not served
 * here: the subscriber that receives the gallery's result (onEvent) or its failure (onError; also
 * when onEvent throws).
 */
package cn.finalteam.rxgalleryfinal.rxbus;

public abstract class RxBusResultDisposable<T> {

    protected abstract void onEvent(T t) throws Exception;

    public void onError(Throwable e) {
    }

    /** Hands a result to onEvent; an exception from it goes to onError. */
    public final void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            onError(e);
        }
    }
}
