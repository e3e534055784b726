/*
 * Static helpers used across screens: one shared Toast, text and number parsing, dp/px conversion,
 * image URL completion and Glide loading, saving bitmaps to disk, and a set of custom dialogs.
 * Each dialog helper inflates a layout into a Dialog, makes every button dismiss first and then
 * call the listener, and shows the dialog at once. Only the loading dialog is returned unshown.
 * The update download runs on a worker thread, posts progress and completion back to the main
 * looper, and then hands the file to the system installer. Two static values are shared: the last
 * Toast and buyaddress, which the checkout dialog sets.
 */
package com.bm.hongkongstore.other_utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.Constants;
import com.bm.hongkongstore.model.SuperLogisticsBean;
import com.bm.hongkongstore.net_utils.NetServiceFactory;
import com.bm.hongkongstore.view.MyDialog;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 常用工具：提示、各种对话框、输入框取值、尺寸换算、图片加载与保存、时间和价格的格式化
 */
public class AndroidUtils {

    /** 结算对话框选中的店铺来源："HK"（香港）或"CHN"（内地） **/
    public static String buyaddress;

    /** 手机号码：1开头的11位数字 **/
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Keeps the last Toast so that show can cancel it before the next one and hide can cancel it.
     * It is static, so it is shared by the whole process.
     */
    private static Toast toast;

    /**
     * 对话框按钮的回调：yes为确认（右边按钮），no为取消（左边按钮）
     */
    public interface DialogInterface {
        void yes();

        void no();
    }

    /**
     * 图片验证码对话框的回调
     */
    public interface VcodeCallBack {
        /** 点击确定，vcode为输入的验证码 **/
        void send(String vcode);

        /** 点击取消 **/
        void cancel();

        /** 加载（或刷新）验证码图片到vcodeImage **/
        void loadVcode(ImageView vcodeImage);
    }

    /**
     * 物流选择对话框的回调
     */
    public interface LogisticsClickListener {
        /** @param type 0普通物流，1为对话框中的物流公司 **/
        void ok(int type);
    }

    // ------------------------------------------------------------------ 提示

