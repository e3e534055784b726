/*
 * Lists the user's bank cards in one of two modes chosen by the bank_list extra: viewing their own
 * cards, or picking an account to return to the caller. loadData fetches the cards when the screen
 * is created and again whenever an UndateBankListEvent arrives. bankCardEdit and bankCardDelete
 * post that event after a successful request, so the list reloads from the server. Those two
 * methods take an adapter position and read bankBeanList, so that field must hold the same list
 * the adapter shows.
 */
package com.bm.hongkongstore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.MyBankListAdapter;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.UndateBankListEvent;
import com.bm.hongkongstore.model.BankAddBean;
import com.bm.hongkongstore.model.BankBean;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBankListActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_top_view)
    RelativeLayout rlTopView;
    @Bind(R.id.lv_bank)
    ListView lvBank;
    private List<BankBean.DataBean> bankBeanList = new ArrayList<>();
    private MyBankListAdapter adapter;


    private String bank_list;


    @Override
    protected void initView() {
        StatusBarUtils.setColor(this, R.color.white);
        StatusBarUtils.setStatusBarTextColor(this, true);
      // The literal value "bank_list" selects view mode; any other value, including a missing
      // extra, selects picker mode.
      bank_list = getIntent().getStringExtra("bank_list");
      if ("bank_list".equals(bank_list)){
          tvTitle.setText("我的银行卡");
      }else {
          tvTitle.setText("请选择账户");
      }

    }

    @Override
    protected void initData() {
        // Registered here so that posts from bankCardEdit and bankCardDelete reach undateBankList;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initOper() {
        adapter = new MyBankListAdapter(this, bankBeanList);
        lvBank.setAdapter(adapter);
        lvBank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row taps only matter in picker mode; in view mode they are ignored.
                if (!"bank_list".equals(bank_list)){
                    Intent intent = new Intent();
                    // The chosen card goes back with result code 312, cast to Serializable to fit
                    // into the intent.
                    intent.putExtra("bankCard", (Serializable) bankBeanList.get(position));
                    setResult(312,intent);
                    popActivity();
                }
            }
        });
        loadData();
    }

    private void loadData() {
        DataUtils.bankCardList(new DataUtils.Get<BankBean>() {
            @Override
            public void Errors(Throwable e) {
                toastS(e.getMessage());
            }

            @Override
            public void Success(BankBean bean) {
                // The field is replaced by the server's list rather than filled in place, so later
                // position lookups in bankCardEdit and bankCardDelete use this new list.
                bankBeanList = bean.getData();
                adapter.setData(bankBeanList);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void undateBankList(UndateBankListEvent event) {
        // Runs on the main thread and refetches the whole list.
        loadData();
    }

    @Override
    protected int getLay() {
        return R.layout.activity_my_bank_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_add_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                popActivity();
                break;
            case R.id.tv_add_bank:
                startActivity(BankAddActivity.class);
                break;
        }
    }

    /**
     * Sends only the card id of the row at position; the loading indicator covers the request and
     * is dismissed in both callbacks.
     */
    public void bankCardEdit(int position) {
        javashopLoadShow();
        DataUtils.bankCardEdit(bankBeanList.get(position).getCard_id(), new DataUtils.Get<BankAddBean>() {
            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
                toastS(e.getMessage());
            }

            @Override
            public void Success(BankAddBean bean) {
                javashopLoadDismiss();
                toastS("修改成功");
                // Triggers undateBankList in this activity, which reloads the cards.
                EventBus.getDefault().post(new UndateBankListEvent());
            }
        });
    }

    public void bankCardDelete(int position) {
        javashopLoadShow();
        // Same flow as bankCardEdit, but it deletes the card; success reloads the list through the
        // same event.
        DataUtils.bankCardDelete(bankBeanList.get(position).getCard_id(), new DataUtils.Get<BankAddBean>() {
            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
                toastS(e.getMessage());
            }

            @Override
            public void Success(BankAddBean bean) {
                javashopLoadDismiss();
                toastS("删除成功");
                EventBus.getDefault().post(new UndateBankListEvent());
            }
        });
    }
}
