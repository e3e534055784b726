/*
 * Shows the user's shipping addresses, fetched from the server into a ListView, with delete, edit
 * and select actions on each row and a button to create one. init, run from initView, registers
 * with EventBus, reads whether an order flow is active, sets up the title bar and starts the first
 * load. initAddress runs again after a successful delete and whenever a sticky AddressUpdata event
 * arrives. In an order flow, selecting a row posts the address as a sticky PushAddressData and
 * closes the screen, and a delete also posts a sticky UpdataOrder; otherwise selecting opens the
 * editor.
 */
package com.bm.hongkongstore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.AddressAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.AddressUpdata;
import com.bm.hongkongstore.event.PushAddressData;
import com.bm.hongkongstore.event.UpdataOrder;
import com.bm.hongkongstore.model.AdressDefault;
import com.bm.hongkongstore.model.AdressList;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.view.MyDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListActivity extends BaseActivity {
    /**
     * Holds this screen for the dialog callbacks; it is set at the end of init and cleared in
     * onDestroy.
     */
    private AddressListActivity activity;

    @Bind(R.id.address_lv)
    ListView listView;
    private AddressAdapter adapter = null;

    @Bind(R.id.noData_ll)
    LinearLayout noData;

    @Bind(R.id.back_iv)
    ImageView back_iv;

    @Bind(R.id.title_tv)
    TextView title_tv;

    private boolean flag = false; //用来判断是不是从下订单的页面跳转下来的


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        init();

    }

    @Override
    protected void initOper() {

    }

    /**
     * 获取地址列表
     */
    private void initAddress(final boolean refresh) {
        // The loading dialog covers the whole request and is dismissed on both the error and the
        // success path.
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        loadingDialog.show();
        DataUtils.getAddressList(new DataUtils.Get<AdressList>() {
            @Override
            public void Errors(Throwable e) {
                loadingDialog.dismiss();
                toastL(e.getMessage());
            }

            @Override
            public void Success(final AdressList succData) {
                // An empty result swaps the list for the no-data view, but a fresh adapter is
                // still built below so stale rows are not kept.
                if (succData.getData().size() == 0) {
                    listView.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                    loadingDialog.dismiss();
                } else {
                    listView.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                }
                // A new adapter is built on every load, and its callbacks read flag when a row is
                // acted on, not when the list is loaded.
                adapter = new AddressAdapter(succData, getBaseContext(), new AddressAdapter.Listener() {
                    @Override
                    public void deleteAddress(final int id, int position) {
                        AndroidUtils.createDialog("您确认要删除该收货地址么？",
                                activity, new AndroidUtils.DialogInterface() {
                                    @Override
                                    public void yes() {
                                        final MyDialog myDialog = AndroidUtils.createLoadingDialog(activity);
                                        myDialog.show();
                                        // Deletion is by the address id the adapter passes; the
                                        // list shown is only refreshed after the server confirms.
                                        DataUtils.deleteAddress(id, new DataUtils.Get() {
                                            @Override
                                            public void Errors(Throwable e) {
                                                toastL(e.getMessage());
                                                myDialog.dismiss();
                                            }

                                            @Override
                                            public void Success(Object succData) {

                                                toastL("删除成功！");
                                                myDialog.dismiss();
                                                // Reloads the whole list so the deleted row
                                                // disappears, with its own loading dialog.
                                                initAddress(true);
                                                if (flag) {
                                                    // Sticky, so an order screen that subscribes later
                                                    // still receives the notice that its address set
                                                    // changed.
                                                    EventBus.getDefault().postSticky(new UpdataOrder(true));

                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void no() {

                                    }
                                });
                    }

                    @Override
                    public void edit(AdressDefault.DataBean modleDate) {
                        // The row is handed to the editor through the Application store under
                        // "address_data" rather than through the Intent.
                        Application.put("address_data", modleDate);
                        startActivity(EditAddressActivity.class);
                    }

                    @Override
                    public void secect(AdressDefault.DataBean modelDate) {
                        // flag picks the behaviour: in an order flow the tap chooses an address
                        // for the order, otherwise it opens the row for editing.
                        if (flag) {
                            EventBus.getDefault().postSticky(new PushAddressData(modelDate));
                            finish();
                        } else {
                            Application.put("address_data", modelDate);
                            startActivity(EditAddressActivity.class);
                        }

                    }
                });
                listView.setAdapter(adapter);
                adapter.address = succData;
                adapter.notifyDataSetChanged();
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * 创造一个新的地址
     */
    @OnClick(R.id.createAddress_btn)
    void careatAddress() {
        // Opens the editor without putting any address into the Application store here.
        Intent intent = new Intent(this, EditAddressActivity.class);
        pushActivity(intent);
    }

    protected void init() {
        // A sticky AddressUpdata already posted is delivered during this call, which starts a load
        // before initDatas sets flag and before activity is set.
        EventBus.getDefault().register(this);
        initDatas();
        initViewOper();
        activity = this;

    }

    public void initDatas() {
        // flag becomes true only when the Application store returns a non-null value for "Order";
        // it is never reset on this screen.
        if (Application.get("Order", true) != null) {
            flag = true;
        }
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("收货地址");
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
    }

    public void initViewOper() {
        initAddress(false);
    }

    @Override
    protected int getLay() {
        return R.layout.activity_address;
    }

    @Override
    protected void onDestroy() {
        unbindDrawables(listView); //释放listview
        adapter = null;
        activity = null;
        // Clears the bound view fields, so it comes after unbindDrawables has used listView.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    /**
     * 当添加，删除，更改地址之后的更新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updataAddress(AddressUpdata updataAddress) {
        // Reloads after an address is added, deleted or changed; because the subscription is
        // sticky, the last such event is also delivered on register.
        initAddress(true);
    }
}
