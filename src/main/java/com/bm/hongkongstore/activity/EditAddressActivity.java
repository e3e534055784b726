/*
 * Lets the user create a new delivery address or edit an existing one, then sends it to the
 * server. initView calls init, which first runs initDatas: it builds the region picker, starts
 * loading top-level regions and picks add or edit mode from the stored "address_data" entry. init
 * then runs initViewOper, which fills the form from the loaded address and wires the region text.
 * The picker stores the chosen province, city, region and town in four shared fields, which summit
 * copies into the address bean. On success summit posts sticky address and order refresh events
 * and closes the screen; both back paths ask for confirmation first.
 */
package com.bm.hongkongstore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.AddressUpdata;
import com.bm.hongkongstore.event.UpdataOrder;
import com.bm.hongkongstore.model.AdressDefault;
import com.bm.hongkongstore.model.CityBean;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.view.MyDialog;
import com.enation.javashop.districtselectorview.widget.DistrictSelectorView;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加修改地址
 */

public class EditAddressActivity extends BaseActivity {

    @Bind(R.id.address_et)
    EditText address_et;
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.default_sw)
    Switch default_sw;
    @Bind(R.id.mobile_et)
    EditText mobile_et;
    @Bind(R.id.name_et)
    EditText name_et;
    @Bind(R.id.region_tv)
    TextView region_tv;
    @Bind(R.id.title_tv)
    TextView title_tv;

    /**
     * Created in initPicker; region_tv's click handler relies on it existing, which holds because
     * initDatas runs before initViewOper.
     */
    private DistrictSelectorView<CityBean.DataBean> districtSelector;
    /**
     * true means editing, so summit calls editAddress; false means adding, so it calls addAddress.
     */
    private boolean flag;//判断是添加还是修改
    /**
     * In edit mode this is the address read in initDatas; in add mode it stays null until summit
     * creates one. summit writes the form into this same object.
     */
    private AdressDefault.DataBean data = null;
    /**
     * Current picks for the four address levels, copied from the edited address or set by the
     * picker's getResult. summit requires the first two and allows the last two to be null.
     */
    private CityBean.DataBean PreData, CityData, RagionData, TownData;
    private EditAddressActivity activity;
    /**
     * Top-level region list, filled asynchronously by initPicker; until it arrives, tapping the
     * region text does nothing.
     */
    private CityBean Addressdata;

    @Override
    protected void initView() {
        init();
    }

    @OnClick(R.id.back_iv)
    void back() {
        // The no() branch is empty, so declining just closes the dialog and keeps the form as
        // typed.
        AndroidUtils.createDialog(getString(R.string.string_qrtcdzbh_w), this, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                popActivity();
            }

            @Override
            public void no() {

            }
        });
    }

    protected void init() {
        activity = this;
        // Order matters: initDatas sets data and districtSelector, and initViewOper reads both.
        initDatas();
        initViewOper();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with the same confirmation as back(), so unsaved
        // input is not dropped without asking.
        AndroidUtils.createDialog(getString(R.string.string_qrtcdzbh_w), this, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                popActivity();
            }

            @Override
            public void no() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops the references this screen holds, unbinds the views and unregisters from EventBus
        // before the base class teardown.
        data = null;
        activity = null;
        PreData = null;
        CityData = null;
        RagionData = null;
        TownData = null;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    public void initViewOper() {
        if (data != null) {
            name_et.setText(data.getName());
            mobile_et.setText(data.getMobile());
            address_et.setText(data.getAddr());

            region_tv.setText(String.format("%s %s %s %s", data.getProvince(), data.getCity(), data.getRegion(), data.getTown()));

            // Rebuilds picker-style beans from the stored ids and names, so summit can submit an
            // unchanged address without the user reopening the picker.
            PreData = new CityBean.DataBean();
            PreData.setRegion_id(data.getProvince_id());
            PreData.setLocal_name(data.getProvince());

            CityData = new CityBean.DataBean();
            CityData.setRegion_id(data.getCity_id());
            CityData.setLocal_name(data.getCity());

            RagionData = new CityBean.DataBean();
            RagionData.setLocal_name(data.getRegion());
            RagionData.setRegion_id(data.getRegion_id());

            TownData = new CityBean.DataBean();
            TownData.setRegion_id(data.getTown_id());
            TownData.setLocal_name(data.getTown());

            //设置是否是默认地址，1位默认地址，0反之
            // Only 1 counts as the default address; any other value, 0 included, leaves the switch
            // off.
            if (data.getDef_addr() != 1) {
                //不是默认地址，switch反选
                default_sw.setChecked(false);
            } else {
                default_sw.setChecked(true);
            }
        }

        region_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Addressdata != null) {
                    districtSelector.show(Addressdata.getData());
                }
            }
        });
    }

    /**
     * 提交地址
     */
    @OnClick(R.id.save_btn)
    void summit() {
        // Checks run in a fixed order and stop at the first failure with a toast: name, mobile,
        // province and city chosen, then detailed address. Nothing is sent and no loading dialog
        // appears until all of them pass.
        String disname = name_et.getText().toString();
        if (AndroidUtils.isEmpty(disname)) {
            toastL(getString(R.string.string_qsrshrxm_g));
            return;
        }
        String dis_mobile = mobile_et.getText().toString();
        if (AndroidUtils.isEmpty(dis_mobile)) {
            toastL(getString(R.string.string_qsrlxfs));
            return;
        }
        if(PreData ==null || CityData ==null){
            toastL(getString(R.string.string_qxzszdq));
            return;
        }

        String dis_address = address_et.getText().toString();
        if (AndroidUtils.isEmpty(dis_address)) {
            toastL(getString(R.string.string_qsrxxdz));
            return;
        }
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        loadingDialog.show();
        // In edit mode the loaded bean is reused, so any field not set below keeps its loaded
        // value.
        if (data == null)
            data = new AdressDefault.DataBean();
        data.setName(disname);
        data.setMobile(dis_mobile);

        data.setProvince_id(PreData.getRegion_id());
        data.setProvince(PreData.getLocal_name());

        //市
        data.setCity_id(CityData.getRegion_id());
        data.setCity(CityData.getLocal_name());

        // A missing region or town is sent as a null name and id 0, so no value from the edited
        // address is left behind for that level.
        if (RagionData != null) {
            //区
            data.setRegion_id(RagionData.getRegion_id());
            data.setRegion(RagionData.getLocal_name());
        } else {
            data.setRegion(null);
            data.setRegion_id(0);
        }

        if (TownData == null) {
            data.setTown(null);
            data.setTown_id(0);
        } else {
            //镇
            data.setTown_id(TownData.getRegion_id());
            data.setTown(TownData.getLocal_name());
        }

        data.setAddr(dis_address);
        //默认地址
        data.setDef_addr(default_sw.isChecked() ? 1 : 0);

        // Both branches dismiss the dialog on success and on error. On success the two events are
        // posted sticky, so screens that register later still receive them, and finish closes this
        // screen.
        if (flag) {
            DataUtils.editAddress(data, new DataUtils.Get<ToCart>() {
                @Override
                public void Errors(Throwable errors) {
                    loadingDialog.dismiss();
                    toastL(errors.getMessage());
                }

                @Override
                public void Success(ToCart data) {
                    loadingDialog.dismiss();
                    toastL(getString(R.string.string_xgcg_g));
                    EventBus.getDefault().postSticky(new AddressUpdata(true));
                    EventBus.getDefault().postSticky(new UpdataOrder(true));
                    finish();
                }
            });
        } else {
            DataUtils.addAddress(data, new DataUtils.Get<ToCart>() {
                @Override
                public void Errors(Throwable errors) {
                    toastL(errors.getMessage());
                    loadingDialog.dismiss();
                }

                @Override
                public void Success(ToCart data) {
                    loadingDialog.dismiss();
                    toastL(getString(R.string.string_tjcg_g));
                    EventBus.getDefault().postSticky(new AddressUpdata(true));
                    EventBus.getDefault().postSticky(new UpdataOrder(true));
                    finish();
                }
            });
        }
    }

    private void initPicker() {
        // Uses the activity field, which init sets before initDatas calls this method.
        districtSelector = new DistrictSelectorView<CityBean.DataBean>(activity);
        //区域选择器，更新區域數據
        districtSelector.setRegionListener(new DistrictSelectorView.RegionListener<CityBean.DataBean>() {
            @Override
            public void setPickData(CityBean.DataBean data) {
                //获取pointItem的下级region_id,如果没有就设置为0
                javashopLoadShow();
                // Loads the children of the item just picked, or the top level (id 0) when none is
                // given, and feeds them to the selector as its next column.
                DataUtils.getCityData(data == null ? 0 : data.getRegion_id(), new DataUtils.Get<CityBean>() {
                    @Override
                    public void Errors(Throwable errors) {
                        javashopLoadDismiss();
                        AndroidUtils.show(getString(R.string.string_dqhqcw));
                    }

                    @Override
                    public void Success(CityBean data) {
                        javashopLoadDismiss();
                        districtSelector.setData(data.getData());
                    }
                });
            }

            @Override
            public void getResult(CityBean.DataBean pro, CityBean.DataBean ci, CityBean.DataBean re, CityBean.DataBean to) {

                // The third level is mandatory: if it is missing, nothing is stored and the
                // earlier picks stay. The town may be null, and then the end of the text shows an
                // empty string.
                if (re == null) {
                    toastL(getString(R.string.string_zsxzsjdz));
                    return;
                }

                PreData = pro;
                CityData = ci;
                RagionData = re;
                TownData = to;

                region_tv.setText(String.format("%s %s %s %s", PreData.getLocal_name(), CityData.getLocal_name(), RagionData.getLocal_name(), TownData == null ? "" : TownData.getLocal_name()));
            }
        });

        // Starts the top-level load (parent id 0) at setup; on failure Addressdata stays null and
        // tapping the region text does nothing.
        DataUtils.getCityData(0, new DataUtils.Get<CityBean>() {
            @Override
            public void Errors(Throwable errors) {
                AndroidUtils.show(getString(R.string.string_dqhqsb));
            }

            @Override
            public void Success(CityBean data) {
                Addressdata = data;
            }
        });
    }

    public void initDatas() {
        initPicker();
        back_iv.setVisibility(View.VISIBLE);
        // Whether the "address_data" entry is present decides the mode: absent means a new
        // address, present means it is read as the address to edit.
        if (Application.get("address_data", false) == null) {
            flag = false;
            title_tv.setText(getString(R.string.string_xjshdz));
        } else {
            title_tv.setText(getString(R.string.string_bjshdz));
            flag = true;
            data = (AdressDefault.DataBean) Application.get("address_data", true);
        }
    }

    @Override
    protected int getLay() {
        // Layout resource for this screen; every id bound above must exist in it.
        return R.layout.activity_address_modify;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }
}
