/*
 * Final step of a mobile registration flow: it reads the phone number and verification code passed
 * in by the previous screen, takes a password, and submits all three with a store id to the
 * server. On success it saves the username, broadcasts a close signal, records the member on
 * Application, posts a sticky login event, opens the home screen and finishes.
 */
package com.bm.hongkongstore.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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
import com.bm.hongkongstore.event.LoginEvent;
import com.bm.hongkongstore.model.Member;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.AssetsUtil;
import com.bm.hongkongstore.other_utils.SharedPreferencesUtil;
import com.bm.hongkongstore.view.MyDialog;
import com.mcxiaoke.packer.helper.PackerNg;

import org.greenrobot.eventbus.EventBus;

public class MobileRegisterActivity3 extends BaseActivity {
	
	@Bind(R.id.back_iv)
	ImageView back_iv;
	@Bind(R.id.password_et)
	EditText password_et;
	@Bind(R.id.title_tv)
	TextView title_tv;
	
	private String mobile; //手机号码
	private String mobileCode; //手机验证码
	
	@OnClick(R.id.back_iv)
	void back(){
		finish();
	}
	
	@Override
	protected void initView() {
		init();
	}
	
	protected void init() {
		back_iv.setVisibility(View.VISIBLE);
		title_tv.setText(getString(R.string.string_sjzc));
		// Both extras are null if the launching intent omitted them, and they are passed to the
		// request unchanged.
		mobile=getIntent().getStringExtra("mobile");
		mobileCode=getIntent().getStringExtra("mobileCode");
	}
	
	@OnClick(R.id.ok_btn)
	void register(){
		String password=password_et.getText().toString();
		// An empty password gets its own message. Any other length outside 6 to 12 inclusive falls
		// to the final else, so a 5-character password is rejected while lengths 6 and 12 are
		// accepted.
		if ("".equals(password)) {
			Toast.makeText(MobileRegisterActivity3.this,  getString(R.string.string_qsrnyszdmm_g), Toast.LENGTH_SHORT).show();
		}else if(password.length() >= 6 && password.length() <= 12){
			//获取渠道号
			String channel = PackerNg.getChannel(MobileRegisterActivity3.this);
			// The store id comes from the packaged channel when one is present, otherwise from the
			// app's asset configuration; a non-empty channel must be an integer string.
			int storeyId = 0;
			if (TextUtils.isEmpty(channel)) {
				//如果渠道号是空的，使用原来的配置
				storeyId = AssetsUtil.getStoreId(this);
			} else {
				//如果渠道号不是空的，则将其转为整数，
				storeyId = Integer.parseInt(channel);
			}
			// The loading dialog is dismissed in both callbacks, so it stays up until the request
			// completes either way.
			final MyDialog dialog = AndroidUtils.createLoadingDialog(this);
			dialog.show();
			DataUtils.mobileRegis(mobile, mobileCode, password, storeyId, new DataUtils.Get<Member>() {
				@Override
				public void Errors(Throwable ex) {
					dialog.dismiss();
					toastL(ex.getMessage());
					Log.d("手机注册",ex.toString());
				}
				
				@Override
				public void Success(Member bean) {
					dialog.dismiss();
					AndroidUtils.show(getString(R.string.string_zccg));
					//保存用户名
					SharedPreferencesUtil.putString(MobileRegisterActivity3.this,"username", bean.getData().getUsername());
					//1.关闭注册页
					Intent registerClose = new Intent();
					// Sent as a broadcast so that any receiver registered for REGISTER_CLOSE can
					// react; this screen finishes itself separately below.
					registerClose.setAction("REGISTER_CLOSE");
					sendBroadcast(registerClose);
					//2.保存用户信息
					Application.userMember = bean;
                    // Sticky, so subscribers that register after this point still receive the
                    // latest login event.
                    EventBus.getDefault().postSticky(new LoginEvent(bean));
					//3.跳转首页
					startActivity(HomeActivity.class);
					finish();
				}
			});
		}else{
			Toast.makeText(MobileRegisterActivity3.this, getString(R.string.string_mmcdw6d12w_g), Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected void initData() {
	}
	
	@Override
	protected void initOper() {
	}
	
	@Override
	protected int getLay() {
		return R.layout.activity_mobile_register_3;
	}
}
