/*
 * Hosts the group-booking screen: a title bar placed under a transparent status bar, a hidden tab
 * strip and a ViewPager of GroupBookingFragment pages. initOper builds one page for each entry in
 * titleList, which holds a single fixed title, and hands both lists to the inner PageAdapter,
 * whose page titles feed the tab strip. The button on the bar opens GroupBookingOrdersActivity, or
 * LoginActivity when Application holds no member.
 */
package com.bm.hongkongstore.activity;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.fragment.GroupBookingFragment;
import com.bm.hongkongstore.other_utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * (拼团抢购主界面)
 */
public class GroupBookingActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_top_view)
    RelativeLayout rlTopView;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.vp_group_booking)
    ViewPager vpGroupBooking;

    /**
     * titleList and fragments are kept index-aligned: page i shows fragments[i] under
     * titleList[i].
     */
    private List<String> titleList = new ArrayList<>();
    private List<GroupBookingFragment> fragments = new ArrayList<>();
    private PageAdapter viewPagerAdapter;


    @Override
    protected int getLay() {
        return R.layout.activity_group_booking;
    }

    @Override
    protected void initView() {
        // From API 21 the content is drawn behind a transparent status bar, so the top bar gets a
        // top margin equal to the status bar height to stay below it.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            // This cast requires rlTopView's parent to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlTopView.getLayoutParams();
            params.topMargin = statusBarHeight;
            rlTopView.setLayoutParams(params);
        }
        tvTitle.setText(getString(R.string.string_ptdkh));
        //初始化隐藏掉下面分类名称
        tablayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {
        //标题信息这里是写死的
        titleList.add(getString(R.string.string_qb));

        //初始化Fragment
        for (int i = 0; i < titleList.size(); i++) {
            GroupBookingFragment fragment = new GroupBookingFragment();
            fragments.add(fragment);
        }
        //Adapter绑定Viewpager
        viewPagerAdapter = new PageAdapter(getSupportFragmentManager(), fragments, titleList);
        vpGroupBooking.setAdapter(viewPagerAdapter);
        // The offscreen limit equals the page count, so every page stays created once it is
        // loaded; with one title the limit is 1.
        vpGroupBooking.setOffscreenPageLimit(titleList.size());
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager creates the tabs from the adapter's getPageTitle values.
        tablayout.setupWithViewPager(vpGroupBooking);
        initTabLayout();
    }

    private void initTabLayout() {
    }

    @OnClick({R.id.img_back, R.id.tv_mine_group_booking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                popActivity();
                break;
            // The orders screen needs a logged-in member; a null Application.userMember shows a
            // toast and opens LoginActivity instead.
            case R.id.tv_mine_group_booking:
                if (Application.userMember == null) {
                    toastS(getString(R.string.string_qdlhcz));
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(GroupBookingOrdersActivity.class);
                }
                break;
        }
    }

    /**
     * Serves pages straight from the activity's fragments and titleList; the constructor stores
     * the same list references, not copies.
     */
    class PageAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;
        List<GroupBookingFragment> fragments;
        private List<String> titleList;

        public PageAdapter(FragmentManager fm, List<GroupBookingFragment> fragments, List<String> titleList) {
            super(fm);
            fragmentManager = fm;
            this.fragments = fragments;
            this.titleList = titleList;
        }

        @Override
        public int getCount() {
            // A null fragment list counts as zero pages.
            return fragments != null ? fragments.size() : 0;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        /**
         * Both destroyItem overloads are empty and skip the superclass, so pages leaving the
         * offscreen range are not detached.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {

        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
