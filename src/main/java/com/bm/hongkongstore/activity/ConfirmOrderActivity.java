/*
 * Shows the order checkout screen and submits the order. Once getBuyCarGoods has the cart,
 * initDatas starts separate requests for tips, bulky-parcel logistics, price, default address and
 * coupons, and each callback updates its own views. The price is fetched again through initMoney
 * whenever the address or coupon changes, and showPrice then resets the logistics choice to
 * normal. Other screens report choices back as sticky EventBus events handled on the main thread,
 * while data for those screens goes out through Application.put. submitOrder sends logistics_type,
 * payment, address, remark and receipt, fetches the cart count, then opens PaySucessActivity or
 * PaymentSwitchActivity, or lists the goods that blocked the order.
 */
package com.bm.hongkongstore.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.CartSumEvent;
import com.bm.hongkongstore.event.CartUpdataEvent;
import com.bm.hongkongstore.event.ConfirmOrderEvent;
import com.bm.hongkongstore.event.PaySecectEvent;
import com.bm.hongkongstore.event.PushAddressData;
import com.bm.hongkongstore.event.PushBonusEvent;
import com.bm.hongkongstore.event.ReceiptEvent;
import com.bm.hongkongstore.event.UpdataOrder;
import com.bm.hongkongstore.model.AdressDefault;
import com.bm.hongkongstore.model.Bonus;
import com.bm.hongkongstore.model.CartModel;
import com.bm.hongkongstore.model.CheckoutModel;
import com.bm.hongkongstore.model.Order;
import com.bm.hongkongstore.model.OrderCreateErrorGoods;
import com.bm.hongkongstore.model.Payment;
import com.bm.hongkongstore.model.QrCodeBean;
import com.bm.hongkongstore.model.Receipt;
import com.bm.hongkongstore.model.RestfulShell;
import com.bm.hongkongstore.model.SuperLogisticsBean;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.model.Total;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.OrderErrorDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * State is written only from main-thread callbacks and event handlers. addressId, selectPay,
 * receipt, shippingTime, logistics_type and shop_source are what submitOrder sends.
 */
public class ConfirmOrderActivity extends BaseActivity {

    /**
     * Nothing runs here; setup happens in initView and initData.
     */
    @Override
    protected void initOper() {
    }

