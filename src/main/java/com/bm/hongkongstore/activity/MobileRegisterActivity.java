/*
 * Runs the phone-number registration screen, which collects a phone number, password, SMS code and
 * image captcha and submits them to the server. One text watcher shared by all four inputs
 * re-checks them on every edit. It shows the captcha row and loads a new captcha image whenever a
 * valid number differs from mobile_number, and it enables the register button only when every
 * field has text. Requesting an SMS code starts a 60-second countdown on a Timer whose ticks reach
 * the UI through a Handler, and onDestroy cancels that timer.
 */
package com.bm.hongkongstore.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.LoginEvent;
import com.bm.hongkongstore.model.Member;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.ApiService;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.NetServiceFactory;
import com.bm.hongkongstore.net_utils.ThreadFromUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.AssetsUtil;
import com.bm.hongkongstore.other_utils.SharedPreferencesUtil;
import com.bm.hongkongstore.other_utils.StatusBarUtils;
import com.mcxiaoke.packer.helper.PackerNg;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.functions.Func1;

public class MobileRegisterActivity extends BaseActivity {


    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.username_et)
    EditText usernameEt;
    @Bind(R.id.password_et)
    EditText passwordEt;
    @Bind(R.id.password_inputtype)
    ImageView passwordInputtype;
    @Bind(R.id.msg_code_et)
    EditText msgCodeEt;
    @Bind(R.id.msg_code_get_tv)
    TextView msgCodeGetTv;
    @Bind(R.id.vcode_rl)
    RelativeLayout vcodeRl;
    @Bind(R.id.vcode_et)
    EditText vcodeEt;
    @Bind(R.id.vcodeImage)
    ImageView vcodeImage;
    @Bind(R.id.register_btn)
    Button registerBtn;
    @Bind(R.id.header_layout)
    FrameLayout header_layout;
    /**
     * Holds the last number that passed AndroidUtils.isMobile and stays null until then. The
     * watcher only writes it on a valid match, so it keeps that value if the field is later
     * cleared or made invalid.
     */
    private String mobile_number; // 手机号
    /**
     * true means the next tap on the eye icon reveals the password. The toggle flips it after each
     * switch.
     */
    private boolean inputflag = true;
    /**
     * Only the most recent countdown timer is kept, so onDestroy can cancel it. The code button
     * stays disabled during a countdown, which keeps a second timer from being started.
     */
    private Timer timer;

    @Override
    protected int getLay() {
        return R.layout.activity_mobile_register;
    }

    @Override
    protected void initOper() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        titleTv.setText(getString(R.string.string_sjzc));
        vcodeRl.setVisibility(View.GONE); // 初始化隐藏图形验证码
        //设置主题状态栏
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        int statusHeight = StatusBarUtils.getStatusBarHeight(MobileRegisterActivity.this);
        // The cast requires header_layout to sit in a RelativeLayout. Setting its top margin to
        // the status bar height keeps the header clear of the bar.
        RelativeLayout.LayoutParams relativeLayout = (RelativeLayout.LayoutParams) header_layout.getLayoutParams();
        relativeLayout.topMargin = statusHeight;
        header_layout.setLayoutParams(relativeLayout);
        // textWatcher is a field initializer, so it already exists when initView runs even though
        // it is declared further down.
        usernameEt.addTextChangedListener(textWatcher);
        passwordEt.addTextChangedListener(textWatcher);
        msgCodeEt.addTextChangedListener(textWatcher);
        vcodeEt.addTextChangedListener(textWatcher);
    }

    /**
     * Shared by all four inputs, so a keystroke in any of them reruns the whole check from the
     * phone number down. Only afterTextChanged does anything.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks run in the order phone, password, SMS code, captcha, and the first empty one
            // disables the button and returns. For example, with phone and password filled but the
            // SMS code empty, the button stays disabled whatever the captcha holds.
            if (usernameEt.getText().toString().trim().length() == 0) {
                registerBtn.setEnabled(false);   // 设置注册按钮不可用
                vcodeRl.setVisibility(View.GONE); // 如果手机号为空验证码button隐藏
                return;
            } else {
                if (AndroidUtils.isMobile(usernameEt.getText().toString().trim())) {
                    vcodeRl.setVisibility(View.VISIBLE); // 如果是有效手机号验证码button显示
                    // Comparing with mobile_number means the captcha is fetched once per distinct
                    // valid number, not again on edits to the other fields.
                    if (mobile_number == null || !mobile_number.equals(usernameEt.getText().toString().trim())) {
                        mobile_number = usernameEt.getText().toString().trim();
                        loadRegisterImage(mobile_number);
                    }
                } else {
                    vcodeRl.setVisibility(View.GONE); // 如果不是有效手机号验证码button隐藏
                }
                if (passwordEt.getText().toString().trim().length() == 0) {
                    registerBtn.setEnabled(false);   // 设置注册按钮不可用
                    return;
                } else {
                    if (msgCodeEt.getText().toString().trim().length() == 0) {
                        registerBtn.setEnabled(false);   // 设置注册按钮不可用
                        return;
                    } else {
                        if (vcodeEt.getText().toString().trim().length() == 0) {
                            registerBtn.setEnabled(false);   // 设置注册按钮不可用
                            return;
                        }
                        registerBtn.setEnabled(true);   // 设置注册按钮可用
                    }
                }
            }
        }
    };

    /**
     * app注册
     */
    private void registerByMobile() {
        // The password is used untrimmed, unlike the other fields, so spaces count toward its
        // length.
        final String password = passwordEt.getText().toString();
        if ("".equals(password)) {
            Toast.makeText(this, getString(R.string.string_qsrnyszdmm_g), Toast.LENGTH_SHORT).show();
            return;
        }
        // Accepted length is 6 to 12 characters inclusive: a 5-character password is rejected
        // here, while a 12-character one passes.
        if (password.length() < 6 || password.length() > 12) {
            Toast.makeText(this, getString(R.string.string_mmcdw6d12w_g), Toast.LENGTH_SHORT).show();
            return;
        }
        // The store ID comes from the packaged channel when there is one, which must then be a
        // plain integer string. Without a channel it falls back to AssetsUtil.
        String channel = PackerNg.getChannel(this);
        int storeid;
        if (TextUtils.isEmpty(channel)) {
            storeid = AssetsUtil.getStoreId(this);
        } else {
            storeid = Integer.parseInt(channel);
        }
        // Both callbacks dismiss the loading indicator, so it is cleared whichever way the request
        // ends.
        javashopLoadShow();
        DataUtils.mobileRegisterNew(vcodeEt.getText().toString().trim(), password, mobile_number,
                mobile_number, storeid,
                msgCodeEt.getText().toString().trim(), new DataUtils.Get<Member>() {
                    @Override
                    public void Errors(Throwable e) {
                        javashopLoadDismiss();
                        toastL(e.getMessage());
                        Log.e("手机注册", e.toString());
                    }

                    @Override
                    public void Success(Member userMember) {
                        javashopLoadDismiss();
                        // The token is stored before API_SERVICE is replaced. Later calls through
                        // DataUtils.API_SERVICE then use the newly created instance.
                        SharedPreferencesUtil.putString(MobileRegisterActivity.this, "member_token",
                                userMember.getData().getToken());
                        DataUtils.API_SERVICE = null;
                        DataUtils.API_SERVICE = NetServiceFactory.getInstance().createService(ApiService.class, Application.
                                getContext());  // 重新加入token
                        AndroidUtils.show(getString(R.string.string_zccg));
                        SharedPreferencesUtil.putString(MobileRegisterActivity.this, "username",
                                userMember.getData().getUsername());

                        // The REGISTER_CLOSE broadcast lets any receiver registered for that
                        // action react to the successful registration.
                        Intent intent = new Intent();
                        intent.setAction("REGISTER_CLOSE");
                        sendBroadcast(intent);

                        Application.userMember = userMember; // 修改用户信息
                        // postSticky keeps the LoginEvent, so subscribers that register after this
                        // point still receive it.
                        EventBus.getDefault().postSticky(new LoginEvent(userMember));
                        startActivity(HomeActivity.class);
                        finish();
                    }
                }
        );

    }

    @OnClick({R.id.back_iv, R.id.login_tv, R.id.msg_code_get_tv, R.id.password_inputtype, R.id.vcodeImage, R.id.register_btn})
    public void onViewClicked(View view) {
        // Back and the login link both just close this screen. The other cases start network calls
        // or toggle the password display.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.login_tv:
                finish();
                break;
            case R.id.msg_code_get_tv:
                getMessageCode();
                break;
            case R.id.password_inputtype:  // 设置是否显示
                if (inputflag) {
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordInputtype.setImageResource(R.drawable.passsee);
                    // The cursor is moved to the end of the text after each switch so editing
                    // continues from the last character.
                    passwordEt.setSelection(passwordEt.getText().toString().length());
                } else {
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordInputtype.setImageResource(R.drawable.passclose);
                    passwordEt.setSelection(passwordEt.getText().toString().length());
                }
                inputflag = !inputflag;
                break;
            case R.id.vcodeImage:  // 刷新图形验证码
                loadRegisterImage(mobile_number);
                break;
            case R.id.register_btn:  // 注册
                registerByMobile();
                break;
            default:
                break;
        }
    }

    /**
     * 加载验证码
     */
    private void loadRegisterImage(String username) {
        if (username.length() != 0) {
            // The captcha is requested under the key REGISTERMOBILE followed by the phone number,
            // so each number gets its own image. The response body is decoded straight into a
            // Bitmap.
            DataUtils.API_SERVICE.getLoginValidcode("REGISTERMOBILE" + username)
                    .single().compose(ThreadFromUtils.defaultSchedulers()).map(new Func1<ResponseBody, Bitmap>() {
                @Override
                public Bitmap call(ResponseBody t) {
                    return BitmapFactory.decodeStream(t.byteStream());
                }
            }).subscribe(new Subscriber<Bitmap>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Bitmap bitmap) {
                    vcodeImage.setImageBitmap(bitmap);
                }
            });
        } else {
            toastL(getString(R.string.string_qwssjh));
        }


    }

    /**
     * 获得验证码
     */
    private void getMessageCode() {

        // The code is sent to mobile_number, the last valid number seen by the watcher, not the
        // current field text.
        String phone = mobile_number;

        if (AndroidUtils.isEmpty(phone)) {
            Toast.makeText(this, getString(R.string.string_qsrzqdsjhm_g), Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabling before the request stops repeated taps from sending several codes. The button
        // is re-enabled on error or a non-1 result; on success it stays disabled until the
        // countdown ends.
        msgCodeGetTv.setEnabled(false);
        javashopLoadShow();
        DataUtils.sendMessageNew(phone, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
                toastL(e.getMessage());
                msgCodeGetTv.setEnabled(true);
            }

            @Override
            public void Success(ToCart toCart) {
                javashopLoadDismiss();
                // Only a result of 1 counts as sent; any other value is reported as a failure.
                if (toCart.getResult() == 1) {
                    toastL(getString(R.string.string_yzmfscg_g));
                    startTimer();
                } else {
                    msgCodeGetTv.setEnabled(true);
                    toastL(getString(R.string.string_yzmfssb_g));
                }
            }
        });
    }

    private void startTimer() {

        // The Timer runs its task on its own thread, so each tick is sent to this Handler. The
        // Handler is tied to the looper of the thread calling startTimer and updates the view
        // there.
        final Handler timerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // After unbind this field is null, so a tick arriving late is ignored.
                if (msgCodeGetTv == null) {
                    return;
                }
                msgCodeGetTv.setText(getString(R.string.string_yfs) + " " + msg.what + "s");
                // The final tick, 0, restores the label and re-enables the button.
                if (msg.what == 0) {
                    msgCodeGetTv.setText(getString(R.string.string_hqyzm));
                    msgCodeGetTv.setEnabled(true);
                }
            }
        };

        msgCodeGetTv.setEnabled(false);
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            // Each run sends the current value, then decrements. Messages carry 60, 59, down to 0,
            // and after 0 the counter is -1, so the task cancels itself after 61 ticks.
            int countdown = 60;

            @Override
            public void run() {
                Message message = new Message();
                message.what = countdown--;
                timerHandler.sendMessage(message);

                if (countdown < 0) {
                    cancel();
                }
            }
        };
        // The first tick fires after 1 ms and then one per second, so the label counts from 60 to
        // 0 over about 60 seconds.
        timer.schedule(timerTask, 1, 1000);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks once the screen is destroyed. The task also cancels itself when the
        // count runs out.
        if (timer != null) {
            timer.cancel();
        }
    }


}
