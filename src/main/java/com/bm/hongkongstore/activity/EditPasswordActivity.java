/*
 * Changes the signed-in user's password. changePassword checks the three entries locally, then
 * calls editPassword while a loading dialog is shown. On success it chains a server logout, and
 * only after that clears the local user, posts a sticky LogoutEvent and leaves the screen. Both
 * the back image and system back ask for confirmation before leaving.
 */
package com.bm.hongkongstore.activity;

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
 * 修改密码
 */
public class EditPasswordActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.newPass_et)
    EditText newPass_et;
    @Bind(R.id.oldPass_et)
    EditText oldPass_et;
    @Bind(R.id.rePass_et)
    EditText rePass_et;
    @Bind(R.id.title_tv)
    TextView title_tv;

    @Override
    protected void initView() {
        init();
    }

    @OnClick(R.id.back_iv)
    void back() {
        AndroidUtils.createDialog(getString(R.string.string_qrtcmmxg_w), this, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                popActivity();
            }

            @Override
            public void no() {

            }
        });
    }

    @OnClick(R.id.change_btn)
    void changePassword() {
        // Entries are trimmed before the checks and before sending, so leading and trailing spaces
        // never reach the server; for example "abc " and "abc" count as a match.
        String oldPass = oldPass_et.getText().toString().trim();
        String newPass = newPass_et.getText().toString().trim();
        String rePass = rePass_et.getText().toString().trim();
        // Checks stop at the first failure: old password empty, new password empty, then a
        // confirmation that differs from the new one. Since the new password is non-empty by then,
        // an empty confirmation also fails.
        if ("".equals(oldPass)) {
            Toast.makeText(this, getString(R.string.string_jmmbnwk) + "!", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(newPass)) {
            Toast.makeText(this, getString(R.string.string_xmmbnwk_g), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!rePass.equals(newPass)) {
            Toast.makeText(this, getString(R.string.string_lcsrmmbyz), Toast.LENGTH_SHORT).show();
            return;
        }
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        loadingDialog.show();
        // Network calls start only after all checks pass. An editPassword error closes the loading
        // dialog and shows its message, leaving the form as typed.
        DataUtils.editPassword(oldPass, newPass, rePass, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable errors) {
                loadingDialog.dismiss();
                toastL(errors.getMessage());
            }

            @Override
            public void Success(ToCart data) {
                // After the change, the session is ended on the server, and the local user is
                // cleared only once logout succeeds. If logout fails, the loading dialog is
                // closed, the error is shown and the screen remains.
                DataUtils.logOut(new DataUtils.Get<String>() {
                    @Override
                    public void Errors(Throwable errors) {
                        loadingDialog.dismiss();
                        toastL(errors.getMessage());
                    }

                    @Override
                    public void Success(String data) {
                        AndroidUtils.show(getString(R.string.string_xgmmcg_qncxdl_g));
                        Application.userMember = null;
                        // Posted sticky, so a subscriber that registers after this screen closes
                        // still gets the logout.
                        EventBus.getDefault().postSticky(new LogoutEvent(0));
                        popActivity();
                    }
                });
            }
        });
    }

    protected void init() {
        // initDatas sets the title and shows the back icon; initViewOper has nothing to do here.
        initDatas();
        initViewOper();
    }

    public void initViewOper() {

    }

    public void initDatas() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.string_xgmm));
    }

    @Override
    public void onBackPressed() {
        // Same confirmation as back(); declining runs the empty no() and keeps the user on this
        // screen.
        AndroidUtils.createDialog(getString(R.string.string_qrtcmmxg_w), this, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                popActivity();
            }

            @Override
            public void no() {

            }
        });
    }

    @Override
    protected int getLay() {
        return R.layout.activity_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }
}
