/*
 * Shows the VIP cards returned by one vipCard request. initView colors the status bar, and
 * initOper starts the request. On success, a new adapter over the response data is set on the
 * list; on failure, the error message is shown as a toast.
 */
package com.bm.hongkongstore.activity;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.VipCardAdapter;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.VipCardBean;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.StatusBarUtils;

public class VipCartActivity extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.lv_vip_card)
    ListView lvVipCard;
    @Bind(R.id.header_fl1)
    FrameLayout headerFl1;

    @Override
    protected int getLay() {
        return R.layout.activity_vip_cart;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // On API 23 and above the status bar is white; older versions use a separate color. Dark
        // status-bar text is requested in both cases.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.setColor(VipCartActivity.this, R.color.white);
        } else {
            StatusBarUtils.setColor(VipCartActivity.this, R.color.statusbar_api5_color);
        }
        StatusBarUtils.setStatusBarTextColor(VipCartActivity.this, true);

    }

    @Override
    protected void initOper() {
        loadData();
    }

    private void loadData() {
        javashopLoadShow();
        // The loading indicator is dismissed in both callbacks before the result is handled.
        DataUtils.vipCard(new DataUtils.Get<VipCardBean>() {
            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
                toastS(e.getMessage());
            }

            @Override
            public void Success(VipCardBean vipCardBean) {
                javashopLoadDismiss();
                // Nothing calls loadData again, so the list's adapter is set once per screen.
                VipCardAdapter vipCardAdapter = new VipCardAdapter(VipCartActivity.this, vipCardBean.getData());
                lvVipCard.setAdapter(vipCardAdapter);
            }
        });
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        // back_iv is the only id routed here, through the click listener set when the views are
        // bound.
        switch (view.getId()) {
            case R.id.back_iv:
                popActivity();
                break;
        }
    }
}
