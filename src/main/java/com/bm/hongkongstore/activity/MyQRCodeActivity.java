/*
 * Shows a QR code full screen, fetched from the server as a Base64 image. initOper wires the image
 * so a tap closes the screen and a long press opens a share board, then starts the fetch. The
 * decoded bitmap is kept in a field that the share path reads. Sharing goes through the Umeng
 * share API, which needs activity results forwarded to it and is released when the activity is
 * destroyed.
 */
package com.bm.hongkongstore.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.base.Constants;
import com.bm.hongkongstore.model.QrCodeBean;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.IOException;

public class MyQRCodeActivity extends BaseActivity {
    @Bind(R.id.img_qrcode)
    ImageView imgQrcode;
    /**
     * The bitmap stays null until a fetch succeeds and decodes; sharing and saving both use it.
     */
    private Bitmap bitmap;

    @Override
    protected int getLay() {
        // Android requires window features to be requested before any content is set, so the call
        // sits where the layout id is supplied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_my_qrcode;
    }

    /**
     * Hides the status bar so the image fills the screen.
     */
    @Override
    protected void initView() {
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {
        imgQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });

        imgQrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                shareQRCode();
                // Returning true consumes the long press, so no click follows it on release.
                return true;
            }
        });
        loaData();
    }

    private void loaData() {
        DataUtils.QRCode(new DataUtils.Get<QrCodeBean>() {
            @Override
            public void Success(QrCodeBean result) {
                // A reply without data leaves the image blank and bitmap null.
                if (result.getData() == null)
                    return;
                byte[] decode = Base64.decode(result.getData(), Base64.DEFAULT);
                // decodeByteArray returns null when the bytes are not an image, and then sharing
                // stays disabled.
                bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                imgQrcode.setImageBitmap(bitmap);

            }

            @Override
            public void Errors(Throwable e) {
                toastS(e.getMessage());
            }
        });
    }

    private void shareQRCode() {
        // A long press before the code has loaded does nothing.
        if (bitmap == null)
            return;
        // The board lists four platforms plus one custom button, and the listener recognises that
        // button by its keyword, umeng_sharebutton_custom.
        new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .addButton("umeng_sharebutton_custom", "umeng_sharebutton_custom", "icon_download", "icon_download")
                .setShareboardclickCallback(shareBoardlistener)
                .open();
    }

    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // The custom button arrives with no SHARE_MEDIA. A null platform plus the matching
            // keyword therefore saves the bitmap under Constants.DOWNLOADFILEPATH as EarnQRCode
            // instead of sharing it.
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {
                    try {
                        AndroidUtils.saveImage2Disk(bitmap, Constants.DOWNLOADFILEPATH, "EarnQRCode");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Any real platform shares the same bitmap with a fixed text. The callback reports
                // success, failure with its message, or cancel as a short toast.
                UMImage image = new UMImage(MyQRCodeActivity.this, bitmap);
                new ShareAction(MyQRCodeActivity.this)
                        .setPlatform(share_media)
                        .withText(getString(R.string.string_wdewmfx))
                        .withMedia(image)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                Toast.makeText(MyQRCodeActivity.this, getString(R.string.string_fxcg), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                Toast.makeText(MyQRCodeActivity.this, getString(R.string.string_fxsb_m) + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                Toast.makeText(MyQRCodeActivity.this, getString(R.string.string_qxfx), Toast.LENGTH_SHORT).show();
                            }
                        })
                        .share();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs the result from the platform app it launched to finish a share and fire the
        // callbacks above.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release frees the share API's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }
}
