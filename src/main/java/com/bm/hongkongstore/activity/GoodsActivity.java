package com.bm.hongkongstore.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.base.Constants;
import com.bm.hongkongstore.event.CartSumEvent;
import com.bm.hongkongstore.event.CartUpdataEvent;
import com.bm.hongkongstore.event.FavoriteUpdataEvent;
import com.bm.hongkongstore.event.FinshEvent;
import com.bm.hongkongstore.event.GoodsGoToEvent;
import com.bm.hongkongstore.event.LoginEvent;
import com.bm.hongkongstore.event.WheelEvent;
import com.bm.hongkongstore.fragment.GoodsActConment;
import com.bm.hongkongstore.fragment.GoodsActDetail;
import com.bm.hongkongstore.fragment.GoodsFragment;
import com.bm.hongkongstore.fragment.GoodsSpecFragment;
import com.bm.hongkongstore.image_utils.ImageUtil;
import com.bm.hongkongstore.model.GoodSingle;
import com.bm.hongkongstore.model.GoodSpec;
import com.bm.hongkongstore.model.GoodsGallery;
import com.bm.hongkongstore.model.LikeModel;
import com.bm.hongkongstore.model.RestfulShell;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.ThreadFromUtils;
import com.bm.hongkongstore.other_utils.SobotUtils;
import com.bm.hongkongstore.other_utils.UmengShare;
import com.sobot.chat.SobotApi;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

public class GoodsActivity extends BaseActivity {
    @Bind(R.id.cartCount_tv)
    TextView cartCount_tv;
    @Bind(R.id.cart_rl)
    RelativeLayout catrrl;
    private Activity activity;
    @Bind(R.id.goods_Dra)
    DrawerLayout drawerLayout;
    @Bind(R.id.favorite_ll)
    LinearLayout favorite;
    @Bind(R.id.tv_sobot_num)
    TextView tvSobotNum;
    @Bind(R.id.like_iv)
    ImageView likeIv;
    @Bind(R.id.tab_layout)
    TabLayout tableLayout;
    @Bind(R.id.addToCart_tv)
    TextView addToCart;//加入购物车按钮

    @Bind(R.id.pager)
    ViewPager viewPager;
    private int goodsid;
    public GoodSingle goods;
    public GoodsSpecFragment goodsSpecFragment;
    public GoodsActDetail goodsActDetail;
    private String productid;
    private String num;
    private String fenxiaoUrl = "";
    private SobotMsgReceiver sobotMsgReceiver = new SobotMsgReceiver();

    @Override
    protected int getLay() {
        return R.layout.good_act;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        if (!Application.FENXIAO_ENABLE)
            findViewById(R.id.fenxiao).setVisibility(View.GONE);
        activity = this;
        init();
    }

