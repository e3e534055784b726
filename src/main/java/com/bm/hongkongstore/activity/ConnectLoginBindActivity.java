/*
 * Binds an account from a third-party login to an existing store account by username and password,
 * then signs the user in. initData pulls the platform type, openid, nickname and avatar URL from
 * the Application store. initOper uses those values to fill the header and build the bind request,
 * so it needs initData to have run first. A successful bind saves the returned token, rebuilds the
 * API service, fetches the member profile, announces the login over EventBus and closes the
 * screen. A shared text watcher keeps the button disabled while either field is empty.
 */
package com.bm.hongkongstore.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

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
import com.bm.hongkongstore.other_utils.SharedPreferencesUtil;
import com.bm.hongkongstore.wxapi.MD5Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class ConnectLoginBindActivity extends BaseActivity{

	private int connectType = -1;//初始值为-1，表示第三方登录没有成功
	private String openid = null;
	private String connectNikename = null;
	private String face = null;

	@Bind(R.id.connect_bind_username_et)EditText username_et;
	@Bind(R.id.connect_bind_password_et)EditText password_et;
	@Bind(R.id.connect_bind_login_btn)Button login_btn;
	@Bind(R.id.connect_type_image)ImageView connect_type_image;
	@Bind(R.id.connect_userface) CircleImageView connect_userface;
	@Bind(R.id.connect_username)TextView connect_username;
	@Bind(R.id.back_iv)ImageView back;
	@Bind(R.id.title_tv)TextView title;
	@Override
	protected int getLay() {
		return R.layout.connect_login_bind_lay;
	}

	@Override
	protected void initView() {
		username_et.addTextChangedListener(textWatcher);
		password_et.addTextChangedListener(textWatcher);
		title.setText("绑定");
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popActivity();
            }
        });
	}

	@Override
	protected void initData() {
		connectType = (int)Application.get("connectType",true);
		openid = (String) Application.get("openid",true);
		connectNikename = (String)Application.get("nikename",true);
		face = (String)Application.get("face",true);
	}

	@Override
	protected void initOper() {
        // The avatar is loaded from the face URL with full disk caching, and a placeholder is
        // shown until it arrives.
        Glide.with(this).load(face)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_loading)
                .into(connect_userface);
        // Types 1, 2 and 3 select the QQ, Weibo and WeChat labels and icons; any other value
        // leaves the layout's defaults.
        switch (connectType){
            case 1:
                login_btn.setText("绑 定 QQ");
                connect_username.setText("QQ账户:" + connectNikename);
                connect_type_image.setImageResource(R.drawable.umeng_socialize_qq);
                break;
            case 2:
                login_btn.setText("绑 定 微 博");
                connect_username.setText("微博账户:" + connectNikename);
                connect_type_image.setImageResource(R.drawable.umeng_socialize_sina);
                break;
            case 3:
                login_btn.setText("绑 定 微 信");
                connect_username.setText("微信账户:" + connectNikename);
                connect_type_image.setImageResource(R.drawable.umeng_socialize_wechat);
                break;
            default:
                break;
        }
		login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure. Fields are trimmed here, so
                // input of only spaces counts as empty even though the text watcher enabled the
                // button.
                if(connectType == -1){//初始值为-1，表示第三方登录没有成功
                    toastL("错误的第三方平台！");
                }else if(AndroidUtils.isEmpty(AndroidUtils.getEtTrim(username_et))){
                    toastL("账号未输入！");
                }else if(AndroidUtils.isEmpty(AndroidUtils.getEtTrim(password_et))){
                    toastL("密码未输入！");
                }else{
                    javashopLoadShow();
                    // The platform type is sent as a decimal string, and the trimmed password is
                    // passed through MD5Util.MD5Encode before being sent.
                    DataUtils.easyGet(DataUtils.API_SERVICE.connectLoginBind(connectType + "", openid, AndroidUtils.getEtTrim(username_et),
                            MD5Util.MD5Encode(AndroidUtils.getEtTrim(password_et),null)),
                            new DataUtils.Get<Person>() {
                                @Override
                                public void Errors(Throwable e) {
                                    javashopLoadDismiss();
                                    toastL("绑定失败！");
                                }
                                @Override
                                public void Success(Person data) {
                                    SharedPreferencesUtil.putString(ConnectLoginBindActivity.this, "member_token", data.getData().getToken());
                                    // 重新创建服务，使后续请求带上新的 token
                                    DataUtils.API_SERVICE = null;
                                    DataUtils.API_SERVICE = NetServiceFactory.getInstance().createService(ApiService.class, Application.getContext());
                                    // The profile request runs only after a successful bind. The
                                    // loading indicator stays up across both requests and is
                                    // dismissed on either request's outcome.
                                    DataUtils.getUserMember(new DataUtils.Get<Member>() {
                                        @Override
                                        public void Errors(Throwable e) {
                                            toastL(e.getMessage());
                                            javashopLoadDismiss();
                                        }

                                        @Override
                                        public void Success(Member data) {
                                            javashopLoadDismiss();
                                            SharedPreferencesUtil.putString(ConnectLoginBindActivity.this,"username", data.getData().getUsername());
                                            Application.userMember = data;
                                            // A sticky post keeps the LoginEvent cached, so
                                            // subscribers that register after this screen closes
                                            // still receive it.
                                            EventBus.getDefault().postSticky(new LoginEvent(data));
                                            popActivity();
                                        }
                                    });
                                }
                            });
                }
            }
        });
	}

	/**
	 * One watcher instance serves both fields, so an edit to either one re-checks both.
	 */
	private TextWatcher textWatcher = new SimpleTextWatch();

	class SimpleTextWatch implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Raw lengths are checked, not trimmed ones, so the button enables as soon as each
			// field holds any character.
			if(ConnectLoginBindActivity.this.username_et.getText().length() == 0){
				login_btn.setEnabled(false);
				return;
			}
			if(ConnectLoginBindActivity.this.password_et.getText().length() == 0){
				login_btn.setEnabled(false);
				return;
			}
			login_btn.setEnabled(true);
		}
	};
}
