/*
 * Confirms and pays for a group-buying order of one item. The item arrives as a GBLocalBean in the
 * launching intent, while the default address and the payment methods are fetched from the server.
 * Through onViewClicked the user opens address screens, picks Alipay or WeChat, or submits.
 * createOrder checks the shared addressId and currentPayment, calls the server, and hands the
 * returned data to the matching pay helper. The outcome comes back through onActivityResult and
 * paymentCallback; address changes made on other screens arrive as sticky EventBus events.
 */
package com.bm.hongkongstore.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.ConfirmOrderEvent;
import com.bm.hongkongstore.event.PushAddressData;
import com.bm.hongkongstore.event.UpOrderEvent;
import com.bm.hongkongstore.event.UpdataOrder;
import com.bm.hongkongstore.model.AdressDefault;
import com.bm.hongkongstore.model.GBLocalBean;
import com.bm.hongkongstore.model.Order;
import com.bm.hongkongstore.model.Payment;
import com.bm.hongkongstore.model.RestfulShell;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.ImageUtils;
import com.bm.hongkongstore.other_utils.SpannableStringUtil;
import com.bm.hongkongstore.other_utils.StatusBarUtils;
import com.bm.hongkongstore.pay.AlipayHelper;
import com.bm.hongkongstore.pay.WechatHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupBookingConfirmOrderActivity extends BaseActivity {

    @Bind(R.id.rl_top_view)
    RelativeLayout rlTopView;
    @Bind(R.id.tv_new_address)
    TextView tvNewAddress;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.ll_address_all)
    LinearLayout llAddressAll;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.img_goods)
    ImageView imgGoods;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @Bind(R.id.img_alipay_select)
    ImageView imgAlipaySelect;
    @Bind(R.id.img_wechat_select)
    ImageView imgWechatSelect;
    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;
    @Bind(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @Bind(R.id.rl_wechat)
    RelativeLayout rlWechat;


    /**
     * 地址id
     */
    private int addressId;
    //支付方式集合
    private List<Payment.PaymentMethodVo> paymentList = new ArrayList<>();
    //当前支付方式，默认是支付宝
    private Payment.PaymentMethodVo currentPayment;

    /**
     * Item to order, read from the "data_order" extra in initData; it stays null if the extra is
     * missing, and then createOrder does nothing and the goods views keep their layout defaults.
     */
    private GBLocalBean localBean;


    @Override
    protected int getLay() {
        return R.layout.activity_group_booking_confirm_order;
    }

    @Override
    protected void initView() {


        // Registered here and released in onDestroy; because both subscribers are sticky, an
        // UpdataOrder or PushAddressData posted earlier is delivered right after this call.
        EventBus.getDefault().register(this);

        // From Lollipop on, the layout extends under a transparent status bar, so the top bar's
        // top margin is set to the status bar height to keep it below the bar; the cast requires
        // rl_top_view's parent to be a LinearLayout.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTopView.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            rlTopView.setLayoutParams(layoutParams);
        }

        // Both payment rows stay hidden until loadPaymentList shows the ones the server offers.
        rlAlipay.setVisibility(View.GONE);
        rlWechat.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        localBean = (GBLocalBean) getIntent().getSerializableExtra("data_order");

        if (localBean != null) {
            ImageUtils.setImageforError(this, localBean.getGoods_pic(), imgGoods);
            tvGoodsName.setText(localBean.getGoods_name());
            // The price is shown with two decimals after the currency sign, e.g. 12.5 becomes
            // "￥12.50"; the span 0 to 1 covers only the sign.
            SpannableStringUtil.setTextSize("￥" + String.format("%.2f", localBean.getPrice()), 0, 1, tvGoodsPrice);
            tvOrderPrice.setText("￥" + String.format("%.2f", localBean.getPrice()));
        }


    }

    @Override
    protected void initOper() {
        // Both requests are handed callbacks, so either may finish first; they touch separate
        // state.
        getDefaultAddress();//获取默认地址
        loadPaymentList();//获取支付方式
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * 获取默认地址
     */
    private void getDefaultAddress() {

        DataUtils.getDefaultAddress(new DataUtils.Get<AdressDefault>() {
            @Override
            public void Errors(Throwable e) {
                // On failure the address is cleared and the view switches to the new-address
                // prompt, so createOrder will ask for an address.
                toastL(e.getMessage());

                Application.put("addId", null);
                addressId = 0;
                tvNewAddress.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.GONE);
            }

            @Override
            public void Success(AdressDefault ad) {
                // A null response clears the id but, unlike Errors, leaves the address views as
                // they were.
                if (ad == null) {
                    Application.put("addId", null);
                    addressId = 0;
                    return;
                }

                setAddress(ad.getData());
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updata(UpdataOrder updataOrder) {
        getDefaultAddress();//获取默认地址
    }

    //地址被选中
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void selectAddress(PushAddressData event) {
        // An address picked on another screen replaces the current one directly, without a server
        // call.
        setAddress(event.getDataBean());
    }


    private void setAddress(AdressDefault.DataBean bean) {
        // The id is written both to Application under "addId" and to addressId so the two stay in
        // step; createOrder reads only addressId.
        Application.put("addId", bean.getAddr_id());
        addressId = bean.getAddr_id();

        tvNewAddress.setVisibility(View.GONE);
        llAddress.setVisibility(View.VISIBLE);

        tvName.setText(bean.getName());

        // The mobile number is preferred; tel is the fallback when the mobile is empty.
        if (!AndroidUtils.isEmpty(bean.getMobile())) {
            tvMobile.setText(bean.getMobile());
        } else {
            tvMobile.setText(bean.getTel());
        }

        // Parts are joined with single spaces in the order province, city, region, town, street
        // line.
        tvAddress.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getRegion() + " " + bean.getTown() + " " + bean.getAddr());
    }

    /**
     * 获取支付方式
     */
    private void loadPaymentList() {

        DataUtils.getPayShipData(null, new DataUtils.Get<Payment>() {
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());

            }

            @Override
            public void Success(Payment payment) {
                // Only the Alipay and WeChat app plugins are kept and any other method is skipped.
                // Each kept row is shown and tagged with its method id, which getPayMethod later
                // matches.
                for (int i = 0; i < payment.getData().getPayment().size(); i++) {
                    Payment.PaymentMethodVo paymentMethodVo = payment.getData().getPayment().get(i);
                    if (paymentMethodVo.getPlugin_id().equals("alipayDirectPlugin")) {
                        paymentList.add(paymentMethodVo);
                        rlAlipay.setVisibility(View.VISIBLE);
                        rlAlipay.setTag(paymentMethodVo.getMethod_id());
                    } else if (paymentMethodVo.getPlugin_id().equals("weixinAppPayPlugin")) {
                        paymentList.add(paymentMethodVo);
                        rlWechat.setVisibility(View.VISIBLE);
                        rlWechat.setTag(paymentMethodVo.getMethod_id());

                    }
                }

                // Alipay becomes the default when offered; if only WeChat is offered,
                // currentPayment stays null until the user taps the WeChat row.
                for (int i = 0; i < paymentList.size(); i++) {
                    //默认选中支付宝支付
                    if ("alipayDirectPlugin".equals(paymentList.get(i).getPlugin_id())) {
                        currentPayment = paymentList.get(i);
                        imgAlipaySelect.setVisibility(View.VISIBLE);
                    }

                }
            }
        });

    }


    @OnClick({R.id.img_back, R.id.tv_new_address, R.id.ll_address, R.id.tv_submit, R.id.rl_alipay, R.id.rl_wechat})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                popActivity();
                break;
            case R.id.tv_new_address:
                // An "Order" entry is put into Application before either address screen is opened.
                Application.put("Order", "asdad");
                startActivity(EditAddressActivity.class);
                break;
            case R.id.ll_address:
                Application.put("Order", "asdad");
                startActivity(AddressListActivity.class);
                break;
            case R.id.tv_submit:
                createOrder();
                break;
            case R.id.rl_alipay:
                imgAlipaySelect.setVisibility(View.VISIBLE);
                imgWechatSelect.setVisibility(View.GONE);
                // The tick is switched first, then currentPayment is looked up from the row's tag.
                getPayMethod(rlAlipay);
                break;
            case R.id.rl_wechat:
                imgAlipaySelect.setVisibility(View.GONE);
                imgWechatSelect.setVisibility(View.VISIBLE);
                getPayMethod(rlWechat);
                break;
        }
    }

    private void createOrder() {
        // Checks run in order: a missing item aborts silently, then a missing address, then a
        // missing payment method, the last two each with a toast.
        if (localBean == null) {
            return;
        }
        if (addressId == 0) {
            toastS("请选择地址");
            return;
        }
        if (currentPayment == null) {
            toastS("请选择支付方式");
            return;
        }
        // The loading indicator shown here is dismissed in both callbacks.
        javashopLoadShow();
        DataUtils.GBCreateOrder(localBean.getCollage_id(), localBean.getTeam_id(), addressId, "",
                localBean.getSku_id(), "android", currentPayment.getMethod_id(), currentPayment.getPlugin_id(), currentPayment.getMethod_name(), new DataUtils.Get<RestfulShell<String>>() {
                    @Override
                    public void Errors(Throwable e) {
                        javashopLoadDismiss();
                        AndroidUtils.show(e.getMessage());
                    }

                    @Override
                    public void Success(RestfulShell<String> shell) {
                        javashopLoadDismiss();
                        // The price is stored before the result is checked, so it is set even when
                        // the server reports failure.
                        Application.put("PaymentPrice", localBean.getPrice());
                        // Only result 1 goes on to payment: shell.getData() goes to the helper for
                        // the chosen plugin, and any other plugin id falls through without paying.
                        if (shell.getResult() == 1) {
                            if (currentPayment.getPlugin_id().equals("weixinAppPayPlugin")) {//微信支付
                                WechatHelper wechatHelper = new WechatHelper(shell.getData(), GroupBookingConfirmOrderActivity.this);
                                wechatHelper.pay();
                            }

                            if (currentPayment.getPlugin_id().equals("alipayDirectPlugin")) {//支付宝支付
                                AlipayHelper alipayHelper = new AlipayHelper(shell.getData(), GroupBookingConfirmOrderActivity.this);
                                alipayHelper.pay1();

                            }
                        } else {
                            Log.e("请求失败", shell.getMessage());
                            AndroidUtils.show("支付失败");
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null intent counts as failure. The "pay_result" extra is compared case-insensitively;
        // "cancel" and any unlisted value change nothing.
        if (data == null) {
            paymentCallback(0, "支付失败，请您重试！");
            return;
        }

        String result = data.getExtras().getString("pay_result");

        if (result.equalsIgnoreCase("success")) {
            paymentCallback(1, "订单支付成功！");
        } else if (result.equalsIgnoreCase("fail")) {
            paymentCallback(0, "支付失败，请您重试！");
        } else if (result.equalsIgnoreCase("cancel")) {

        }
    }

    /**
     * 支付返回结果
     *
     * @param reulst 1：支付成功 2：订单处理中，回到首页 0：支付失败请您重试
     * @param msg    提示信息
     */
    public void paymentCallback(int reulst, String msg) {
        javashopLoadDismiss();
        // Code 0 shows msg and stays on this screen so the user can retry; code 2 shows a
        // processing notice and returns to HomeActivity.
        if (reulst == 0) {
            AndroidUtils.show(msg);

        } else if (reulst == 1) {
            // The success data goes through Application: an Order that carries only the item
            // price, the chosen payment, and typeid 1.
            Intent intent1 = new Intent(GroupBookingConfirmOrderActivity.this, PaySucessActivity.class);
            Order obj = new Order();
            Order.DataBean data = new Order.DataBean();
            data.setOrder_price(localBean.getPrice());
            obj.setData(data);
            Application.put("order", obj);
            Application.put("payment", currentPayment);
            Application.put("typeid", 1);

            // Posted sticky so subscribers registered later still receive them.
            EventBus.getDefault().postSticky(new ConfirmOrderEvent(true));
            EventBus.getDefault().postSticky(new UpOrderEvent());

            pushActivity(intent1);
            finish();
        } else if (reulst == 2) {
            AndroidUtils.show("订单正在处理中，请您稍后查询订单状态！");
            finish();
            startActivity(new Intent(this, HomeActivity.class));
        }
    }

    /**
     * Tags hold the method id and are compared as strings, e.g. tag 3 matches method id 3 through
     * "3". If nothing matches, currentPayment is left unchanged; if several match, the last one in
     * the list wins.
     */
    private void getPayMethod(View view) {
        for (int i = 0; i < paymentList.size(); i++) {
            //标签中保存的是支付方式id
            if (view.getTag().toString().equals(String.valueOf(paymentList.get(i).getMethod_id()))) {
                currentPayment = paymentList.get(i);
            }
        }
    }

}
