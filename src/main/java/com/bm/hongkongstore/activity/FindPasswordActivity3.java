/*
 * Final step of a password reset. initView calls init, which reads the mobile number and code from
 * the launching Intent and sets the title. changePassword checks the new password, sends it with
 * those two values to the server and, on a result of 1, logs out. It then clears the local user,
 * notifies other screens and opens HomeActivity.
 */
package com.bm.hongkongstore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.LogoutEvent;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.view.MyDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 找回密码
 */
public class FindPasswordActivity3 extends BaseActivity {

    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.password_et)
    EditText password_et;
    @Bind(R.id.title_tv)
    TextView title_tv;


    /**
     * Filled in init from the "mobile" and "mobileCode" Intent extras. They are null if those
     * extras are absent and are passed on unchecked.
     */
    private String mobile, mobileCode;

    @Override
    protected void initOper() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.back_iv)
    void back() {
        finish();
    }

    @Override
    protected void initView() {

        init();
    }

    /**
     * 修改密码
     */
    @OnClick(R.id.ok_btn)
    void changePassword() {
        final String password = password_et.getText().toString();

        // Input is not trimmed, so six spaces pass both this check and the length check.
        if ("".equals(password)) {
            Toast.makeText(this, getString(R.string.string_qsrnyszdxmm_g), Toast.LENGTH_SHORT).show();
            return;
        }

        // Accepts 6 to 12 characters inclusive: lengths 6 and 12 pass, while 5 and 13 are
        // rejected.
        if (password.length() < 6 || password.length() > 12) {
            Toast.makeText(this, getString(R.string.string_xmmcdw6d12w_g), Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog stays up through both requests; every callback path dismisses it.
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        loadingDialog.show();
        DataUtils.mobileChangesPassword(mobile, mobileCode, password, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
                loadingDialog.dismiss();

            }

            @Override
            public void Success(ToCart bean) {

                // Any result other than 1 shows a failure message and leaves the user on this
                // screen to retry.
                if (bean.getResult() == 1) {
                    // The password is already changed at this point. If logout fails, only the
                    // error is shown and the screen stays open.
                    DataUtils.logOut(new DataUtils.Get<String>() {
                        @Override
                        public void Errors(Throwable e) {
                            loadingDialog.dismiss();
                            toastL(e.getMessage());

                        }

                        @Override
                        public void Success(String bean) {
                            loadingDialog.dismiss();
                            AndroidUtils.show(getString(R.string.string_czmmcg_qncxdl_g));
                            Application.userMember = null;
                            // Sticky, so subscribers that register after this post still receive
                            // the LogoutEvent.
                            EventBus.getDefault().postSticky(new LogoutEvent(0));
                            Intent intent = new Intent();
                            intent.putExtra("changepass", true);
                            // Tells the calling activity the password changed, through the
                            // "changepass" extra.
                            setResult(RESULT_OK, intent);

                            Intent intent1 = new Intent();
                            // Reaches any receiver registered for this action before this screen
                            // opens HomeActivity and closes itself.
                            intent1.setAction("FIND_PASSWORD_CLOSE");
                            sendBroadcast(intent1);
                            startActivity(HomeActivity.class);
                            finish();

                        }
                    });
                } else {
                    loadingDialog.dismiss();
                    AndroidUtils.show(getString(R.string.string_czmmsb_qncs_g));
                }

            }
        });


    }

    @Override
    protected int getLay() {

        return R.layout.activity_find_password_3;
    }


    protected void init() {

        mobile = getIntent().getStringExtra("mobile");
        mobileCode = getIntent().getStringExtra("mobileCode");
        back_iv.setVisibility(View.VISIBLE);
        // The title depends on whether a user is signed in.
        if (Application.userMember != null) {
            title_tv.setText(getString(R.string.string_xgmm));
        } else {
            title_tv.setText(getString(R.string.string_zhmm));
        }

    }
}
