/*
 * Shows an about screen with a title and the app's version name, and routes row taps through
 * onViewClicked. The rule and about rows open AboutActivity with a key naming the content to show.
 * The back icon leaves, and the call row asks for confirmation before dialling support. init
 * stores the activity reference before initDatas reads it, so the two must run in that order.
 */
package com.bm.hongkongstore.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.AppUtils;

public class SettingActivity extends BaseActivity {


    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.version_name_tv)
    TextView versionNameTv;
    @Bind(R.id.call_ll)
    LinearLayout call_ll;
    @Bind(R.id.about_ll)
    LinearLayout about_ll;

    /**
     * Set in init; used as the Context for the version lookup, the call dialog and the transition.
     */
    private SettingActivity activity;

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {
    }

    protected void init() {
        activity = this;

        initDatas();
    }


    @Override
    protected void initOper() {
    }

    @Override
    protected int getLay() {
        return R.layout.setting_lay;
    }


    public void initDatas() {

        back_iv.setVisibility(View.VISIBLE);

        title_tv.setText("关于");

        // Relies on activity having been assigned in init just before this call.
        versionNameTv.setText(AppUtils.getVersionName(activity));

    }

    @OnClick({R.id.about_ll, R.id.back_iv, R.id.service_rule_ll, R.id.refund_rule_ll, R.id.call_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back_iv:
                popActivity();
                break;

            case R.id.service_rule_ll:
                // Each rule or about row passes its own key, which AboutActivity receives as the
                // "comefrom" extra.
                goActivity(AboutActivity.class, "service_rule");
                break;
            case R.id.refund_rule_ll:
                goActivity(AboutActivity.class, "refund_rule");
                break;
            case R.id.about_ll:
                goActivity(AboutActivity.class, "about_us");
                break;
            case R.id.call_ll:
                AndroidUtils.createDialog("确定拨打客服电话?\n(000-00000000)", activity, new AndroidUtils.DialogInterface() {
                    @Override
                    public void yes() {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + "000-00000000");
                        intent.setData(data);
                        // Without CALL_PHONE the call is not placed on this tap. On API 23 and
                        // above the permission is requested with code 111; below that the method
                        // simply returns.
                        if (ActivityCompat.checkSelfPermission(getBaseContext(),
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                String[] mPermissionList = new String[]{Manifest.permission.CALL_PHONE};
                                requestPermissions(mPermissionList, 111);
                            }
                            return;
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void no() {

                    }
                });
                break;
        }
    }

    /**
     * Starts T with comeFrom stored under "comefrom" and plays the push-left transition in place
     * of the default one.
     */
    public void goActivity(Class<?> T, String comeFrom) {
        Intent intent = new Intent(getBaseContext(), T);
        intent.putExtra("comefrom", comeFrom);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