    @Bind(R.id.address_rl)
    RelativeLayout address_rl;
    @Bind(R.id.address_tv)
    TextView address_tv;
    @Bind(R.id.amount_tv)
    TextView amount_tv;
    /**
     * Shows total_price_hkd from showPrice. The bulky-parcel branch of onViewClicked leaves it as
     * it is while it recomputes amount_tv.
     */
    @Bind(R.id.amounthkd_tv)
    TextView amounthkd_tv;
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.couponCount_tv)
    TextView couponCount_tv;
    @Bind(R.id.coupon_tv)
    TextView coupon_tv;
    @Bind(R.id.emptyAddress_rl)
    RelativeLayout emptyAddress_rl;
    @Bind(R.id.goodsCount_tv)
    TextView goodsCount_tv;
    @Bind(R.id.goodsList_ll)
    LinearLayout goodsList_ll;
    @Bind(R.id.mobile_tv)
    TextView mobile_tv;
    @Bind(R.id.name_tv)
    TextView name_tv;
    @Bind(R.id.paymentName_tv)
    TextView paymentName_tv;
    @Bind(R.id.DisAmount_tv)
    TextView DisAmount_tv;
    @Bind(R.id.receiptContent_tv)
    TextView receiptContent_tv;
    @Bind(R.id.receiptTitle_tv)
    TextView receiptTitle_tv;
    @Bind(R.id.receiptType_tv)
    TextView receiptType_tv;
    @Bind(R.id.remark_et)
    EditText remark_et;
    @Bind(R.id.shippingAmount_tv)
    TextView shippingAmount_tv;
    @Bind(R.id.shippingTime_tv)
    TextView shippingTime_tv;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.totalAmount_tv)
    TextView totalAmount_tv;
    @Bind(R.id.dispoint_lay)
    RelativeLayout dispoint_lay;
    @Bind(R.id.Dispoint_tv)
    TextView dispoint_tv;
    /**
     * Visible only while getTips has a non-empty message.
     */
    @Bind(R.id.tv_remind)
    TextView tvRemind;
    //超过2kg大包裹物流
    @Bind(R.id.tv_logistics_select)
    TextView tvLogisticsSelect;
    //总重量
    @Bind(R.id.tv_total_weight)
    TextView tvTotalWeight;
    /**
     * Shown only for the HK source when no cart product weighs over 2 kg. In all other cases
     * clicks on the row do nothing, because only that branch loads logisticsBean.
     */
    @Bind(R.id.img_logistics_select)
    ImageView imgLogisticsSelect;

    /**
     * 0 means no address, and submitOrder refuses it. setAddress sets it from addr_id, and it
     * returns to 0 when the default-address lookup gives null or fails.
     */
    private int addressId;
    /**
     * Holds a single empty entry, so the only valid shippingTime index is 0; loadPayShip clamps to
     * the bounds of this array.
     */
    private String[] shippingTimeArray = new String[]{""};
    /**
     * Filled by initPayShip, which adds only the online entry.
     */
    private List<Payment.PaymentMethodVo> paymentList = new ArrayList<>();
    /**
     * Starts as the first paymentList entry and is replaced by loadPayShip. Its client type is
     * sent with the order, and its method id decides after submit whether payment is skipped (ids
     * 2 and 3).
     */
    private Payment.PaymentMethodVo selectPay;
    /**
     * Type 0 with empty title and content, which updateReceipt shows as no invoice. It is passed
     * to the invoice screen and sent with the order.
     */
    private Receipt receipt = new Receipt(0, "", "");
    /**
     * The address shown on screen; submitOrder uses addressId, not this object.
     */
    private AdressDefault.DataBean seleteAddress;
    /**
     * Coupon data from getBonus, handed to OrderBonusActivity through Application; null until that
     * request succeeds.
     */
    private Bonus bonusList;
    /**
     * The last price from getOrderPrice; null until the first success. showPrice and the
     * bulky-parcel branch check it before use.
     */
    private Total.DataBean priceBean;
    /**
     * Index into shippingTimeArray, kept in range by loadPayShip and read again by submitOrder.
     */
    private int shippingTime = 0;

    /**
     * Cart groups from getCartData. If that request fails this stays null, and initDatas never
     * runs.
     */
    private ArrayList<CartModel> orderData;
    /**
     * Store source read from Application. "HK" enables tips and bulky-parcel logistics;
     * submitOrder sends null for any value other than "HK" or "CHN".
     */
    private String shop_source;
    /**
     * The last non-empty tip message, passed to the logistics dialog when that dialog is built.
     */
    private String tips;
    //超过2kg大包裹物流
    private SuperLogisticsBean.DataBean logisticsBean;
    /**
     * Sum of weight times quantity, rounded to 2 decimals in showGoods; the bulky-parcel freight
     * is based on it.
     */
    private double weight_total;
    //弹框
    private Dialog dialog;
    /**
     * Passed as the first argument of commitOrder. showPrice resets it to 0, so any price refresh
     * drops a bulky-parcel choice.
     */
    private int logistics_type = 0;// 0普通物流,1超过2kg大包裹

    @Override
    protected int getLay() {
        return R.layout.checkout_act;
    }

    @Override
    protected void initView() {
        // Registering delivers any pending sticky event for the subscriber methods below straight
        // away on the main thread, before init sets the default payment. onDestroy unregisters.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void initData() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.string_txdd));
        // shippingTime is still 0, so this shows the array's single empty entry.
        shippingTime_tv.setText(shippingTimeArray[shippingTime]);
        // The value is cast to String, so a different type stored under this key throws
        // ClassCastException.
        shop_source = (String) Application.get("shop_source", true);
        // The rest of the screen waits for the cart, because initDatas is called only from the
        // success callback.
        getBuyCarGoods();
    }

    protected void init() {
        initPayShip();
    }


    private void getBuyCarGoods() {
        // Shows the loading indicator; both callbacks dismiss it.
        javashopLoadShow();
        DataUtils.getCartData(shop_source, new DataUtils.Get<ArrayList<CartModel>>() {
            @Override
            public void Success(ArrayList<CartModel> carts) {
                // The indicator is dismissed before initDatas starts its own requests, which show
                // no indicator.
                javashopLoadDismiss();
                orderData = carts;
                initDatas();
            }

            @Override
            public void Errors(Throwable ex) {
                // On failure orderData stays null, and no price, address or coupon request is
                // made, so those views stay empty.
                toastS(ex.getMessage());
                javashopLoadDismiss();
            }
        });
    }


    /**
     * Must run after orderData is set. It decides the logistics options, then starts the price,
     * address and coupon requests, whose callbacks can finish in any order.
     */
    public void initDatas() {

        //判断是否有超过 2kg 的商品
        boolean b = false;
        // b becomes true if any product in any promotion group weighs over 2 kg. For example,
        // weights 0.5, 2.0 and 2.3 set it because 2.3 > 2, while 2.0 alone would not.
        for (int i = 0; i < orderData.size(); i++) {
            for (int j = 0; j < orderData.get(i).getPromotionList().size(); j++) {
                for (int k = 0; k < orderData.get(i).getPromotionList().get(j).getProductList().size(); k++) {
                    if (orderData.get(i).getPromotionList().get(j).getProductList().get(k).getGoods_weight() > 2f)
                        b = true;
                }
            }
        }
        // The constant comes first in equals so that a null shop_source counts as not HK.
        if ("HK".equals(shop_source)) {
            getTips();
            if (b) {//有超过2kg的商品，大包裹不能选择
                imgLogisticsSelect.setVisibility(View.GONE);
            } else {
                // Only this branch loads logisticsBean, so the logistics row responds only for HK
                // carts with no heavy item.
                getSuperLogistics();
                imgLogisticsSelect.setVisibility(View.VISIBLE);
            }
        }else
            imgLogisticsSelect.setVisibility(View.GONE);
        // showGoods runs synchronously, so weight_total is set before the asynchronous
        // logisticsBean can enable a logistics click.
        showGoods();
        // initMoney is also called from the address and coupon callbacks, so the price is fetched
        // several times and the last response to arrive is the one shown.
        initMoney();
        showAddress();
        getBonus();
    }

    /**
     * 超过2kg大包裹物流
     */
    private void getSuperLogistics() {
        // On failure only a toast appears; logisticsBean stays null and logistics clicks are
        // ignored.
        DataUtils.superLogistics(shop_source, new DataUtils.Get<SuperLogisticsBean>() {
            @Override
            public void Errors(Throwable ex) {
                toastS(ex.getMessage());
            }

            @Override
            public void Success(SuperLogisticsBean superLogisticsBean) {
                // The freight calculation in onViewClicked reads getFirst_price, getContinue_price
                // and getLogistics_name from this.
                logisticsBean = superLogisticsBean.getData();
            }
        });
    }

    private void getTips() {
        DataUtils.tips(shop_source, new DataUtils.Get<QrCodeBean>() {
            @Override
            public void Success(QrCodeBean qrCode) {
                // TextUtils.isEmpty treats null as empty. An empty message hides the banner and
                // leaves tips unchanged.
                if (TextUtils.isEmpty(qrCode.getMessage())) {
                    tvRemind.setVisibility(View.GONE);
                    tvRemind.setText("");
                } else {
                    tips = qrCode.getMessage();
                    tvRemind.setVisibility(View.VISIBLE);
                    tvRemind.setText(qrCode.getMessage());
                }
            }

            @Override
            public void Errors(Throwable ex) {
                // A failed request hides the banner, the same as an empty message.
                tvRemind.setVisibility(View.GONE);
                tvRemind.setText("");
            }
        });
    }

    private void getBonus() {
        DataUtils.getBonusInfo(new DataUtils.Get<Bonus>() {
            @Override
            public void Success(Bonus bonus) {
                bonusList = bonus;
                // null means no coupon is applied at first; the count still reflects the full
                // list.
                showBonus(null);
                initMoney();
            }

            @Override
            public void Errors(Throwable ex) {
                // On failure bonusList stays null and only a toast is shown.
                AndroidUtils.show(getString(R.string.string_yhjhqsb_g));
            }
        });
    }

    private void showBonus(Bonus.DataBean dataBean) {
        // The count is the size of the coupon list; for example, 3 entries fill the format with 3.
        couponCount_tv.setText(String.format(getString(R.string.string_n_zky), bonusList.getData().size()));
        if (dataBean != null) {
            coupon_tv.setText(String.format(getString(R.string.string_ydy_n_y), dataBean.getType_money()));
        } else {
            coupon_tv.setText(getString(R.string.string_wsy));
        }
    }


    private void initMoney() {

        // Errors is empty, so a failed request keeps the previous priceBean and views.
        DataUtils.getOrderPrice(new DataUtils.Get<Total>() {
            @Override
            public void Success(Total total) {
                priceBean = total.getData();
                showPrice();
            }

            @Override
            public void Errors(Throwable ex) {

            }
        });
    }

    private void showPrice() {
        // Callers can run before the first price arrives; nothing is shown until then.
        if (priceBean == null) return;
        if (priceBean.getExchange_point() == 0) {
            dispoint_lay.setVisibility(View.GONE);
        } else {
            dispoint_lay.setVisibility(View.VISIBLE);
            dispoint_tv.setText("+" + priceBean.getExchange_point());
        }
        // Every refresh returns to normal logistics to match the server prices below, so a
        // bulky-parcel choice must be made again in the dialog.
        logistics_type = 0;
        tvLogisticsSelect.setText(getString(R.string.string_ptwl));
        // String.format uses the default locale, so the decimal separator follows it; in an
        // English locale 12.5 prints as 12.50.
        amount_tv.setText(String.format("%.2f", priceBean.getTotal_price()));
        amounthkd_tv.setText(String.format("%.2f", priceBean.getTotal_price_hkd()));
        // The prefixes give each row's sign. For example, goods 100, freight 20 and discount 10
        // show +100.00, +20.00 and -10.00.
        totalAmount_tv.setText(String.format("+%.2f", priceBean.getGoods_price()));
        shippingAmount_tv.setText(String.format("+%.2f", priceBean.getFreight_price()));
        DisAmount_tv.setText(String.format("-%.2f", priceBean.getDiscount_price()));
    }

    private void initPayShip() {
        paymentList = new ArrayList<>();
        Payment.PaymentMethodVo p1 = new Payment.PaymentMethodVo();
        p1.setMethod_name("在线支付");
        p1.setClient_type("online");
        p1.setMethod_id(1);

        Payment.PaymentMethodVo p3 = new Payment.PaymentMethodVo();
        p3.setMethod_name("货到付款");
        p3.setClient_type("cod");
        p3.setMethod_id(3);

        Payment.PaymentMethodVo p2 = new Payment.PaymentMethodVo();
        p2.setMethod_name("线下支付");
        p2.setClient_type("offline");
        p2.setMethod_id(2);

        // Only p1 goes into the list, so selectPay starts as online payment with method id 1 and
        // client type "online".
        paymentList.add(p1);
        if (paymentList.size() > 0)
            selectPay = paymentList.get(0);
        showPaymentShipping();
    }


    /**
     * Sticky, so an UpdataOrder posted before this screen registered is delivered at registration
     * and re-reads the default address.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updata(UpdataOrder event) {
        showAddress();
    }

    /**
     * Both outcomes call initMoney, so the price is fetched again after any address lookup.
     */
    private void showAddress() {
        DataUtils.getDefaultAddress(new DataUtils.Get<AdressDefault>() {
            @Override
            public void Success(AdressDefault adressList) {
                // A null body clears the global addId and the local address, so submitOrder
                // refuses to continue. Unlike Errors, this leaves the address rows' visibility as
                // it is.
                if (adressList == null) {
                    Application.put("addId", null);
                    seleteAddress = null;
                    addressId = 0;
                } else {
                    setAddress(adressList.getData());
                }
                initMoney();
            }

            @Override
            public void Errors(Throwable ex) {
                toastL(ex.getMessage());
                Application.put("addId", null);
                seleteAddress = null;
                addressId = 0;
                // Switches to the empty-address row, whose click opens EditAddressActivity.
                address_rl.setVisibility(View.GONE);
                emptyAddress_rl.setVisibility(View.VISIBLE);
                initMoney();
            }
        });
    }

    /**
     * Replaces the shown address with the one pushed in a sticky PushAddressData, then fetches the
     * price again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void selectAddress(PushAddressData bean) {
        setAddress(bean.getDataBean());
        initMoney();
    }


    /**
     * Publishes the id under "addId", keeps it in addressId for submitOrder and fills the address
     * views. The argument must not be null, since getAddr_id is read at once.
     */
    private void setAddress(AdressDefault.DataBean seleteAddress) {
        Application.put("addId", seleteAddress.getAddr_id());
        this.seleteAddress = seleteAddress;
        addressId = seleteAddress.getAddr_id();
        emptyAddress_rl.setVisibility(View.GONE);
        address_rl.setVisibility(View.VISIBLE);
        name_tv.setText(seleteAddress.getName());
        // The mobile number comes first; the landline from getTel is shown only when mobile is
        // empty.
        if (!AndroidUtils.isEmpty(seleteAddress.getMobile())) {
            mobile_tv.setText(seleteAddress.getMobile());
        } else {
            mobile_tv.setText(seleteAddress.getTel());
        }
        // The parts are joined with single spaces, so province A, city B, region C, town D and
        // addr E give "A B C D E". A null part prints as "null".
        address_tv.setText(seleteAddress.getProvince() + " " + seleteAddress.getCity() + " " + seleteAddress.getRegion()
                + " " + seleteAddress.getTown() + " " + seleteAddress.getAddr());
    }

    /**
     * Flattens each cart group's product list, draws as many thumbnails as fit in the row, then
     * shows the entry count and the total weight.
     */
    private void showGoods() {
        // With no cart data weight_total stays 0, which the bulky-parcel branch treats as an
        // invalid weight.
        if (orderData == null || orderData.size() <= 0) return;
        ArrayList<CartModel.ProductListBean> goodsLib = new ArrayList<>();
        for (CartModel ca : orderData) {
            goodsLib.addAll(ca.getProductList());
        }
        // Each thumbnail is 70 dp square with a 10 dp left margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AndroidUtils.dp2px(this, 70), AndroidUtils.dp2px(this, 70));
        lp.setMargins(AndroidUtils.dp2px(ConfirmOrderActivity.this, 10), 0, 0, 0);
        //显示商品图片
        int setWidth = 0;
        Application.getInstance();
        // The number of thumbnails that fit is the screen width in dp minus 130, divided by 80
        // with integer division. For example, 360 dp gives (360 - 130) / 80 = 2 images, then the
        // andsoon marker. Below 210 dp the result is 0 or less, so only the marker is shown.
        int thumnailSize = (AndroidUtils.px2dp(this, Application.SCREEN_WIDTH) - 130)/80;

        for (CartModel.ProductListBean goods : goodsLib) {
            // setWidth counts the images added so far. The first product past the limit adds the
            // andsoon image and ends the loop, so at most thumnailSize + 1 views are added.
            if (setWidth < thumnailSize) {
                ImageView goods_iv = new ImageView(this);
                goods_iv.setPadding(4, 4, 4, 4);
                goods_iv.setBackgroundResource(R.drawable.bg_thumbnail);
                // image_error is set first; Glide then shows image_loading and ends with the
                // loaded image or image_error.
                goods_iv.setImageDrawable(getResources().getDrawable(R.drawable.image_error));
                goodsList_ll.addView(goods_iv, lp);
                Glide.with(this).load(goods.getGoods_image()).crossFade().placeholder(R.drawable.image_loading)
                        .error(R.drawable.image_error).into(goods_iv);
                setWidth ++;
            } else {
                ImageView goods_iv = new ImageView(this);
                LinearLayout.LayoutParams andsoon_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                andsoon_lp.gravity = Gravity.CENTER;
                goods_iv.setPadding(20, 0, 0, 0);
                goods_iv.setImageDrawable(getResources().getDrawable(R.drawable.andsoon));
                goodsList_ll.addView(goods_iv, andsoon_lp);
                break;
            }
        }
        // Counts product entries, not units: two entries with quantities 3 and 1 show 2.
        goodsCount_tv.setText(String.format(getString(R.string.string_g_j), goodsLib.size()));
        //获取商品总重量
        for (int i = 0; i < goodsLib.size(); i++) {
            // Weight times quantity per entry; for example, 0.75 kg x 3 plus 1.2 kg x 1 gives 3.45
            // kg.
            weight_total = weight_total + goodsLib.get(i).getGoods_weight() * goodsLib.get(i).getNum();
        }
        // Rounds half up to 2 decimals so the label and the freight use the same figure.
        // BigDecimal(double) takes the exact binary value, so a sum stored just below a .xx5
        // rounds down.
        weight_total = new BigDecimal(weight_total).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvTotalWeight.setText(String.format("%.2f", weight_total)+"kg");
    }

    private void showPaymentShipping() {
        if (selectPay != null)
            paymentName_tv.setText(selectPay.getMethod_name());
    }

    /**
     * The same confirm-then-leave dialog as onBackPressed: only yes calls popActivity, and no does
     * nothing.
     */
    @OnClick(R.id.back_iv)
    void back() {
        AndroidUtils.createDialog(getString(R.string.string_qrtcm_yhbdrr_g), this, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                popActivity();
            }

            @Override
            public void no() {
            }
        });
    }

    /**
     * Sticky event from the payment picker. shippingTime is clamped to the bounds of
     * shippingTimeArray before it indexes it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loadPayShip(PaySecectEvent event) {
        this.selectPay = event.getPay();
        this.shippingTime = event.getShippingTime();
        if (shippingTime < 0 || shippingTime >= shippingTimeArray.length) {
            shippingTime = 0;
        }
        // Reads the name from the event, the same object just stored in selectPay.
        paymentName_tv.setText(event.getPay().getMethod_name());
        shippingTime_tv.setText(shippingTimeArray[shippingTime]);
    }

    /**
     * super.onBackPressed is not called, so the system back key leaves only through the dialog's
     * yes.
     */
    @Override
    public void onBackPressed() {
        AndroidUtils.createDialog(getString(R.string.string_qrtcm_yhbdrr_g), this, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                popActivity();
            }

            @Override
            public void no() {
            }
        });
    }

    /**
     * Clears references, then unbinds the views and unregisters from EventBus, which ends any
     * further event delivery to this instance.
     */
    @Override
    protected void onDestroy() {
        receipt = null;
        bonusList = null;
        paymentList = null;
        selectPay = null;
        shippingTimeArray = null;
        seleteAddress = null;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // System.gc only requests a collection; it does not force one.
        System.gc();
        super.onDestroy();
    }

    /**
     * One handler serves every clickable row except back_iv and chooses the action by view id.
     * Data for the next screen goes through Application.put, so that screen must read the same
     * keys.
     */
    @OnClick({R.id.address_rl, R.id.bouns_llll, R.id.submitOrder_btn, R.id.emptyAddress_rl, R.id.receipt_rl,
            R.id.payment_rl, R.id.ll_logistics_select, R.id.goodsListContainer_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goodsListContainer_rl:
                // The next screen reads the cart under "orderData".
                Application.put("orderData", orderData);
                startActivity(OrdergGoodsList.class);
                break;
            case R.id.address_rl:
                // The same "Order" value is stored before either address screen is opened.
                Application.put("Order", "asdad");
                startActivity(AddressListActivity.class);
                break;
            case R.id.bouns_llll:
                Application.put("bonusList", bonusList);
                startActivity(OrderBonusActivity.class);
                break;
            case R.id.emptyAddress_rl:
                Application.put("Order", "asdad");
                startActivity(EditAddressActivity.class);
                break;
            case R.id.receipt_rl:
                // Passes the current receipt out; updateReceipt receives the edited one back.
                Application.put("receipt", receipt);
                startActivity(InvoiceActivity.class);
                break;
            case R.id.submitOrder_btn:
                submitOrder();
                break;
            case R.id.ll_logistics_select:
                // Clicks do nothing until getSuperLogistics has succeeded.
                if (logisticsBean == null) {
                    return;
                }

                // Only the first usable click builds the dialog, with tips and logisticsBean
                // passed at that moment; later clicks call show on the same instance.
                if (dialog == null) {
                    dialog = AndroidUtils.createLogisticDialog(this, tips, logisticsBean, new AndroidUtils.LogisticsClickListener() {
                        @Override
                        public void ok(int type) {
                            //普通物流
                            if (type == 0) {
                                // Normal logistics: showPrice restores the server totals and the
                                // label.
                                logistics_type = 0;
                                showPrice();
                            } else if (type == 1) {
                                // A bulky-parcel choice needs a server price to start from;
                                // without one it is ignored.
                                if (priceBean == null) return;
                                if (priceBean.getExchange_point() == 0) {
                                    dispoint_lay.setVisibility(View.GONE);
                                } else {
                                    dispoint_lay.setVisibility(View.VISIBLE);
                                    dispoint_tv.setText("+" + priceBean.getExchange_point());
                                }
                                // 检测总重量是否正确
                                if (weight_total <= 0) {
                                    // A weight of 0 cannot be charged by weight, so the screen
                                    // falls back to normal logistics with the server totals.
                                    toastS(getString(R.string.string_zlcw_znsyptwl));
                                    logistics_type = 0;
                                    tvLogisticsSelect.setText(getString(R.string.string_ptwl));
                                    amount_tv.setText(String.format("%.2f", priceBean.getTotal_price()));
                                    totalAmount_tv.setText(String.format("+%.2f", priceBean.getGoods_price()));
                                    shippingAmount_tv.setText(String.format("+%.2f", priceBean.getFreight_price()));
                                    DisAmount_tv.setText(String.format("-%.2f", priceBean.getDiscount_price()));
                                } else {
                                    double freight;
                                    // Freight is charged per started 2 kg block. Each full block
                                    // costs first_price + continue_price; a remainder over 1 kg
                                    // adds another full block, and any smaller remainder adds
                                    // first_price only. With first 10 and continue 5: 5.30 kg
                                    // gives 2 x 15 = 30 plus 15 for the 1.30 remainder, so 45.
                                    // 4.50 kg gives 30 + 10 = 40, and 4.00 kg gives 30.
                                    int weight = (int) (weight_total / 2);
                                    // The remainder is rounded to 2 decimals so that a floating
                                    // residue near 0 counts as exactly 0.
                                    double rem = new BigDecimal((weight_total % 2)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                    if (rem == 0) {
                                        freight = (logisticsBean.getFirst_price() + logisticsBean.getContinue_price()) * weight;
                                    } else {
                                        freight = (logisticsBean.getFirst_price() + logisticsBean.getContinue_price()) * weight;
                                        if (rem > 1) {
                                            freight = freight + (logisticsBean.getFirst_price() + logisticsBean.getContinue_price());
                                        } else {
                                            freight = freight + (logisticsBean.getFirst_price());
                                        }
                                    }
                                    logistics_type = 1;
                                    tvLogisticsSelect.setText(logisticsBean.getLogistics_name());
                                    // The payable amount is rebuilt here as goods + freight -
                                    // discount instead of using total_price; for example, 100 + 45
                                    // - 10 shows 135.00.
                                    amount_tv.setText(String.format("%.2f", priceBean.getGoods_price() + freight - priceBean.getDiscount_price()));
                                    totalAmount_tv.setText(String.format("+%.2f", priceBean.getGoods_price()));
                                    shippingAmount_tv.setText(String.format("+%.2f", freight));
                                    DisAmount_tv.setText(String.format("-%.2f", priceBean.getDiscount_price()));
                                }
                            }
                        }
                    });
                } else {
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks address and payment, then commits. The loading indicator stays until the follow-up
     * cart-count request ends or the commit fails.
     */
    private void submitOrder() {
        if (addressId == 0) {
            toastL(getString(R.string.string_qxzshdz_g));
            return;
        }
        if (selectPay == null) {
            toastL(getString(R.string.string_qxzzffs_g));
            return;
        }
        // Any source other than HK or CHN, including null, is sent as null. This also overwrites
        // the field for the rest of the screen's life.
        if (!"HK".equals(shop_source) && !"CHN".equals(shop_source)) {
            shop_source = null;
        }
        javashopLoadShow();
        // The shipping time sent is the array's single empty entry, and addressId goes as its
        // decimal string, so 57 becomes "57".
        DataUtils.commitOrder(logistics_type, shop_source, selectPay.getClient_type() + "",
                addressId + "", shippingTimeArray[shippingTime], remark_et.getText().toString(),
                receipt, new DataUtils.Get<RestfulShell<Object>>() {
                    @Override
                    public void Success(final RestfulShell<Object> data) {
                        // The cart count is fetched before leaving, so the badge event carries the
                        // count after the order. If this fails, the indicator is dismissed, the
                        // error shown and the screen closed.
                        DataUtils.getCartCount(new DataUtils.Get<ToCart>() {
                            @Override
                            public void Success(ToCart toCart) {
                                javashopLoadDismiss();
                                // Result 1 means the order was created and data holds the checkout
                                // details; any other result means data lists the goods that
                                // blocked it.
                                if (data.getResult() == 1) {
                                    Gson gson = new Gson();
                                    // data arrives untyped, so it is written to JSON and read back
                                    // as CheckoutModel.
                                    String json = gson.toJson(data.getData());
                                    CheckoutModel cm = gson.fromJson(json, CheckoutModel.class);
                                    // Sticky posts reach current subscribers and any that register
                                    // later: the new cart count, the confirmed-order flag and a
                                    // cart refresh.
                                    EventBus.getDefault().postSticky(new CartSumEvent(toCart.getCount()));
                                    EventBus.getDefault().postSticky(new ConfirmOrderEvent(true));
                                    EventBus.getDefault().postSticky(new CartUpdataEvent(true));
                                    // Cash on delivery (id 3), offline payment (id 2) or a zero
                                    // total skip payment and open PaySucessActivity. The default
                                    // online method (id 1) with a total of 0 also takes this path.
                                    if (selectPay.getMethod_id() == 3 || selectPay.getMethod_id() == 2 || cm.getPrice_detail().getTotal_price() == 0) {//货到付款/线下支付/价格为0
                                        Order order = new Order();
                                        Order.DataBean bean = new Order.DataBean();
                                        bean.setOrder_price(cm.getPrice_detail().getTotal_price());
                                        order.setData(bean);
                                        Application.put("order", order);
                                        Application.put("payment", selectPay);
                                        Application.put("typeid", 0);
                                        startActivity(PaySucessActivity.class);
                                        finish();
                                    } else {
                                        // Online payment: the price, the member id under
                                        // "Orderid", the trade serial and the HKD price are
                                        // published for PaymentSwitchActivity.
                                        Application.put("orderPrice", cm.getPrice_detail().getTotal_price());
                                        Application.put("Orderid", cm.getMember_id());
                                        Application.put("TradeSn", cm.getTrade_sn());
                                        Application.put("orderPriceHkd", cm.getPrice_detail().getTotal_price_hkd());
                                        startActivity(PaymentSwitchActivity.class);
                                        finish();
                                    }
                                } else {
                                    ArrayList<OrderCreateErrorGoods> errorGoods = new ArrayList<>();
                                    try {
                                        if (data.getData() != null) {
                                            // Failure data must be a JSON array of objects with
                                            // name and image strings; getString throws
                                            // JSONException when a key is missing.
                                            JSONArray jsonArray = new JSONArray(new Gson().toJson(data.getData()));
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                OrderCreateErrorGoods orderCreateGoods = new OrderCreateErrorGoods(
                                                        jsonArray.getJSONObject(i).getString("name"),
                                                        jsonArray.getJSONObject(i).getString("image"));
                                                errorGoods.add(orderCreateGoods);
                                            }
                                        }
                                    } catch (JSONException e) {
                                        // A malformed entry stops parsing, but goods parsed before
                                        // it are still shown.
                                        e.printStackTrace();
                                    }
                                    // Confirming the error dialog closes this screen.
                                    orderCreateError(data.getMessage(), errorGoods);

                                }
                            }

                            @Override
                            public void Errors(Throwable ex) {
                                // The order call returned but the cart count failed. The error is
                                // shown and the screen closes without checking the result or
                                // posting the sticky events.
                                javashopLoadDismiss();
                                toastL(ex.getMessage());
                                finish();
                            }
                        });
                    }

                    @Override
                    public void Errors(Throwable ex) {
                        // The commit failed; the screen stays open so the user can submit again.
                        javashopLoadDismiss();
                        toastL(ex.getMessage());
                    }
                });
    }

    /**
     * Shows the server message with the failed goods. The dialog's callback dismisses it and
     * finishes this activity.
     */
    private void orderCreateError(String message, ArrayList<OrderCreateErrorGoods> data) {
        OrderErrorDialog.build(this).setMessage(message)
                .setGoodsData(data).setCallBack(new OrderErrorDialog.OrderErrorDialogIInter() {
            @Override
            public void callBack(Dialog dialog) {
                dialog.dismiss();
                finish();
            }
        }).show();
    }

    /**
     * A non-zero amount is shown as the coupon used, for example 15 fills string_ydy_n_y with 15;
     * 0 shows no coupon. The price fetch that follows also resets the logistics choice through
     * showPrice.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updataBonus(PushBonusEvent event) {
        if (event.getBounsMoney() != 0) {
            coupon_tv.setText(String.format(getString(R.string.string_ydy_n_y), event.getBounsMoney()));
        } else {
            coupon_tv.setText(getString(R.string.string_wsy));
        }
        initMoney();
    }


    /**
     * Stores the receipt even when it is null; that value is what submitOrder and the invoice
     * screen get later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateReceipt(ReceiptEvent event) {
        this.receipt = event.getReceipt();
        // A null receipt or type 0 means no invoice: the type and content are cleared and the
        // title shows string_bkfp.
        if (receipt == null || receipt.getType() == 0) {
            receiptType_tv.setText("");
            receiptTitle_tv.setText(getString(R.string.string_bkfp));
            receiptContent_tv.setText("");
        } else {
            // Types 1 and 2 differ only in the type label; any other type leaves all three views
            // unchanged.
            switch (receipt.getType()) {
                case 1:
                    receiptTitle_tv.setText(receipt.getTitle());
                    receiptContent_tv.setText(receipt.getContent());
                    receiptType_tv.setText(getString(R.string.string_gr));
                    break;
                case 2:
                    receiptTitle_tv.setText(receipt.getTitle());
                    receiptContent_tv.setText(receipt.getContent());
                    receiptType_tv.setText(getString(R.string.string_dw));
                    break;
            }
        }
    }
}
