/*
 * Lets the signed-in member view and edit their profile: name, sex, birthday, region, address,
 * zip, mobile and telephone. initView runs init, which loads the profile and the member's QR code
 * card and builds a cascading region selector whose top level is fetched up front and whose lower
 * levels are fetched as each region is picked. The profile request fills the form and the region
 * holders; saveinfo, the sex spinner and the birthday picker change nothing until it succeeds. A
 * successful save posts a sticky ConfirmOrderEvent(true) and closes the screen. The QR card can be
 * enlarged, then shared or saved to disk.
 */
package com.bm.hongkongstore.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bm.hongkongstore.R;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.base.Constants;
import com.bm.hongkongstore.event.ConfirmOrderEvent;
import com.bm.hongkongstore.model.CityBean;
import com.bm.hongkongstore.model.Member;
import com.bm.hongkongstore.model.QrCodeBean;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.ImageUtils;
import com.bm.hongkongstore.view.MyDialog;
import com.enation.javashop.districtselectorview.widget.DistrictSelectorView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class EditPersonInfoActivity extends BaseActivity {
	@Bind(R.id.address_et) EditText address_et;
	@Bind(R.id.back_iv) ImageView back_iv;
	@Bind(R.id.birthday_tv) TextView birthday_tv;
    @Bind(R.id.mobile_et)EditText mobile_et;
    @Bind(R.id.name_et)EditText name_et;
    @Bind(R.id.qrCode_img)ImageView qrCodeImg;
    @Bind(R.id.province_tv)TextView province_tv;
    @Bind(R.id.sex_sp)Spinner sex_sp;
    @Bind(R.id.tel_et)EditText tel_et;
    @Bind(R.id.title_tv)TextView title_tv;
    @Bind(R.id.zipcode_et)EditText zipcode_et;
    /**
     * Profile from getMemberInfo; null until that request succeeds, and the sex spinner, birthday
     * picker and saveinfo all skip their work while it is null.
     */
    private Member.DataBean member;
    private TimePickerView pvTime;
    /**
     * Set from the loaded birthday in getMemberInfo after converting seconds to milliseconds.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Spinner entries; index 0 and 1 map to member sex codes 1 and 2.
     */
    private static final String[] sex = {"男", "女"};
    /**
     * Province, city and district to save. initDatas creates the first three empty, getMemberInfo
     * fills them from the profile, and the selector's getResult replaces all four; TownData stays
     * null until a town is picked.
     */
    private CityBean.DataBean PreData;
    private CityBean.DataBean CityData;
    private CityBean.DataBean RagionData;
    private CityBean.DataBean TownData;
    /**
     * Top-level regions fetched with parent id 0; selectRegion does nothing while this is null.
     */
    private CityBean Addressdata;
    private EditPersonInfoActivity activity;
    private DistrictSelectorView<CityBean.DataBean> districtSelector;
    @Override
    protected int getLay() {
        return R.layout.activity_person_edit;
    }

    @Override
    protected void initData() {

    }

    /**
     * All setup goes through init; initData and initOper are left empty.
     */
    @Override
    protected void initView() {
        init();
    }

    /**
     * Each pick in the selector asks the server for the children of the chosen region and feeds
     * them back into the selector; getResult reports the whole chain once the user finishes.
     */
    private void initPicker() {
        districtSelector = new DistrictSelectorView<CityBean.DataBean>(activity);
        //设置选择监听
        districtSelector.setRegionListener(new DistrictSelectorView.RegionListener<CityBean.DataBean>() {
            @Override
            public void setPickData(CityBean.DataBean dataBean) {
                // 加载所选地区的下一级数据
                javashopLoadShow();
                DataUtils.getCityData(dataBean.getRegion_id(), new DataUtils.Get<CityBean>() {
                    @Override
                    public void Errors(Throwable e) {
                        // The loading indicator is dismissed on both paths so a failed lookup does
                        // not leave it showing.
                        javashopLoadDismiss();
                        AndroidUtils.show("地区获取错误");
                    }

                    @Override
                    public void Success(CityBean cityBean) {
                        javashopLoadDismiss();
                        districtSelector.setData(cityBean.getData());
                    }
                });
            }

            @Override
            public void getResult(CityBean.DataBean pre, CityBean.DataBean city, CityBean.DataBean ragion, CityBean.DataBean town) {
                // At least province, city and district are required; a shorter pick keeps the
                // previous selection and label. Town is optional, so a three-level pick shows "A B
                // C " with a trailing space.
                if (ragion == null) {
                    toastL("最少选择三级地址");
                    return;
                }
                PreData = pre;
                CityData = city;
                RagionData = ragion;
                TownData = town;
                province_tv.setText(PreData.getLocal_name() + " " + CityData.getLocal_name() + " " + RagionData.getLocal_name() + " " + (TownData == null ? "" : TownData.getLocal_name()));
            }
        });
        // Parent id 0 fetches the top level. The result is only stored, not shown; on failure
        // Addressdata stays null and the region row does nothing when tapped.
        DataUtils.getCityData(0, new DataUtils.Get<CityBean>() {
            @Override
            public void Errors(Throwable e) {
                AndroidUtils.show("地区获取失败！");
            }

            @Override
            public void Success(CityBean cityBean) {
                Addressdata = cityBean;
            }
        });
    }

    /**
     * Only the yes answer closes the screen; no leaves the form as it is.
     */
    @OnClick(R.id.back_iv)
    void back(){
        AndroidUtils.createDialog("确认退出资料修改？",this,new AndroidUtils.DialogInterface() {
            @Override
            public void no() { }
            @Override
            public void yes() {
                popActivity();
            }
        });
    }
    @Override
    protected void initOper() {

    }

    protected void init() {
        // activity must be set first: initPicker passes it to the selector, and saveinfo later
        // uses it for the loading dialog.
        activity=this;
        initDatas();
        initPicker();
        initViewOper();
    }

    public void initViewOper() {

    }

    public void initDatas() {
        back_iv.setVisibility(View.VISIBLE);
        title_tv.setText("修改资料");
        // Empty holders exist before any request returns, so getMemberInfo can fill them with
        // setters without null checks.
        PreData = new CityBean.DataBean();
        CityData = new CityBean.DataBean();
        RagionData = new CityBean.DataBean();
        ArrayAdapter<String> sexAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sex);
        sexAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sex_sp.setAdapter(sexAdapter);
        sex_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Position 0 stores sex 1 and position 1 stores sex 2; a selection made before the
                // profile loads is not stored.
                if (position >= 0 && position <= 1) {
                    if (member != null) {
                        member.setSex(position + 1);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Both requests start at once; each shows and dismisses the loading indicator on its own.
        getMemberInfo();
        getMyQRCode();
    }
    /**
     * 获取我的二维码名片
     */
    private void getMyQRCode() {
        javashopLoadShow();
        DataUtils.getQrCode(new DataUtils.Get<QrCodeBean>() {
            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
                toastL(e.getMessage());
                // After a failure, tapping the QR row repeats the whole request.
                findViewById(R.id.qrCode_rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //重试
                        getMyQRCode();
                    }
                });
            }

            @Override
            public void Success(final QrCodeBean qrCodeBean) {
                javashopLoadDismiss();
                // An empty payload leaves the image and the row's click handler unchanged.
                if(TextUtils.isEmpty(qrCodeBean.getData())){
                    return;
                }
                // The payload string is turned into a bitmap by ImageUtils.stringtoBitmap; the
                // same bitmap is shown and shared, while saving decodes the string again.
                final Bitmap bitmap = ImageUtils.stringtoBitmap(qrCodeBean.getData());
                ImageView qrcodeIV = (ImageView) findViewById(R.id.qrCode_img);
                qrcodeIV.setImageBitmap(bitmap);
                findViewById(R.id.qrCode_rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In the QR dialog the no callback shares the bitmap and yes saves it as
                        // QRCode under Constants.DOWNLOADFILEPATH; a failed save is only printed
                        // to the log.
                        AndroidUtils.createQRCodeDialog(EditPersonInfoActivity.this, bitmap, new AndroidUtils.DialogInterface() {
                            @Override
                            public void no() {
                               shareQRCode(bitmap);
                            }

                            @Override
                            public void yes() {
                                try {
                                    AndroidUtils.saveImage2Disk(ImageUtils.stringtoBitmap(qrCodeBean.getData()), Constants.DOWNLOADFILEPATH, "QRCode");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Opens the share panel for four platforms with the bitmap and a caption; success, failure and
     * cancel each show a short toast.
     */
    private void shareQRCode(Bitmap bitmap) {
        UMImage image = new UMImage(this, bitmap);
        new ShareAction(this).withText("我的二维码分享")
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,  SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        Toast.makeText(EditPersonInfoActivity.this,"分享成功",Toast.LENGTH_SHORT).show();

                    }
                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Toast.makeText(EditPersonInfoActivity.this,"分享失败："+t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Toast.makeText(EditPersonInfoActivity.this,"分享取消",Toast.LENGTH_SHORT).show();
                    }
                }).open();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to UMShareAPI so the share SDK can finish shares that return
        // through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void getMemberInfo() {
        javashopLoadShow();
        DataUtils.getUserMember(new DataUtils.Get<Member>() {
            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
                toastL(e.getMessage());
            }

            @Override
            public void Success(Member memberBean) {
                // The profile's province, city and district are copied into the holders, so a
                // region the user never changes is saved back as it was.
                member = memberBean.getData();
                PreData.setLocal_name(memberBean.getData().getProvince());
                PreData.setRegion_id(memberBean.getData().getProvince_id());
                CityData.setLocal_name(memberBean.getData().getCity());
                CityData.setRegion_id(memberBean.getData().getCity_id());
                RagionData.setLocal_name(memberBean.getData().getRegion());
                RagionData.setRegion_id(memberBean.getData().getRegion_id());
                name_et.setText(member.getName());
                // Sex codes 1 and 2 select spinner rows 0 and 1; any other value leaves the
                // spinner on its first row.
                if ((member.getSex() > 0) && (member.getSex() <= 2)) {
                    sex_sp.setSelection(member.getSex() - 1);
                }
                // The birthday is in seconds: 86400 becomes 86,400,000 ms for the calendar. Zero
                // or less counts as unset and leaves the label as it is.
                if (member.getBirthday() > 0) {
                    birthday_tv.setText(AndroidUtils.toString(member.getBirthday(), "yyyy-MM-dd"));
                    calendar.setTime(new Date(member.getBirthday() * 1000L));
                }
                province_tv.setText(member.getProvince() + " " + member.getCity() + " " + member.getRegion());
                address_et.setText(member.getAddress());
                zipcode_et.setText(member.getZip());
                mobile_et.setText(member.getMobile());
                tel_et.setText(member.getTel());
                javashopLoadDismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // An open birthday picker is closed first; only a back press with no picker showing asks
        // to leave.
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
            return;
        }
        AndroidUtils.createDialog("确认退出资料修改？", this, new AndroidUtils.DialogInterface() {

            @Override
            public void no() {
            }

            @Override
            public void yes() {
                popActivity();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // References are dropped and ButterKnife and the share SDK released before the superclass
        // teardown.
        activity=null;
        PreData = null;
        CityData = null;
        RagionData = null;
        TownData = null;
        calendar = null;
        ButterKnife.unbind(this);
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    @OnClick(R.id.save_btn)
    void saveinfo() {
        // Checks run in order: name, loaded profile, sex, zip, mobile. The first failure stops the
        // save; the profile check stops silently, and the sex check resets the sex to 1 and stops
        // without a message.
        String name = name_et.getText().toString().trim();
        if (AndroidUtils.isEmpty(name)) {
            AndroidUtils.show("真实姓名不能为空！");
            return;
        }
        if (member == null) {
            return;
        }
        if ((member.getSex() <= 0) || (member.getSex() > 2)) {
            member.setSex(1);
            return;
        }
        String zipCode = zipcode_et.getText().toString().trim();
        // Zip is optional, but a non-empty one must be exactly six characters: "" passes, "12345"
        // is rejected.
        if ((zipCode.length() != 6) && (!AndroidUtils.isEmpty(zipCode))) {
            Toast.makeText(this, "请输入正确的邮政编码！", Toast.LENGTH_SHORT).show();
            return;
        }
        String mobile = mobile_et.getText().toString().trim();
        // Mobile is required and must pass AndroidUtils.isMobile; telephone is taken as typed.
        if ((AndroidUtils.isEmpty(mobile)) || (!AndroidUtils.isMobile(mobile))) {
            Toast.makeText(this, "请输入正确的手机号码！", Toast.LENGTH_SHORT).show();
            return;
        }
        String tel = tel_et.getText().toString().trim();
        // Region ids and names come from the holders: the loaded profile values unless the
        // selector replaced them.
        member.setProvince_id(PreData.getRegion_id());
        member.setProvince(PreData.getLocal_name());
        member.setCity_id(CityData.getRegion_id());
        member.setCity(CityData.getLocal_name());
        member.setRegion_id(RagionData.getRegion_id());
        member.setRegion(RagionData.getLocal_name());
        member.setName(name);
        member.setAddress(address_et.getText().toString());
        member.setZip(zipCode);
        member.setMobile(mobile);
        member.setTel(tel);
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(activity);
        loadingDialog.show();

        // On success the sticky ConfirmOrderEvent(true) also reaches subscribers that register
        // later, then the screen closes; on failure the form stays open for another try.
        DataUtils.saveUserInfo(member, null, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
                loadingDialog.dismiss();
                toastL("修改失败 请重试");
            }

            @Override
            public void Success(ToCart toCart) {
                loadingDialog.dismiss();
                toastL("修改成功");
                EventBus.getDefault().postSticky(new ConfirmOrderEvent(true));
                popActivity();
            }
        });
    }

    @OnClick(R.id.birthday_rl)
    void selectBirthday() {
        // A new picker is built on every tap. In year Y its range is Y-46 to Y, and it opens on
        // today rather than on the stored birthday.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        pvTime.setRange(-46 + calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR));
        pvTime.setTime(new Date());
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                if (member == null) {
                    return;
                }
                // Milliseconds are divided by 1000 so the birthday stays in seconds, the unit
                // getMemberInfo reads.
                member.setBirthday((date.getTime() / 1000));
                birthday_tv.setText(AndroidUtils.toString(member.getBirthday(), "yyyy-MM-dd"));
            }
        });
        pvTime.show();
    }

    @OnClick(R.id.province_rl)
    void selectRegion() {
        // 地区数据尚未加载成功时不弹出选择器
        if (Addressdata == null) {
            return;
        }
        // The selector opens at the top level each time; deeper levels arrive through setPickData.
        districtSelector.show(Addressdata.getData());
    }
}
