/*
 * Lets the user enter a card holder's name and ID number, pick a bank from a list loaded from the
 * server, and enter a card number, then submits them as a new bank card. Clicks arrive at
 * onViewClicked: the back arrow closes the screen, and the bank row loads the list once and builds
 * a SelectBankDialog that later taps reuse. Next step runs verifyInfo, which stops at the first
 * empty field before addBankCard posts the data. On success an UndateBankListEvent is posted on
 * EventBus and the screen closes, and errors show the exception message as a toast.
 */
package com.bm.hongkongstore.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.UndateBankListEvent;
import com.bm.hongkongstore.model.BankAddBean;
import com.bm.hongkongstore.model.SelectableBankBean;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.StatusBarUtils;
import com.bm.hongkongstore.view.SelectBankDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BankAddActivity extends BaseActivity {

    @Bind(R.id.rl_top_view)
    RelativeLayout rlTopView;
    @Bind(R.id.edt_card_holder_name)
    EditText edtCardHolderName;
    @Bind(R.id.edt_card_holder_id)
    EditText edtCardHolderId;
    @Bind(R.id.img_bank_logo)
    ImageView imgBankLogo;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.edt_card_number)
    EditText edtCardNumber;

    /**
     * Created only after the first successful bank list load, so while it is null a tap on the
     * bank row fetches the list again.
     */
    private SelectBankDialog dialog;
    /**
     * Holds the list from the last successful load and is passed to the dialog when it is built.
     */
    private List<SelectableBankBean.DataBean> banklist;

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

    }

    @Override
    protected int getLay() {
        return R.layout.activity_bank_add;
    }

    @OnClick({R.id.img_back, R.id.ll_bank_select, R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                popActivity();
                break;
            case R.id.ll_bank_select:
                // A failed load leaves dialog null, so the next tap retries the request instead of
                // showing a dialog with no banks.
                if (dialog == null) {
                    getSelectableBankList();
                } else {
                    dialog.show();
                }
                break;
            case R.id.tv_next_step:
                verifyInfo();
                break;
        }
    }

    /**
     * 对信息进行校验
     */
    private void verifyInfo() {

        if (TextUtils.isEmpty(edtCardHolderName.getText().toString().trim())) {
            toastS("请输入持卡人真实姓名");
            return;
        }

        if (TextUtils.isEmpty(edtCardHolderId.getText().toString().trim())) {
            toastS("请输入持卡人身份证号");
            return;
        }

        // The check treats the exact label text "选择" as meaning no bank has been picked yet.
        if("选择".equals(tvBankName.getText().toString().trim())){
            toastS("请选择所属银行");
            return;
        }

        if(TextUtils.isEmpty(edtCardNumber.getText().toString().trim())){
            toastS("请输入银行卡号");
            return;
        }

        // Reached only when all four checks pass, because each failing check toasts its own
        // message and returns first.
        addBankCard();
    }

    /**
     * 添加银行卡
     */
    private void addBankCard() {

        javashopLoadShow();
        // The bank is sent by the name shown in tvBankName rather than by an id, and every value
        // is trimmed the same way the checks trimmed it.
        DataUtils.addBankCard(edtCardHolderName.getText().toString().trim(), edtCardHolderId.getText().toString().trim(), tvBankName.getText().toString().trim(), edtCardNumber.getText().toString().trim(), new DataUtils.Get<BankAddBean>() {
            @Override
            public void Errors(Throwable e) {

                javashopLoadDismiss();
                toastS(e.getMessage());
            }

            @Override
            public void Success(BankAddBean result) {

                javashopLoadDismiss();
                toastS("添加银行卡成功");
                // Tells any subscribed screen to reload its bank list before this one closes.
                EventBus.getDefault().post(new UndateBankListEvent());
                popActivity();
            }
        });

    }

    /**
     * 获取银行列表
     */
    private void getSelectableBankList() {

        javashopLoadShow();
        DataUtils.selectableBankList(new DataUtils.Get<SelectableBankBean>() {
            @Override
            public void Errors(Throwable e) {

                javashopLoadDismiss();
                toastS(e.getMessage());
            }

            @Override
            public void Success(SelectableBankBean result) {

                javashopLoadDismiss();
                // Replaces any earlier list, and the dialog is built from this one.
                banklist = result.getData();
                createDialog();
            }
        });
    }

    /**
     * 创建选择银行对话框
     */
    private void createDialog() {

        // The item callback writes the picked bank's icon into imgBankLogo and its name into
        // tvBankName, and that name is what verifyInfo checks and addBankCard sends.
        dialog = new SelectBankDialog(this, banklist, new SelectBankDialog.onItemClickListener() {
            @Override
            public void onItemClick(SelectableBankBean.DataBean bankBean) {
                if (bankBean != null) {
                    AndroidUtils.setImageForError(BankAddActivity.this, imgBankLogo, bankBean.getIcon());
                }
                tvBankName.setText(bankBean.getName());
            }
        }, R.style.Dialog);

        // Shown at once because this runs from a tap on the bank row, and later taps call show on
        // the kept instance.
        dialog.show();
    }
}
