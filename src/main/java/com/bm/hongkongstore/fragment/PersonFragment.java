/*
 * Shows the member's profile page: avatar, name, counts for favorites, followed shops and points,
 * order badges and a customer-service unread count, and routes taps to the matching screens.
 * Member state lives in the shared Application.userMember. loadUserData paints the UI from it, and
 * updata re-fetches it from the server after a token check. EventBus login, logout, like and order
 * events, onResume and visibility changes decide when each of these runs. The badge views must be
 * built by initDatas before loadUserData touches them, and the Sobot broadcast receiver is
 * registered on every resume and unregistered when the view is destroyed.
 */
package com.bm.hongkongstore.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.AddressListActivity;
import com.bm.hongkongstore.activity.BackOrderListActivity;
import com.bm.hongkongstore.activity.BounsActivity;
import com.bm.hongkongstore.activity.EditPasswordActivity;
import com.bm.hongkongstore.activity.EditPersonInfoActivity;
import com.bm.hongkongstore.activity.FavoriteActivity;
import com.bm.hongkongstore.activity.FenXiaoActivity;
import com.bm.hongkongstore.activity.HomeActivity;
import com.bm.hongkongstore.activity.LanguageSettingsActivity;
import com.bm.hongkongstore.activity.LoginActivity;
import com.bm.hongkongstore.activity.MyAsktobuyActivity;
import com.bm.hongkongstore.activity.MyOrderActivity;
import com.bm.hongkongstore.activity.MyQRCodeActivity;
import com.bm.hongkongstore.activity.PointHistroyActivity;
import com.bm.hongkongstore.activity.SettingActivity;
import com.bm.hongkongstore.activity.VipCartActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseFragment;
import com.bm.hongkongstore.event.ConfirmOrderEvent;
import com.bm.hongkongstore.event.GoodsDetailTabEvent;
import com.bm.hongkongstore.event.LikeEvent;
import com.bm.hongkongstore.event.LoginEvent;
import com.bm.hongkongstore.event.LogoutEvent;
import com.bm.hongkongstore.image_utils.MyGlideModule;
import com.bm.hongkongstore.model.Member;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.ApiService;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.NetServiceFactory;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.OpenPhotoUtils;
import com.bm.hongkongstore.other_utils.SharedPreferencesUtil;
import com.bm.hongkongstore.other_utils.SobotUtils;
import com.bm.hongkongstore.view.BadgeView;
import com.bm.hongkongstore.view.MyDialog;
import com.bm.hongkongstore.view.ObservableScrollView;
import com.bumptech.glide.Glide;
import com.sobot.chat.SobotApi;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class PersonFragment extends BaseFragment {
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;
    @Bind(R.id.setting_rl)
    RelativeLayout Setting;
    @Bind(R.id.tv_sobot_num)
    TextView tvSobotNum;
    @Bind(R.id.bouns_rl)
    RelativeLayout bouns_RL;
    @Bind(R.id.face_iv)
    CircleImageView face_iv;//头像
    @Bind(R.id.username_tv)
    TextView username_tv;//用户名
    @Bind(R.id.favorite_shop)
    TextView favorite_shop;//关注店铺
    @Bind(R.id.favorite_tv)
    TextView favorite_tv;//收藏夹
    @Bind(R.id.mp_tv)
    TextView mp_tv;//积分

    //用户订单
    @Bind(R.id.orderComment_iv)
    ImageView orderComment_iv;//待评论
    @Bind(R.id.orderPayment_iv)
    ImageView orderPayment_iv;//待付款
    @Bind(R.id.orderReturned_iv)
    ImageView orderReturned_iv;//退货
    @Bind(R.id.orderShipping_iv)
    ImageView orderShipping_iv;//待收货

    /**
     * 小红点
     */
    private BadgeView orderComment_bv;
    private BadgeView orderPayment_bv;
    private BadgeView orderReturned_bv;
    private BadgeView orderShipping_bv;
    private boolean barFlag = false;
    /**
     * Set true at the end of init and consumed by the first onResume, so the resume right after
     * creation does not call updata a second time. setUserVisibleHint also skips refreshing while
     * this is still true.
     */
    private boolean isCreate = false;

    /**
     * 获取图片
     */
    private Bitmap bitmap;

    private boolean loginbarFlag = false;

    /**
     * The host activity, cast in init, so the fragment must always be attached to a HomeActivity.
     * Receiver registration, dialogs, string styling and setCartSum all go through it.
     */
    private HomeActivity activity;
    /**
     * Tracks whether the bottom navigation tab is currently shown, so the scroll listener animates
     * it only when the state changes and not on every scroll event.
     */
    private boolean isShow = true;

    @Bind(R.id.coffers_rl)
    RelativeLayout coffersRl;

    @Bind(R.id.logout_btn)
    Button logout;

    @Bind(R.id.img_earn_gif)
    GifImageView imgEarnGif;

    private GifDrawable gifDrawable ;

    /**
     * Stops the banner GIF's animation. gifDrawable stays null until initOper runs, hence the
     * check.
     */
    @Override
    public void destory(){
        if (gifDrawable!=null){
            gifDrawable.stop();
        }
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
        // Sizes the GIF banner to the full screen width with a 750:180 aspect ratio. For a width
        // of 1080 the height is 1080*180/750 = 259 after integer division.
        ViewGroup.LayoutParams layoutParams = imgEarnGif.getLayoutParams();
        layoutParams.width= Application.SCREEN_WIDTH;
        layoutParams.height=Application.SCREEN_WIDTH*180/750;
        imgEarnGif.setLayoutParams(layoutParams);
        // The layout must give img_earn_gif a GifDrawable, or this cast fails.
        gifDrawable = (GifDrawable) imgEarnGif.getDrawable();
        gifDrawable.start();
        // navigation_tab belongs to the host activity's layout, not this fragment's, so it is
        // looked up through activity.
        final LinearLayout layout = (LinearLayout) activity.findViewById(R.id.navigation_tab);
        scrollView.setOnScrollChangeListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Every scroll position is posted as a sticky event, so a subscriber that
                // registers later still receives the latest y.
                EventBus.getDefault().postSticky(new GoodsDetailTabEvent(y));
                // sc is the vertical change since the last callback. Any downward scroll hides the
                // tab by sliding it down by its own height plus 100 px. Showing it again needs an
                // upward move of more than 10 px, so small jitters do not make it flicker. For
                // example, oldY 400 to y 395 gives sc = -5 and leaves a hidden tab hidden.
                int sc = y - oldY;
                if (sc > 0 && isShow) {
                    isShow = false;
                    final float tabHeight = layout.getHeight();
                    layout.animate().translationY(tabHeight + 100);
                } else if (sc < -10 && !isShow) {
                    isShow = true;
                    layout.animate().translationY(0);
                }
            }

            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onScrolledToBottom() {

            }
        });
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflated without a parent, so the layout params of person_frag's root element are not
        // resolved against a container here.
        return inflater.inflate(R.layout.person_frag, null);
    }

    public void init() {

        activity = ((HomeActivity) getActivity());
        // Registering here means sticky login, logout, like and order events that were already
        // posted reach the subscribers below as soon as this call runs.
        EventBus.getDefault().register(this);
        // initDatas must run before loadUserData, because the guest branch of loadUserData hides
        // the four badges without a null check.
        initDatas();
        loadUserData(Application.userMember);
        isCreate = true;
        // When distribution is switched off in Application, the coffers row is removed from the
        // layout with GONE.
        if(!Application.FENXIAO_ENABLE){
            coffersRl.setVisibility(View.GONE);
        }
    }

    /**
     * Reads a UTF-8 string stored at the very end of the installed package file. The last two
     * bytes give its length as a little-endian short, and the string is that many bytes
     * immediately before them. For a file of length 1000 whose last two bytes give 20, the string
     * is bytes 978 to 997. Any failure, including a negative length or a file too short, is
     * printed and null is returned; the file is closed in every case.
     */
    private static String readApk(Context context) {
        File file = new File(context.getPackageCodePath());
        RandomAccessFile randomAccessFile = null;
        String result = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            // 获取注释长度
            byte[] tmpbyte = new byte[2];
            long index = randomAccessFile.length() - tmpbyte.length;
            randomAccessFile.seek(index);
            randomAccessFile.readFully(tmpbyte);
            int outputProgressAllCount = stream2Short(tmpbyte, 0);
            tmpbyte = new byte[outputProgressAllCount];
            index = index - tmpbyte.length;
            randomAccessFile.seek(index);
            randomAccessFile.readFully(tmpbyte);
            result = new String(tmpbyte, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 两个字节转化位short
     */
    private static short stream2Short(byte[] b, int index) {
        // b[index] becomes the low byte and b[index + 1] the high byte, so bytes 0x34, 0x12 give
        // 0x1234 = 4660. Results with the high bit set come out negative, since the value is a
        // signed short.
        ByteBuffer bbf = ByteBuffer.allocate(2);
        bbf.order(ByteOrder.LITTLE_ENDIAN);
        bbf.put(b[index]);
        bbf.put(b[index + 1]);
        return bbf.getShort(0);
    }

    /**
     * 加载用户数据
     */
    private void loadUserData(Member member) {
        // A null member means a guest: the texts fall back to plain labels and all four order
        // badges are hidden. This branch uses the badges directly, so they must already exist.
        if (member == null) {
            face_iv.setImageResource(R.drawable.login_btn);
            username_tv.setText("请登录");
            favorite_tv.setText("收藏夹");
            favorite_shop.setText("关注店铺");
            mp_tv.setText("我的积分");
            orderPayment_bv.hide();
            orderShipping_bv.hide();
            orderComment_bv.hide();
            orderReturned_bv.hide();
            return;
        }

        // Prefers the display name and falls back to the username when the name is null or empty.
        if (member.getData().getName() != null && !member.getData().getName().equals("")) {
            username_tv.setText(member.getData().getName());
        } else {
            username_tv.setText(member.getData().getUsername());
        }
        // Glide loads the avatar URL asynchronously and shows face_default if the load fails. An
        // empty URL skips the request and sets the default image directly.
        if (!AndroidUtils.isEmpty(member.getData().getFace())) {
            Glide.with(getContext())
                    .load(member.getData().getFace())
                    .error(R.drawable.face_default)
                    .into(face_iv);
        } else {
            face_iv.setImageResource(R.drawable.face_default);
        }
        // Each label is the count on one line and the caption on the next. The second argument of
        // setTextspiltBold is the caption's character count, so only the number and the newline
        // get the bold, larger, colored style. For a count of 12 the text is 12, a newline and a
        // three-character caption, length 6, so 6 - 3 = 3 characters are styled.
        favorite_tv.setText(setTextspiltBold(String.format("%d\n收藏夹", member.getData().getFavoriteCount()), 3));
        favorite_shop.setText(setTextspiltBold(String.format("%d\n关注店铺", member.getData().getCollectNum()), 4));
        mp_tv.setText(setTextspiltBold(String.format("%d\n我的积分", member.getData().getMp()), 4));
        // Returns early when the badges have not been created yet, so the text fields can still be
        // filled before initDatas has run.
        if (orderPayment_bv == null) return;
        // Each badge is hidden for a zero or negative count. Otherwise it shows the count, and
        // single digits get extra padding from setBadgeViewPadding.
        if (member.getData().getPaymentOrderCount() <= 0) {
            orderPayment_bv.hide();
        } else {
            orderPayment_bv.setText("" + member.getData().getPaymentOrderCount());
            orderPayment_bv.show();
            setBadgeViewPadding(orderPayment_bv, member.getData().getPaymentOrderCount());
        }

        if (member.getData().getShippingOrderCount() <= 0) {
            orderShipping_bv.hide();
        } else {
            orderShipping_bv.setText("" + member.getData().getShippingOrderCount());
            orderShipping_bv.show();
            setBadgeViewPadding(orderShipping_bv, member.getData().getShippingOrderCount());
        }

        if (member.getData().getCommentOrderCount() <= 0) {
            orderComment_bv.hide();
        } else {
            orderComment_bv.setText("" + member.getData().getCommentOrderCount());
            orderComment_bv.show();
            setBadgeViewPadding(orderComment_bv, member.getData().getCommentOrderCount());
        }

        if (member.getData().getReturnedOrderCount() <= 0) {
            orderReturned_bv.hide();
        } else {
            orderReturned_bv.setText("" + member.getData().getReturnedOrderCount());
            orderReturned_bv.show();
            setBadgeViewPadding(orderReturned_bv, member.getData().getReturnedOrderCount());
        }

    }

    /**
     * 为小红点添加间距
     */
    private void setBadgeViewPadding(BadgeView badgeView, int orderCount) {
        // Counts of 9 or less get 5 dp of left and right padding so the badge is not squeezed
        // around one character. Counts of 10 and above keep the BadgeView's own padding.
        int value = 5;

        if (orderCount <= 9) {
            badgeView.setPadding(dipToPixels(value), 0, dipToPixels(value), 0);
        }
    }


    /**
     * dip转换成px的整数
     */
    private int dipToPixels(int dip) {
        // applyDimension returns a float that the cast truncates. On a display with density 2.75,
        // 5 dp is 13.75 and becomes 13 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    private void updata() {
        if (this == null) return;
        // Without a member there is nothing to fetch, so the UI is simply reset to the guest
        // state.
        if (Application.userMember == null) {
            loadUserData(Application.userMember);
        } else {
            // The token is read from shared preferences under member_token. It is only logged here
            // and is sent to DataUtils.isLogin even when empty.
            final String token = SharedPreferencesUtil.getString(getActivity(), "member_token");

            if (TextUtils.isEmpty(token)) {
                Log.e("token", "token为空");
            } else {
                Log.e("token", token);
            }

            // Two chained requests: isLogin checks the token first, and only on success is the
            // full member fetched. An isLogin failure only dismisses the loading indicator, and a
            // failed member fetch is ignored, leaving the current UI as it is.
            DataUtils.isLogin(token, new DataUtils.Get<Integer>() {
                @Override
                public void Errors(Throwable e) {
                    dismissJavaShopLoad();
                }

                @Override
                public void Success(Integer data) {
                    DataUtils.getUserMember(new DataUtils.Get<Member>() {
                        @Override
                        public void Errors(Throwable e) {
                        }

                        @Override
                        public void Success(Member data) {
                            // The fetched member replaces the shared Application.userMember even
                            // if the view is already gone, so other screens still see fresh data.
                            Application.userMember = data;
                            // face_iv is null once onDestroyView has unbound the views, so a
                            // response that arrives after that skips the UI update.
                            if (face_iv == null) return;
                            loadUserData(data);
                        }
                    });
                }
            });
        }
    }

    /**
     * 初始化数据
     */
    public void initDatas() {
        //待付款
        orderPayment_bv = new BadgeView(getActivity(), orderPayment_iv);
        // Each of the four badges is attached to its order icon, styled as white size-9 text on
        // red with no margin, and starts hidden. loadUserData later sets its text and visibility.
        orderPayment_bv.setTextColor(Color.WHITE);
        orderPayment_bv.setBadgeBackgroundColor(Color.RED);
        orderPayment_bv.setTextSize(9);
        orderPayment_bv.setBadgeMargin(0, 0);
        orderPayment_bv.hide();
        //待收货
        orderShipping_bv = new BadgeView(getActivity(), orderShipping_iv);
        orderShipping_bv.setTextColor(Color.WHITE);
        orderShipping_bv.setBadgeBackgroundColor(Color.RED);
        orderShipping_bv.setTextSize(9);
        orderShipping_bv.setBadgeMargin(0, 0);
        orderShipping_bv.hide();
        //待评论
        orderComment_bv = new BadgeView(getActivity(), orderComment_iv);
        orderComment_bv.setTextColor(Color.WHITE);
        orderComment_bv.setBadgeBackgroundColor(Color.RED);
        orderComment_bv.setTextSize(9);
        orderComment_bv.setBadgeMargin(0, 0);
        orderComment_bv.hide();
        //退货等
        orderReturned_bv = new BadgeView(getActivity(), orderReturned_iv);
        orderReturned_bv.setTextColor(Color.WHITE);
        orderReturned_bv.setBadgeBackgroundColor(Color.RED);
        orderReturned_bv.setTextSize(9);
        orderReturned_bv.setBadgeMargin(0, 0);
        orderReturned_bv.hide();
    }

    /**
     * 如果用户退出登录，则清除用户信息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginout(LogoutEvent event) {
        // Being sticky, a logout posted while this fragment was not registered is still delivered
        // when it registers. Resets the page to the guest view and asks HomeActivity to refresh
        // its cart count. The logout flow in this class posts this event itself, so it also
        // arrives here.
        loadUserData(null);
        barFlag = true;
        activity.setCartSum();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Passes the string read from the end of the package file to toastL on every resume.
        // readApk returns null if that read fails.
        toastL(readApk(getActivity()));

        // The first resume after init skips updata because init has just painted the UI from
        // Application.userMember. Every later resume re-fetches the member.
        if (isCreate) {
            isCreate = false;
        } else {
            updata();
        }

        if (Application.userMember == null) {
            logout.setVisibility(View.GONE);
        } else {
            logout.setVisibility(View.VISIBLE);
        }

        // The unread customer-service count for the current username is read straight from
        // SobotApi. When no one is signed in, the count view is left as it was.
        if (Application.userMember != null) {
            int unreadMsg = SobotApi.getUnreadMsg(activity,
                    Application.userMember.getData().getUsername());
            if (unreadMsg > 0) {
                tvSobotNum.setVisibility(View.VISIBLE);
                tvSobotNum.setText(unreadMsg + "");
            } else {
                tvSobotNum.setVisibility(View.GONE);
                tvSobotNum.setText("");
            }
        }

        // Unregistering and then registering keeps exactly one registration across repeated
        // resumes. Unregistering a receiver that is not registered throws, which is swallowed
        // here, and the finally block always registers again.
        try {
            activity.unregisterReceiver(sobotMsgReceiver);
        } catch (Exception e) {

        } finally {
            IntentFilter filter = new IntentFilter();
            filter.addAction("sobot_unreadCountBrocast");
            activity.registerReceiver(sobotMsgReceiver, filter);
        }
    }

    /**
     * 点赞刷新数量
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setLikeCount(LikeEvent likeCount) {
        // Any like event triggers a full member re-fetch so the favorite counts follow.
        updata();
    }

    /**
     * 用户登录成功
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setUser(LoginEvent event) {
        // Paints the member carried by the login event directly, without a server round trip.
        loginbarFlag = true;
        loadUserData(event.getMember());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Runs when the fragment becomes visible to the user, but not while isCreate is still
        // true, that is, before the first onResume. It repeats the member refresh and the Sobot
        // unread check from onResume.
        if (isVisibleToUser && !isCreate) {
            updata();
            if (Application.userMember != null) {
                int unreadMsg = SobotApi.getUnreadMsg(activity,
                        Application.userMember.getData().getUsername());

                if (unreadMsg > 0) {
                    tvSobotNum.setVisibility(View.VISIBLE);
                    tvSobotNum.setText(unreadMsg + "");
                } else {
                    tvSobotNum.setVisibility(View.GONE);
                    tvSobotNum.setText("");
                }
            }
        }
    }

    @OnClick({R.id.setting_rl, R.id.face_iv, R.id.username_tv, R.id.favorite_shop,
            R.id.favorite_tv, R.id.coffers_rl, R.id.mp_tv, R.id.orderComment_ll,
            R.id.orderPayment_ll, R.id.orderReturned_ll, R.id.orderShipping_ll,
            R.id.bouns_rl, R.id.myAddress_rl, R.id.myOrder_rl, R.id.password_rl,
            R.id.custom_service, R.id.rl_vip, R.id.logout_btn, R.id.editInfo_rl,
            R.id.asktobuy_rl, R.id.img_earn_gif, R.id.yy_rl})
    void onViewClick(View view) {

        // Every id listed in @OnClick reaches this switch. Except for settings and language
        // settings, each action first checks Application.userMember and sends a guest to
        // LoginActivity, usually with a prompt, instead of the target screen.
        switch (view.getId()) {
            case R.id.img_earn_gif:
                if (Application.userMember == null) {
                    toastL("请登录后操作");
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(MyQRCodeActivity.class);
                break;
            case R.id.setting_rl:
                // Computes the size of the Glide cache directory before SettingActivity opens.
                Application.getCacheSize(new File(MyGlideModule.getCachePath(getActivity())));
                startActivity(SettingActivity.class);
                break;
            case R.id.bouns_rl:
                //奖金
                if (Application.userMember == null) {
                    toastL(getString(R.string.string_qdlhcz));
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(BounsActivity.class);
                }
                break;
            case R.id.myAddress_rl:
                //地址
                if (Application.userMember == null) {
                    toastL(getString(R.string.string_qdlhcz));
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(AddressListActivity.class);
                }
                break;
            // Tapping the name or the avatar while signed in starts the avatar upload flow. A
            // guest goes to LoginActivity without a prompt.
            case R.id.username_tv:
            case R.id.face_iv:
                //切换头像
                if (Application.userMember == null)
                    startActivity(LoginActivity.class);
                else
                    updataUserFace();
                break;
            case R.id.favorite_shop:
                //关注店铺
                if (Application.userMember == null) {
                    toastL(getString(R.string.string_qdlhcz));
                    startActivity(LoginActivity.class);
                } else {
                    // Both favorites entries open FavoriteActivity and differ only in the type
                    // extra: store here, goods for favorite_tv.
                    Intent intent = new Intent(getActivity(), FavoriteActivity.class);
                    intent.putExtra("type", "store");
                    startActivity(intent);
                }
                break;
            case R.id.favorite_tv:
                //收藏夹
                if (Application.userMember == null) {
                    toastL(getString(R.string.string_qdlhcz));
                    startActivity(LoginActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), FavoriteActivity.class);
                    intent.putExtra("type", "goods");
                    startActivity(intent);
                }
                break;
            case R.id.mp_tv:
                //积分
                if (Application.userMember == null) {
                    toastL(getString(R.string.string_qdlhcz));
                    startActivity(LoginActivity.class);
                } else {
                    // Writes type = 0 into the shared Application store just before starting
                    // PointHistroyActivity.
                    Application.put("type", 0);
                    startActivity(PointHistroyActivity.class);
                }
                break;
            case R.id.orderPayment_ll:
                //待付款
                if (Application.userMember == null) {
                    toastL("请登录后操作");
                    startActivity(LoginActivity.class);
                } else {
                    // The order entries pass their title and status filter through the shared
                    // Application store rather than Intent extras, so these put calls must come
                    // before startActivity. The status is wait_pay here, wait_rog for shipping and
                    // wait_comment for comments.
                    Application.put("order_title", "待付款订单");
                    Application.put("order_status", "wait_pay");
                    startActivity(MyOrderActivity.class);
                }
                break;
            case R.id.orderShipping_ll:
                //待收货
                if (Application.userMember == null) {
                    toastL(getString(R.string.string_qdlhcz));
                    startActivity(LoginActivity.class);
                } else {
                    Application.put("order_title", "待收货订单");
                    Application.put("order_status", "wait_rog");
                    startActivity(MyOrderActivity.class);
                }
                break;
            case R.id.orderComment_ll:
                //待评论
                if (Application.userMember == null) {
                    toastL(getString(R.string.string_qdlhcz));
                    startActivity(LoginActivity.class);
                } else {
                    Application.put("order_title", "评价中心");
                    Application.put("order_status", "wait_comment");
                    startActivity(MyOrderActivity.class);
                }
                break;
            case R.id.orderReturned_ll:
                //退货
                if (Application.userMember == null) {
                    toastL(getString(R.string.string_qdlhcz));
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(BackOrderListActivity.class);
                }
                break;
            case R.id.myOrder_rl:
                //我的订单
                if (Application.userMember == null) {
                    toastL(getString(R.string.string_qdlhcz));
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MyOrderActivity.class);
                }
                break;
            case R.id.password_rl:
                //修改密码
                if (Application.userMember == null) {
                    toastL("请登录后操作");
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(EditPasswordActivity.class);
                }
                break;
            case R.id.coffers_rl:
                if (Application.userMember == null) {
                    toastL(getString(R.string.string_qdlhcz));
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(FenXiaoActivity.class);
                }
                break;
            case R.id.rl_vip:
                //会员专区
                if (Application.userMember == null) {
                    toastL("请登录后操作");
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(VipCartActivity.class);
                }
                break;
            case R.id.custom_service:
                if (Application.userMember == null) {
                    toastL(getString(R.string.string_qdlhcz));
                    startActivity(LoginActivity.class);
                } else {
                    SobotUtils.startSobot(activity);
                }
                break;
            // The guest check for this entry happens inside logout().
            case R.id.logout_btn:
                logout();
                break;
            case R.id.editInfo_rl:
                if (Application.userMember == null) {
                    toastL(getString(R.string.string_qdlhcz));
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(EditPersonInfoActivity.class);
                }
                break;
            case R.id.asktobuy_rl:
                if (Application.userMember == null) {
                    toastL(getString(R.string.string_qdlhcz));
                    startActivity(LoginActivity.class);
                } else {
                    //求购页面
                    startActivity(MyAsktobuyActivity.class);
                }
                break;
            case R.id.yy_rl:
                //语言设置
                startActivity(LanguageSettingsActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 设置用户TextView部分文字的颜色和大小
     */
    @RequiresApi(api = 5)
    public SpannableString setTextspiltBold(String str, int splitCoder) {
        // Styles the first str.length() - splitCoder characters as bold, 16 dp and color_3, and
        // leaves the last splitCoder characters plain. splitCoder must not exceed str.length(), or
        // setSpan gets a negative end. For example, 5, a newline and a four-character caption give
        // 6 - 4 = 2 styled characters. It uses activity, so init must have run.
        SpannableString msp = new SpannableString(str);
        msp.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length() - splitCoder, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new AbsoluteSizeSpan(16, true), 0, str.length() - splitCoder, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_3)), 0, str.length() - splitCoder, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return msp;
    }

    /**
     * 退出登录
     */
    private void logout() {
        if (Application.userMember == null) {
            toastL("尚未登录！");
            startActivity(LoginActivity.class);
            return;
        }

        // The server logout runs only after the user confirms. The loading dialog is dismissed on
        // both success and failure, and a failure shows the error message and keeps the session.
        AndroidUtils.createDialog("确认退出登录？", activity, new AndroidUtils.DialogInterface() {
            @Override
            public void yes() {
                final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(activity);
                loadingDialog.show();
                DataUtils.logOut(new DataUtils.Get<String>() {
                    @Override
                    public void Errors(Throwable e) {
                        loadingDialog.dismiss();
                        toastL(e.getMessage());
                    }

                    @Override
                    public void Success(String data) {
                        loadingDialog.dismiss();
                        // On success the order matters: the shared member is cleared first, so
                        // LogoutEvent subscribers, this fragment included, see a guest. Then the
                        // stored token is removed and DataUtils.API_SERVICE is rebuilt from
                        // NetServiceFactory, so later requests start from a new service instance.
                        Application.userMember = null;//清空用户数据
                        logout.setVisibility(View.GONE);
                        EventBus.getDefault().postSticky(new LogoutEvent(0));
                        toastL(data);
                        SharedPreferencesUtil.remove(getActivity(), "member_token");
                        DataUtils.API_SERVICE = null;
                        DataUtils.API_SERVICE = NetServiceFactory.getInstance()
                                .createService(ApiService.class, Application.getContext());
                        // Also repaints the guest state directly, in addition to the LogoutEvent
                        // delivery.
                        loadUserData(null);
                    }
                });
            }

            @Override
            public void no() {
            }
        });
    }

    /**
     * Created once with the fragment and reused for every register and unregister pair in onResume
     * and onDestroyView.
     */
    private SobotMsgReceiver sobotMsgReceiver = new SobotMsgReceiver();

    private class SobotMsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // noReadCount defaults to 0 when the broadcast lacks it, which hides the count view.
            int noReadCount = intent.getIntExtra("noReadCount", 0);
            String stringExtra = intent.getStringExtra("content");
            updateUnreadCount(noReadCount);
        }
    }

    /**
     * 更新未读消息数量
     */
    private void updateUnreadCount(int unreadCount) {
        // Counts above 99 show 99+ at 8 sp, 1 to 99 show the number at 11 sp, and 0 or less hide
        // the view while leaving its previous text. For example, 150 shows 99+ and 7 shows 7.
        tvSobotNum.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        if (unreadCount > 99) {
            tvSobotNum.setText("99+");
            tvSobotNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        } else if (unreadCount > 0) {
            tvSobotNum.setText(String.valueOf(unreadCount));
            tvSobotNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        }
    }

    /**
     * 更新头像
     */
    private void updataUserFace() {
        // Avatar upload requires a mobile number on the profile; without one the user is sent to
        // EditPersonInfoActivity first. Application.userMember must be non-null here, which
        // onViewClick checks before calling.
        String mobile = Application.userMember.getData().getMobile();
        if (mobile == null || mobile.equals("")) {
            toastL("请先完善资料！");
            startActivity(EditPersonInfoActivity.class);
            return;
        }

        OpenPhotoUtils.openPhotoWithCrop(new OpenPhotoUtils.Get() {
            @Override
            public void getData(String string) {
                // The cropped image path arrives here. The loading indicator stays up until the
                // upload finishes, whether it succeeds or fails.
                showJavaShopLoad();

                File file = new File(string);
                //创建请求体
                RequestBody requestBody = RequestBody.create(MediaType.parse("applicaiton/otcet-stream"), file);
                // The file goes in a multipart part named photo, with its file name URL-encoded so
                // non-ASCII names can be carried in the header.
                MultipartBody.Part part = MultipartBody.Part.createFormData("photo", URLEncoder.encode(file.getName()), requestBody);

                // Sends the current member data along with the photo. On failure the user is asked
                // to complete their profile and taken to EditPersonInfoActivity. On success updata
                // re-fetches the member so the new avatar is drawn.
                DataUtils.saveUserInfo(Application.userMember.getData(), part, new DataUtils.Get<ToCart>() {
                    @Override
                    public void Errors(Throwable e) {
                        dismissJavaShopLoad();
                        toastL("请先完善资料");
                        startActivity(EditPersonInfoActivity.class);
                    }

                    @Override
                    public void Success(ToCart data) {
                        toastL("头像上传成功！");
                        updata();
                        dismissJavaShopLoad();
                    }
                });
            }

            @Override
            public void getError(Throwable e) {
                dismissJavaShopLoad();
            }
        });

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateUserInfo(ConfirmOrderEvent event) {
        // A ConfirmOrderEvent re-fetches the member so the order badges and counts are current.
        updata();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which later async callbacks detect through the face_iv
        // null check in updata. The receiver is unregistered too, and the exception thrown when it
        // was never registered is ignored.
        ButterKnife.unbind(this);
        try {
            activity.unregisterReceiver(sobotMsgReceiver);
        } catch (Exception e) {

        }
    }

}
