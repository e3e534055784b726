/*
 * Shows group-buy orders on two swipeable pages. Each page is a GroupBookingOrdersFragment built
 * with 1 or 2, and a two-tab header sits above them. refreshTop keeps the header's text colours
 * and underlines matched to the visible page. It runs when a page is swiped to, and when a tab is
 * tapped, which also moves the pager. initOper builds the fragments and adapter and hooks up the
 * page listener.
 */
package com.bm.hongkongstore.activity;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.fragment.GroupBookingOrdersFragment;
import com.bm.hongkongstore.other_utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupBookingOrdersActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_top_view)
    RelativeLayout rlTopView;
    @Bind(R.id.vp_banner)
    ViewPager vpBanner;
    @Bind(R.id.tv_not_complete)
    TextView tvNotComplete;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.tv_completed)
    TextView tvCompleted;
    @Bind(R.id.line2)
    View line2;

    private PageAdapter viewPagerAdapter;
    /**
     * The same list is passed to PageAdapter. Its order sets which page each tab index shows.
     */
    private List<GroupBookingOrdersFragment> fragments = new ArrayList<>();

    @Override
    protected int getLay() {
        return R.layout.activity_group_booking_orders;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            //确定是布局内容展示到状态栏上
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //设置状态栏颜色透明
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTopView.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            rlTopView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {
        // Index 0 is built with 1 and index 1 with 2, matching tab 0 (not complete) and tab 1
        // (completed) in refreshTop.
        fragments.add(new GroupBookingOrdersFragment(1));
        fragments.add(new GroupBookingOrdersFragment(2));
        viewPagerAdapter = new PageAdapter(getSupportFragmentManager(), fragments);
        vpBanner.setAdapter(viewPagerAdapter);
        // With a limit equal to the page count (2), both fragments stay alive while the user
        // switches between them.
        vpBanner.setOffscreenPageLimit(fragments.size());
        vpBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping updates the header. The setCurrentItem inside refreshTop then targets
                // the page already shown, so no further selection event fires.
                refreshTop(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.img_back, R.id.rl_completed, R.id.rl_not_complete})
    public void onViewClicked(View view) {
        // All three bound views share this handler. The back button closes the screen, and each
        // tab goes through refreshTop.
        switch (view.getId()) {
            case R.id.img_back:
                popActivity();
                break;
            case R.id.rl_not_complete:
                refreshTop(0);
                break;
            case R.id.rl_completed:
                refreshTop(1);
                break;
        }
    }

    /**
     * pos 0 colours the not-complete tab with base_color and shows line1. pos 1 does the same for
     * the completed tab with line2. The other tab goes back to color_3 with its line hidden, and
     * any other value changes nothing.
     */
    private void refreshTop(int pos) {
        if (pos == 0) {
            tvNotComplete.setTextColor(getResources().getColor(R.color.base_color));
            line1.setVisibility(View.VISIBLE);
            tvCompleted.setTextColor(getResources().getColor(R.color.color_3));
            line2.setVisibility(View.GONE);
            // After a tap this moves the pager, which fires onPageSelected and runs refreshTop
            // once more with the same position.
            vpBanner.setCurrentItem(0);
        } else if (pos == 1) {
            tvNotComplete.setTextColor(getResources().getColor(R.color.color_3));
            line1.setVisibility(View.GONE);
            tvCompleted.setTextColor(getResources().getColor(R.color.base_color));
            line2.setVisibility(View.VISIBLE);
            vpBanner.setCurrentItem(1);
        }
    }

    class PageAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;
        List<GroupBookingOrdersFragment> fragments;

        /**
         * The adapter keeps a reference to the activity's fragment list, so it reflects whatever
         * that list holds.
         */
        public PageAdapter(FragmentManager fm, List<GroupBookingOrdersFragment> fragments) {
            super(fm);
            this.fragmentManager = fm;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment already built for this index, so no new fragment is made per
            // page.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list gives no pages.
            return fragments != null ? fragments.size() : 0;
        }

        /**
         * Both empty overrides replace the base class's removal of a page, so a fragment stays
         * attached when the pager releases its page.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

}