    @Override
    protected void initOper() {
        DataUtils.getCartCount(new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart toCart) {
                setCartCount(toCart.getCount());
            }

            @Override
            public void Errors(Throwable e) {

            }
        });
    }

    /**
     * 打开规格面板
     **/
    private void initSpec(boolean toggle) {
        if (toggle) drawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * 设置购物车数量
     */

    private void setCartCount(int size) {
        if (size > 0) {
            cartCount_tv.setVisibility(View.VISIBLE);
            cartCount_tv.setText("" + size);
        } else {
            cartCount_tv.setVisibility(View.GONE);
            cartCount_tv.setText("");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Wheel(WheelEvent wheelEvent) {
        if (wheelEvent.isFlag()) {
            setWheelVis();
        } else {
            setWheelDis();
        }
    }

    /**
     * 纺车转动
     */
    private void setWheelVis() {
        javashopLoadShow();
    }

    /**
     * 纺车转动停止
     */
    private void setWheelDis() {
        javashopLoadDismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void finshThis(FinshEvent event) {
        if (event.getFlag() == 1) {
            finish();
        }
    }

    class PageAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments;
        List<String> titles;

        public PageAdapter(ArrayList<Fragment> fragments, List<String> titles) {
            super(getSupportFragmentManager());
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public void destroyItem(View container, int position, Object object) {

        }

        @Override
        public int getCount() {
            return fragments != null ? fragments.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
    private void updateUnreadCount(int num) {
        tvSobotNum.setVisibility(num>0?View.VISIBLE:View.GONE);
        if(num>99){
            tvSobotNum.setText("99+");
            tvSobotNum.setTextSize(TypedValue.COMPLEX_UNIT_SP,8);
        }else if(num>0){
            tvSobotNum.setText(String.valueOf(num));
            tvSobotNum.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
        }
    }
    /*初始化*/

    public void init() {
        EventBus.getDefault().register(this);//注册EventBus
        setWheelVis();
        initDatas();
        initViewOper();

        catrrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CartActivity.class);
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        Constants.isNeedGoodsdetail = true;
        //读取客服未读消息数
        if (Application.userMember!=null ){
            int num = SobotApi.getUnreadMsg(activity, Application.userMember.getData().getUsername());
            if(num>0){
                tvSobotNum.setVisibility(View.VISIBLE);
                tvSobotNum.setText(""+num);
            }else{
                tvSobotNum.setVisibility(View.GONE);
                tvSobotNum.setText("");
            }
        }
        //注销广播
        try{
            activity.unregisterReceiver(sobotMsgReceiver);
        }catch (Exception e){
        }finally {
            // 注册广播
            IntentFilter filter = new IntentFilter();
            filter.addAction("sobot_unreadCountBrocast");
            activity.registerReceiver(sobotMsgReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constants.isNeedGoodsdetail = false;
        Constants.store_id = 0;
    }

    private class SobotMsgReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            int num = intent.getIntExtra("noReadCount", 0);
            intent.getStringExtra("content");
            updateUnreadCount(num);
        }
    }
   /* 加载初始化数据*/

    public void initDatas() {
        if (getIntent().getStringExtra("goodsid") != null) {//传递过来的ID
            goodsid = Integer.valueOf(getIntent().getStringExtra("goodsid"));
            Application.put("goodsid", goodsid);

        } else {
            if (Application.get("goodsid", false) != null) {

                goodsid = (int) Application.get("goodsid", false);
            }
        }
        ArrayList<Fragment> list = new ArrayList<>();
        goodsActDetail = new GoodsActDetail();
        list.add(goodsActDetail);
        list.add(new GoodsFragment());
        list.add(new GoodsActConment());
        List<String> titles = Arrays.asList(getString(R.string.string_sp), getString(R.string.string_xq), getString(R.string.string_pl));
        PageAdapter pageAdapter = new PageAdapter(list, titles);

        viewPager.setAdapter(pageAdapter);
        tableLayout.setupWithViewPager(viewPager);

    }

    /*操作控件*/
    public void initViewOper() {

        addToCart.setOnClickListener(new View.OnClickListener() {//加入购物车操作
            @Override
            public void onClick(View v) {
                addToCart();
            }
        });
        initSpec(false);
    }

    public void setGood(GoodSingle good) {
        //保存当前显示的商品对象
        goods = good;
        productid = "" + goods.getData().getSku_id();
        //创建规格选择页面
        if (goodsSpecFragment == null) {
            goodsSpecFragment = new GoodsSpecFragment();
            goodsSpecFragment.setGoods(good);
            getSupportFragmentManager().beginTransaction().add(R.id.right_fl, goodsSpecFragment).commit();
        }
        //设置选择数量
        this.num = "" + goods.getData().getBuy_count();

    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void loginupdata(LoginEvent loginEvent) {

        /*登录接收  加载购物车数量*/
        DataUtils.getCartCount(new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart toCart) {
                setCartCount(toCart.getCount());
            }

            @Override
            public void Errors(Throwable e) {

            }
        });
    }

    /*设置选中*/

    public void setSpecGoods(GoodSpec.DataBean.ProductListBean product) {
        productid = "" + product.getSku_id();
        num = "" + product.getBuyCount();
        setCartBut(product.getEnable_quantity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateCartSum(CartSumEvent event) {
        setCartCount(event.getCount());
    }

    public void addToCart() {
        HashMap<String, String> params = new HashMap<>();
        params.put("skuid", productid);
        params.put("num", num);

        DataUtils.addToCart(params, new DataUtils.Get<ToCart>() {
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
            }

            @Override
            public void Success(ToCart toCart) {
                toastL("加入购物车成功！");
                setCartCount(toCart.getCount());//设置购物车数量
                EventBus.getDefault().postSticky(new CartSumEvent(toCart.getCount()));
                EventBus.getDefault().postSticky(new CartUpdataEvent(true));
            }
        });
    }

    public void setCartBut(int Enable_quantity) {
        if (Enable_quantity == 0) {
            addToCart.setBackgroundColor(Color.parseColor("#5b5b5b"));
            addToCart.setTextColor(Color.parseColor("#d0d0d0"));
            addToCart.setClickable(false);
        } else {
            addToCart.setBackground(getResources().getDrawable(R.drawable.bg_add2cart));
            addToCart.setTextColor(getResources().getColor(R.color.white));
            addToCart.setClickable(true);
        }
    }


    public void showGalleryViewer(int selectIndex) {
        GoodsGallery gallery = (GoodsGallery) Application.get("goods_photos", false);
        if (gallery == null || gallery.getData().size() == 0) {
            return;
        }
        ArrayList<String> goodsGallerys = new ArrayList<>();
        for (GoodsGallery.DataBean dataBean : gallery.getData()) {
            goodsGallerys.add(dataBean.getBig());
        }
        Intent intent = new Intent(this, ImageViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageList", goodsGallerys);
        bundle.putInt("imageIndex", selectIndex);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }


    public void showCommentGallery(ArrayList<String> photos, int selectIndex) {
        if (photos == null || photos.size() <= 0) return;
        Intent intent = new Intent(this, ImageViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageList", photos);
        bundle.putInt("imageIndex", selectIndex);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void setLike(boolean isLike) {
        favorite.setSelected(isLike);
    }


    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(0);
            } else {
                popActivity();
            }
        }
    }

    public void toDetail() {
        viewPager.setCurrentItem(1);
    }

    /*切换页面*/
    public void topage(GoodsGoToEvent event) {
        switch (event.getIndex()) {
            case 0:
                initSpec(true);
                event.setIndex(10);
                break;
            case 1:
                viewPager.setCurrentItem(2, false);
                event.setIndex(10);
                break;
            case 2:
                viewPager.setCurrentItem(1, false);
                event.setIndex(10);
                break;
            default:
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void upCagetCartCountrtSum(CartUpdataEvent event) {
        DataUtils.getCartCount(new DataUtils.Get<ToCart>() {
            @Override
            public void Success(ToCart toCart) {
                setCartCount(toCart.getCount());
            }

            @Override
            public void Errors(Throwable e) {

            }
        });
    }

    public void secKillOver() {
        goodsSpecFragment.overSecKill();
    }

    @OnClick({R.id.back, R.id.favorite_ll, R.id.service_ll, R.id.store_ll, R.id.share,R.id.fenxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {//监听处理
            case R.id.back:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    if (viewPager.getCurrentItem() != 0) {
                        viewPager.setCurrentItem(0);
                    } else {
                        popActivity();
                    }
                }
                break;//返回
            case R.id.favorite_ll://喜欢

                if (Application.userMember == null) {
                    toastL(getString(R.string.string_swdl_qdlhcz));
                    startActivity(LoginActivity.class);
                    return;
                }
                dismissToast();
                DataUtils.goodsIsLike("" + goodsid, !favorite.isSelected(), new DataUtils.Get<LikeModel>() {
                    @Override
                    public void Errors(Throwable e) {
                        toastL(e.getMessage());
                    }

                    @Override
                    public void Success(LikeModel likeModel) {
                        EventBus.getDefault().post(new FavoriteUpdataEvent());
                        toastL(likeModel.getMessage());
                        favorite.setSelected(!favorite.isSelected());
                    }
                });

                break;
            case R.id.service_ll:
                if (Application.userMember == null) {
                    toastL(getString(R.string.string_qdlhcz));
                    startActivity(LoginActivity.class);
                    return;
                }
                SobotUtils.startSobot(activity);
                break; //客服
            case R.id.store_ll://选店
                if (goods == null) return;
                Application.put("storeid", goods.getData().getStore_id());
                if (goods.getData().getStore_id() == 7) {
                    startActivity(HealthActivity.class);
                } else {
                    startActivity(ShopActivity.class);
                }

                break;
            case R.id.share://分享
                showShare(false);
                break;
            case R.id.fenxiao://分销
                showShare(true);
                break;
            default:
                break;
        }
    }

    private void showShare(Boolean isFenxiao) {
        if (goods == null) return;
        String url = "http://api.store.example/goods-" + goods.getData().getGoods_id() + ".html";

        if (isFenxiao) {
            if (Application.userMember == null) {
                toastL(getString(R.string.string_wdl_wfsytggn_g));
                startActivity(LoginActivity.class);
                return;
            } else {
                javashopLoadShow();
                Subscription subscription = DataUtils.API_SERVICE.buildShortUrl()
                        .compose(ThreadFromUtils.defaultSchedulers())
                        .subscribe(new Action1<RestfulShell<Object>>() {
                            @Override
                            public void call(RestfulShell<Object> restfulShell) {
                                if (restfulShell.getResult() != 1) {
                                    javashopLoadDismiss();
                                    toastL(restfulShell.getMessage());
                                    return ;
                                }
                                javashopLoadDismiss();

                                UmengShare.init(activity)
                                        .setUrl(restfulShell.getMessage())
                                        .setTitle("百汇优购商城分享推广")
                                        .setText("来自" + (Application.userMember.getData().getNick_name() == null ? Application.userMember.getData().getName() : Application.userMember.getData().getNick_name()) + "的分享推广链接！")
                                        .setImage(BitmapFactory.decodeResource(getResources(), R.mipmap.logo))
                                        .go();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                javashopLoadDismiss();
                                toastL(throwable.getMessage());
                            }
                        });
                subscriptionManager.addDisposable(subscription);
                return;

            }
        } else {
            javashopLoadShow();
            Subscription subscription = ImageUtil.urlToBitmap(goods.getData().getThumbnail())
                    .compose(ThreadFromUtils.defaultSchedulers())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                            javashopLoadDismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            javashopLoadDismiss();
                        }

                        @Override
                        public void onNext(Object o) {
                            javashopLoadDismiss();
                            UmengShare.init(activity)
                                    .setUrl(url)
                                    .setTitle(getString(R.string.string_bhygwssc))
                                    .setText(goods.getData().getGoods_name())
                                    .setImage((Bitmap) o)
                                    .go();
                        }
                    });
            subscriptionManager.addDisposable(subscription);
        }


    }


    @Override
    protected void onDestroy() {
        try{
            unregisterReceiver(sobotMsgReceiver);
        }catch (Exception e){

        }
        goods = null;
        ButterKnife.unbind(this);
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }


}