    /**
     * 短提示；新的提示会替换还在显示的提示，空内容不提示
     */
    public static void show(String msg) {
        // Null or empty text shows nothing, and so does any call made before the application
        // context exists. Using the application context keeps the Toast from holding an Activity.
        if (TextUtils.isEmpty(msg) || Application.getContext() == null) {
            return;
        }
        // Cancelling first makes quick successive calls replace each other instead of queueing up.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(Application.getContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 关闭正在显示的提示
     */
    public static void hide() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    public static void Log(String msg, int mode) {
        // Mode 1 logs at error level and any other value at info level. The "" + prefix turns a
        // null msg into the text "null".
        if (mode == 1) {
            Log.e("JavaShop", "" + msg);
        } else {
            Log.i("JavaShop", "" + msg);
        }
    }

    // ------------------------------------------------------------------ 文字

    public static boolean isEmpty(String str) {
        // Strings made only of whitespace count as empty, so "  " returns true.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 输入框内容（去掉首尾空白）
     */
    public static String getEtTrim(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * 输入框是否没有内容（只有空白也算没有）
     */
    public static boolean isEditTextEmity(EditText editText) {
        return isEmpty(editText.getText().toString());
    }

    /**
     * 是否是11位手机号码
     */
    public static boolean isMobile(String mobile) {
        // The text is trimmed, then must be a 1, a digit from 3 to 9 and nine more digits, 11
        // digits in all. A second digit of 2, or only 10 digits, fails.
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * 转为整数，不是整数时返回defValue
     */
    public static int toInt(String str, int defValue) {
        if (str == null) {
            return defValue;
        }
        try {
            // Trims first, so " 42 " gives 42. "4.2", empty text or a value beyond the int range
            // throws NumberFormatException, and defValue is returned.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * 价格保留两位小数，例如 12.5 为 "12.50"
     */
    public static String formatPrice(double price) {
        // Locale.CHINA keeps a dot as the decimal separator whatever the device locale, so 3
        // prints as "3.00".
        return String.format(Locale.CHINA, "%.2f", price);
    }

    /**
     * 时间戳格式化。time小于10^11时按秒计算，否则按毫秒计算；format为null时为"yyyy-MM-dd HH:mm:ss"
     */
    public static String toString(long time, String format) {
        if (format == null) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        // Values below 10^11 are taken as seconds: 1500000000 becomes 1500000000000 ms, while a
        // 13-digit millisecond value passes through unchanged.
        long millis = time < 100000000000L ? time * 1000 : time;
        // A new SimpleDateFormat is made on each call because an instance is not safe to share
        // between threads. The output uses the device's default time zone.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millis));
    }

    // ------------------------------------------------------------------ 尺寸

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 1 dp at density
        // 1.5 gives 1.5 + 0.5 = 2.0, which becomes 2.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        // The inverse of dp2px, with the same rounding.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStateBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    // ------------------------------------------------------------------ 图片

    /**
     * 图片地址补全：以"//"开头的补上"http:"，没有协议的相对路径补上服务器地址；null返回""
     */
    public static String TestImagePlun(String url) {
        if (url == null) {
            return "";
        }
        url = url.trim();
        // Empty text, absolute URLs with any scheme, and inline data URIs are returned after
        // trimming only.
        if (url.length() == 0 || url.contains("://") || url.startsWith("data:")) {
            return url;
        }
        // Addresses that start with "//" always get http:, never https:.
        if (url.startsWith("//")) {
            return "http:" + url;
        }
        // With no application context there is no base URL to read, so the relative path is
        // returned as it is.
        if (Application.getContext() == null) {
            return url;
        }
        String base = NetServiceFactory.getBaseUrl(Application.getContext());
        // getBaseUrl always ends with "/", so one leading slash is dropped: "/img/a.jpg" and
        // "img/a.jpg" both become the base plus "img/a.jpg".
        return base + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * 加载网络图片，加载中和失败时显示默认图
     */
    public static void setImageForError(Context context, ImageView imageView, String url) {
        setImageForError(context, imageView, url, true);
    }

    /**
     * @param animate 是否淡入显示；列表中反复复用的图片传false
     */
    public static void setImageForError(Context context, ImageView imageView, String url, boolean animate) {
        if (context == null || imageView == null) {
            return;
        }
        // Glide will not start a load for a destroyed Activity, so loads for a finishing or
        // destroyed page are skipped. isDestroyed exists only from API 17.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) {
                return;
            }
        }
        DrawableRequestBuilder<String> request = Glide.with(context).load(url)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error);
        // crossFade fades from the placeholder to the image. dontAnimate stops the fade from
        // replaying each time a recycled list row is rebound.
        if (animate) {
            request.crossFade();
        } else {
            request.dontAnimate();
        }
        request.into(imageView);
    }

    /**
     * 图片以当前时间命名保存到dir目录（jpg）
     */
    public static void storeImage(Bitmap bitmap, String dir) throws IOException {
        // The file is named IMG_ plus the current time in milliseconds.
        saveImage2Disk(bitmap, dir, "IMG_" + System.currentTimeMillis());
    }

    /**
     * 图片保存为 dir/name.jpg，已有同名文件时覆盖；完成后提示保存的位置
     */
    public static void saveImage2Disk(Bitmap bitmap, String dir, String name) throws IOException {
        // A null bitmap shows a message and returns without throwing, so no file is written.
        if (bitmap == null) {
            show("图片还没有加载完成，请稍后再试");
            return;
        }
        File folder = new File(dir);
        // A folder that is missing and cannot be created is reported as an IOException before any
        // file is opened.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(folder, name + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            // 100 is the highest JPEG quality. The stream is closed in finally even if compression
            // throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        // Without the application context the file is still written, but the media scanner is not
        // told about it.
        Context context = Application.getContext();
        if (context != null) {
            // 通知图库有新图片
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        show("图片已保存到" + file.getAbsolutePath());
    }

    // ------------------------------------------------------------------ 对话框

    /**
     * 加载中对话框（未显示，由调用者show/dismiss）
     */
    public static MyDialog createLoadingDialog(Context context) {
        // Closes with the back key but not with a touch outside; the caller shows it and dismisses
        // it.
        MyDialog dialog = new MyDialog(context, R.style.loading_dialog);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 确认对话框，按钮为“取消”“确定”
     */
    public static void createDialog(String message, Context context, DialogInterface listener) {
        // Uses the string resources for the cancel and confirm texts and passes everything else
        // through.
        createDialog(message, context.getString(R.string.utils_cancel), context.getString(R.string.utils_confirm),
                context, listener);
    }

    /**
     * 确认对话框：左边按钮noText回调no，右边按钮yesText回调yes
     */
    public static void createDialog(String message, String noText, String yesText, Context context,
                                    final DialogInterface listener) {
        // Both buttons dismiss before calling the listener, so the listener may open another
        // dialog. A null listener just closes the dialog.
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        ((TextView) view.findViewById(R.id.dialog_confirm_message)).setText(message);
        TextView noBtn = (TextView) view.findViewById(R.id.dialog_confirm_no);
        TextView yesBtn = (TextView) view.findViewById(R.id.dialog_confirm_yes);
        noBtn.setText(noText);
        yesBtn.setText(yesText);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.no();
                }
            }
        });
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.yes();
                }
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 版本更新对话框。强制更新（isForce为1）时不能关闭，左边按钮为“退出应用”；
     * “立即更新”回调yes，另一个按钮回调no
     */
    public static void createUpdateDialog(int isForce, String versionName, String fileSize, String describe,
                                          Context context, final DialogInterface listener) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        ((TextView) view.findViewById(R.id.dialog_update_version)).setText(
                context.getString(R.string.utils_update_version, versionName == null ? "" : versionName));
        TextView sizeTv = (TextView) view.findViewById(R.id.dialog_update_size);
        if (isEmpty(fileSize)) {
            sizeTv.setVisibility(View.GONE);
        } else {
            sizeTv.setText(context.getString(R.string.utils_update_size, fileSize));
        }
        ((TextView) view.findViewById(R.id.dialog_update_describe)).setText(describe == null ? "" : describe);
        TextView noBtn = (TextView) view.findViewById(R.id.dialog_update_no);
        // isForce 1 puts the exit text on the left button, and any other value puts the later text
        // there. Both call no, so the caller decides whether to quit.
        noBtn.setText(isForce == 1 ? R.string.utils_update_exit : R.string.utils_update_later);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.no();
                }
            }
        });
        view.findViewById(R.id.dialog_update_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.yes();
                }
            }
        });
        // A forced update cannot be closed with the back key, and a touch outside never closes
        // either kind.
        dialog.setCancelable(isForce != 1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 下载新版本安装包（显示进度），保存为 Constants.DOWNLOADFILEPATH + Constants.DOWNLOAD_NAME + ".apk"，
     * 完成后打开安装界面；下载失败时提示并关闭对话框
     */
    public static void createDownloadDialog(final String url, final Context context) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download, null);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.dialog_download_progress);
        final TextView percentTv = (TextView) view.findViewById(R.id.dialog_download_percent);
        progressBar.setMax(100);
        percentTv.setText("0%");
        // Not cancelable, so the progress dialog stays until the download ends or fails.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();

        // Views may only be changed on the main thread, so the worker posts every progress,
        // success and failure update through this handler.
        final Handler handler = new Handler(Looper.getMainLooper());
        final File apk = new File(Constants.DOWNLOADFILEPATH, Constants.DOWNLOAD_NAME + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url, apk, new Progress() {
                        @Override
                        public void onProgress(final int percent) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setProgress(percent);
                                    percentTv.setText(percent + "%");
                                }
                            });
                        }
                    });
                    // Runs only after download returns normally, which is after it has posted 100,
                    // so the dialog closes before the installer opens.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismiss(dialog);
                            installApk(context, apk);
                        }
                    });
                } catch (final Exception e) {
                    // Any failure ends here, including a non-2xx status, a folder that cannot be
                    // created and network timeouts.
                    Log.e("JavaShop", "download failed: " + e);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismiss(dialog);
                            show("下载失败，请检查网络后重试");
                        }
                    });
                }
            }
        }, "apk-download").start();
    }

    private interface Progress {
        void onProgress(int percent);
    }

    /**
     * Blocking, so it must run off the main thread. It creates the parent folders, overwrites the
     * target file and reports each whole-percent change once.
     */
    private static void download(String url, File target, Progress progress) throws IOException {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            // Only 2xx codes are accepted: 404 / 100 = 4, so a 404 throws.
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // getContentLength is -1 when the server sends no length. In that case no intermediate
            // percent is reported, only the final 100.
            long total = conn.getContentLength();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buf = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    if (total > 0) {
                        // The product is computed as a long, so large files do not overflow int.
                        // For example, 500 of 2000 bytes gives 25.
                        int percent = (int) (done * 100 / total);
                        // Reporting only on a change limits the main-thread posts to about one per
                        // percent.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            progress.onProgress(percent);
                        }
                    }
                }
                out.flush();
                // Sent even when the length is unknown, so the bar always ends full.
                progress.onProgress(100);
            } finally {
                out.close();
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    /**
     * 打开安装界面。7.0及以上需要在清单中声明 authority 为“包名.fileprovider”的FileProvider，
     * 没有声明时提示安装包的位置
     */
    private static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is added because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            // Reached when the FileProvider authority is not declared or when nothing can open the
            // package, so the user is told where the file is instead.
            show("下载完成，安装包位置：" + apk.getAbsolutePath());
        }
    }

    private static void dismiss(Dialog dialog) {
        try {
            // The isShowing check makes a second dismiss of an already closed dialog do nothing.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException ignored) {
            // 页面已经关闭
        }
    }

    /**
     * 图片验证码对话框：显示时加载验证码图片，点击图片换一张；确定时验证码不能为空
     */
    public static void createVcodeDialog(final Context context, final VcodeCallBack callBack) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_vcode, null);
        final ImageView vcodeIv = (ImageView) view.findViewById(R.id.dialog_vcode_image);
        final EditText vcodeEt = (EditText) view.findViewById(R.id.dialog_vcode_et);
        vcodeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image asks the caller for a new image.
                callBack.loadVcode(vcodeIv);
            }
        });
        view.findViewById(R.id.dialog_vcode_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.cancel();
            }
        });
        view.findViewById(R.id.dialog_vcode_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String vcode = getEtTrim(vcodeEt);
                // An empty code keeps the dialog open and shows a hint.
                if (vcode.length() == 0) {
                    show(context.getString(R.string.utils_vcode_empty));
                    return;
                }
                dialog.dismiss();
                callBack.send(vcode);
            }
        });
        // The back key cancels through this listener. dismiss() from the buttons does not trigger
        // it, so cancel is called once per close.
        dialog.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface d) {
                callBack.cancel();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
        // The first image is requested after show, so the ImageView is already attached.
        callBack.loadVcode(vcodeIv);
    }

    /**
     * 二维码对话框：“分享”回调no，“保存到手机”回调yes
     */
    public static void createQRCodeDialog(Context context, Bitmap bitmap, final DialogInterface listener) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qrcode, null);
        ((ImageView) view.findViewById(R.id.dialog_qrcode_image)).setImageBitmap(bitmap);
        view.findViewById(R.id.dialog_qrcode_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The listener is called without a null check here, so it must not be null.
                listener.no();
            }
        });
        view.findViewById(R.id.dialog_qrcode_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.yes();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 物流选择对话框（创建后即显示，可再次show）：普通物流（0）或logistics的物流公司（1），
     * tips为说明文字；点击确定回调选中的类型
     */
    public static Dialog createLogisticDialog(Context context, String tips, SuperLogisticsBean.DataBean logistics,
                                              final LogisticsClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_logistic, null);
        TextView tipsTv = (TextView) view.findViewById(R.id.dialog_logistic_tips);
        if (isEmpty(tips)) {
            tipsTv.setVisibility(View.GONE);
        } else {
            tipsTv.setText(tips);
        }
        final RadioButton normalRb = (RadioButton) view.findViewById(R.id.dialog_logistic_normal);
        RadioButton expressRb = (RadioButton) view.findViewById(R.id.dialog_logistic_express);
        // logistics must not be null. Its name and its first and continue prices, each with two
        // decimals, fill the second option's text.
        expressRb.setText(context.getString(R.string.utils_logistic_express, logistics.getLogistics_name(),
                formatPrice(logistics.getFirst_price()), formatPrice(logistics.getContinue_price())));
        // The normal option starts checked, so confirming without a change returns 0.
        normalRb.setChecked(true);
        view.findViewById(R.id.dialog_logistic_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.ok(normalRb.isChecked() ? 0 : 1);
            }
        });
        dialog.setContentView(view);
        dialog.show();
        // Returned already shown, so the caller can dismiss it and show it again.
        return dialog;
    }

    /**
     * 香港商品和内地商品不能一起结算：选择其中一种（记在buyaddress中，"HK"或"CHN"）后回调yes，取消回调no
     */
    public static void createCheckoutDialog(Context context, int overseasAmount, int mainlandAmount,
                                            final DialogInterface listener) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_checkout, null);
        final RadioButton hkRb = (RadioButton) view.findViewById(R.id.dialog_checkout_hk);
        RadioButton chnRb = (RadioButton) view.findViewById(R.id.dialog_checkout_chn);
        hkRb.setText(context.getString(R.string.utils_checkout_hk, overseasAmount));
        chnRb.setText(context.getString(R.string.utils_checkout_chn, mainlandAmount));
        // The Hong Kong option starts checked.
        hkRb.setChecked(true);
        view.findViewById(R.id.dialog_checkout_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.no();
            }
        });
        view.findViewById(R.id.dialog_checkout_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Set before yes so that the listener can read the choice. Cancelling leaves the
                // previous value as it was.
                buyaddress = hkRb.isChecked() ? "HK" : "CHN";
                listener.yes();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
