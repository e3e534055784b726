/*
 * First step of mobile registration: the user types a phone number, and an image code for that
 * number is fetched and shown. Once the number passes AndroidUtils.isMobile and a four-character
 * image code is entered, next asks the server to send a text message and opens
 * MobileRegisterActivity2 with the number. afterTextChanged, shared by both input fields, drives
 * the image load and whether next_btn is enabled. The number field remembers which number the
 * current image belongs to, and a REGISTER_CLOSE broadcast finishes the screen.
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

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.functions.Func1;

public class MobileRegisterActivity1 extends BaseActivity implements TextWatcher {

    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.mobile_et)
    EditText mobile_et;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.vcode_et)
    EditText vcode_et;
    @Bind(R.id.vcodeImage)
    ImageView vcodeImage;
    @Bind(R.id.phone_hint)
    TextView phone_hint;
    @Bind(R.id.next_btn)
    Button next_btn;
    @Bind(R.id.vCode_rl)
    RelativeLayout vCode_rl;

    /**
     * Number the shown image code was last requested for. It is null until the first valid
     * 11-character number is typed, and it is used to skip reloading when the same number is
     * entered again.
     */
    private String number;

    // Closes this screen once the registration flow broadcasts REGISTER_CLOSE
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistering here before finishing means the later unregister call in onDestroy
            // will throw, which is why that call is wrapped in a try.
            unregisterReceiver(this);
            ((Activity) context).finish();
        }
    };

    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    @Override
    protected int getLay() {
        return R.layout.activity_mobile_register_1;
    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {

    }

    /**
     * Hides the image-code row and disables next_btn until afterTextChanged finds valid input.
     * Registering this activity as the watcher on both fields makes an edit to either one re-run
     * that check.
     */
    protected void init() {
        vCode_rl.setVisibility(View.GONE);
        next_btn.setEnabled(false);
        mobile_et.addTextChangedListener(this);
        vcode_et.addTextChangedListener(this);

        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("手机注册");
        vcodeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image requests a new code, using the stored number from the last
                // automatic load.
                if (mobile_et.getText().toString().trim().length() == 0 ||
                        !AndroidUtils.isMobile(mobile_et.getText().toString().trim())) {
                    toastL("请完善手机号");
                } else {
                    loadRegisterImage(number);
                }
            }
        });
    }

    @Override
    protected void initOper() {
    }

    @OnClick(R.id.next_btn)
    void next() {
        final String mobile = mobile_et.getText().toString().trim();
        if (AndroidUtils.isEmpty(mobile) || !AndroidUtils.isMobile(mobile)) {
            Toast.makeText(this, "请输入正确的手机号码！", Toast.LENGTH_SHORT).show();
            return;
        }
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        loadingDialog.show();
        // Both callbacks dismiss the loading dialog. Only a result of 1 moves on to
        // MobileRegisterActivity2; any other result shows a failure toast and stays on this
        // screen.
        DataUtils.sendMessage(mobile, vcode_et.getText().toString().trim(), new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
                MobileRegisterActivity1.this.toastL(e.getMessage());
                loadingDialog.dismiss();
            }

            @Override
            public void Success(ToCart toCart) {
                loadingDialog.dismiss();

                if (toCart.getResult() == 1) {
                    MobileRegisterActivity1.this.toastL("发送成功");
                    Intent intent = new Intent(MobileRegisterActivity1.this.getBaseContext(), MobileRegisterActivity2.class);
                    intent.putExtra("mobile", mobile);
                    MobileRegisterActivity1.this.pushActivity(intent);
                } else {
                    MobileRegisterActivity1.this.toastL("发送失败请重试");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listens for REGISTER_CLOSE so that a later step in the flow can close this screen.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REGISTER_CLOSE");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws when the receiver is no longer registered, as after onReceive
        // has run, so the exception is swallowed.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after an edit to either field. Example: typing the 11th digit of a number that isMobile
     * accepts shows the code row and loads its image. Deleting a digit clears the hint but keeps
     * number, so retyping the same digit loads nothing new, while changing it to a different valid
     * number loads again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (mobile_et.getText().toString().trim().length() == 11) {
            if (!AndroidUtils.isMobile(mobile_et.getText().toString().trim())) {
                phone_hint.setText("手机号格式有误");
            } else {
                // Load a fresh image code only when the number has changed
                if (number == null || !number.equals(mobile_et.getText().toString().trim())) {
                    vCode_rl.setVisibility(View.VISIBLE);
                    loadRegisterImage(mobile_et.getText().toString().trim());
                    number = mobile_et.getText().toString().trim();
                }
            }
        } else {
            phone_hint.setText("");
        }

        // next_btn is enabled only with an 11-character valid number and an image code of exactly
        // 4 characters after trimming. Any other combination disables it, for example a
        // 3-character code.
        if (mobile_et.getText().toString().trim().length() == 11 &&
                AndroidUtils.isMobile(mobile_et.getText().toString().trim()) &&
                vcode_et.getText().toString().trim().length() == 4) {
            next_btn.setEnabled(true);
        } else {
            next_btn.setEnabled(false);
        }
    }

    /**
     * Requests the image code keyed by REGISTERMOBILE plus the number, decodes the response body
     * into a Bitmap and shows it. Completion and errors are ignored, so a failed load keeps the
     * previous image.
     */
    private void loadRegisterImage(String number) {
        DataUtils.API_SERVICE.getLoginValidcode("REGISTERMOBILE" + number).single()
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

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        vcodeImage.setImageBitmap(bitmap);
                    }

                });
    }
}
