/*
 * Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize), which is not served here.
 * No platform is reached. A sign-in (getPlatformInfo or doOauthVerify) answers onCancel, unless a
 * test has set an identity for that platform with setTestIdentity: then it answers onComplete with
 * a copy of that identity's data (e.g. "uid", "name", "iconurl"). Answers come on the main thread,
 * after onStart, as a real sign-in's would.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action code that sign-in answers carry for doOauthVerify. */
    public static final int ACTION_AUTHORIZE = 0;
    /** The action code that sign-in answers carry for getPlatformInfo. */
    public static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> IDENTITIES = new EnumMap<>(SHARE_MEDIA.class);

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Test hook: the next sign-ins with this platform succeed with these user data (e.g. "uid");
     * null takes the identity away again.
     */
    public static void setTestIdentity(SHARE_MEDIA platform, Map<String, String> data) {
        synchronized (IDENTITIES) {
            if (data == null) {
                IDENTITIES.remove(platform);
            } else {
                IDENTITIES.put(platform, new HashMap<>(data));
            }
        }
    }

    /** Test hook: takes every identity away, so sign-ins answer cancelled again. */
    public static void clearTestIdentities() {
        synchronized (IDENTITIES) {
            IDENTITIES.clear();
        }
    }

    /** Signs in with the platform and asks for the user's data. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_PROFILE, listener);
    }

    /** Signs in with the platform. */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_AUTHORIZE, listener);
    }

    private void answer(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final Map<String, String> identity;
        synchronized (IDENTITIES) {
            Map<String, String> data = IDENTITIES.get(platform);
            identity = data == null ? null : new HashMap<>(data);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (identity != null) {
                    listener.onComplete(platform, action, identity);
                } else {
                    listener.onCancel(platform, action);
                }
            }
        });
    }

    /** Results of the platforms' screens; none come here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Empty in this stub, while the real SDK releases what it holds for pending sign-ins and
     * shares here.
     */
    public void release() {
    }
}
