/*
 * Turns a scanned barcode into a goods detail page. BarcodeCamera reports each read through
 * onDecoded, which trims the code and sends it to DataUtils.getGoodsIdFromBarCode. On success the
 * detail page opens with the goods id and this page finishes. On failure the message is shown in a
 * toast, the tip text is restored and the camera is started again.
 */
package com.bm.hongkongstore.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bm.camera.BarcodeCamera;
import com.bm.hongkongstore.R;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.GoodsIdFromBarCodeBean;
import com.bm.hongkongstore.net_utils.DataUtils;

/**
 * 扫一扫：相机读到条形码后交给 onDecoded，向服务器查条形码对应的商品，查到就打开该商品详情并关闭本页；
 * 查不到提示并继续扫描。相机只在页面可见时开着（onResume 到 onPause）。
 */
public class ScanActivity extends BaseActivity implements BarcodeCamera.Listener {

    private BarcodeCamera camera;
    private TextView tipTv;

    @Override
    protected int getLay() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView() {
        tipTv = (TextView) findViewById(R.id.scan_tip_tv);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
    }

    @Override
    protected void initData() {
        camera = new BarcodeCamera(this);
    }

    @Override
    protected void initOper() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera.start();
    }

    @Override
    protected void onPause() {
        camera.stop();
        super.onPause();
    }

    /**
     * 相机（解码器）读到的条形码文字。
     */
    @Override
    public void onDecoded(String barCode) {
        // An empty read skips the lookup and only calls start again.
        if (TextUtils.isEmpty(barCode)) {
            camera.start();
            return;
        }
        tipTv.setText(R.string.start_scan_looking);
        DataUtils.getGoodsIdFromBarCode(barCode.trim(), new DataUtils.Get<GoodsIdFromBarCodeBean>() {
            @Override
            public void Success(GoodsIdFromBarCodeBean bean) {
                Intent intent = new Intent(ScanActivity.this, GoodsNewDetailActivity.class);
                // The goods id becomes a string by appending "", and is passed as the "goodsid"
                // extra.
                intent.putExtra("goodsid", bean.getData().getGoods_id() + "");
                pushActivity(intent);
                // Finishing after the push takes the scan page off the back stack, so going back
                // from the detail page does not return here.
                finish();
            }

            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
                tipTv.setText(R.string.start_scan_tip);
                // This step is skipped when the activity is finishing, so the camera is not
                // started for a page that is closing.
                if (!isFinishing())
                    camera.start();
            }
        });
    }
}
