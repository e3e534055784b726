/*
 * Lets the user pick the coupons for the order being filled in, at most one per store. Each tap
 * first asks the server to use or release a coupon, and useBonus changes the checkmarks only when
 * the server reports success. The back arrow, the OK button and the system back key all go through
 * done(), which posts the total of the chosen coupons as a sticky event and closes the screen.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.ConfrimOrderBounsAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.PushBonusEvent;
import com.bm.hongkongstore.model.Bonus;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.ThreadFromUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import rx.Observer;

/**
 * 填写订单页选择优惠券：列出本单可用的优惠券（填写订单页放在 "bonusList" 下），每个店铺最多用一张。
 * 点选或取消一张券时先交给服务器（使用优惠券接口，券id为0表示该店铺不用券），成功后才改变勾选；
 * 离开时把已选券的总金额发回填写订单页（PushBonusEvent），由它重新获取订单金额。
 */
public class OrderBonusActivity extends BaseActivity {

    private ImageView back_iv;
    private TextView title_tv;
    private ListView bonus_lv;
    private TextView noBonus_tv;
    private Button ok_btn;

    /**
     * Removed from the Application store when read, so a later visit does not see an old list; its
     * check flags hold the current selection.
     */
    private Bonus bonusList;
    private ConfrimOrderBounsAdapter adapter;

    @Override
    protected int getLay() {
        return R.layout.order_bonus_act;
    }

    @Override
    protected void initView() {
        back_iv = (ImageView) findViewById(R.id.back_iv);
        title_tv = (TextView) findViewById(R.id.title_tv);
        bonus_lv = (ListView) findViewById(R.id.bonus_lv);
        noBonus_tv = (TextView) findViewById(R.id.noBonus_tv);
        ok_btn = (Button) findViewById(R.id.ok_btn);
    }

    @Override
    protected void initData() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.order_bonus_title));
        bonusList = (Bonus) Application.get("bonusList", true);
        adapter = new ConfrimOrderBounsAdapter(this, bonusList, new ConfrimOrderBounsAdapter.onClickListener() {
            @Override
            public void onClick(Bonus.DataBean bonusBean, boolean isChecked) {
                // isChecked is the coupon's current state, so tapping a checked coupon asks to
                // release it and tapping an unchecked one asks to use it.
                useBonus(bonusBean, !isChecked);
            }
        });
        bonus_lv.setAdapter(adapter);
        // The empty text and the list are shown one at a time, depending on whether any coupon is
        // available.
        boolean empty = adapter.getCount() == 0;
        noBonus_tv.setVisibility(empty ? View.VISIBLE : View.GONE);
        bonus_lv.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initOper() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
    }

    /**
     * 使用或取消一张优惠券；同一店铺的其它券随之取消
     */
    private void useBonus(final Bonus.DataBean bean, final boolean use) {
        javashopLoadShow();
        // Releasing sends coupon id 0 for the store, which clears that store's coupon on the
        // server.
        DataUtils.API_SERVICE.useBouns(bean.getStore_id(), use ? bean.getBonus_id() : 0)
                .compose(ThreadFromUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        javashopLoadDismiss();
                        AndroidUtils.show(getString(R.string.order_bonus_use_failed));
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        javashopLoadDismiss();
                        String message = getString(R.string.order_bonus_use_failed);
                        try {
                            JSONObject json = new JSONObject(body.string());
                            if (json.optInt("result") == 1) {
                                // Every coupon of the same store is cleared first, so at most one
                                // stays checked per store. For example, with coupon A checked in
                                // store 5, tapping B unchecks A and checks B, and tapping B again
                                // leaves store 5 with none.
                                for (Bonus.DataBean other : bonusList.getData()) {
                                    if (other.getStore_id() == bean.getStore_id()) {
                                        other.setCheck(false);
                                    }
                                }
                                bean.setCheck(use);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                            // The server's message replaces the default failure text only when it
                            // is not empty; a body that cannot be parsed falls back to the
                            // default.
                            if (!AndroidUtils.isEmpty(json.optString("message"))) {
                                message = json.optString("message");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AndroidUtils.show(message);
                    }
                });
    }

    /**
     * 把已选优惠券的总金额交回填写订单页
     */
    private void done() {
        // Sends 0 when there are no coupons; otherwise the adapter's getTypeMoney supplies the
        // amount. The event is sticky, so EventBus keeps it for a subscriber that registers later.
        EventBus.getDefault().postSticky(new PushBonusEvent(adapter.getCount() == 0 ? 0 : adapter.getTypeMoney()));
        popActivity();
    }

    @Override
    public void onBackPressed() {
        // The system back key also reports the selection instead of simply closing the screen.
        done();
    }
}
