/*
 * Reusable Rx transformer that makes a network Observable subscribe on the IO scheduler and
 * deliver its results on the Android main thread; apply it with compose.
 */
package com.bm.hongkongstore.net_utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络请求的线程切换：请求在IO线程执行，结果回到主线程
 */
public class ThreadFromUtils {

    public static <T> Observable.Transformer<T, T> defaultSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn moves the request work off the main thread, and observeOn lets
                // subscribers touch views.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
