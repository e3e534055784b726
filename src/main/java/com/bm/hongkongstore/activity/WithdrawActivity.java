/*
 * Lets the user enter a withdrawal amount against a balance and bank card loaded from the server,
 * shows the fee as they type, and submits the request. loadData fills balance, sxfl and the
 * default card through showWithdrawDetail. The text watcher reads those two numbers to clamp the
 * input and compute the fee, so both stay 0 until the load succeeds. A card picked in
 * MyBankListActivity arrives in onActivityResult and overrides the default. verifyParams gates
 * applyWithdraw, which on success posts UndateCoffersEvent and closes the screen.
 */
package com.bm.hongkongstore.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.UndateCoffersEvent;
import com.bm.hongkongstore.model.BankBean;
import com.bm.hongkongstore.model.WithdrawLoadingBean;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.StatusBarUtils;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class WithdrawActivity extends BaseActivity {

    /**
     * 银行logo
     */
    @Bind(R.id.img_bank_logo)
    ImageView imgBankLogo;
    /**
     * 银行相关内容
     */
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    /**
     * 提现金额输入
     */
    @Bind(R.id.edt_withdraw_money)
    EditText edtWithdrawMoney;
    /**
     * 可提现金额
     */
    @Bind(R.id.tv_withdrawable_money)
    TextView tvWithdrawableMoney;
    /**
     * 提现手续费
     */
    @Bind(R.id.tv_withdraw_charges)
    TextView tvWithdrawCharges;

    /**
     * Card from the initial load, used only when no card has been picked.
     */
    private WithdrawLoadingBean.DataBean.BankCardBean bankCardBeanDefault;
    /**
     * Fee rate that multiplies the typed amount, parsed from the load response.
     */
    private double sxfl;
    /**
     * Upper bound for the typed amount; 0 until loadData succeeds.
     */
    private double balance;
    private BankBean.DataBean bankCardSelectBean;//选择的银行卡
    private String money_withdraw;

    @Override
    protected int getLay() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setColor(this, R.color.white);
        StatusBarUtils.setStatusBarTextColor(this, true);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOper() {
        addTextWacher();
        loadData();
    }

    private void addTextWacher() {
        edtWithdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each branch that calls setText returns at once, because setText fires this
                // watcher again with the corrected text, and that second pass computes the fee.
                money_withdraw = s.toString().trim();
                if (TextUtils.isEmpty(money_withdraw)) {
                    tvWithdrawCharges.setText("0");
                    return;
                } else if (balance <= 0 && !".".equals(money_withdraw) && Double.parseDouble(money_withdraw) > 0) {
                    toastS("余额不足");
                    edtWithdrawMoney.setText(null);
                    return;
                } else if (".".equals(money_withdraw)) {
                    edtWithdrawMoney.setText("0.");
                    edtWithdrawMoney.setSelection(2);
                    return;
                } else if (Double.parseDouble(money_withdraw) > balance) {
                    money_withdraw = String.valueOf(balance);
                    edtWithdrawMoney.setText("" + money_withdraw);
                    // 设置光标操作
                    edtWithdrawMoney.setSelection(money_withdraw.length());
                    return;
                } else if (money_withdraw.contains(".") &&
                        (money_withdraw.length() - 1 - money_withdraw.indexOf(".") > 2)) {
                    money_withdraw = money_withdraw
                            .substring(0, s.toString().indexOf(".") + 2 + 1);
                    edtWithdrawMoney.setText(money_withdraw);
                    edtWithdrawMoney.setSelection(money_withdraw.length());
                    return;
                } else if (money_withdraw.startsWith("0")
                        && money_withdraw.length() > 1 && !money_withdraw.substring(1, 2).equals(".")) {
                    edtWithdrawMoney.setText(money_withdraw.subSequence(0, 1));
                    edtWithdrawMoney.setSelection(1);
                    return;
                } else {
                    // The fee is amount times sxfl, rounded half-up to two decimals, and 0.1 is
                    // the lowest fee for a positive amount. With sxfl 0.005, an amount of 100
                    // gives 0.5, and 10 gives 0.05, which is shown as 0.1; an amount of 0 shows 0.
                    BigDecimal bigMoney = new BigDecimal(Double.parseDouble(money_withdraw));
                    BigDecimal bigSxfl = new BigDecimal(Double.toString(sxfl));
                    double money = bigMoney.multiply(bigSxfl).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    if (money <= 0.1) {
                        if (Double.parseDouble(money_withdraw) > 0) {
                            tvWithdrawCharges.setText("0.1");
                        } else {
                            tvWithdrawCharges.setText("0");
                        }
                    } else {
                        tvWithdrawCharges.setText("" + money);
                    }
                }

            }
        });
    }

    private void loadData() {
        // The loading indicator shown here is dismissed in both callbacks.
        javashopLoadShow();
        DataUtils.withdrawLoading(new DataUtils.Get<WithdrawLoadingBean>() {
            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
                toastS(e.getMessage());
            }

            @Override
            public void Success(WithdrawLoadingBean withdrawLoadingBean) {
                javashopLoadDismiss();
                showWithdrawDetail(withdrawLoadingBean.getData());
            }
        });
    }

    private void showWithdrawDetail(WithdrawLoadingBean.DataBean data) {
        // A null view field, as unbind leaves it, turns a late response into a no-op.
        if (data == null || tvWithdrawableMoney == null) {
            return;
        }
        // getSxfl is text and must parse as a double, or this throws.
        sxfl = Double.parseDouble(data.getSxfl());
        balance = data.getBalance();
        tvWithdrawableMoney.setText("" + balance);
        if (data.getBankCard() != null) {
            imgBankLogo.setVisibility(View.VISIBLE);
            bankCardBeanDefault = data.getBankCard();
            AndroidUtils.setImageForError(this, imgBankLogo, bankCardBeanDefault.getBank_icon());
            String bankNumber = "";
            // The label shows the card name and, when the number has at least four characters, its
            // last four: "6222001234" shows "1234". Shorter numbers show empty brackets.
            if (bankCardBeanDefault.getCard_number() != null && bankCardBeanDefault.getCard_number().length() >= 4) {
                bankNumber = bankCardBeanDefault.getCard_number().substring(bankCardBeanDefault.getCard_number().length() - 4);
            }
            tvBankName.setText(bankCardBeanDefault.getCard_name() + "（" + bankNumber + "）");
        } else {
            // With no default card, the logo is hidden and the label prompts for a card.
            imgBankLogo.setVisibility(View.GONE);
            tvBankName.setText("选择银行卡");
        }
    }

    @OnClick({R.id.img_back, R.id.ll_bank_select, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                popActivity();
                break;
            case R.id.ll_bank_select:
                // Request code 311 is matched in onActivityResult together with result code 312.
                startActivityForResult(new Intent(this, MyBankListActivity.class), 311);
                break;
            case R.id.tv_withdraw:
                verifyParams();
                break;
        }
    }

    private void verifyParams() {
        // A card from either source is enough; the amount check rejects empty text and the bare
        // '.' and '0.' forms.
        if (bankCardBeanDefault == null && bankCardSelectBean == null) {
            toastS("请选择银行卡");
            return;
        } else if (TextUtils.isEmpty(edtWithdrawMoney.getText().toString().trim())
                || ".".equals(edtWithdrawMoney.getText().toString().trim())
                || "0.".equals(edtWithdrawMoney.getText().toString().trim())) {
            toastS("请输入提现金额");
            return;
        } else {
            applyWithdraw();
        }
    }

    /**
     * 申请提现
     */
    private void applyWithdraw() {
        // The picked card wins over the loaded default; a card id of 0, which is also the result
        // when neither card exists, stops the request.
        int cardId = 0;
        if (bankCardSelectBean != null) {
            cardId = bankCardSelectBean.getCard_id();
        } else if (bankCardBeanDefault != null) {
            cardId = bankCardBeanDefault.getCard_id();
        }
        if (cardId == 0) {
            toastS("银行卡信息错误，请更换银行卡！");
            return;
        }
        javashopLoadShow();
        DataUtils.applyWithdraw(
                cardId,
                Double.parseDouble(edtWithdrawMoney.getText().toString().trim()),
                new DataUtils.Get<WithdrawLoadingBean>() {
                    @Override
                    public void Errors(Throwable e) {
                        javashopLoadDismiss();
                        toastS(e.getMessage());
                    }

                    @Override
                    public void Success(WithdrawLoadingBean withdrawLoadingBean) {
                        javashopLoadDismiss();
                        toastS("提现申请已提交");
                        // Subscribers to UndateCoffersEvent on the default EventBus are notified
                        // before this screen closes.
                        EventBus.getDefault().post(new UndateCoffersEvent());
                        popActivity();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bank-list request with result 312 is handled. The picked card replaces the
        // label, using the same last-four rule as showWithdrawDetail, and is the card
        // applyWithdraw submits. A missing extra leaves the label unchanged.
        if (requestCode == 311 && resultCode == 312) {
            bankCardSelectBean = (BankBean.DataBean) data.getSerializableExtra("bankCard");
            if (bankCardSelectBean != null) {
                imgBankLogo.setVisibility(View.VISIBLE);
                AndroidUtils.setImageForError(this, imgBankLogo, bankCardSelectBean.getBank_icon());
                String bankNumber = "";
                if (bankCardSelectBean.getCard_number() != null && bankCardSelectBean.getCard_number().length() >= 4) {
                    bankNumber = bankCardSelectBean.getCard_number().substring(bankCardSelectBean.getCard_number().length() - 4);
                }
                tvBankName.setText(bankCardSelectBean.getCard_name() + "（" + bankNumber + "）");
            }
        }
    }

}
