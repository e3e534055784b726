/*
 * Screen where the shopper picks a payment method and a delivery time. initViewOper attaches check
 * listeners to two radio groups. It then reads a PayShipBean holding the choices, the preselected
 * method and the preselected time index. It builds one radio button per choice, and checks the
 * preselected button, so the listeners mark it with an icon. Confirming posts the selection as a
 * sticky event and closes the screen.
 */
package com.bm.hongkongstore.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.PaySecectEvent;
import com.bm.hongkongstore.model.CartModel;
import com.bm.hongkongstore.model.PayShipBean;
import com.bm.hongkongstore.model.Payment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayShipActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView back_iv;

    @Bind(R.id.ok_btn)
    Button okbtn;

    @Bind(R.id.pay_pre)
    LinearLayout pay_pre;

    @Bind(R.id.payment_rg)
    RadioGroup payment_rg;

    @Bind(R.id.shippingTime_rg)
    RadioGroup shippingTime_rg;

    @Bind(R.id.title_tv)
    TextView title_tv;

    private ArrayList<CartModel> orderdata;
    /**
     * Check-mark icon drawn to the left of whichever radio button is checked; its bounds are set
     * once in initViewOper.
     */
    private Drawable checkedRadioDrawableLeft;
    private List<Payment.PaymentMethodVo> paymentList = new ArrayList<Payment.PaymentMethodVo>();

    private String[] shippingTimeArray;

    @Override
    protected int getLay()
    {
        return R.layout.activity_payment_shipping;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        init();
    }

    /**
     * The selected method: it starts as the bean's preselection, is pointed at the matching list
     * entry while buttons are built, and is then replaced by the checked button's tag.
     */
    private Payment.PaymentMethodVo payment;
    /**
     * Index into shippingTimeArray of the selected delivery time; each time button's tag holds its
     * index.
     */
    private int shippingTime;
    /**
     * 创建付款的单选按钮
     */
    private void createPaymentButton()
    {
        // Each method becomes one radio button tagged with its PaymentMethodVo, so the payment
        // check listener can read the choice back from the tag.
        for ( int count = 0; count < paymentList.size(); count++ )
        {
            final Payment.PaymentMethodVo temp = paymentList.get( count );
            RadioButton button = ( RadioButton ) getLayoutInflater().inflate(
                    R.layout.view_payment_shipping_radiobutton, null );
            button.setText( temp.getMethod_name() );
            button.setTag( temp );
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams( RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT );
            lp.setMargins( 0, 0, 20, 5 );
            payment_rg.addView( button, lp );
            // With a preselection, the button whose name equals it is checked. With none, the
            // first pass sets payment, and later passes take the name branch, so only the first
            // button is checked. Example: list [A, B] and no preselection checks A.
            if ( payment != null )
            {
                if ( payment.getMethod_name().equals( temp.getMethod_name() ) )
                {
                    button.setChecked( true );
                    payment = temp;
                }

            }
            else
            {
                payment = temp;
                button.setChecked( true );
            }
        }
    }

    private void createShippingTimeButton()
    {
        for ( int count = 0; count < shippingTimeArray.length; count++ )
        {
            RadioButton button = ( RadioButton ) getLayoutInflater().inflate(
                    R.layout.view_payment_shipping_radiobutton, null );
            button.setText( shippingTimeArray[ count ] );
            // The tag is the array index; the button at index shippingTime is checked, e.g.
            // shippingTime 1 checks the second entry.
            button.setTag( count );
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams( RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT );
            lp.setMargins( 0, 0, 20, 5 );
            shippingTime_rg.addView( button, lp );
            if ( shippingTime == count )
            {
                button.setChecked( true );

            }
        }
    }

    @Override
    protected void initOper() {

    }

    @OnClick(R.id.back_iv)
    void back(){
        popActivity();
    }

    protected void init() {
        initViewOper();
    }

    public void initViewOper() {
        orderdata = (ArrayList<CartModel>) Application.get("OrderDara", true);

        back_iv.setVisibility(View.VISIBLE);

        checkedRadioDrawableLeft = getResources().getDrawable(
                R.drawable.order_pickup_butn_seleted_icon);
        // Halving the minimum width and height draws the icon at half size, since
        // setCompoundDrawables uses these bounds as given.
        checkedRadioDrawableLeft.setBounds(0, 0, checkedRadioDrawableLeft
                .getMinimumWidth() / 2, checkedRadioDrawableLeft
                .getMinimumHeight() / 2);

        payment_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Every child is cleared first, so only the newly checked button keeps the icon.
                for (int i = 0; i < group.getChildCount(); i++) {
                    ((RadioButton) group.getChildAt(i))
                            .setCompoundDrawables(null, null, null, null);
                }

                // 获取被选中的单选按钮并设置选中标记的图片
                RadioButton rd = (RadioButton) findViewById(checkedId);
                rd.setCompoundDrawables(checkedRadioDrawableLeft, null, null,
                        null);

                // The tag set in createPaymentButton gives back the chosen method object.
                payment = (Payment.PaymentMethodVo) rd.getTag();
            }
        });
        shippingTime_rg
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        for (int i = 0; i < group.getChildCount(); i++) {
                            ((RadioButton) group.getChildAt(i)).setCompoundDrawables(null, null, null, null);
                        }

                        // 获取被选中的单选按钮并设置选中标记的图片
                        RadioButton rd = (RadioButton) findViewById(checkedId);
                        rd.setCompoundDrawables(
                                checkedRadioDrawableLeft, null, null, null);
                        shippingTime = (Integer) rd.getTag();
                    }
                });

        // The lists must be set before the two create methods run, because they loop over
        // paymentList and shippingTimeArray.
        PayShipBean payShipBean = (PayShipBean) Application.get("PayShipData", true);
        payment = payShipBean.getSelectPay();
        shippingTime = payShipBean.getShiptime();
        paymentList = payShipBean.getPaymentList();
        shippingTimeArray = payShipBean.getShippingTimeArray();

        // Buttons are created after the listeners are attached, so checking the preselected
        // buttons fires the listeners, and the first choice also gets its icon.
        createPaymentButton();
        createShippingTimeButton();
    }

    @Override
    protected void onDestroy() {
        checkedRadioDrawableLeft = null;
        paymentList = null;
        shippingTimeArray = null;
        payment = null;
        orderdata = null;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    /**
     * 选择支付方式 选择配送时间
     */
    @OnClick(R.id.ok_btn)
    void ok() {
        // Posted as a sticky event, so a subscriber that registers later still receives the most
        // recent selection.
        EventBus.getDefault().postSticky(
                new PaySecectEvent(payment, "默认快递", shippingTime, null));
        popActivity();
    }
}
