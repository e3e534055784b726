/*
 * Second step of mobile registration: shows the number passed in the mobile extra and counts down
 * before a resend is allowed. On next it checks the typed text-message code with the server, then
 * opens MobileRegisterActivity3 with the number and code. resend asks for an image code in a
 * dialog, sends a new message, and restarts the countdown on success. The timer field is shared by
 * startTimer, next and onDestroy, and receiverRegistered keeps the REGISTER_CLOSE receiver from
 * being registered or unregistered twice.
 */
package com.bm.hongkongstore.activity;

import android.app.Activity;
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
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.ThreadFromUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.view.MyDialog;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.functions.Func1;

public class MobileRegisterActivity2 extends BaseActivity {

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

    // Closes this screen once the registration flow broadcasts REGISTER_CLOSE
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            unregisterReceiver(this);
            // Clearing the flag keeps onDestroy from unregistering a receiver that is already
            // gone, which would throw.
            receiverRegistered = false;
            ((Activity) context).finish();
        }
    };

    /**
     * True while broadcastReceiver is registered; it is set in onResume and cleared wherever the
     * receiver is unregistered.
     */
    private boolean receiverRegistered;

    /**
     * Holds the timer created by the latest startTimer call; next and onDestroy cancel it.
     */
    private Timer timer;
    private String mobile = "";

    @Override
    protected int getLay() {
        return R.layout.activity_mobile_register_2;
    }

    @Override
    protected void initView() {
        init();
    }

    private void startTimer() {
        // This Handler is bound to the looper of the calling thread, so countdown messages from
        // the timer thread update resend_btn there. It returns early if the view has already been
        // unbound.
        final Handler timerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (resend_btn == null) {
                    return;
                }
                // Shows the remaining seconds before the resend text. At 0 the label is replaced
                // and the button is enabled again.
                resend_btn.setText(msg.what + getResources().getString(R.string.string_mhcxfs));
                if (msg.what == 0) {
                    resend_btn.setText(getResources().getString(R.string.string_zcfsyzm));
                    resend_btn.setEnabled(true);
                }
            }
        };

        resend_btn.setEnabled(false);
        timer = new Timer();
        // Counts down from 60 once per second, posting each value to the handler
        TimerTask timerTask = new TimerTask() {
            int i = 60;

            @Override
            public void run() {
                Message message = new Message();
                // Posts the current value, then decrements, so the messages carry 60, 59, ..., 0.
                // After posting 0, i is -1, and the task cancels itself after 61 ticks.
                message.what = i--;
                timerHandler.sendMessage(message);
                if (i < 0) {
                    this.cancel();
                }
            }
        };
        // The first tick comes after 1 ms and the rest every 1000 ms, so the value 0 arrives about
        // 60 seconds after starting.
        timer.schedule(timerTask, 1, 1000);
    }

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    @Override
    protected void initData() {

    }

    protected void init() {
        // The number comes from MobileRegisterActivity1 through the mobile extra and is reused for
        // verification, resending and the image code.
        mobile = getIntent().getStringExtra("mobile");
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.string_sjzc));
        message_tv.setText(getString(R.string.string_yzmyfsz) + mobile);

        // The countdown starts right away, keeping resend disabled for the first 60 seconds.
        startTimer();
    }

    @Override
    protected void initOper() {
    }

    @OnClick(R.id.next_btn)
    void next() {
        // The code is read as typed, without trimming.
        String mobileCode = mobileCode_et.getText().toString();
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        loadingDialog.show();
        DataUtils.vaildCode(mobile, mobileCode, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
                loadingDialog.dismiss();
                MobileRegisterActivity2.this.toastL(e.getMessage());
            }

            @Override
            public void Success(ToCart toCart) {
                loadingDialog.dismiss();
                // Only a result of 1 counts as verified. The countdown is stopped before moving
                // on, and the code forwarded is read again from the field.
                if (toCart.getResult() == 1) {
                    timer.cancel();
                    Intent intent = new Intent(MobileRegisterActivity2.this.getBaseContext(), MobileRegisterActivity3.class);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("mobileCode", mobileCode_et.getText().toString());
                    MobileRegisterActivity2.this.pushActivity(intent);
                } else {
                    AndroidUtils.show(getResources().getString(R.string.string_yzjysb_g));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag guards unregisterReceiver, which throws if the receiver was already removed in
        // onReceive.
        if (receiverRegistered) {
            unregisterReceiver(broadcastReceiver);
            receiverRegistered = false;
        }
        timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REGISTER_CLOSE");
        // Registering only when the flag is false means repeated resumes keep a single
        // registration.
        if (!receiverRegistered) {
            registerReceiver(broadcastReceiver, intentFilter);
            receiverRegistered = true;
        }
    }

    @OnClick(R.id.resend_btn)
    void resend() {
        // Validates the number from the extra rather than typed input, since this screen has no
        // number field.
        if (AndroidUtils.isEmpty(mobile) || !AndroidUtils.isMobile(mobile)) {
            Toast.makeText(this, getString(R.string.string_qsrzqdsjhm_g), Toast.LENGTH_SHORT).show();
            return;
        }

        // The button stays disabled while the image-code dialog is open. Cancel, a failed send, a
        // failed image load or a result other than 1 enable it again, while a successful send
        // leaves it disabled and restarts the countdown.
        resend_btn.setEnabled(false);
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        AndroidUtils.createVcodeDialog(this, new AndroidUtils.VcodeCallBack() {
            @Override
            public void send(String vcode) {
                loadingDialog.show();
                DataUtils.sendMessage(mobile, vcode, new DataUtils.Get<ToCart>() {
                    @Override
                    public void Errors(Throwable e) {
                        loadingDialog.dismiss();
                        MobileRegisterActivity2.this.toastL(e.getMessage());
                        resend_btn.setEnabled(true);
                    }

                    @Override
                    public void Success(ToCart toCart) {
                        loadingDialog.dismiss();
                        if (toCart.getResult() == 1) {
                            MobileRegisterActivity2.this.
                                    toastL(getResources().getString(R.string.string_yzmfscg_g));
                            startTimer();
                        } else {
                            resend_btn.setEnabled(true);
                            MobileRegisterActivity2.this.
                                    toastL(getResources().getString(R.string.string_yzmfssb_g));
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

                // Fetches the image code under the same REGISTERMOBILE key as the first screen and
                // shows it in the dialog's ImageView.
                DataUtils.API_SERVICE.getLoginValidcode("REGISTERMOBILE" + mobile).single()
                        .compose(ThreadFromUtils.<ResponseBody>defaultSchedulers())
                        .map(new Func1<ResponseBody, Bitmap>() {
                            @Override
                            public Bitmap call(ResponseBody responseBody) {
                                return BitmapFactory.decodeStream(responseBody.byteStream());
                            }
                        })
                        .subscribe(new Subscriber<Bitmap>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                resend_btn.setEnabled(true);
                            }

                            @Override
                            public void onNext(Bitmap bitmap) {
                                vcodeImage.setImageBitmap(bitmap);
                            }

                        });
            }
        });
    }
}
