/*
 * Plain stand-in for the camera and its barcode decoder: a device, which is not rebuilt here.
 * It opens no camera and decodes nothing by itself. The text a real decoder would read off a
 * barcode is handed in through deliver(text) (by a test, or by whatever host has the text); it
 * reaches the listener of the camera that is running (between start() and stop()) on the main
 * thread. A decoder stops after its first read, so a camera delivers once per start().
 */
package com.bm.camera;

import android.os.Handler;
import android.os.Looper;

public class BarcodeCamera {

    /** what the screen that owns the camera is told */
    public interface Listener {
        void onDecoded(String text);
    }

    private static BarcodeCamera running;

    private final Listener listener;

    public BarcodeCamera(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        synchronized (BarcodeCamera.class) {
            running = this;
        }
    }

    public void stop() {
        synchronized (BarcodeCamera.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    public static boolean isRunning() {
        synchronized (BarcodeCamera.class) {
            return running != null;
        }
    }

    /**
     * Hands decoded text to the running camera's listener; false when no camera is running.
     */
    public static boolean deliver(final String text) {
        final BarcodeCamera camera;
        synchronized (BarcodeCamera.class) {
            camera = running;
            running = null;
        }
        if (camera == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                camera.listener.onDecoded(text);
            }
        });
        return true;
    }
}
