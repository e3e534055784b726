/*
 * Builds a web-link share in fluent steps and opens the share panel. init returns the object typed
 * as UmengControl.UmengWebInit, so setUrl comes first. Each setter then returns
 * UmengControl.UmengConfig for the remaining fields, and go() shares whatever has been set.
 * Outcomes only produce toasts; nothing is returned to the caller.
 */
package com.bm.hongkongstore.other_utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享链接：UmengShare.init(activity).setUrl(url).setTitle(..).setText(..).setImage(..).go()
 * go() 打开分享面板（微信、朋友圈、QQ、QQ空间），分享的是带标题、描述和缩略图的网页链接
 */
public class UmengShare implements UmengControl.UmengWebInit, UmengControl.UmengConfig {

    private final Activity activity;
    /**
     * These fields stay null until they are set. go() requires only url.
     */
    private String url;
    private String title;
    private String text;
    private Bitmap image;

    private UmengShare(Activity activity) {
        this.activity = activity;
    }

    public static UmengControl.UmengWebInit init(Activity activity) {
        return new UmengShare(activity);
    }

    @Override
    public UmengControl.UmengConfig setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public UmengControl.UmengConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public UmengControl.UmengConfig setText(String text) {
        this.text = text;
        return this;
    }

    @Override
    public UmengControl.UmengConfig setImage(Bitmap bitmap) {
        this.image = bitmap;
        return this;
    }

    @Override
    public void go() {
        // An empty url stops here before any share UI appears. title, text and image may be null.
        if (AndroidUtils.isEmpty(url)) {
            AndroidUtils.show("分享链接为空");
            return;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        // The thumbnail is optional. Without a bitmap the link is shared with no image.
        if (image != null) {
            web.setThumb(new UMImage(activity, image));
        }
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        AndroidUtils.show("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        AndroidUtils.show("分享失败：" + (t == null ? "" : t.getMessage()));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        AndroidUtils.show("分享已取消");
                    }
                })
                .open();
    }
}
