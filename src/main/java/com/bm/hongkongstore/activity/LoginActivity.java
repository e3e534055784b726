/*
 * Runs the sign-in screen: password login with a captcha image, plus third-party login through
 * UmengLogin for the SHARE_MEDIA platforms. init prepares the header, status bar, saved username
 * and captcha, and intEvent wires the text watchers, the password visibility toggle and the
 * third-party buttons. Every successful route stores the returned token as member_token, rebuilds
 * DataUtils.API_SERVICE and fetches the member. It then saves the username, sets
 * Application.userMember, posts a sticky LoginEvent and calls popActivity. Any third-party
 * connectLogin error other than a network error leads to swtichToBind, which stores the platform
 * data in Application and opens a bind screen.
 */
package com.bm.hongkongstore.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.bm.hongkongstore.event.LoginEvent;
import com.bm.hongkongstore.model.Member;
import com.bm.hongkongstore.model.Person;
import com.bm.hongkongstore.net_utils.ApiService;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.NetServiceFactory;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.DesUtils;
import com.bm.hongkongstore.other_utils.SharedPreferencesUtil;
import com.bm.hongkongstore.other_utils.StatusBarUtils;
import com.bm.hongkongstore.other_utils.UmengLogin;
import com.bm.hongkongstore.view.MyDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 登陆页面
 */
public class LoginActivity extends BaseActivity {

    /**
     * Set in init and cleared in onDestroy; login and swtichToBind pass it as the dialog context,
     * so they depend on init having run first.
     */
    private LoginActivity activity;

    /**
     * True while the password is masked; each click on the toggle acts on the current value and
     * then flips it.
     */
    private boolean inputflag = true;

    private ArrayList<String> datas = new ArrayList<>();

    /**
     * One shared watcher is added to all three edit fields in intEvent, so an edit to any field
     * re-checks all three before enabling the login button.
     */
    TextWatcher textWatcher = new SimpleTextWatch();

    @Bind(R.id.header_fl1)
    FrameLayout headerFl1;

    /**
     * 微信登陆
     */
    @Bind(R.id.wechat_Login)
    LinearLayout wechat_Login;

    /**
     * facebook登陆
     */
    @Bind(R.id.facebook_Login)
    LinearLayout facebook_Login;

    /**
     * qq登陆
     */
    @Bind(R.id.qq_Login)
    LinearLayout qq_Login;

    /**
     * 微博登陆
     */
    @Bind(R.id.weibo_login)
    LinearLayout weibo_login;

    /**
     * 返回
     */
    @Bind(R.id.back_iv)
    ImageView back_iv;

    @Bind(R.id.left_tv)
    TextView leftTv;

    /**
     * title
     */
    @Bind(R.id.title_tv)
    TextView title_tv;

    /**
     * 忘记密码
     */
    @Bind(R.id.findpass_tv)
    TextView findpass_tv;

    /**
     * Eye icon next to the password field; intEvent's listener swaps it between passsee and
     * passclose.
     */
    @Bind(R.id.password_inputtype)
    ImageView inputtype;
    @Bind(R.id.login_btn)
    Button login_btn;
    @Bind(R.id.password_et)
    EditText password_et;
    @Bind(R.id.username_et)
    EditText username_et;
    @Bind(R.id.vcode_et)
    EditText vcode_et;
    /**
     * Shows the captcha fetched by loadLoginImage; tapping it fetches a new one.
     */
    @Bind(R.id.vocdeImage)
    ImageView vcodeImage;
    /**
     * 清空按钮
     */
    @Bind(R.id.img_account_clear)
    ImageView imgAccountClear;


    @Override
    protected int getLay() {
        // The layout must contain every id that LoginActivity$$ViewBinder requires, or binding
        // fails.
        return R.layout.login_act;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The header background is made transparent here; init then pushes the header down by the
        // status bar height.
        headerFl1.setBackgroundColor(getResources().getColor(R.color.transparent));
        init();
    }

    @Override
    protected void initOper() {
        intEvent();
    }

