/*
 * Declares a chained builder: UmengWebInit.setUrl returns an UmengConfig, which takes text, title
 * and image before go().
 */
package com.bm.hongkongstore.other_utils;

import android.graphics.Bitmap;

public interface UmengControl {

    public interface UmengWebInit{
        public UmengConfig setUrl(String url);
    }

    public interface UmengConfig{
        public void go();
        public UmengConfig setText(String text);
        public UmengConfig setTitle(String title);
        public UmengConfig setImage(Bitmap bitmap);
    }
}
