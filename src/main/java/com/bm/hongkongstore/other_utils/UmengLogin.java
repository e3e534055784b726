/*
 * Fetches a user's profile from a social platform through the Umeng share API and passes a
 * normalised copy to the caller. Only onComplete with a non-empty uid reaches the listener.
 * Errors, cancellation and a missing uid just show a toast, and the listener is not called.
 */
package com.bm.hongkongstore.other_utils;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方登录（微信、QQ、微博、Facebook）：取得平台的用户信息后回调ConnectListener.success，
 * 取消或失败时只做提示。
 * 回调的数据中 uid 为平台用户id，screen_name 为昵称，profile_image_url 为头像。
 */
public class UmengLogin {

    public interface ConnectListener {
        void success(Map<String, String> data);
    }

    public static void login(final Activity activity, SHARE_MEDIA platform, final ConnectListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // A response without a uid cannot identify the account, so it is treated as a
                // failed authorisation.
                if (data == null || AndroidUtils.isEmpty(data.get("uid"))) {
                    AndroidUtils.show("授权失败，请您重试！");
                    return;
                }
                // Works on a copy so keys can be added without changing the map the SDK passed in.
                Map<String, String> result = new HashMap<>(data);
                // When only name and iconurl are present, they are copied under screen_name and
                // profile_image_url so callers read one set of keys. Keys that already exist are
                // kept, even if their value is null.
                if (!result.containsKey("screen_name")) {
                    result.put("screen_name", data.get("name"));
                }
                if (!result.containsKey("profile_image_url")) {
                    result.put("profile_image_url", data.get("iconurl"));
                }
                if (listener != null) {
                    listener.success(result);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                AndroidUtils.show("授权失败：" + (t == null ? "" : t.getMessage()));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                AndroidUtils.show("授权已取消");
            }
        });
    }
}
