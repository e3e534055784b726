/*
 * Shows one store's page: a header with the store's logo, a blurred backdrop, its name, follower
 * count and follow state, plus a category dialog and a five-tab pager of store fragments. When the
 * view is set up, init reads the store id from Application, builds the pager, fetches the store
 * info and, 500 ms later, the store's index goods into a static field. Before starting another
 * activity, clicks put the store id into Application, and category picks add the category too.
 * Follow and unfollow update the shown count locally and post a sticky StoreLoveEvent. A sticky
 * StoreAllEvent switches the pager to the second tab.
 */
package com.bm.hongkongstore.activity;

import android.app.Dialog;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.StoreSortAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.StoreAllEvent;
import com.bm.hongkongstore.event.StoreLoveEvent;
import com.bm.hongkongstore.fragment.StoreAllFragment;
import com.bm.hongkongstore.fragment.StoreFirstFragment;
import com.bm.hongkongstore.fragment.TagGoodsFragment;
import com.bm.hongkongstore.model.StoreCategory;
import com.bm.hongkongstore.model.StoreDetil;
import com.bm.hongkongstore.model.StoreIndexGoods;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商铺入口
 */

public class ShopActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.store_find)
    LinearLayout find;
    @Bind(R.id.bar)
    LinearLayout shopbar;
    @Bind(R.id.store_sort)
    ImageView sort;
    @Bind(R.id.store_detal)
    LinearLayout stroe_detal;
    @Bind(R.id.store_fen)
    LinearLayout stroe_fen;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.store_vp)
    ViewPager vp;
    /**
     * Stays 0 until init copies the store id from Application. Every network call and every
     * Application.put on this screen uses it.
     */
    public int storeid = 0;
    @Override
    protected int getLay() {
        return R.layout.shopdemo;
    }
    @Override
    protected void initData() {}
    @Override
    protected void initView() {
        init();
    }
    @Override
    protected void initOper() {}
    //商品分类Adapter
    private StoreSortAdapter adapter;
    //商品分类Dialog
    private void showSort(){
        // Each call builds a new dialog and fetches the categories again. The dialog only appears
        // in the Success callback, so nothing is shown when the request fails.
        final Dialog sortDialog = new Dialog(this,R.style.Dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.store_sorts,null);
        sortDialog.setContentView(view);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.lay);
        final ImageView back = (ImageView) view.findViewById(R.id.back);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // Sizes the panel from the stored screen size. For example, a 1080x1920 screen gives a
        // height of 1920/1.5 = 1280 and a width of 1080/1.3 = 830 after truncation.
        layoutParams.height = (int) (Application.SCREEN_HEIGHT / 1.5);
        layoutParams.width =  (int) (Application.SCREEN_WIDTH/1.3);
        layout.setLayoutParams(layoutParams);
        final ListView sortList = (ListView) view.findViewById(R.id.store_sort_list);
        final TextView emptyView = (TextView) view.findViewById(R.id.nodata);
        DataUtils.getStoreCategory(storeid, new DataUtils.Get<StoreCategory>() {
            @Override
            public void Success(final StoreCategory storeCategory) {
                // An empty category list shows the "nodata" view and sets up neither the list
                // adapter nor the back listener. The dialog still opens.
                if (storeCategory.getData().size() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                }else {
                    emptyView.setVisibility(View.GONE);
                    adapter = new StoreSortAdapter(storeCategory.getData(),getBaseContext());
                    sortList.setAdapter(adapter);
                    sortList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            StoreCategory.DataBean bean = (StoreCategory.DataBean) parent.getAdapter().getItem(position);
                            // A category that has children is opened by swapping the same
                            // adapter's data to those children. Only a leaf category leaves the
                            // dialog.
                            if (bean.getChildren() != null && bean.getChildren().size() > 0){
                                adapter.setData(bean.getChildren());
                            }else {
                                // StoreGoodsActivity gets the store id, category id and category
                                // name through Application rather than through the intent, so they
                                // must be put before the activity starts.
                                Application.put("storeid",storeid);
                                Application.put("catid",bean.getStore_cat_id());
                                Application.put("catname",bean.getStore_cat_name());
                                startActivity(StoreGoodsActivity.class);
                                sortDialog.dismiss();
                            }
                        }
                    });
                    back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A nonzero parent id on the first shown item means a child list is
                            // showing. Back then restores the top level from the original
                            // response, so it always jumps straight to the top however deep the
                            // user went.
                            if (adapter.data.get(0).getStore_cat_pid() != 0){
                                adapter.setData(storeCategory.getData());
                            }
                        }
                    });
                }
                // isShowing guards against calling show() twice on this dialog instance.
                sortDialog.setCanceledOnTouchOutside(true);
                if(!sortDialog.isShowing()) {
                    sortDialog.show();
                }
            }

            @Override
            public void Errors(Throwable e) {

            }
        });
    }
    @OnClick(R.id.back) void back(){
        // If a tab other than the first is open, back returns to the first tab. Only on the first
        // tab does it close the activity. onBackPressed uses the same rule.
        if (vp.getCurrentItem() != 0){
            vp.setCurrentItem(0);
        }else {
            popActivity();
        }
    }
    @OnClick(R.id.store_sort) void dialog(){
        showSort();
    }
    protected void init() {
        // Registering here, before the pager is built, lets a sticky StoreAllEvent that was posted
        // earlier reach topage as soon as registration happens.
        EventBus.getDefault().register(this);
        storeid = (int) Application.get("storeid",true);
        initDatas();
        initViewOper();
    }

    //初始化ViewPager数据
    public void initDatas() {
        // The order of the fragments must match tabTitles index for index, because the adapter
        // takes the page and its title from the same position.
        fragments = new ArrayList<>();
        fragments.add(new StoreFirstFragment());
        fragments.add(new StoreAllFragment());
        fragments.add(TagGoodsFragment.getInstance(storeid,TagGoodsFragment.Xin));
        fragments.add(TagGoodsFragment.getInstance(storeid,TagGoodsFragment.Hot));
        fragments.add(TagGoodsFragment.getInstance(storeid,TagGoodsFragment.Tui));
        List<String> titles = Arrays.asList(tabTitles);
        PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager(),fragments,titles);
        vp.setAdapter(pageAdapter);
        // ViewPager raises an offscreen limit below 1 to 1, so the neighbouring page is still
        // created.
        vp.setOffscreenPageLimit(0);
        // setupWithViewPager builds one tab per adapter page and takes each label from
        // getPageTitle.
        tabLayout.setupWithViewPager(vp);
        //初始化店铺数据
        initStoreData();
        //发现点击监听
        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Application.put("storeid",storeid);
                startActivity(StoreGoodsActivity.class);
            }
        });
        // The index goods request starts 500 ms after setup on the main thread, separate from the
        // store info request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getTagGoodsDatas();
            }
        },500);
    }
    //店铺推荐商品数据
    public static   StoreIndexGoods storeIndexGoods;

    //加载商品推荐数据数据,热卖,上新，推荐
    private void getTagGoodsDatas() {
        DataUtils.getStoreIndexGoodsData(storeid, new DataUtils.Get<StoreIndexGoods>() {
            @Override
            public void Success(StoreIndexGoods indexGoodses) {
                // The result goes into a static field, so it is shared by every ShopActivity
                // instance and is replaced by whichever request finishes last.
                storeIndexGoods = indexGoodses;
            }

            @Override
            public void Errors(Throwable e) {
            }
        });
    }

    String[] tabTitles = {"首页","全部","上新","热卖","推荐"};
    private ArrayList<Fragment> fragments;

    /**
     * Serves a fixed list of fragments that is built once in initDatas. Page i gets titles.get(i),
     * so both lists need the same length.
     */
    class PageAdapter extends FragmentPagerAdapter{
        List<Fragment> fragments;
        List<String> titles;
        public PageAdapter(FragmentManager fm,List<Fragment> fragments,List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages instead of failing.
            return fragments != null ? fragments.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Leaving both destroyItem overrides empty skips FragmentPagerAdapter's detach, so a page
         * that scrolls out of range keeps its fragment attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public void destroyItem(View container, int position, Object object) {

        }
    }

    public void initViewOper() {
       stroe_fen.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               showSort();
           }
       });
        //进入店铺详情
        stroe_detal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // StoredetailActivity reads the store id from Application, so it is put before the
                // activity starts.
                Application.put("storeid",storeid);
                startActivity(StoredetailActivity.class);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (vp.getCurrentItem() != 0){
            vp.setCurrentItem(0);
        }else {
            popActivity();
        }
    }
    @Bind(R.id.shop_back)
    ImageView store_back;
    @Bind(R.id.store_icon)
    ImageView logo;
    @Bind(R.id.store_name)
    TextView store_name;
    @Bind(R.id.lovesum)
    TextView lovesum;
    @Bind(R.id.store_love)
    LinearLayout store_love;
    @Bind(R.id.store_unlove)
    LinearLayout store_unlove;
    /**
     * Mirrors the server's favorited flag, where 1 means followed. It is read only to choose which
     * of store_love and store_unlove is visible.
     */
    private boolean isLove = false;
    private void initStoreData() {
        DataUtils.getStoreInfo(storeid, new DataUtils.Get<StoreDetil>() {
            @Override
            public void Errors(Throwable e) {
                toastL(e.getMessage());
            }

            @Override
            public void Success(StoreDetil storeDetil) {
                ViewGroup.LayoutParams layoutParams = store_back.getLayoutParams();
                // Sets the backdrop height to a fixed share of the screen. For example, 1920/4.5 =
                // 426 px after truncation.
                layoutParams.height = (int) (Application.SCREEN_HEIGHT/4.5);
                store_back.setLayoutParams(layoutParams);
                isLove = storeDetil.getData().getFavorited() == 1;
                // The backdrop uses the store logo with a blur transform and falls back to
                // bg_logined if the image cannot load.
                Glide.with(getBaseContext())
                        .load(storeDetil.getData().getStore_logo())
                        .error(R.drawable.bg_logined)
                        .bitmapTransform(new BlurTransformation(getBaseContext(),23,4))
                        .into(store_back);
                //加载店铺logo
                AndroidUtils.setImageForError(getBaseContext(),logo,storeDetil.getData().getStore_logo());
                //设置店铺名
                store_name.setText(storeDetil.getData().getStore_name());
                //设置关注人数
                lovesum.setText(storeDetil.getData().getStore_collect() + "");
                //设置是否关注
                if (isLove){
                    store_love.setVisibility(View.VISIBLE);
                    store_unlove.setVisibility(View.GONE);
                }else {
                    store_love.setVisibility(View.GONE);
                    store_unlove.setVisibility(View.VISIBLE);
                }
            }
        });
        //添加关注
        store_unlove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no logged-in member, a toast is shown and the login screen opens without
                // any request.
                if (Application.userMember == null){
                    toastL(getString(R.string.string_qdlhcz));
                    startActivity(LoginActivity.class);
                    return;
                }
                else {
                    javashopLoadShow();
                    DataUtils.collectStore(storeid, new DataUtils.Get<ToCart>() {
                        @Override
                        public void Errors(Throwable e) {
                            toastL(e.getMessage());
                            javashopLoadDismiss();
                        }

                        @Override
                        public void Success(ToCart toCart) {
                            javashopLoadDismiss();
                            // The new count comes from the number on screen plus one, not from the
                            // server, so a non-numeric label would make Integer.valueOf throw.
                            int sum = Integer.valueOf(lovesum.getText().toString().trim());
                            sum = sum + 1;
                            lovesum.setText(sum + "");
                            toastL("关注成功");
                            // The sticky post lets a subscriber that registers later still receive
                            // the new follow state.
                            EventBus.getDefault().postSticky(new StoreLoveEvent(true));
                            store_unlove.setVisibility(View.GONE);
                            store_love.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
        //取消关注
        store_love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Application.userMember == null){
                    toastL(getString(R.string.string_qdlhcz));
                    startActivity(LoginActivity.class);
                    return;
                }
                else {
                    int sum = Integer.valueOf(lovesum.getText().toString().trim());
                    // With a shown count of 0 or less, nothing happens, so the count cannot go
                    // negative through this path.
                    if (sum <= 0){
                        return;
                    }else {
                        javashopLoadShow();
                        DataUtils.unCollectStore(storeid, new DataUtils.Get<ToCart>() {
                            @Override
                            public void Errors(Throwable e) {
                                toastL(e.getMessage());
                                javashopLoadDismiss();
                            }

                            @Override
                            public void Success(ToCart toCart) {
                                javashopLoadDismiss();
                                // The count is read from the label again here, because it may have
                                // changed while the request was running.
                                int sum = Integer.valueOf(lovesum.getText().toString().trim());
                                sum = sum - 1;
                                lovesum.setText(sum + "");
                                toastL("已取消关注");
                                EventBus.getDefault().postSticky(new StoreLoveEvent(false));
                                store_unlove.setVisibility(View.VISIBLE);
                                store_love.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }
        });
    }
    /**
     * Being a sticky subscriber, this also gets a StoreAllEvent that was posted before this
     * activity registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void topage(StoreAllEvent event){
        // Removing the sticky event stops it from moving the pager again the next time any
        // subscriber registers.
        EventBus.getDefault().removeStickyEvent(event);
        // Jumps to the second tab, "全部", without the scroll animation.
        vp.setCurrentItem(1,false);
    }
}
