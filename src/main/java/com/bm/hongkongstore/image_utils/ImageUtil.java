/*
 * Wraps a blocking HTTP image fetch in an RxJava Observable. The callable resolves the address
 * through AndroidUtils.TestImagePlun and opens a connection with fixed timeouts. It rejects any
 * reply that is not 2xx, decodes the body with BitmapFactory, and releases the stream and the
 * connection whether or not decoding succeeds.
 */
package com.bm.hongkongstore.image_utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * 图片下载
 */
public class ImageUtil {

    /**
     * 下载图片并解码为Bitmap；在订阅的线程中下载（调用者用ThreadFromUtils切到IO线程），
     * 地址为空、下载或解码失败时以异常结束
     */
    public static Observable<Bitmap> urlToBitmap(final String url) {
        // fromCallable runs the download once per subscription, so subscribing twice fetches the
        // image twice; any exception thrown inside reaches the subscriber as onError.
        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                String fullUrl = AndroidUtils.TestImagePlun(url);
                // An empty resolved address ends the stream with an IOException before any
                // connection is opened.
                if (fullUrl.length() == 0) {
                    throw new IOException("empty image url");
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(fullUrl).openConnection();
                // Both times are in milliseconds: 15 s to connect and 30 s between reads.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                try {
                    // Integer division keeps only the hundreds digit, so 200 and 204 give 2 and
                    // pass, while 304 gives 3 and 404 gives 4, and both throw.
                    if (conn.getResponseCode() / 100 != 2) {
                        throw new IOException("HTTP " + conn.getResponseCode() + " for " + fullUrl);
                    }
                    InputStream in = conn.getInputStream();
                    try {
                        // decodeStream returns null rather than throwing when the bytes are not a
                        // decodable image, hence the explicit check below.
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        if (bitmap == null) {
                            throw new IOException("not an image: " + fullUrl);
                        }
                        return bitmap;
                    } finally {
                        // The stream is closed before the outer finally disconnects the
                        // connection, on success and on every exception path.
                        in.close();
                    }
                } finally {
                    conn.disconnect();
                }
            }
        });
    }
}
