/*
 * Runs the store's main screen: a pager of five fragment pages, a five-slot bottom tab bar and top
 * bars whose visibility follows the current page. initDatas builds the fragment list and the tab
 * view arrays, and initViewOper attaches the adapter and selects page 0, so setFragIndex only
 * works once both have run. EventBus subscribers keep the cart badge, the current page and the
 * title bar's opacity in step with events posted elsewhere. An update check can lead through a
 * dialog, the install-permission request or the settings screen to a download, and the shared
 * download_url field carries the path across those callbacks.
 */
package com.bm.hongkongstore.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.MainFragAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.CartSumEvent;
import com.bm.hongkongstore.event.IndexEvent;
import com.bm.hongkongstore.event.LoginEvent;
import com.bm.hongkongstore.event.TabEvent;
import com.bm.hongkongstore.event.UpDataCartSumEvenet;
import com.bm.hongkongstore.fragment.CartFragment;
import com.bm.hongkongstore.fragment.HomeNewFragment;
import com.bm.hongkongstore.fragment.PersonFragment;
import com.bm.hongkongstore.fragment.SortsFragment;
import com.bm.hongkongstore.model.AdModel;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.model.VersionCheckBean;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.AppUtils;
import com.bm.hongkongstore.other_utils.AssetsUtil;
import com.bm.hongkongstore.other_utils.SobotUtils;
import com.bm.hongkongstore.other_utils.StatusBarNewUtils;
import com.bm.hongkongstore.other_utils.StatusBarUtils;
import com.bm.hongkongstore.view.BadgeView;
import com.bm.hongkongstore.view.MyViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity {

    /**
     * Set to this activity in initData, giving other code a static handle to the most recently
     * initialised home screen.
     */
    public static HomeActivity instance;

    @Bind(R.id.home_lay_text)
    TextView homeLayText;
    @Bind(R.id.sorts_lay_text)
    TextView sortsLayText;
    @Bind(R.id.cart_lay_text)
    TextView cartLayText;
    @Bind(R.id.person_lay_text)
    TextView personLayText;
    @Bind(R.id.cart_lay_image)
    ImageView cartImage;
    @Bind(R.id.cart_lay)
    LinearLayout cartLinear;
    @Bind(R.id.home_lay_image)
    ImageView homeImage;
    @Bind(R.id.home_lay)
    LinearLayout homeLinear;
    @Bind(R.id.navigation_tab)
    LinearLayout navigationTab;
    @Bind(R.id.kf_lay_image)
    ImageView kfImage;
    @Bind(R.id.kf_lay)
    LinearLayout kfLinear;
    @Bind(R.id.person_lay_image)
    ImageView personImage;
    @Bind(R.id.person_lay)
    LinearLayout personLinear;
    @Bind(R.id.radio_flag)
    ImageView radio_flag;
    @Bind(R.id.sorts_lay_image)
    ImageView sortsImage;
    @Bind(R.id.sorts_lay)
    LinearLayout sortsLinear;
    @Bind(R.id.main_titlebar)
    LinearLayout titleBar;
    @Bind(R.id.ll_ss)
    LinearLayout llSs;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.iv_ss)
    ImageView ivSs;
    @Bind(R.id.iv_home)
    ImageView ivHome;
    @Bind(R.id.iv_ml)
    ImageView ivMl;
    @Bind(R.id.rl_fl)
    RelativeLayout rlFl;
    /**
     * Pager holding the five fragment pages; setFragIndex switches it without animation.
     */
    @Bind(R.id.main_viewpager)
    public MyViewPager vp;


    /**
     * Created once in setVp over the fragments list.
     */
    private MainFragAdapter adapter;
    //条目图片
    private static final int[] offImages = {R.drawable.icon_home_xx, R.drawable.icon_home_sc, R.drawable.icon_home_gwc, R.drawable.icon_home_kf, R.drawable.icon_home_wd};
    //选中状态条目图片
    private static final int[] selectImages = {R.drawable.icon_home_xx, R.drawable.icon_home_sc, R.drawable.icon_home_gwc, R.drawable.icon_home_kf, R.drawable.icon_home_wd};
    //viewpager的每个页面
    private ArrayList<Fragment> fragments;
    //底部条目背景
    private LinearLayout linears[];
    //底部图标
    private ImageView imageViews[];
    //底部文字
    private TextView textViews[];

    /**
     * Time in milliseconds of the last back press on page 0 that only showed the exit toast. It
     * starts at 0, so the first press always toasts.
     */
    private long exitTime;

    //判断是否可以请求安装未知应用,android 8.0适配
    public static boolean flag = false;
    /**
     * Set from the version response when the user accepts the update. checkIsAndroidO reads it,
     * and so do the permission and settings callbacks, which arrive later and can only reach the
     * path through this field. It stays empty until then.
     */
    private String download_url = "";
    /**
     * Request code for the REQUEST_INSTALL_PACKAGES runtime request, matched in
     * onRequestPermissionsResult.
     */
    private final int INSTALL_PACKAGES_REQUEST_CODE = 10010;
    /**
     * Request code for the unknown-sources settings screen, matched in onActivityResult.
     */
    private final int GET_UNKNOWN_APP_SOURCES = 10011;
    /**
     * Badge on the cart icon showing the cart item count. It stays null until init runs, which is
     * why setCartCount checks it.
     */
    private BadgeView badgeCart;

    @Override
    protected int getLay() {
        // The layout must contain every id the binder looks up, or binding fails.
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        // Status bar setup comes first. init then registers the EventBus subscriber and builds the
        // badge around cartImage, so cartImage must already be bound at this point.
        StatusBarNewUtils.with(this).init();
        init();

        // Tapping the title bar opens the same SearchActivity as toSreach.
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });
        ivSs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through launchActivity so the camera permission is checked before
                // ScanActivity starts.
                launchActivity(ScanActivity.class);
            }
        });
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to page 0 and restores its top and tab bars.
                setFragIndex(0);
            }
        });
        rlFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, SortsActivity.class));
            }
        });
    }

    @Override
    protected void initData() {


        // Fills fragments and the tab view arrays. setVp and setFragIndex in initViewOper read
        // them, so this must run before initViewOper.
        initDatas(); //初始化
        instance = this;
    }

    @Override
    protected void initOper() {
        initViewOper();
        // The check is asynchronous, so any update dialog appears after the pages are already set
        // up.
        versionCheck();//版本更新
        //判断会员是或者是匿名用户
        Log.e("memberId", "" + (AssetsUtil.getMemberId(this) != 0 ? AssetsUtil.getMemberId(this) : AssetsUtil.getStoreId(this)));

    }

    //状态栏字体颜色设置
    private void initStatusBar() {
        // API 23 and later go through StatusBarUtils.setImage; older devices get a solid
        // base_color.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.setImage(this);
        } else {
            StatusBarUtils.setColor(this, R.color.base_color);
        }
    }


    /*
    * 版本信息获取
    * */
    private void versionCheck() {
        // The response drives the whole update chain. A newer version shows a dialog, and its yes
        // path stores the download path and continues into checkIsAndroidO.
        DataUtils.versionCheck(1, new DataUtils.Get<VersionCheckBean>() {

            @Override
            public void Errors(Throwable e) {
                // A failed request is shown to the user only as a long toast of the exception
                // message.
                toastL(e.getMessage());
            }

            @Override
            public void Success(final VersionCheckBean bean) {
                // A missing data block counts as a failed check and is toasted. is_update must be
                // 1 and a version code must be present before the versions are compared.
                if (bean.getData() != null) {
                    //有新版本时弹出更新对话框，强制更新时取消则关闭app
                    if (bean.getData().getIs_update() == 1) {
                        if (bean.getData().getVersion_code() != null) {
                            // version_code is parsed as an int, and a non-numeric value throws
                            // NumberFormatException inside this callback. Only a strictly greater
                            // version prompts: a server value of 12 against an installed 12 shows
                            // nothing.
                            if (Integer.parseInt(bean.getData().getVersion_code()) > AppUtils.getVersionCode(HomeActivity.this)) {
                                AndroidUtils.createUpdateDialog(bean.getData().getIs_force_update(), bean.getData().getVersion_name(), bean.getData().getFile_size(), bean.getData().getUpdate_describe(), HomeActivity.this
                                        , new AndroidUtils.DialogInterface() {
                                            @Override
                                            public void yes() {//权限判断
                                                // Stored in the field because the install permission
                                                // may need a round trip through
                                                // onRequestPermissionsResult or onActivityResult
                                                // before the download starts.
                                                download_url = bean.getData().getFile_path();
                                                checkIsAndroidO();
                                            }

                                            @Override
                                            public void no() {
                                                // Declining when is_force_update is 1 closes this
                                                // activity; any other value just dismisses the
                                                // dialog.
                                                if (bean.getData().getIs_force_update() == 1) {
                                                    finish();
                                                }
                                            }
                                        });
                            }
                        }

                    }
                } else
                    toastL("获取更新信息失败");
            }
        });
    }

    private void checkIsAndroidO() {
        // Stops early with a toast when no download path was received, so neither the permission
        // request nor the download dialog runs with an empty url.
        if (TextUtils.isEmpty(download_url)) {
            Toast.makeText(this, "下载地址为空，请关闭应用重新打开下载或者联系客服", Toast.LENGTH_LONG).show();
            return;
        }
        // From Android 8.0 an app needs the per-app install-unknown-apps grant before it can
        // install a downloaded package. canRequestPackageInstalls reports that grant, and when it
        // is false the runtime request below is tried first. Older versions go straight to the
        // download dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                AndroidUtils.createDownloadDialog(download_url, this);
            } else {
                // The answer arrives in onRequestPermissionsResult under
                // INSTALL_PACKAGES_REQUEST_CODE.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_PACKAGES_REQUEST_CODE);
            }
        } else
            AndroidUtils.createDownloadDialog(download_url, this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes, including the camera request 1 from launchActivity, get nothing
        // here beyond the super call.
        if (requestCode == INSTALL_PACKAGES_REQUEST_CODE) {
            // An empty grantResults, as on a cancelled request, counts as denied and leads to the
            // settings prompt.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//有权限
                AndroidUtils.createDownloadDialog(download_url, HomeActivity.this);
            } else {
                //没有权限让用户开启权限
                AndroidUtils.createDialog("安装应用需要前往设置中打开“示例商城”开启权限", "取消", "设置权限", this, new AndroidUtils.DialogInterface() {
                    @Override
                    public void yes() {//权限判断
                        // Opens the system screen where the user can allow installs from this app.
                        // Its return is handled in onActivityResult under GET_UNKNOWN_APP_SOURCES.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                        startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
                    }

                    @Override
                    public void no() {
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored here; the grant is read again from the package manager to decide
        // between downloading and a toast.
        if (requestCode == GET_UNKNOWN_APP_SOURCES) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean b = getPackageManager().canRequestPackageInstalls();
                if (b) {
                    AndroidUtils.createDownloadDialog(download_url, HomeActivity.this);
                } else {
                    toastL("安装应用需要前往设置中开启“安装未知应用”权限");
                }
            } else
                AndroidUtils.createDownloadDialog(download_url, HomeActivity.this);

        }
    }

    private void initFragment() {
        // The order here is the page order: pager position i is the index that setFragIndex and
        // the tab arrays use for the same page.
        fragments = new ArrayList<>();
        fragments.add(new HomeNewFragment());
        fragments.add(new SortsFragment());
        fragments.add(new CartFragment());
        fragments.add(new PersonFragment());
        fragments.add(new PersonFragment());

    }

    private void initNavigationTab() {
        // Slot i of linears, imageViews and textViews belongs to tab i. setFragIndex loops over
        // indexes 0 to 4 of imageViews and textViews, so each array needs five entries.
        linears = new LinearLayout[5];
        linears[0] = homeLinear;
        linears[1] = sortsLinear;
        linears[2] = cartLinear;
        linears[3] = kfLinear;
        linears[4] = personLinear;

        imageViews = new ImageView[5];
        imageViews[0] = homeImage;
        imageViews[1] = sortsImage;
        imageViews[2] = cartImage;
        imageViews[3] = kfImage;
        imageViews[4] = personImage;


        textViews = new TextView[5];
        textViews[0] = homeLayText;
        textViews[1] = sortsLayText;
        textViews[2] = cartLayText;
        textViews[3] = personLayText;
        textViews[4] = personLayText;

    }

    private void initTitleBar() {
        if (Build.VERSION.SDK_INT >= 23) {
            // Starts the title bar fully opaque; setTabStateEvent changes the alpha afterwards.
            titleBar.getBackground().setAlpha(255);
        } else {
            titleBar.getBackground().setAlpha(255);
        }
    }


    private void setLinearEvent() {
        // Each tab gets its own listener holding a final copy of its index, because the changing
        // loop variable cannot be captured by the inner class.
        for (int i = 0; i < linears.length; i++) {
            final int finalI = i;
            linears[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tab 1 never switches pages. A logged-in member goes to the favourites list
                    // with type goods; with no member, a toast shows and the login screen opens.
                    if (finalI == 1) {
                        if (Application.userMember == null) { //未登录
                            toastL(getString(R.string.string_qdlhcz));
                            startActivity(LoginActivity.class);
                            return;
                        } else {
                            //收藏
                            Intent intent1 = new Intent(HomeActivity.this, FavoriteActivity.class);
                            intent1.putExtra("type", "goods");
                            startActivity(intent1);
                            return;
                        }
                    } else if (finalI == 3) {
                        // Tab 3 likewise never switches pages; a logged-in member is handed to
                        // SobotUtils.startSobot.
                        if (Application.userMember == null) { //未登录
                            toastL(getString(R.string.string_qdlhcz));
                            startActivity(LoginActivity.class);
                        } else {
                            SobotUtils.startSobot(HomeActivity.this);
                        }
                        return;
                    }
                    // The first page-switching tab click raises the offscreen limit from the 1 set
                    // in setVp to 5. With five pages, the pager then keeps every page alive
                    // instead of recreating them.
                    if (vp.getOffscreenPageLimit() == 1)
                        vp.setOffscreenPageLimit(5);
                    // Only tabs 0, 2 and 4 reach this line.
                    setFragIndex(finalI);
                }
            });
        }
    }

    private void setVp() {
        // The adapter gets the support FragmentManager and the list built in initFragment, so
        // fragments must already be filled.
        adapter = new MainFragAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        /**
         * 设置缓存页面范围
         */
        vp.setOffscreenPageLimit(1);
    }

    /*
    * 初始化
    * */
    protected void init() {
        // Registers this activity for the @Subscribe methods below. Because they are sticky, an
        // event posted before registration is delivered during this call, on the main thread.
        EventBus.getDefault().register(this);
        // The badge attaches to cartImage; setCartSum later shows, hides and sizes it.
        badgeCart = new BadgeView(this, cartImage);
        badgeCart.setTextColor(Color.WHITE);
        badgeCart.setBadgeBackgroundColor(Color.RED);
        badgeCart.setTextSize(9);
        badgeCart.setBadgeMargin(0, 0);
        badgeCart.setGravity(Gravity.CENTER);

        initTitleBar();
        // When an Ad_Flag entry exists, its value is stored again under AdData and AdShowActivity
        // opens over this screen.
        if (Application.get("Ad_Flag", false) != null) {
            AndroidUtils.hide();
            Application.put("AdData", (AdModel) Application.get("Ad_Flag", true));
            startActivity(AdShowActivity.class);
        }
    }

    public void initDatas() {
        initFragment();//初始化fragment
        initNavigationTab();//初始化底部条目
    }


    public void initViewOper() {
        // Starts the cart count request, attaches the adapter and wires the tab clicks before page
        // 0 is selected.
        setCartSum();
        setVp();
        setLinearEvent();


        setFragIndex(0);
    }

    /*
     * 有相机权限才跳转，否则请求权限
     */
    public void launchActivity(Class<?> cls) {
        // Without the camera grant, this only requests it under code 1 and returns. The target
        // activity starts only on a tap made while the grant is held.
        int hasPermission = ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.CAMERA);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            return;
        } else {
            startActivity(cls);
        }
    }

    /*
     * 登录成功，刷新购物车数量
     * */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginData(LoginEvent event) {
        // Fetches the count again so the badge shows the logged-in member's cart.
        setCartSum();
    }

    @Override
    public void onBackPressed() {
        //非首页返回首页
        if (vp.getCurrentItem() != 0) {
            setFragIndex(0);
            return;
        }
        //再次点击退出应用
        if (System.currentTimeMillis() - exitTime > 2000) {
            toastL("再按一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    //刷新购物车数量事件集
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setCartCount(CartSumEvent event) {
        // badgeCart is still null when a sticky event arrives during register in init, and this
        // check skips that early delivery.
        if (badgeCart == null)
            return;
        setCartSum();
    }

    //获取购物车数
    public void setCartSum() {
        // The count arrives in a callback, and only that callback changes the badge; on an error
        // the badge stays as it was.
        DataUtils.getCartCount(new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart toCart) {
                // A count of 0 or less hides the badge.
                if (toCart.getCount() > 0) {

                    badgeCart.setText(toCart.getCount() + "");
                    badgeCart.show();
                    ViewGroup.LayoutParams layoutParams = badgeCart.getLayoutParams();
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the badge sizes itself to its
                    // text.
                    layoutParams.height = -2;
                    layoutParams.width = -2;
                    badgeCart.setLayoutParams(layoutParams);
                    // A one-digit count uses text size 10 and anything larger uses 9: 7 gets 10,
                    // while 25 and 150 get 9.
                    if (toCart.getCount() <= 9) {
                        badgeCart.setTextSize(10);
                    } else if (toCart.getCount() > 9 && toCart.getCount() <= 99) {
                        badgeCart.setTextSize(9);
                    } else {
                        badgeCart.setTextSize(9);
                    }

                } else {
                    badgeCart.hide();
                }
            }

            @Override
            public void Errors(Throwable e) {

            }
        });
    }

    //事件集
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setFragEvent(IndexEvent event) {
        // Switches pages on an IndexEvent. As a sticky subscriber it also receives the last such
        // event posted before registration.
        setFragIndex(event.getIndex());
    }

    /**
     * An index outside 0 to 4 changes neither the page nor the bar visibility and leaves every tab
     * in the off state, because the loop matches no slot.
     */
    public void setFragIndex(int index) {
        switch (index) {
            case 0:
                // Page 0 shows llSs, the tab bar and llTop with the home_bg background. The other
                // pages hide llSs, show llTop only on page 1 and show the tab bar on pages 2 and
                // 4.
                llSs.setVisibility(View.VISIBLE);
                navigationTab.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.VISIBLE);
                llTop.setBackgroundResource(R.drawable.home_bg);
                // Passing false switches pages without the slide animation.
                vp.setCurrentItem(0, false);
                break;
            case 1:
                llSs.setVisibility(View.GONE);
                navigationTab.setVisibility(View.GONE);
                llTop.setVisibility(View.VISIBLE);
                vp.setCurrentItem(1, false);
                break;
            case 2:
                llSs.setVisibility(View.GONE);
                navigationTab.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.GONE);

                vp.setCurrentItem(2, false);
                break;

            case 3:
                llSs.setVisibility(View.GONE);
                navigationTab.setVisibility(View.GONE);
                llTop.setVisibility(View.GONE);
                vp.setCurrentItem(3, false);
                break;
            case 4:
                llSs.setVisibility(View.GONE);
                navigationTab.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.GONE);
                vp.setCurrentItem(4, false);
                break;
        }
        // Gives the chosen tab its selectImages icon and base_color text, and resets every other
        // tab to offImages and the light color.
        for (int i = 0; i <= 4; i++) {
            if (index == i) {
                imageViews[i].setImageResource(selectImages[i]);
                textViews[i].setTextColor(getResources().getColor(R.color.base_color));
            } else {
                imageViews[i].setImageResource(offImages[i]);
                textViews[i].setTextColor(getResources().getColor(R.color.light));
            }
        }
    }

    @OnClick(R.id.home_act_scan)
    void setScan() {
        launchActivity(ScanActivity.class);
    }

    @OnClick(R.id.home_act_sorch)
    void toSreach() {
        startActivity(SearchActivity.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setTabStateEvent(TabEvent event) {
        // Maps event.getSy() to the title bar's alpha: below 0 is transparent and above 180 is
        // fully opaque. In between, the alpha equals the value, so 90 gives alpha 90 out of 255.
        if (event.getSy() < 0) {
            titleBar.getBackground().setAlpha(0);
        } else if (event.getSy() > 180) {
            titleBar.getBackground().setAlpha(255);
        } else {
            int alpha = 1 * event.getSy();
            titleBar.getBackground().setAlpha(alpha);
        }
    }


    /**
     * The body is empty and does not call super, so nothing from the super class, fragments
     * included, is saved into outState.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updatacartsum(UpDataCartSumEvenet event) {
        // Another event type that triggers the same badge refresh as setCartCount.
        setCartSum();

    }

}
