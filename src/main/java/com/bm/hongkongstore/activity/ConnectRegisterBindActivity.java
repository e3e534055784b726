/*
 * Registers a new store account tied to a third-party login, then signs the user in. initData
 * reads the connect type, openid, nickname and avatar URL from Application; initOper relies on
 * those fields to show the account and wire the register button. On click, the inputs are checked
 * and the password is hashed with MD5. It is sent with the connect data and a channel number. On
 * success the token is saved, the API service is rebuilt, the member profile is fetched, a sticky
 * LoginEvent is posted and HomeActivity is opened.
 */
package com.bm.hongkongstore.activity;

import android.text.TextUtils;
import android.util.Log;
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
import com.bm.hongkongstore.other_utils.AssetsUtil;
import com.bm.hongkongstore.other_utils.SharedPreferencesUtil;
import com.bm.hongkongstore.wxapi.MD5Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mcxiaoke.packer.helper.PackerNg;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class ConnectRegisterBindActivity extends BaseActivity {

    @Bind(R.id.connect_type_image)
    ImageView connect_type_image;

    @Bind(R.id.connect_userface)
    CircleImageView connect_userface;

    @Bind(R.id.connect_username)
    TextView connect_username;

    @Bind(R.id.back_iv)
    ImageView back;

    @Bind(R.id.title_tv)
    TextView title;

    @Bind(R.id.connect_register_btn)
    Button register_btn;

    @Bind(R.id.connect_username_et)
    EditText connect_username_et;

    @Bind(R.id.connect_password_et)
    EditText connect_password_et;

    @Bind(R.id.connect_rePassword_et)
    EditText connect_rePassword_et;



    private int connectType = -1;    // 1是QQ登入，2是微博登入，3是微信登入

    private String openid = null;

    private String connectNikename = null;

    private String face = null;


    @Override
    protected int getLay() {
        return R.layout.connect_register_lay;
    }

    @Override
    protected void initView() {
        title.setText("注册");
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
    }

    @Override
    protected void initData() {
        try {
            // If the lookup yields null or a non-Integer value, the unboxing or the cast throws
            // here. The exception is caught, so connectType stays -1.
            connectType = (Integer) Application.get("connectType", true);

        } catch (Exception e){
        }
        // Unlike connectType, these casts sit outside the try, so a value that is not a String
        // throws here. A null value simply stays null.
        openid = (String) Application.get("openid", true);
        connectNikename = (String) Application.get("nikename", true);
        face = (String) Application.get("face", true);


    }

    @Override
    protected void initOper() {

        // Shows image_loading until the avatar URL loads. DiskCacheStrategy.ALL caches both the
        // source and the resized image.
        Glide.with(this).load(face).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.image_loading).into(connect_userface);

        // -1, or any value other than 1 to 3, matches no case and leaves the label and icon as the
        // layout defines them.
        switch (connectType){
            case 1:
                connect_username.setText("QQ账户:"+connectNikename);
                connect_type_image.setImageResource(R.drawable.umeng_socialize_qq);
                break;
            case 2:
                connect_username.setText("微博账户:"+connectNikename);
                connect_type_image.setImageResource(R.drawable.umeng_socialize_sina);
                break;
            case 3:
                connect_username.setText("微信账户:"+connectNikename);
                connect_type_image.setImageResource(R.drawable.umeng_socialize_wechat);
                break;
        }

        register_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: empty fields first, then password mismatch. A request is
                // sent only when both checks pass.
                if (AndroidUtils.isEditTextEmity(connect_username_et)||AndroidUtils.isEditTextEmity(connect_password_et)||AndroidUtils.isEditTextEmity(connect_rePassword_et)){
                    toastL("输入不合法！");
                } else {
                    final String pwd = AndroidUtils.getEtTrim(connect_password_et);
                    String rePwd = AndroidUtils.getEtTrim(connect_rePassword_et);
                    if (!pwd.equals(rePwd)){
                        toastL("密码输入不一致！");
                    } else {
                        // The channel id comes from the packaged channel when one is present;
                        // otherwise AssetsUtil.getStoreId supplies it. For example, an empty id
                        // falls back to the store id, while "12" gives 12. A non-numeric id makes
                        // parseInt throw before the loading dialog is shown.
                        String channelId = PackerNg.getChannel(ConnectRegisterBindActivity.this);
                        int channel = TextUtils.isEmpty(channelId)? AssetsUtil.getStoreId(ConnectRegisterBindActivity.this):Integer.parseInt(channelId);

                        // The loading dialog stays up across both requests. It is dismissed on
                        // either error path, or once the profile arrives.
                        javashopLoadShow();

                        // connectType is sent as a string (3 becomes "3"). The password is read
                        // again and passed through MD5Util.MD5Encode with a null second argument
                        // before it is sent.
                        DataUtils.easyGet(DataUtils.API_SERVICE.connectRegisterBind(connectType+"", openid, AndroidUtils.getEtTrim(connect_username_et), MD5Util.MD5Encode(AndroidUtils.getEtTrim(connect_password_et), null), connectNikename, face,channel), new DataUtils.Get<Person>() {
                            @Override
                            public void Success(Person person) {

                                // The token must be stored before the service is rebuilt, because
                                // getUserMember then runs on the new service.
                                SharedPreferencesUtil.putString(ConnectRegisterBindActivity.this, "member_token",
                                        person.getData().getToken());
                                DataUtils.API_SERVICE = null;
                                DataUtils.API_SERVICE = NetServiceFactory.getInstance().createService(ApiService.class, Application.getContext());
                                // 重新初始化ApiService，用于下面的访问Header中带上有效的TOKEN
                                DataUtils.getUserMember(new DataUtils.Get<Member>() {
                                    @Override
                                    public void Success(Member userInfo) {

                                        // The fetched profile becomes the app-wide member, and its
                                        // username is also saved to preferences.
                                        Application.userMember = userInfo;

                                        SharedPreferencesUtil.putString(ConnectRegisterBindActivity.this, "username",
                                                userInfo.getData().getUsername());
                                        // 更新粘性事件
                                        EventBus.getDefault().postSticky(new LoginEvent(Application.userMember));

                                        // 关闭等待框
                                        javashopLoadDismiss();
                                        startActivity(HomeActivity.class);
                                    }

                                    @Override
                                    public void Errors(Throwable error) {
                                        javashopLoadDismiss();
                                        toastL(error.getMessage());
                                    }
                                });
                            }

                            @Override
                            public void Errors(Throwable e) {
                                // A registration failure logs the error together with connectType,
                                // then shows the message after a fixed prefix. A profile failure
                                // only shows its message.
                                javashopLoadDismiss();
                                Log.e("第三方注册", e.toString()+", connectType =="+connectType);
                                toastL("注册失败！"+e.getMessage());
                            }

                        });
                    }

                }
            }
        });

    }
}
