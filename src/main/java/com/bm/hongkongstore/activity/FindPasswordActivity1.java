/*
 * First step of password recovery: the user enters a phone number and an image captcha, then
 * next() asks the server to send an SMS code before opening FindPasswordActivity2 with that
 * number. afterTextChanged listens to both inputs and drives the screen. An 11-character number
 * that isMobile accepts reveals the captcha row and fetches a captcha image, and next is enabled
 * only when that number is paired with a 4-character captcha. If Application.userMember is set,
 * the title changes and the number is prefilled. A FIND_PASSWORD_CLOSE broadcast finishes the
 * screen.
 */
package com.bm.hongkongstore.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.ThreadFromUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.view.MyDialog;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.functions.Func1;

/**
 * 找回密码页面1请输入手机号码
 */
public class FindPasswordActivity1 extends BaseActivity implements TextWatcher{

    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.mobile_et)
    EditText mobile_et;
    @Bind(R.id.next_btn)
    Button next_btn;
    @Bind(R.id.title_tv)
    TextView title_tv;

    @Bind(R.id.vcode_et) //验证码
    EditText vcode_et;
    @Bind(R.id.vcodeImage) //验证码图片
    ImageView vcodeImage;
    @Bind(R.id.phone_hint) //手机号提示
    TextView phone_hint;
    /**
     * Holds the last number a captcha image was requested for; it stays null until the first valid
     * number is typed.
     */
    private String number;
    @Bind(R.id.vCode_rl)
    RelativeLayout vCode_rl;

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    @Override
    protected int getLay() {
        return R.layout.activity_find_password_1;
    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    protected void init() {
        // The captcha row stays hidden until afterTextChanged sees a valid number.
        vCode_rl.setVisibility(View.GONE);
        // next stays disabled until afterTextChanged finds both fields valid.
        next_btn.setEnabled(false);
        mobile_et.addTextChangedListener(this);
        vcode_et.addTextChangedListener(this);
        back_iv.setVisibility(View.VISIBLE);
        if (Application.userMember != null) {
            title_tv.setText("修改密码");
            // The text watcher is already attached at this point, so this setText runs
            // afterTextChanged. A valid stored number therefore shows the captcha row and loads
            // its image straight away.
            mobile_et.setText(Application.userMember.getData().getMobile());
        } else {
            title_tv.setText("找回密码");
            // A tap-to-refresh listener is set on the captcha image only in this branch.
            vcodeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mobile_et.getText().toString().trim().length() != 0) {
                        // Reloads using the cached number, which is the last number that triggered
                        // a load, not a re-read of the field.
                        loadRegisterImage(number);
                    } else {
                        toastL("请完善手机号");
                    }
                }
            });
        }
    }


    @OnClick(R.id.next_btn)
    void next() {
        final String phone = mobile_et.getText().toString().trim();
        // This repeats the format check because next() can be reached only through the button.
        if (AndroidUtils.isEmpty(phone) || !AndroidUtils.isMobile(phone)) {
            AndroidUtils.show("请输入正确的手机号码！");
            return;
        }
        final MyDialog dialog = AndroidUtils.createLoadingDialog(this);
        dialog.show();
        // Sends the trimmed phone and captcha text; DataUtils reports back through Errors or
        // Success.
        DataUtils.sendPasswordMessage(phone, vcode_et.getText().toString().trim(), new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
                dialog.dismiss();
            toastL(e.getMessage());

            }

            @Override
            public void Success(ToCart result) {
                // DataUtils hands a non-1 result to Errors, which dismisses the loading dialog, so
                // the else branch below is not reached through it.
                if (result.getResult() == 1){
                    dialog.dismiss();
                     Intent intent = new Intent(getBaseContext(), FindPasswordActivity2.class);
                    // FindPasswordActivity2 reads the number back from this "mobile" extra.
                    intent.putExtra("mobile", phone);
                    pushActivity(intent);
                } else {
                    AndroidUtils.show("发送验证码失败，请您重试！");
                }
            }
        });
    }

    /**
     * 接收关闭当前页面的广播
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver unregisters itself before finishing the screen, so it only fires once
            // per registration.
            unregisterReceiver(this);
            ((Activity)context).finish();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("FIND_PASSWORD_CLOSE");
        // Registration happens on each onResume.
        this.registerReceiver(broadcastReceiver, filter);
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The format check runs only at exactly 11 characters. Any other length clears the hint,
        // and the later check keeps next disabled.
        if (mobile_et.getText().toString().trim().length() == 11) {
            if (!AndroidUtils.isMobile(mobile_et.getText().toString().trim())) {
                phone_hint.setText("手机号格式有误");
            } else {
                // afterTextChanged also fires for edits to vcode_et, so comparing with number
                // stops each captcha keystroke from fetching a new image. For example, typing a
                // valid number loads the image once, and typing four captcha characters after that
                // loads nothing more.
                if (number == null || !number.equals(mobile_et.getText().toString().trim())) {
                    vCode_rl.setVisibility(View.VISIBLE);
                    loadRegisterImage(mobile_et.getText().toString().trim());
                    number = mobile_et.getText().toString().trim();
                }
            }
        } else {
            phone_hint.setText("");
        }
        // The enabled state is recomputed from both fields on every change, so editing the number
        // after entering the captcha can disable next again.
        if ((mobile_et.getText().toString().trim().length() == 11) && AndroidUtils.isMobile(mobile_et.getText().toString().trim()) && vcode_et.getText().toString().trim().length() == 4) {
            next_btn.setEnabled(true);
        } else {
            next_btn.setEnabled(false);
        }
    }

    //加载验证码
    private void loadRegisterImage(String phone) {
        // The captcha is keyed on "FINDPASSWORD" plus the phone, and single() expects exactly one
        // response body.
        DataUtils.API_SERVICE.getLoginValidcode("FINDPASSWORD" + phone).single()
                .compose(ThreadFromUtils.<ResponseBody>defaultSchedulers())
                .map(new Func1<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap call(ResponseBody responseBody) {
                        // Decodes the response bytes into an image; decodeStream returns null if
                        // the bytes cannot be decoded.
                        return BitmapFactory.decodeStream(responseBody.byteStream());
                    }
                })
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onCompleted() {}

                    // Errors are ignored, so the image keeps whatever it showed before.
                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(Bitmap bitmap) {
                        vcodeImage.setImageBitmap(bitmap);
                    }
                });
    }
}
