package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

/**
 * Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif). The served library decodes
 * GIFs with native code built for Android devices only, which cannot load on this project's host
 * (Robolectric on the JVM). This one shows the GIF's first frame and keeps the running state that
 * start() and stop() set; it does not animate. Written from how the app calls it.
 */
public class GifDrawable extends BitmapDrawable {

    private boolean running;

    /**
     * This declares no IOException, unlike the library's constructor.
     */
    public GifDrawable(Resources res, int id) {
        super(res, BitmapFactory.decodeResource(res, id));
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
