/*
 * Runs an after-sale request screen for an order. It reads an order number and an optional product
 * id from Application storage, fetches refund info for them, and fills in the eligible product
 * rows, the money-and-points text and the refund-way controls. The user chooses refund only or
 * return with refund, picks a reason from a spinner, enters refund account details if needed, and
 * writes a description. submit validates these inputs and sends a ReturnedOrder through one of two
 * DataUtils calls, chosen by serviceType. Fields such as refundInfo, goodsList, backWay,
 * serviceType and reason are written by the network callback and the click handlers, and are read
 * back by submit.
 */
package com.bm.hongkongstore.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.RefreshOrderDetail;
import com.bm.hongkongstore.event.UpOrderEvent;
import com.bm.hongkongstore.image_utils.GildeRoundTransform;
import com.bm.hongkongstore.model.CartModel;
import com.bm.hongkongstore.model.RefundInfo;
import com.bm.hongkongstore.model.RestfulShell;
import com.bm.hongkongstore.model.ReturnedOrder;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.ThreadFromUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * 类描述：取消商品订单
 *
 * 功能简述：退款页
 */
public class CancelGoodsActivity extends BaseActivity {

    /**
     * Entry 0 is a prompt rather than a reason. The spinner listener maps that position to an
     * empty reason.
     */
    private static final String[] reasons = {"请选择退货原因", "买错/不想要", "未按照时间发货", "快递一直没有收到", "快递无记录", "其它"};
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.thumbnail_iv)
    ImageView thumbnail_iv;
    /**
     * 商品名称
     */
    @Bind(R.id.name_tv)
    TextView name_tv;
    @Bind(R.id.title_tv)
    TextView title_tv;
    // 单价
    @Bind(R.id.price_tv)
    TextView price_tv;
    // 数量
    @Bind(R.id.num_tv)
    TextView num_tv;
    // 原路返回
    @Bind(R.id.original_tv)
    TextView originalReturn_tv;
    // 可退款金额
    @Bind(R.id.money_et)
    EditText money_et;
    @Bind(R.id.number_tv)
    TextView number_tv;

    /**
     * These two fields are not bound by the binder. initViewOper assigns them from each product
     * row it builds, so they point at the last row added, and they stay null when no row is built.
     */
    TextView num_tv_no;
    LinearLayout ll_num_edit;
    // 退款原因
    @Bind(R.id.reason_sp)
    Spinner reason_sp;
    // 详细描述
    @Bind(R.id.remark_et)
    EditText remark_et;

    @Bind(R.id.goods_ll)
    LinearLayout goodsll;

    @Bind(R.id.moneyWay_lay)
    LinearLayout llMoneyReturnWay;
    @Bind(R.id.moneyWayCb1)
    CheckBox wechat;
    @Bind(R.id.moneyWayCb2)
    CheckBox alipay;
    @Bind(R.id.moneyWayCb3)
    CheckBox bank;

    @Bind(R.id.return_account)
    EditText return_account;
    @Bind(R.id.return_bankName)
    EditText return_bankName;
    @Bind(R.id.return_bankNumber)
    EditText return_bankNumber;
    @Bind(R.id.return_bankopenName)
    EditText return_bankopenName;
    @Bind(R.id.return_bankdepositName)
    EditText return_bankdepositName;
    @Bind(R.id.runfoundNumTitle)
    TextView runfoundNumTitle;
    // 退款方式：仅退款
    @Bind(R.id.ServiceType_money_cb)
    CheckBox ServiceType_money_cb;
    // 退款方式：退货退款
    @Bind(R.id.ServiceType_goods_cb)
    CheckBox ServiceType_goods_cb;
    /**
     * Assigned only in the refund info response and set back to null in onDestroy. The row builder
     * and click read it.
     */
    private List<CartModel.ProductListBean> goodsList;
    private ArrayAdapter<String> reasonAdapter;

    private RefundInfo refundInfo;
    private Subscription refundInfoSubscription;
    private String orderSn;
    /**
     * Holds either "refund" or "returned". click sets it, and submit sends it as the refuse type
     * and also uses it to pick which endpoint to call.
     */
    private String serviceType = "refund";// 退款类型
    private final String WECHAT = "WECHAT";
    private final String ALIPAY = "ALIPAY";
    private final String BANK = "BANK";
    /**
     * Starts as "offline" and becomes "original" only when isCanOriginal is told the server allows
     * it. submit and showEdit branch on this value.
     */
    private String backWay = "offline"; // 返回方式
    /**
     * Null means a whole-order request. In that case the product section is hidden, every product
     * is considered for a row, and submit sends no sku id or return count.
     */
    private String skuId = null; // 商品id
    /**
     * Stays empty until a real reason is picked, and submit will not send while it is empty.
     */
    private String reason = "";

    /**
     * Points at the quantity text of the last product row built. Every row's add and reduce
     * buttons read and write this one view rather than their own row's.
     */
    private TextView tvGoodsNumber;// 商品数量

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    /**
     * Every id the view binder requires must be present in this layout.
     */
    @Override
    protected int getLay() {
        return R.layout.activity_returned_order;
    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {
    }

    /**
     * Hides two of the three refund-way rows and leaves visible only the one whose box
     * isCanOriginal checks by default.
     */
    @Override
    protected void initOper() {
        findViewById(R.id.wechat_ll).setVisibility(View.GONE);
        findViewById(R.id.alipay_ll).setVisibility(View.VISIBLE);
        findViewById(R.id.bank_ll).setVisibility(View.GONE);
    }

    protected void init() {
        initDatas();
    }

    /**
     * Starts the refund info request and then, without waiting for it, sets up the title and the
     * reason spinner. The product rows, the money text and the refund-way state are filled in
     * later, when the response arrives.
     */
    @SuppressLint("SetTextI18n")
    public void initDatas() {
        //默认选非退货
        ServiceType_money_cb.setChecked(true);
        // Both values are read from Application storage under these keys. skuId may be null, which
        // means the request covers the whole order.
        orderSn = (String) Application.get("RefoundOrderSn", true);
        skuId = (String) Application.get("RefoundSkuid", true);
        // For a whole-order request the cancel_goods_lay section is hidden from the start. The
        // response handler can also hide it for a paid order.
        if (skuId == null) {
            findViewById(R.id.cancel_goods_lay).setVisibility(View.GONE);
        }

        Observable<RestfulShell<RefundInfo>> getRefundInfo = DataUtils.API_SERVICE.getRefundInfo(orderSn, skuId);
        // Applies ThreadFromUtils.defaultSchedulers before subscribing. The Subscription is kept
        // so onDestroy can cancel a response that arrives after the screen has closed.
        refundInfoSubscription = getRefundInfo.compose(ThreadFromUtils.defaultSchedulers()).subscribe(new Observer<RestfulShell<RefundInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Only HTTP errors are shown to the user. On any failure refundInfo stays null,
                // backWay stays offline, and submit stops at its refundInfo check before sending
                // anything.
                if (e instanceof HttpException) {
                    Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNext(RestfulShell<RefundInfo> refundInfoRestfulShell) {
                // refundInfo and goodsList are only set here; click() and submit() read them and
                // skip that work until this response arrives.
                refundInfo = refundInfoRestfulShell.getData();
                goodsList = refundInfo.getOrder().getProductList();
                // 如果订单已经支付，取消订单的时候不需要显示商品
                if ("已付款".equals(refundInfo.getOrder().getOrder_status_text())) {
                    // Hides the section only when the status text is exactly 已付款. Any other
                    // status, including null, leaves the section as it was.
                    findViewById(R.id.cancel_goods_lay).setVisibility(View.GONE);
                }

                // An original_way of "yes" switches to refunding the original way and hides the
                // account inputs. Any other value shows the refund-way choice with its default box
                // checked.
                isCanOriginal(refundInfo.getOriginal_way().equals("yes") ? true : false);
                // The row builder loops over goodsList, so it has to run after goodsList is
                // assigned above.
                initViewOper();
                // For a single-product refund the amount is purchase price times buy_num,
                // otherwise it is the server's return_money; the return points follow. For
                // example, price 12.5 with buy_num 2 gives 25.00, then the currency string, a
                // space, the points and the points string.
                money_et.setText(String.format("%.2f" + getString(R.string.string_y) + " %d" + getString(R.string.string_jf), refundInfo.isSingle() ? refundInfo.getPurchase_price()
                    * refundInfo.getBuy_num() : refundInfo.getReturn_money(), refundInfo.getReturn_point()));
            }
        });

        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.string_shsq));

        // Built over the static reasons array, so a spinner position equals the array index.
        reasonAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reasons);
        reasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reason_sp.setAdapter(reasonAdapter);
        reason_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the prompt, so clearing reason here makes submit reject the form
                // until a real reason is selected.
                if (position == 0) {
                    reason = "";
                    return;
                }
                // The stored reason is the displayed text itself, and submit sends it unchanged as
                // the refund reason.
                reason = adapterView.getAdapter().getItem(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * 展示订单里的商品
     */
    @SuppressLint("SetTextI18n")
    public void initViewOper() {
        // Each qualifying product gets a freshly inflated row that is appended to goodsll.
        // tvGoodsNumber, ll_num_edit and num_tv_no are reassigned for every row.
        for (final CartModel.ProductListBean bean : goodsList) {
            // The loop skips every product whose id differs from skuId, so with a skuId only
            // matching products get rows.
            if (skuId != null && bean.getProduct_id() != Integer.valueOf(skuId)) {
                continue;
            }
            // Only products whose service status is NOT_APPLY or REFUSE get a row. Any other
            // status, or a null status, is skipped.
            if ("NOT_APPLY".equals(bean.getService_status()) || "REFUSE".equals(bean.getService_status()))  {
                View pop = getLayoutInflater().inflate(R.layout.cancelgoods_item, null);
                final CheckBox checkBox = (CheckBox) pop.findViewById(R.id.select_cb);//选择当前订单，默认全选
                // Each row starts checked. The product's flag is changed only when the user clicks
                // this box.
                checkBox.setChecked(true);
                final ImageView thumbnail = (ImageView) pop.findViewById(R.id.thumbnail_iv);//商品图片
                final TextView nameTv = (TextView) pop.findViewById(R.id.name_tv);//商品名字
                final TextView priceTv = (TextView) pop.findViewById(R.id.price_tv);//商品单价
                tvGoodsNumber = (TextView) pop.findViewById(R.id.number_tv);//商品数量
                ll_num_edit = (LinearLayout) pop.findViewById(R.id.number_rl);//商品数量可编辑布局

                final ImageButton reduceButton = (ImageButton) pop.findViewById(R.id.numberReduce_ib);
                final ImageButton addButton = (ImageButton) pop.findViewById(R.id.numberAdd_ib);
                // Each row starts with quantity editing hidden and the fixed "x n" label showing.
                // click swaps these when the service type changes.
                ll_num_edit.setVisibility(View.GONE);
                num_tv_no = (TextView) pop.findViewById(R.id.num_tv_no);
                num_tv_no.setText("x" + bean.getNum());

                if (!AndroidUtils.isEmpty(bean.getGoods_image())) {
                    // Glide loads the image asynchronously. It shows image_loading while loading
                    // and image_error if the load fails. Products with no image URL skip loading.
                    Glide.with(this).load(bean.getGoods_image()).transform(new GildeRoundTransform(getBaseContext(), 5)).placeholder(R.drawable.image_loading).error
                            (R.drawable.image_error).into(thumbnail);
                }//商品图片
                int number = bean.getNum();
                nameTv.setText(bean.getName());
                priceTv.setText("￥" + String.format("%.2f", bean.getPurchase_price()));//商品单价
                if (bean.getPoint() != 0) {
                    // The points shown beside the price are point divided by num. For example,
                    // point 20 with num 2 appends "+ 10" and the points string.
                    priceTv.setText(priceTv.getText().toString() + " + " + (bean.getPoint() / bean.getNum()) + getString(R.string.string_jf));
                }
                tvGoodsNumber.setText("" + number);//商品数量默认商品购买的数量

                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The plus button never goes above the bought quantity. With 3 bought and
                        // 3 shown, a tap computes 4, which is rejected with a toast, and the text
                        // stays at 3.
                        int num = Integer.valueOf(tvGoodsNumber.getText().toString());
                        num = num + 1;
                        if (num > bean.getNum()) {
                            toastL(getString(R.string.string_sncggmsl_g));
                            return;
                        }

                        // refundInfo is non-null here because rows exist only after the response
                        // has arrived. When isSingle, the amount becomes unit price times the new
                        // count, for example 12.5 times 2 gives 25.00; otherwise the server total
                        // is shown again unchanged.
                        money_et.setText(String.format("%.2f" + getString(R.string.string_y) + " %d" + getString(R.string.string_jf), refundInfo.isSingle() ? refundInfo.getPurchase_price
                                () * num : refundInfo.getReturn_money(), refundInfo.getReturn_point()));
                        tvGoodsNumber.setText("" + num);
                    }
                });

                reduceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The minus button stops at 1. From 1 a tap computes 0, which is rejected
                        // with a toast, and the text is left as it was.
                        int num = Integer.valueOf(tvGoodsNumber.getText().toString());
                        num = num - 1;
                        if (num <= 0) {
                            toastL(getString(R.string.string_bnxy1j));
                            return;
                        }
                        money_et.setText(String.format("%.2f" + getString(R.string.string_y) + " %d" + getString(R.string.string_jf), refundInfo.isSingle() ? refundInfo.getPurchase_price
                                () * num : refundInfo.getReturn_money(), refundInfo.getReturn_point()));
                        tvGoodsNumber.setText("" + num);
                    }
                });

                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the box's new checked state into the product's flag after each
                        // click.
                        if (checkBox.isChecked()) {
                            bean.setFlag(true);
                        } else {
                            bean.setFlag(false);
                        }
                    }
                });
                goodsll.addView(pop);
            }

        }
    }

    @OnClick(R.id.numberReduce_ib)
    void numberReduce() {
        // Acts only on the activity's own num_tv, never on a row's quantity or on the money text.
        // The guard keeps the count at 1 or more.
        int num = AndroidUtils.toInt(num_tv.getText().toString(), 1);
        // 减
        if (num <= 1) return;
        num = num - 1;
        num_tv.setText("" + num);
    }

    /**
     * 退货退款/退款
     */
    @OnClick({R.id.ServiceType_money_cb, R.id.ServiceType_goods_cb})
    void click(View view) {
        // The mode comes from the tapped view's tag. Both boxes are set explicitly because a click
        // toggles a CheckBox, and this keeps exactly one of them checked even when the user taps
        // the box that is already checked.
        if (((String) view.getTag()).equals("refund")) {
            serviceType = "refund";//仅退款
            ServiceType_money_cb.setChecked(true);//仅退款
            ServiceType_goods_cb.setChecked(false);//退货退款
            // When no product row has been built, only the boxes and serviceType change.
            if (tvGoodsNumber == null) return;
            // Resets the count to the first product's full quantity and hides editing, so any
            // partial count chosen under return is discarded.
            tvGoodsNumber.setText("" + goodsList.get(0).getNum());
            ll_num_edit.setVisibility(View.GONE);
            num_tv_no.setVisibility(View.VISIBLE);
            // Recomputes the amount from buy_num, as the response handler does. This format string
            // puts a plus sign right after the amount, so price 12.5 with buy_num 2 shows "25.00+"
            // followed by the currency and the points.
            money_et.setText(String.format("%.2f+" + getString(R.string.string_y) + " %d" + getString(R.string.string_jf), refundInfo.isSingle() ? refundInfo.getPurchase_price() * refundInfo
                    .getBuy_num() : refundInfo.getReturn_money(), refundInfo.getReturn_point()));
        } else {
            // Switching to return makes the quantity editable. The money text stays as it is until
            // plus or minus is tapped.
            serviceType = "returned";//退货退款
            ServiceType_money_cb.setChecked(false);//仅退款
            ServiceType_goods_cb.setChecked(true);//退货退款
            ll_num_edit.setVisibility(View.VISIBLE);
            num_tv_no.setVisibility(View.GONE);

        }
    }

    /**
     * 选择原因
     */
    @OnClick(R.id.reason_rl)
    void selectReason() {
        // Tapping the reason row opens the spinner dropdown as if the spinner itself had been
        // tapped.
        reason_sp.performClick();
    }

    /**
     * 提交
     */
    @OnClick(R.id.submit_btn)
    void submit() {
        // Checks run in this order: account details (skipped when refunding the original way),
        // then the description, then the reason. The first failure shows a message and returns
        // without sending anything.
        ReturnedOrder bean = new ReturnedOrder();
        bean.setRefund_way(backWay);//默认线下退款
        // When not refunding the original way, the checked box decides the account type and which
        // account inputs must be filled in.
        if (!backWay.equals("original")) {//不是原路返回，有退款方式
            if (refundInfo != null && refundInfo.getOrder() != null) {
                // The account type is put on the bean only once the order has loaded.
                // getAccountType is still called below to decide which inputs to validate.
                bean.setAccount_type(getAccountType());
            }
            // 银行转账 is what getAccountType returns when the bank box is checked, and in that case
            // all four bank inputs must be non-empty.
            if (getAccountType().equals("银行转账")) {
                if (AndroidUtils.isEditTextEmity(return_bankdepositName) || AndroidUtils.isEditTextEmity(return_bankName) || AndroidUtils.isEditTextEmity(return_bankNumber) || AndroidUtils.isEditTextEmity(return_bankopenName)) {
                    AndroidUtils.show(getString(R.string.string_qwsyhkxx_g));
                    return;
                }
                bean.setBank_account_name(AndroidUtils.getEtTrim(return_bankopenName));
                bean.setBank_account_number(AndroidUtils.getEtTrim(return_bankNumber));
                bean.setBank_deposit_name(AndroidUtils.getEtTrim(return_bankdepositName));
                bean.setBank_name(AndroidUtils.getEtTrim(return_bankName));
            } else {
                // Any other type, including AccountTypeError when no box is checked, only needs
                // the single account input.
                if (AndroidUtils.isEditTextEmity(return_account)) {
                    AndroidUtils.show(getString(R.string.string_qwstkzhxx));
                    return;
                }
                bean.setReturn_account(AndroidUtils.getEtTrim(return_account));
            }

        } else {
            //退款类型已经由支付方式决定
            bean.setAccount_type(refundInfo.getOrder().getPayment_plugin_id());
        }
        bean.setOrder_sn(orderSn);
        bean.setCustomer_remark(remark_et.getText().toString());
        // The description is stored without trimming and must not be empty.
        if (AndroidUtils.isEmpty(bean.getCustomer_remark())) {
            AndroidUtils.show(getString(R.string.string_qsrxxdwtms_g));
            return;
        }

        if (AndroidUtils.isEmpty(reason)) {
            AndroidUtils.show(getString(R.string.string_qxxtkyy_g));
            return;
        }
        // num stays 0 when no row was built or the row's text is blank. It is sent only together
        // with a sku id.
        Integer num = 0;
        if (tvGoodsNumber != null && !TextUtils.isEmpty(tvGoodsNumber.getText().toString().trim())) {
            num = Integer.valueOf(tvGoodsNumber.getText().toString().trim());
        }
        // With no refund info loaded nothing is sent, and the loading indicator has not been shown
        // yet.
        if (refundInfo == null) return;
        bean.setRefund_point(refundInfo.getReturn_point());
        bean.setRefund_reason(reason);
        bean.setRefuseType(serviceType);//退货放个类型
        // Sku id and return count are sent only for a single-product request. Whole-order requests
        // leave both unset on the bean.
        if (skuId != null) {
            bean.setSku_id(Integer.valueOf(skuId));
            bean.setReturn_num(num);
        }
        // The loading indicator shown here is dismissed in both the success and the error callback
        // of whichever request is sent.
        javashopLoadShow();
        // A serviceType of "returned" goes to confrimCancelGoodsOrder, and any other value goes to
        // confrimCancelMoneyOrder. Both sets of callbacks behave the same way.
        if (serviceType.equals("returned")) {
            DataUtils.confrimCancelGoodsOrder(bean, new DataUtils.Get<ToCart>() {
                @Override
                public void Errors(Throwable e) {
                    javashopLoadDismiss();
                    toastL(e.getMessage());
                }

                @Override
                public void Success(ToCart data) {
                    javashopLoadDismiss();
                    // Posting sticky events means order screens that subscribe after this activity
                    // closes still receive the refresh.
                    EventBus.getDefault().postSticky(new UpOrderEvent()); //刷新订单
                    EventBus.getDefault().postSticky(new RefreshOrderDetail());
                    popActivity();
                }
            });
        } else {
            DataUtils.confrimCancelMoneyOrder(bean, new DataUtils.Get<ToCart>() {
                @Override
                public void Errors(Throwable e) {
                    javashopLoadDismiss();
                    toastL(e.getMessage());
                }

                @Override
                public void Success(ToCart data) {
                    javashopLoadDismiss();
                    EventBus.getDefault().postSticky(new UpOrderEvent()); //刷新订单

                    EventBus.getDefault().postSticky(new RefreshOrderDetail());
                    popActivity();
                }
            });
        }

    }

    /**
     * Checks the boxes in a fixed order (alipay, then wechat, then bank), so if several were
     * checked the first one wins. With none checked it returns AccountTypeError, which submit
     * treats as a non-bank type.
     */
    private String getAccountType() {
        if (alipay.isChecked()) {
            return "alipayDirectPlugin";
        } else if (wechat.isChecked()) {
            return "weixinPayPlugin";
        } else if (bank.isChecked()) return "银行转账";
        else return "AccountTypeError";
    }

    /**
     * 设置退款方式
     */
    @OnClick({R.id.moneyWayCb1, R.id.moneyWayCb2, R.id.moneyWayCb3, R.id.moneyWayTv1, R.id.moneyWayTv2, R.id.moneyWayTv3})
    void checkpayWay(View view) {
        // The tag of a box or its label picks the case, and each case leaves exactly one box
        // checked. A tag that matches none of the three changes nothing.
        switch ((String) view.getTag()) {
            case WECHAT:
                showEdit(false);
                alipay.setChecked(false);
                bank.setChecked(false);
                wechat.setChecked(true);
                break;
            case ALIPAY:
                showEdit(false);
                alipay.setChecked(true);
                bank.setChecked(false);
                wechat.setChecked(false);
                break;
            case BANK:
                showEdit(true);
                alipay.setChecked(false);
                bank.setChecked(true);
                wechat.setChecked(false);
                break;
        }
    }

    /**
     * Called from the refund info response. When allowed, backWay becomes "original" and every
     * account input is hidden. Otherwise backWay keeps its current value, the way chooser is
     * shown, the alipay box is checked, and only the single account input appears.
     */
    private void isCanOriginal(boolean isCan) {
        if (isCan) {
            originalReturn_tv.setVisibility(View.VISIBLE);
            llMoneyReturnWay.setVisibility(View.GONE);
            backWay = "original";
            runfoundNumTitle.setVisibility(View.GONE);
            return_account.setVisibility(View.GONE);
            return_bankdepositName.setVisibility(View.GONE);
            return_bankName.setVisibility(View.GONE);
            return_bankNumber.setVisibility(View.GONE);
            return_bankopenName.setVisibility(View.GONE);
        } else {
            llMoneyReturnWay.setVisibility(View.VISIBLE);
            originalReturn_tv.setVisibility(View.GONE);
            alipay.setChecked(true);//默认支付宝
            showEdit(false);
        }
    }

    /**
     * Bank mode shows the four bank inputs and hides the single account input. Otherwise the
     * reverse happens, except that the account input stays hidden while backWay is "original". The
     * title is shown in both modes.
     */
    private void showEdit(boolean isBank) {
        if (isBank) {
            runfoundNumTitle.setVisibility(View.VISIBLE);
            return_account.setVisibility(View.GONE);
            return_bankdepositName.setVisibility(View.VISIBLE);
            return_bankName.setVisibility(View.VISIBLE);
            return_bankNumber.setVisibility(View.VISIBLE);
            return_bankopenName.setVisibility(View.VISIBLE);
        } else {
            runfoundNumTitle.setVisibility(View.VISIBLE);
            if ("original".equals(backWay)) {
                return_account.setVisibility(View.GONE);
            } else {
                return_account.setVisibility(View.VISIBLE);
            }
            return_bankdepositName.setVisibility(View.GONE);
            return_bankName.setVisibility(View.GONE);
            return_bankNumber.setVisibility(View.GONE);
            return_bankopenName.setVisibility(View.GONE);
        }
    }

    /**
     * Unsubscribing stops a late refund info response from touching views after ButterKnife.unbind
     * has cleared the fields.
     */
    @Override
    protected void onDestroy() {
        reasonAdapter = null;
        goodsList = null;
        if (refundInfoSubscription != null) {
            refundInfoSubscription.unsubscribe();
        }

        ButterKnife.unbind(this);
        EventBus.getDefault().removeStickyEvent(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }
}