    protected void init() {
        weibo_login.setVisibility(View.GONE);
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("登录");
        activity = LoginActivity.this;
        // Prefills the name saved under "username", which each successful member fetch below
        // rewrites.
        username_et.setText(SharedPreferencesUtil.getString(this, "username", ""));
        findpass_tv.setVisibility(View.VISIBLE);
        // On API 21 and later, content is laid out under a transparent status bar. Older releases
        // get the same overlap from FLAG_TRANSLUCENT_STATUS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Using the status bar height as the header's top margin keeps the header from sitting
        // under the bar. The cast requires headerFl1's parent to be a RelativeLayout; any other
        // parent would throw ClassCastException.
        int height = StatusBarUtils.getStatusBarHeight(LoginActivity.this);
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) headerFl1.getLayoutParams();
        relativeParams.topMargin = height;
        headerFl1.setLayoutParams(relativeParams);
        // The captcha is fetched once here; later failed logins and taps on the image fetch it
        // again.
        loadLoginImage();
        addEditTextWatcher();
    }

    /**
     * 给编辑框添加文字改变监听
     */
    private void addEditTextWatcher() {
        // This watcher only shows or hides the clear icon. username_et also gets textWatcher in
        // intEvent, which handles the login button, so both run on every change.
        username_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a whitespace-only entry count as empty; for example "   " hides
                // the clear icon.
                String deleteBt = s.toString().trim();
                if (TextUtils.isEmpty(deleteBt)) {
                    imgAccountClear.setVisibility(View.GONE);
                } else {
                    imgAccountClear.setVisibility(View.VISIBLE);
                }
            }
        });
        //清空按钮
        imgAccountClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires both username watchers, which hides the clear icon and
                // disables the login button.
                username_et.setText(null);
            }
        });
    }

    private void loadLoginImage() {
        // The fetch is asynchronous. onDestroy unbinds the views, which sets vcodeImage to null,
        // so the null checks keep a late callback after destroy from failing.
        DataUtils.getLoginCodeImage(new DataUtils.Get<Bitmap>() {
            @Override
            public void Errors(Throwable error) {
                if (vcodeImage != null) {
                    vcodeImage.setImageResource(R.drawable.image_error);
                }
            }

            @Override
            public void Success(Bitmap data) {
                if (vcodeImage != null) {
                    vcodeImage.setImageBitmap(data);
                }
            }
        });
    }

    /**
     * 注册EditTextWatch
     */
    private void intEvent() {
        username_et.addTextChangedListener(textWatcher);
        password_et.addTextChangedListener(textWatcher);
        vcode_et.addTextChangedListener(textWatcher);
        vcodeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadLoginImage();
            }
        });
        inputtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: the first click (inputflag true) shows the plain text with passsee, and
                // the second click masks it again with passclose.
                if (inputflag) {
                    password_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    inputtype.setImageResource(R.drawable.passsee);
                    // Changing the transformation method can move the cursor, so the selection is
                    // put back at the end of the text.
                    password_et.setSelection(password_et.getText().toString().length());
                } else {
                    password_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    inputtype.setImageResource(R.drawable.passclose);
                    password_et.setSelection(password_et.getText().toString().length());
                }
                inputflag = !inputflag;
            }
        });

        // The four third-party handlers differ only in the SHARE_MEDIA value and the connect type
        // number. That number is sent as a string to connectLogin and as an int to swtichToBind:
        // WEIXIN 3, FACEBOOK 4, SINA 2, QQ 1. A change to one handler usually belongs in all four.
        wechat_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengLogin.login(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UmengLogin.ConnectListener() {
                    @Override
                    public void success(final Map<String, String> data) {
                        javashopLoadShow();
                        // The platform uid is encoded with DesUtils.encode before it is sent, and
                        // the same encoded value is what swtichToBind later stores as openid.
                        DataUtils.easyGet(DataUtils.API_SERVICE.connectLogin("3", DesUtils.encode(data.get("uid"))), new DataUtils.Get<Person>() {

                            @Override
                            public void Errors(Throwable error) {
                                javashopLoadDismiss();
                                // Only the exact message "NetError" is treated as a connection
                                // failure and ends with a toast. Every other error is taken as an
                                // unbound account and opens the bind choice.
                                if (error.getMessage().equals("NetError")) {
                                    toastL("服务器连接错误");
                                    return;
                                }
                                swtichToBind(DesUtils.encode(data.get("uid")), data.get("screen_name"), data.get("profile_image_url"), 3);
                            }

                            @Override
                            public void Success(Person data) {
                                // The token must be written before the service is rebuilt on the
                                // next two lines; getUserMember is then called only after the new
                                // instance exists.
                                SharedPreferencesUtil.putString(LoginActivity.this, "member_token", data.getData().getToken());
                                DataUtils.API_SERVICE = null;
                                DataUtils.API_SERVICE = NetServiceFactory.getInstance().createService(ApiService.class, Application.getContext());
                                DataUtils.getUserMember(new DataUtils.Get<Member>() {
                                    @Override
                                    public void Errors(Throwable error) {
                                        toastL(error.getMessage());
                                        javashopLoadDismiss();
                                    }

                                    @Override
                                    public void Success(Member data) {
                                        javashopLoadDismiss();
                                        SharedPreferencesUtil.putString(LoginActivity.this, "username", data.getData().getUsername());
                                        Application.userMember = data;
                                        // postSticky keeps this LoginEvent as the latest one, so
                                        // subscribers that register after this screen closes still
                                        // receive it.
                                        EventBus.getDefault().postSticky(new LoginEvent(data));
                                        popActivity();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });

        // Same flow as WEIXIN, with connect type 4.
        facebook_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengLogin.login(LoginActivity.this, SHARE_MEDIA.FACEBOOK, new UmengLogin.ConnectListener() {
                    @Override
                    public void success(final Map<String, String> data) {
                        javashopLoadShow();
                        DataUtils.easyGet(DataUtils.API_SERVICE.connectLogin("4", DesUtils.encode(data.get("uid"))), new DataUtils.Get<Person>() {

                            @Override
                            public void Errors(Throwable error) {
                                javashopLoadDismiss();
                                if (error.getMessage().equals("NetError")) {
                                    toastL("服务器连接错误");
                                    return;
                                }
                                swtichToBind(DesUtils.encode(data.get("uid")), data.get("screen_name"), data.get("profile_image_url"), 4);
                            }

                            @Override
                            public void Success(Person data) {
                                SharedPreferencesUtil.putString(LoginActivity.this, "member_token", data.getData().getToken());
                                DataUtils.API_SERVICE = null;
                                DataUtils.API_SERVICE = NetServiceFactory.getInstance().createService(ApiService.class, Application.getContext());
                                DataUtils.getUserMember(new DataUtils.Get<Member>() {
                                    @Override
                                    public void Errors(Throwable error) {
                                        toastL(error.getMessage());
                                        javashopLoadDismiss();
                                    }

                                    @Override
                                    public void Success(Member data) {
                                        javashopLoadDismiss();
                                        SharedPreferencesUtil.putString(LoginActivity.this, "username", data.getData().getUsername());
                                        Application.userMember = data;
                                        EventBus.getDefault().postSticky(new LoginEvent(data));
                                        popActivity();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });

        // Same flow with connect type 2; weibo_login is set to GONE in init, so this button is not
        // shown.
        weibo_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengLogin.login(LoginActivity.this, SHARE_MEDIA.SINA, new UmengLogin.ConnectListener() {
                    @Override
                    public void success(final Map<String, String> data) {
                        javashopLoadShow();
                        DataUtils.easyGet(DataUtils.API_SERVICE.connectLogin("2", DesUtils.encode(data.get("uid"))), new DataUtils.Get<Person>() {

                            @Override
                            public void Errors(Throwable error) {
                                javashopLoadDismiss();
                                if (error.getMessage().equals("NetError")) {
                                    toastL("服务器连接错误");
                                    return;
                                }
                                swtichToBind(DesUtils.encode(data.get("uid")), data.get("screen_name"), data.get("profile_image_url"), 2);
                            }

                            @Override
                            public void Success(Person data) {
                                SharedPreferencesUtil.putString(LoginActivity.this, "member_token", data.getData().getToken());
                                DataUtils.API_SERVICE = null;
                                DataUtils.API_SERVICE = NetServiceFactory.getInstance().createService(ApiService.class, Application.getContext());
                                DataUtils.getUserMember(new DataUtils.Get<Member>() {

                                    @Override
                                    public void Errors(Throwable error) {
                                        toastL(error.getMessage());
                                        javashopLoadDismiss();
                                    }

                                    @Override
                                    public void Success(Member data) {
                                        javashopLoadDismiss();
                                        SharedPreferencesUtil.putString(LoginActivity.this, "username", data.getData().getUsername());
                                        Application.userMember = data;
                                        EventBus.getDefault().postSticky(new LoginEvent(data));
                                        popActivity();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });

        // Same flow with connect type 1.
        qq_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengLogin.login(LoginActivity.this, SHARE_MEDIA.QQ, new UmengLogin.ConnectListener() {
                    @Override
                    public void success(final Map<String, String> data) {
                        javashopLoadShow();
                        DataUtils.easyGet(DataUtils.API_SERVICE.connectLogin("1", DesUtils.encode(data.get("uid"))), new DataUtils.Get<Person>() {

                            @Override
                            public void Errors(Throwable error) {
                                javashopLoadDismiss();
                                if (error.getMessage().equals("NetError")) {
                                    toastL("服务器连接错误");
                                    return;
                                }
                                swtichToBind(DesUtils.encode(data.get("uid")), data.get("screen_name"), data.get("profile_image_url"), 1);
                            }

                            @Override
                            public void Success(Person data) {
                                SharedPreferencesUtil.putString(LoginActivity.this, "member_token", data.getData().getToken());
                                DataUtils.API_SERVICE = null;
                                DataUtils.API_SERVICE = NetServiceFactory.getInstance().createService(ApiService.class, Application.getContext());
                                DataUtils.getUserMember(new DataUtils.Get<Member>() {
                                    @Override
                                    public void Errors(Throwable error) {
                                        toastL(error.getMessage());
                                        javashopLoadDismiss();
                                    }

                                    @Override
                                    public void Success(Member data) {
                                        javashopLoadDismiss();
                                        SharedPreferencesUtil.putString(LoginActivity.this, "username", data.getData().getUsername());
                                        Application.userMember = data;
                                        EventBus.getDefault().postSticky(new LoginEvent(data));
                                        popActivity();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 返回
     */
    @OnClick(R.id.back_iv)
    void back() {
        // Closes the screen without logging in; the fields and Application.userMember are left as
        // they are.
        finish();
    }

    /**
     * 找回密码
     */
    @OnClick(R.id.findpass_tv)
    void findpass() {
        startActivity(FindPasswordActivity1.class);
    }

    /**
     * 登陆
     */
    @OnClick(R.id.login_btn)
    void login() {
        //获取输入框内容
        String username = username_et.getText().toString().trim();
        // All three inputs are trimmed, so a password made only of spaces counts as empty and is
        // rejected below.
        String password = password_et.getText().toString().trim();
        String vcode = vcode_et.getText().toString().trim();

        // Checked in the order username, password, vcode, and the first empty one stops with its
        // own toast. SimpleTextWatch normally disables the button in these same cases.
        if ("".equals(username)) {
            toastL("用户名不能为空！");
            return;
        }
        if ("".equals(password)) {
            toastL("密码不能为空！");
            return;
        }
        if ("".equals(vcode)) {
            toastL("验证码不能为空！");
            return;
        }
        // The loading dialog is dismissed on every error and success path below, including when
        // result is not 1.
        final MyDialog myDialog = AndroidUtils.createLoadingDialog(activity);
        myDialog.show();
        // Asynchronous; the callbacks below run after the server answers, possibly well after this
        // method returns.
        DataUtils.login(username, password, vcode, new DataUtils.Get<Person>() {
            @Override
            public void Errors(Throwable error) {
                myDialog.dismiss();
                // A new captcha is loaded after every failed attempt, before the error message is
                // inspected.
                loadLoginImage();
                // This exact message opens the reset-password dialog and returns early, so it
                // neither shows a toast nor counts toward the wrong-password counter.
                if ("由于系统更新，第一次登录需要重设密码方可使用".equals(error.getMessage())) {
                    oldUserFindPassword();
                    return;
                }
                toastL(error.getMessage());
                // Only the exact message "账号密码错误" counts toward the find-password counter; other
                // errors only show a toast.
                if ("账号密码错误".equals(error.getMessage())) {
                    //进入找回密码界面(输错密码三次)
                    isGoFindPassword();
                }
            }

            @Override
            public void Success(Person data) {
                // result 1 is the only success value; any other value dismisses the dialog,
                // reloads the captcha and shows a generic failure toast.
                if (data.result == 1) {
                    SharedPreferencesUtil.putString(LoginActivity.this, "member_token", data.getData().getToken());
                    DataUtils.API_SERVICE = null;
                    DataUtils.API_SERVICE = NetServiceFactory.getInstance().createService(ApiService.class, Application.getContext());
                    DataUtils.getUserMember(new DataUtils.Get<Member>() {
                        @Override
                        public void Errors(Throwable error) {
                            loadLoginImage();
                            toastL(error.getMessage());
                            myDialog.dismiss();
                        }

                        @Override
                        public void Success(Member data) {
                            myDialog.dismiss();
                            SharedPreferencesUtil.putString(LoginActivity.this, "username", data.getData().getUsername());
                            Application.userMember = data;
                            EventBus.getDefault().postSticky(new LoginEvent(data));
                            popActivity();
                        }
                    });
                } else {
                    myDialog.dismiss();
                    loadLoginImage();
                    toastL("登录失败");
                }
            }
        });
    }

    private void oldUserFindPassword() {
        // yes() opens FindPasswordActivity1; no() does nothing, so the user stays here and can
        // retry.
        AndroidUtils.createDialog("由于系统更新，第一次登录需要重设密码方可使用，是否前往设置密码？", "再试一次", "重设密码", LoginActivity.this, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                startActivity(FindPasswordActivity1.class);
            }

            @Override
            public void no() {
            }
        });
    }

    /**
     * 判断进入找回密码界面(输错密码三次)
     */
    private void isGoFindPassword() {
        // Trace from a stored 0: the first wrong-password error stores 1 and the second stores 2.
        // The third finds 2, resets the count to 0 and opens FindPasswordActivity1.
        int findPassword = SharedPreferencesUtil.getInt(this, "findPassword", 0);
        if (findPassword >= 2) {
            //清空输错密码的次数
            SharedPreferencesUtil.putInt(this, "findPassword", 0);
            startActivity(FindPasswordActivity1.class);
        } else {
            findPassword++;
            SharedPreferencesUtil.putInt(this, "findPassword", findPassword);
        }
    }

    @Override
    protected void onDestroy() {
        // ButterKnife.unbind nulls the bound views, which is why the asynchronous callbacks that
        // touch vcodeImage check it for null. UMShareAPI is released and this activity is
        // unregistered from EventBus before the superclass teardown.
        activity = null;
        datas = null;
        textWatcher = null;
        ButterKnife.unbind(this);
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 注册
     */
    @OnClick(R.id.register_tv)
    void register() {
        startActivity(MobileRegisterActivity.class);
    }

    /**
     * 判断输入框是否为空
     */
    class SimpleTextWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trace: with username "a", password "b" and an empty vcode, the third check disables
            // the button. The button is enabled only when all three are non-blank after trimming.
            if (username_et.getText().toString().trim().length() == 0) {
                login_btn.setEnabled(false);
                return;
            }
            if (password_et.getText().toString().trim().length() == 0) {
                login_btn.setEnabled(false);
                return;
            }
            if (vcode_et.getText().toString().trim().length() == 0) {
                login_btn.setEnabled(false);
                return;
            }
            login_btn.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results must also reach UMShareAPI so the platform authorization started by
        // UmengLogin.login can deliver its answer.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void swtichToBind(final String id, final String nikename, final String face, final int connectType) {
        // no() leads to ConnectRegisterBindActivity and yes() to ConnectLoginBindActivity. Both
        // store the platform data first and then finish this screen, so returning from the bind
        // screen does not come back to this login page.
        AndroidUtils.createDialog("您尚未绑定平台账号！", "注册账号", "绑定账号", activity, new AndroidUtils.DialogInterface() {
            @Override
            public void no() {
                setDataToConnect(id, nikename, face, connectType);
                startActivity(ConnectRegisterBindActivity.class);
                finish();
            }

            @Override
            public void yes() {
                setDataToConnect(id, nikename, face, connectType);
                startActivity(ConnectLoginBindActivity.class);
                finish();
            }
        });
    }

    /**
     * The bind screens are started with just their class, so these Application entries are the
     * only data this code hands them. connectType is the same number the third-party handler sent
     * to connectLogin.
     */
    private void setDataToConnect(String openid, String nikename, String face, int connectType) {
        Application.put("connectType", connectType);
        Application.put("openid", openid);
        Application.put("nikename", nikename);
        Application.put("face", face);
    }
}
