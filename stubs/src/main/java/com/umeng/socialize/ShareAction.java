/*
 * Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize), which is not served here.
 * No platform is reached: share() records what would be shared (platform, text, image, web link)
 * in a list that tests may read (getShares) and clear (clearShares), and answers the callback with
 * onStart then onResult on the main thread. open() shows the share board as a list dialog of the
 * display list and the added buttons; a tap goes to the board listener if one is set, otherwise it
 * shares to the tapped platform.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {

    /** One share that was made. */
    public static final class Record {
        public final SHARE_MEDIA platform;
        public final String text;
        public final UMImage image;
        public final UMWeb web;

        Record(SHARE_MEDIA platform, String text, UMImage image, UMWeb web) {
            this.platform = platform;
            this.text = text;
            this.image = image;
            this.web = web;
        }
    }

    private static final List<Record> SHARES = Collections.synchronizedList(new ArrayList<Record>());

    private final Activity activity;
    private final List<SnsPlatform> board = new ArrayList<>();
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private String text;
    private UMImage image;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: the shares made so far, oldest first. */
    public static List<Record> getShares() {
        synchronized (SHARES) {
            return new ArrayList<>(SHARES);
        }
    }

    /** Test hook: forgets the recorded shares. */
    public static void clearShares() {
        SHARES.clear();
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        board.clear();
        if (platforms != null) {
            for (SHARE_MEDIA media : platforms) {
                SnsPlatform entry = new SnsPlatform();
                entry.mPlatform = media;
                entry.mKeyword = media.name();
                entry.mShowWord = showWord(media);
                board.add(entry);
            }
        }
        return this;
    }

    /** Adds a board button of the app's own; its tap reaches the board listener with no platform. */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        // The icon and grayIcon arguments are ignored here, unlike Umeng's share board, which
        // draws them as the button's images.
        SnsPlatform entry = new SnsPlatform();
        entry.mShowWord = showWord;
        entry.mKeyword = keyword;
        buttons.add(entry);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    /** Shows the share board. */
    public void open() {
        final List<SnsPlatform> entries = new ArrayList<>(board);
        entries.addAll(buttons);
        String[] names = new String[entries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = entries.get(i).mShowWord;
        }
        // A plain text list dialog takes the place of Umeng's share board, which shows a grid of
        // platform icons.
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SnsPlatform entry = entries.get(which);
                        if (boardListener != null) {
                            boardListener.onclick(entry, entry.mPlatform);
                        } else if (entry.mPlatform != null) {
                            setPlatform(entry.mPlatform).share();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Records the share and answers the callback: onStart, then onResult. */
    public void share() {
        final SHARE_MEDIA target = platform;
        SHARES.add(new Record(target, text, image, web));
        final UMShareListener listener = callback;
        if (listener == null) {
            return;
        }
        // The callback here always gets onResult, while Umeng can instead call onError or onCancel
        // for a share that fails or is cancelled.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(target);
                listener.onResult(target);
            }
        });
    }

    private static String showWord(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            case SINA:
                return "新浪微博";
            case FACEBOOK:
                return "Facebook";
            default:
                return media.name();
        }
    }
}
