/*
 * Shows group-buy goods as swipeable tabs, one page per category fetched from the server. getLay
 * names the layout, initView sets the header icon, and initOper wires the back button. initData
 * requests the category list; when it arrives, one GroupBuyFragment and one title are built per
 * category, the fragments go to a PageAdapter on the ViewPager, and then the tab strip is built.
 * fragments and titles are filled in the same loop, so index i of one matches index i of the
 * other: the tab strip reads titles while the pager reads fragments. An error or an empty list
 * shows the noData text instead.
 */
package com.bm.hongkongstore.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.fragment.GroupBuyFragment;
import com.bm.hongkongstore.model.GroupBuyCatModel;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.ThreadFromUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Observer;

/**
 *团购商品
 */
public class GroupBuyActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView backIv;
    @Bind(R.id.point_tab_layout)
    MagicIndicator point_tab_layout;
    @Bind(R.id.point_mall_viewPager)
    ViewPager point_mall_viewPager;
    @Bind(R.id.noData)
    TextView noData;
    @Bind(R.id.imageViewType)
    ImageView imageViewType;
    /**
     * Filled only in onNext, in step with titles; PageAdapter receives this same list object, not
     * a copy.
     */
    List<GroupBuyFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected int getLay() {
        return R.layout.integral_mall_lay;
    }

    @Override
    protected void initView() {
        // The layout integral_mall_lay is shared with another screen, so this swaps in the
        // group-buy icon.
        imageViewType.setImageResource(R.drawable.icon_groupbuy);
    }

    @Override
    protected void initData() {
        // The request runs on the schedulers from ThreadFromUtils.defaultSchedulers. The callbacks
        // below touch views, so they check noData first: a null noData means the bindings were
        // cleared, and the result is then dropped.
        DataUtils.API_SERVICE.getGroupBuyCat()
                .compose(ThreadFromUtils.defaultSchedulers())
                .subscribe(new Observer<GroupBuyCatModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != noData) {
                            noData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(GroupBuyCatModel groupBuyCatModel) {
                        if (null == noData) {
                            return;
                        }
                        // A null model or an empty data list, for example zero categories, shows
                        // noData and builds no pages; otherwise noData is hidden.
                        if (null == groupBuyCatModel || groupBuyCatModel.getData().size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            noData.setVisibility(View.GONE);
                        }
                        // Each category yields one fragment carrying its catid and one title,
                        // appended in server order. Three categories give three pages, and tab 0
                        // shows the first category's cat_name.
                        for (GroupBuyCatModel.DataBean dataBean : groupBuyCatModel.getData()) {
                            GroupBuyFragment fragment = new GroupBuyFragment();
                            fragment.catid = dataBean.getCatid();
                            fragments.add(fragment);
                            titles.add(dataBean.getCat_name());
                        }
                        PageAdapter adapter = new PageAdapter(fragments);
                        point_mall_viewPager.setAdapter(adapter);
                        // Runs only after titles is filled, because the navigator's getCount reads
                        // titles.size().
                        initMagicIndicator();
                    }
                });

    }

    @Override
    protected void initOper() {
        // The back arrow closes this screen through popActivity from BaseActivity.
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
    }

    /**
     * Builds the tab strip with a dark background and one color-changing title per entry in
     * titles. A white line under the selected title is sized to the title's content.
     */
    private void initMagicIndicator() {
        point_tab_layout.setBackgroundColor(Color.parseColor("#333333"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles != null ? titles.size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#b5b5b5"));
                titleView.setSelectedColor(Color.WHITE);
                titleView.setText(titles.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to the same index; this works because
                        // titles and fragments share their ordering.
                        point_mall_viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        point_tab_layout.setNavigator(commonNavigator);
        // Makes the strip follow pager swipes, so the selected title and its line track the
        // current page.
        ViewPagerHelper.bind(point_tab_layout, point_mall_viewPager);
    }

    /**
     * Serves the prebuilt fragments by position from the shared list, managed through the
     * activity's support FragmentManager.
     */
    class PageAdapter extends FragmentPagerAdapter {

        List<GroupBuyFragment> fragments;


        public PageAdapter(List<GroupBuyFragment> fragments) {
            super(getSupportFragmentManager());
            this.fragments = fragments;

        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return fragments != null ? fragments.size() : 0;
        }
    }
}
