/*
 * Shows the points mall as a swipeable set of category pages with a tab strip above them. initData
 * asks the API for the category list and, for each category, creates a PointMallFragment carrying
 * the category id and records the category name, so the fragments and titles lists stay
 * index-aligned. Once the lists are filled, the ViewPager gets a PageAdapter over the fragments,
 * and initMagicIndicator builds the tabs from the titles and links tabs and pager. An empty result
 * or a failed request instead reveals the noData text. The back image leaves the screen through
 * popActivity.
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
import android.widget.Toast;

import butterknife.Bind;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.fragment.PointMallFragment;
import com.bm.hongkongstore.model.PointMallCatModel;
import com.bm.hongkongstore.model.RestfulShell;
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

import retrofit2.HttpException;

import rx.Observer;

public class PointMallActivity extends BaseActivity {

    @Bind(R.id.point_mall_viewPager)
    ViewPager point_mall_viewPager;

    @Bind(R.id.point_tab_layout)
    MagicIndicator point_tab_layout;

    @Bind(R.id.back)
    ImageView backIv;

    @Bind(R.id.noData)
    TextView noData;

    /**
     * Page i of the ViewPager is fragments.get(i) and its tab label is titles.get(i); onNext is
     * the only place either list grows, and it appends to both together.
     */
    List<PointMallFragment> fragments = new ArrayList<>();

    List<String> titles = new ArrayList<>();

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        DataUtils.API_SERVICE
                .getPointMallCat()
                .compose(ThreadFromUtils.defaultSchedulers())
                .subscribe(new Observer<RestfulShell<List<PointMallCatModel>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the noData text; only HTTP errors also toast their
                        // message.
                        noData.setVisibility(View.VISIBLE);
                        if (e instanceof HttpException) {
                            Toast.makeText(Application.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(RestfulShell<List<PointMallCatModel>> ret) {
                        // A null shell or an empty category list falls to the else branch and
                        // shows noData, leaving the pager without an adapter.
                        if (ret != null && ret.getData().size() != 0) {
                            noData.setVisibility(View.GONE);
                            for (PointMallCatModel model : ret.getData()) {
                                PointMallFragment fragment = new PointMallFragment();
                                // Each fragment learns which category it belongs to through its
                                // catid field, set here before the adapter can attach it.
                                fragment.catid = model.getCategory_id();
                                fragments.add(fragment);
                                titles.add(model.getName());
                            }
                            PageAdapter adapter = new PageAdapter(fragments);
                            point_mall_viewPager.setAdapter(adapter);
                            // Must follow the list filling above, because the navigator adapter
                            // reads titles for its count and labels.
                            initMagicIndicator();
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Serves the fragments list by position through the activity's support FragmentManager;
     * getCount reports 0 for a null list.
     */
    class PageAdapter extends FragmentPagerAdapter {
        List<PointMallFragment> fragments;

        public PageAdapter(List<PointMallFragment> fragments) {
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
            return fragments != null ? fragments.size() : 0;
        }
    }

    @Override
    protected void initOper() {
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popActivity();
            }
        });
    }

    private void initMagicIndicator() {
        point_tab_layout.setBackgroundColor(Color.parseColor("#333333"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count mirrors titles, which matches the pager's page count because both
                // lists grow together.
                return titles != null ? titles.size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal grey and the selected
                // white as the pager scrolls between neighbouring pages.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#b5b5b5"));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is this tab's position, captured when the view was made, so
                        // tapping the tab at index 2 moves the pager to page 2.
                        point_mall_viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text width rather than to the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        point_tab_layout.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(point_tab_layout, point_mall_viewPager);
    }

    @Override
    protected int getLay() {
        // Layout resource id this activity returns to its base class for its content.
        return R.layout.integral_mall_lay;
    }
}
