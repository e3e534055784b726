/*
 * Shows one withdrawal record, fetched by the id passed in the launching intent. initData reads
 * withdraw_id and closes the screen when it is missing. initOper requests the record, and
 * showDetail writes the card, amounts, time, remark and a colored status into the bound views.
 */
package com.bm.hongkongstore.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.WithdrawDetailBean;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.TimeUtil;

public class WithdrawDetailActivity extends BaseActivity {

    /**
     * 银行logo
     */
    @Bind(R.id.img_bank_logo)
    ImageView imgBankLogo;
    /**
     * 银行相关内容
     */
    @Bind(R.id.tv_bank)
    TextView tvBank;
    /**
     * 提现金额
     */
    @Bind(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;
    /**
     * 手续费
     */
    @Bind(R.id.tv_withdraw_charges)
    TextView tvWithdrawCharges;
    /**
     * 申请时间
     */
    @Bind(R.id.tv_withdraw_time)
    TextView tvWithdrawTime;
    /**
     * 提现状态
     */
    @Bind(R.id.tv_withdraw_status)
    TextView tvWithdrawStatus;
    /**
     * 审核意见
     */
    @Bind(R.id.tv_withdraw_remark)
    TextView tvWithdrawRemark;

    private int withdraw_id;

    @Override
    protected int getLay() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // 0 is both the default for an absent extra and the value treated as no record.
        withdraw_id = getIntent().getIntExtra("withdraw_id", 0);
        if (withdraw_id == 0) {
            toastS("该提现id不存在");
            popActivity();
        }
    }

    @Override
    protected void initOper() {
        loadData();
    }

    private void loadData() {
        // No loading indicator is used here; a failure only shows the error message.
        DataUtils.withdrawDetail(
                withdraw_id,
                new DataUtils.Get<WithdrawDetailBean>() {
                    @Override
                    public void Errors(Throwable e) {
                        toastS(e.getMessage());
                    }

                    @Override
                    public void Success(WithdrawDetailBean withdrawDetailBean) {
                        showDetail(withdrawDetailBean.getData());
                    }
                });
    }

    private void showDetail(WithdrawDetailBean.DataBean data) {
        // A null tvBank, as unbind leaves it, makes a late response write nothing.
        if (data == null || tvBank == null) {
            return;
        }
        AndroidUtils.setImageForError(this, imgBankLogo, data.getBank_icon());
        String bankNumber = data.getCard_number();
        // A number longer than four characters is cut to its last four; one of four or fewer
        // characters is shown whole.
        if (data.getCard_number() != null && data.getCard_number().length() > 4) {
            bankNumber = data.getCard_number().substring(data.getCard_number().length() - 4);
        }
        tvBank.setText(data.getCard_name() + "（" + bankNumber  + "）");
        // Amounts are formatted to two decimals after a currency sign, so 12.5 shows as 12.50.
        tvWithdrawMoney.setText("￥" + String.format("%.2f", Double.valueOf(data.getWithdraw_money())));
        tvWithdrawCharges.setText("￥" + String.format("%.2f", Double.valueOf(data.getBank_charges())));
        // create_time is multiplied by 1000, so it is read as seconds and formatted as yyyy-MM-dd
        // HH:mm:ss; a non-numeric value throws.
        tvWithdrawTime.setText(TimeUtil.getStringFromDate(Long.parseLong(data.getCreate_time()) * 1000, "yyyy-MM-dd HH:mm:ss"));
        tvWithdrawRemark.setText(data.getRemake());
        // APPLY, PASS and REFUSE show the server's status text, each in its own color; any other
        // status shows a fixed label in color_9.
        if ("APPLY".equals(data.getWithdraw_status())) {
            tvWithdrawStatus.setText(data.getWithdraw_status_text());
            tvWithdrawStatus.setTextColor(getResources().getColor(R.color.color_3));
        } else if ("PASS".equals(data.getWithdraw_status())) {
            tvWithdrawStatus.setText(data.getWithdraw_status_text());
            tvWithdrawStatus.setTextColor(getResources().getColor(R.color.color_6));
        } else if ("REFUSE".equals(data.getWithdraw_status())) {
            tvWithdrawStatus.setText(data.getWithdraw_status_text());
            tvWithdrawStatus.setTextColor(getResources().getColor(R.color.red));
        } else {
            tvWithdrawStatus.setText("未知");
            tvWithdrawStatus.setTextColor(getResources().getColor(R.color.color_9));
        }
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        popActivity();
    }

}
