/*
 * Shows the user's wallet: total earnings, the withdrawable and withdrawn amounts, team size and a
 * short list of earnings, plus entry points to related screens. initData registers on the
 * EventBus, and initOper sets an empty adapter and calls loadData. loadData fetches the wallet
 * through DataUtils.myWallet; on success it stores the data in walletDetailBean, and showDeTail
 * copies it into the views. An UndateCoffersEvent runs the same reload, and onDestroy unregisters
 * from the bus. The is_store flag on Application.userMember decides between the bank-card and team
 * entries, both in initView and when tv_detail is tapped.
 */
package com.bm.hongkongstore.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.MyEarningsAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.UndateCoffersEvent;
import com.bm.hongkongstore.model.WalletDetailBean;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.StatusBarUtils;
import com.bm.hongkongstore.view.MyListView;
import com.bm.hongkongstore.view.TextDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 爱赚钱
 */

public class MyCoffersActivity extends BaseActivity {

    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_withdraw)
    TextView tvWithdraw;
    @Bind(R.id.tv_withdraw_can)
    TextView tvWithdrawCan;
    @Bind(R.id.tv_withdraw_had)
    TextView tvWithdrawHad;
    @Bind(R.id.tv_team)
    TextView tvTeam;
    @Bind(R.id.lv_earnings)
    MyListView lvEarnings;
    @Bind(R.id.tv_show_all_earnings)
    TextView tvShowAllEarnings;
    @Bind(R.id.rl_top_view)
    RelativeLayout rlTopView;
    @Bind(R.id.ll_show_detail)
    LinearLayout llShowDetail;
    @Bind(R.id.tv_detail)
    TextView tvDetail;

    /**
     * Built on the first tap of the question mark and reused for later taps.
     */
    private TextDialog textDialog;

    private MyEarningsAdapter adapter;
    /**
     * Latest wallet data. It stays null until the first successful load, and the all-earnings
     * click checks for that.
     */
    private WalletDetailBean.DataBean walletDetailBean;

    /**
     * Help text shown in the dialog opened from img_question.
     */
    private String question = "点击底部“我要赚钱”按钮获取赚钱二维码图片，长按分享图片，用户通过扫描这个二维码图片下载app安装并注册后下单，订单完成后您就可以获得佣金了。";

    @Override
    protected int getLay() {
        return R.layout.activity_my_coffers;
    }

    @Override
    protected void initView() {
        // setStatusBarColor exists only from API 21. The layout is drawn under a transparent
        // status bar, and the top bar is then moved down by the status bar height so the bar does
        // not cover it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(MyCoffersActivity.this);//状态栏高度
            // The cast assumes rl_top_view's parent is a RelativeLayout, since the type of the
            // layout params follows the parent.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTopView.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            rlTopView.setLayoutParams(layoutParams);
        }
        // When is_store is 0, the detail row and withdraw button are shown and the label reads
        // bank card. Any other value, or no logged-in user, hides both and labels the entry as
        // team.
        if (Application.userMember != null && Application.userMember.getData().getIs_store() == 0) {
            llShowDetail.setVisibility(View.VISIBLE);
            tvWithdraw.setVisibility(View.VISIBLE);
            tvDetail.setText("我的银行卡");
        } else {
            llShowDetail.setVisibility(View.GONE);
            tvWithdraw.setVisibility(View.GONE);
            tvDetail.setText("我的团队");
        }
    }

    @Override
    protected void initData() {
        // Pairs with the unregister in onDestroy; without this call the bus would never deliver to
        // undateCoffers.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initOper() {
        // The adapter starts with no data; showDeTail fills it once the wallet arrives.
        adapter = new MyEarningsAdapter(this, null);
        lvEarnings.setAdapter(adapter);
        loadData();
    }

    /**
     * @Subscribe(threadMode = ThreadMode.MAIN) 这个方法一定要加
     * UndateCoffersEvent 自定义事件对象
     * 接收事件，参数为事件类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void undateCoffers(UndateCoffersEvent event) {
        // Any posted UndateCoffersEvent fetches the whole wallet again, so other screens can
        // refresh these figures.
        loadData();
    }

    //数据加载
    private void loadData() {
        // The progress indicator is dismissed in both callbacks, so it is closed whether the
        // request succeeds or fails.
        javashopLoadShow();
        DataUtils.myWallet(new DataUtils.Get<WalletDetailBean>() {
            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
                toastS(e.getMessage());
            }

            @Override
            public void Success(WalletDetailBean bean) {
                javashopLoadDismiss();
                // A response with null data leaves the previously shown values as they are.
                if (bean.getData() != null) {
                    walletDetailBean = bean.getData();
                    showDeTail();
                }
            }
        });
    }

    //刷新详情
    private void showDeTail() {
        if (walletDetailBean.getWallet() != null) {
            // %.2f always prints two decimals, for example 3.5 becomes "3.50".
            tvMoney.setText(String.format("%.2f", walletDetailBean.getWallet().getDividend_count()));//钱有两位小数
            tvWithdrawCan.setText("￥" + String.format("%.2f", walletDetailBean.getWallet().getBalance()));
            tvWithdrawHad.setText("￥" + String.format("%.2f", walletDetailBean.getWallet().getWithdraw_count()));//钱有两位小数
        }
        // The team count is set even when the wallet part is null.
        tvTeam.setText(walletDetailBean.getMyTeamCount() + "人");
        // A missing or empty list shows a grey "no earnings" label and leaves the adapter
        // untouched. Otherwise the label says "view all" in the base colour and the list goes to
        // the adapter.
        if (walletDetailBean.getDividendList() == null || walletDetailBean.getDividendList().size() == 0) {
            tvShowAllEarnings.setText("暂无收益");
            tvShowAllEarnings.setTextColor(getResources().getColor(R.color.color_9));
        } else {
            tvShowAllEarnings.setText("查看全部");
            tvShowAllEarnings.setTextColor(getResources().getColor(R.color.base_color));
            adapter.setData(walletDetailBean.getDividendList());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check means unregister runs only for a subscriber that is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_show_all_earnings, R.id.tv_detail,
            R.id.ll_withdraw_can, R.id.ll_withdraw_had, R.id.ll_team, R.id.tv_earn_money, R.id.tv_withdraw, R.id.img_question})
    public void onViewClicked(View view) {
        // A single switch handles all nine ids bound to this method, choosing by the tapped view's
        // id.
        switch (view.getId()) {
            case R.id.img_back://返回
                popActivity();
                break;
            case R.id.tv_detail://银行卡or团队入口
                // The bank-card and team entries need a logged-in user; without one, the login
                // screen opens and the method returns.
                if (Application.userMember == null) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (Application.userMember.getData().getIs_store() == 0) {
                    Intent intent = new Intent(MyCoffersActivity.this, MyBankListActivity.class);
                    intent.putExtra("bank_list", "bank_list");
                    startActivity(intent);//银行卡列表
                } else {
                    startActivity(MyTeamActivity.class);
                }
                break;
            case R.id.ll_withdraw_can://可提现
                break;
            case R.id.ll_withdraw_had://已提现
                startActivity(MyWithdrawActivity.class);//提现记录
                break;
            case R.id.ll_team://我的团队
                startActivity(MyTeamActivity.class);
                break;
            case R.id.tv_show_all_earnings://查看全部收益
                // The full list opens only when more than one earning is loaded. With 0 or 1
                // entries, for example a list of size 1, the tap returns without navigating.
                if (walletDetailBean == null || walletDetailBean.getDividendList() == null || walletDetailBean.getDividendList().size() <= 1) {
                    return;
                }
                startActivity(MyEarningsActivity.class);
                break;
            case R.id.tv_earn_money://我要赚钱
                startActivity(MyQRCodeActivity.class);
                break;
            case R.id.tv_withdraw://提现
                startActivity(WithdrawActivity.class);
                break;
            case R.id.img_question:
                // The first tap builds the dialog, which shows itself; later taps toggle it between
                // shown and dismissed.
                if (textDialog == null) {
                    textDialog = new TextDialog(this, question, R.style.Dialog);
                } else {
                    if (textDialog.isShowing()) {
                        textDialog.dismiss();
                    } else {
                        textDialog.show();
                    }
                }
                break;
        }
    }
}
