/*
 * Second step of password recovery. It shows the number passed in the "mobile" extra and checks
 * the typed SMS code with validFindPasswordMobile; on result 1 it stops the countdown and opens
 * FindPasswordActivity3 with the number and code. A Timer counts down by posting seconds to a
 * Handler that relabels resend_btn and re-enables it at zero. resend() takes a fresh captcha
 * through a dialog, requests a new SMS, and restarts the countdown on success. receiverRegistered
 * keeps the close-broadcast receiver registered at most once and lets onDestroy remove it.
 */
package com.bm.hongkongstore.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 找回密码页面2请输入验证码
 */
public class FindPasswordActivity2 extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.message_tv)
    TextView message_tv;
    @Bind(R.id.mobileCode_et)
    EditText mobileCode_et;
    @Bind(R.id.resend_btn)
    Button resend_btn;
    @Bind(R.id.next_btn)
    Button next_btn;
    @Bind(R.id.title_tv)
    TextView title_tv;

    /**
     * Holds the most recent countdown Timer so that next() and onDestroy can cancel it.
     */
    private Timer timer;
    private ProgressDialog progressDialog;
    private String mobile = "";
    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    @Override
    protected int getLay() {
        return R.layout.activity_find_password_2;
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

    /**
     * 验证码60秒后可重新获取
     */
    private void startTimer() {
        // The Handler binds to the looper of the thread calling startTimer, so view updates run
        // there rather than on the Timer's thread.
        final Handler timerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // resend_btn becomes null once the binder's unbind has run, so countdown messages
                // that arrive late are dropped.
                if (resend_btn == null){
                    return;
                }

                // Each message's what is the number of seconds left, shown in front of a resource
                // string.
                resend_btn.setText(msg.what + getResources().getString(R.string.string_mhcxfs));

                // At zero, the countdown label is replaced and the button works again.
                if (msg.what == 0) {
                    resend_btn.setText(getResources().getString(R.string.string_zcfsyzm));
                    resend_btn.setEnabled(true);
                }
            }
        };
        // The button stays disabled for the whole countdown.
        resend_btn.setEnabled(false);

        timer = new Timer();
        TimerTask task = new TimerTask() {
            int i = 60;
            public void run() {

                Message message = new Message();
                // Sends i and then decrements it. Starting at 60, the task sends 60, 59, … 0,
                // which is 61 messages about a second apart. After sending 0, i is -1 and the task
                // cancels itself.
                message.what = i--;
                timerHandler.sendMessage(message);
                if (i < 0){
                this.cancel();
        }
    }
};
        // The first tick fires after 1 ms, so the full count shows almost at once.
        timer.schedule(task, 1, 1000);

}

    protected void init() {
        // The number comes from step one's "mobile" extra.
        mobile = getIntent().getStringExtra("mobile");
        back_iv.setVisibility(View.VISIBLE);
        if (Application.userMember != null) {
            title_tv.setText(getResources().getString(R.string.string_zhmm));
        } else {
            title_tv.setText(getResources().getString(R.string.string_xgmm));
        }
        message_tv.setText(getResources().getString(R.string.string_yzmyfsz) + mobile);
        // The countdown starts as soon as the screen opens, because step one has just sent a code.
        startTimer();
    }

    @OnClick(R.id.next_btn)
    void next() {
        // Unlike the number in step one, the code is not trimmed.
        final String mobilecode = mobileCode_et.getText().toString();
        final MyDialog dialog = AndroidUtils.createLoadingDialog(this);
        dialog.show();
        DataUtils.API_SERVICE.validFindPasswordMobile(mobile, mobilecode).compose(ThreadFromUtils.<ToCart>defaultSchedulers()).subscribe(new Observer<ToCart>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                // For HTTP error responses, a short toast appears in addition to the toastL below.
                if (e instanceof HttpException){
                    //4xx,5xx错误
                    Toast.makeText(Application.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();}
                toastL(e.getMessage());

            }

            @Override
            public void onNext(ToCart result) {
                dialog.dismiss();
                if (result.getResult() == 1){
                    // Stops the countdown before leaving, so no more messages reach this screen.
                    timer.cancel();
                    Intent intent = new Intent(getBaseContext(), FindPasswordActivity3.class);
                    intent.putExtra("mobile", mobile);
                    // The field is read again at response time rather than reusing mobilecode.
                    intent.putExtra("mobileCode", mobileCode_et.getText().toString());
                    pushActivity(intent);
                } else {
                    AndroidUtils.show(""+getResources().getString(R.string.string_yzjysb_g));
                }
            }
        });

    }

    /**
     * Tracks registration so that onResume does not register twice and onDestroy only unregisters
     * a live receiver.
     */
    private boolean receiverRegistered = false;

    /**
     * 接收关闭当前页面的广播
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            unregisterReceiver(this);
            // Cleared here so that onDestroy does not unregister the receiver a second time.
            receiverRegistered = false;
            finish();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is non-null here because init always calls startTimer.
        timer.cancel();
        if (receiverRegistered) {
            unregisterReceiver(broadcastReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("FIND_PASSWORD_CLOSE");
        // onResume runs on every return to the screen, and this guard keeps it to a single
        // registration.
        if (!receiverRegistered) {
            this.registerReceiver(broadcastReceiver, filter);
            receiverRegistered = true;
        }
    }

    @OnClick(R.id.resend_btn)
    void resend() {
        // mobile comes from an intent extra, so it is checked before being sent.
        if (AndroidUtils.isEmpty(mobile) || !AndroidUtils.isMobile(mobile)) {
            AndroidUtils.show(""+getResources().getString(R.string.string_qsrzqdsjhm_g));
            return;
        }
        // The button stays disabled while the captcha dialog is in use. cancel, Errors, a non-1
        // result and a captcha load error each re-enable it; on success the restarted countdown
        // re-enables it at zero.
        resend_btn.setEnabled(false);
        // The loading dialog is created now but shown only once send supplies a captcha.
        final MyDialog dialog = AndroidUtils.createLoadingDialog(this);
        AndroidUtils.createVcodeDialog(this, new AndroidUtils.VcodeCallBack() {
            @Override
            public void send(String vcode) {
                dialog.show();
                // This uses the same send call as step one, now with the number carried over and
                // the captcha from the dialog.
                DataUtils.sendPasswordMessage(mobile, vcode, new DataUtils.Get<ToCart>() {
                    @Override
                    public void Errors(Throwable e) {
                        dialog.dismiss();
                        AndroidUtils.show(e.getMessage());
                        resend_btn.setEnabled(true);
                    }

                    @Override
                    public void Success(ToCart result) {
                        dialog.dismiss();
                        if (result.getResult() == 1) {
                            toastL(getResources().getString(R.string.string_yzmfscg_g));
                            startTimer();
                        } else {
                            resend_btn.setEnabled(true);
                            AndroidUtils.show(""+getResources().getString(R.string.string_yzmfssb_g));
                        }
                    }
                });
            }

            @Override
            public void cancel() {
                resend_btn.setEnabled(true);
            }

            @Override
            public void loadVcode(final ImageView vcodeImage) {
                // The captcha key matches step one's: "FINDPASSWORD" plus the number.
                DataUtils.API_SERVICE.getLoginValidcode("FINDPASSWORD" + mobile).single()
                        .compose(ThreadFromUtils.<ResponseBody>defaultSchedulers())
                        .map(new Func1<ResponseBody, Bitmap>() {
                            @Override
                            public Bitmap call(ResponseBody responseBody) {
                                return BitmapFactory.decodeStream(responseBody.byteStream());
                            }
                        })
                        .subscribe(new Subscriber<Bitmap>() {
                            @Override
                            public void onCompleted() {}

                            @Override
                            public void onError(Throwable e) {
                                // A failed captcha load re-enables resend so the user can try
                                // again.
                                resend_btn.setEnabled(true);
                                if (e instanceof HttpException){
                                    //4xx,5xx错误
                                    Toast.makeText(Application.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onNext(Bitmap bitmap) {
                                // Shows the decoded captcha in the ImageView handed to loadVcode.
                                vcodeImage.setImageBitmap(bitmap);
                            }
                        });
            }
        });

    }
}
