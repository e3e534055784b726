/*
 * Shows flash-sale sessions as swipeable pages with a matching tab strip. initData fetches the
 * sessions and sorts them by hour. It then builds one SecKillFragment per session, with the next
 * session attached, gives the list to the pager and builds the tabs. The callback and the tab
 * adapter share the field data, so the tabs can only be built after data is set. A
 * SecKillRefreshEvent from EventBus replaces the activity with a new instance that loads again,
 * and onDestroy cancels the timers the fragments hold.
 */
package com.bm.hongkongstore.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.SecKillRefreshEvent;
import com.bm.hongkongstore.fragment.SecKillFragment;
import com.bm.hongkongstore.model.SecKillParentModel;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.ThreadFromUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class SecKillActicity extends BaseActivity {

    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.seckill_lay)
    MagicIndicator seckill_lay;
    @Bind(R.id.sec_kill_viewPager)
    ViewPager sec_kill_viewPager;

    /**
     * Holds the last non-null API response; the tab adapter reads its session list for both the
     * tab count and the titles.
     */
    SecKillParentModel data;
    /**
     * Pages in display order, replaced on each successful load; onDestroy walks this list to stop
     * the fragments' timers.
     */
    List<SecKillFragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        // Registration is what lets SecRefresh receive SecKillRefreshEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // onNext and onError both dismiss the loading indicator; onCompleted leaves it untouched.
        javashopLoadShow();
        DataUtils.API_SERVICE.getSecKill().compose(ThreadFromUtils.<SecKillParentModel>defaultSchedulers()).subscribe(new Observer<SecKillParentModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure no pages are built, so the pager and tab strip stay empty.
                javashopLoadDismiss();
                AndroidUtils.show("获取数据失败！");
            }

            @Override
            public void onNext(SecKillParentModel data) {
                javashopLoadDismiss();
                // A null response only dismisses the loader and leaves the screen without pages.
                if (data != null) {
                    SecKillActicity.this.data = data;
                    // order the sessions by their starting hour
                    Collections.sort(SecKillActicity.this.data.getData(), new Comparator<SecKillParentModel.DataBean>() {
                        @Override
                        public int compare(SecKillParentModel.DataBean o1, SecKillParentModel.DataBean o2) {
                            // Hours are compared as integers, so "8" sorts before "10" (8 - 10 =
                            // -2), unlike a string comparison. A time_text that is not a plain
                            // integer makes parseInt throw inside onNext.
                            return Integer.parseInt(o1.getTime_text()) - Integer.parseInt(o2.getTime_text());
                        }
                    });
                    // A fresh list, so the adapter and onDestroy see exactly the pages of this
                    // response.
                    fragments = new ArrayList<>();
                    for (int i = 0; i < SecKillActicity.this.data.getData().size(); i++) {
                        SecKillFragment secKillFragment = new SecKillFragment();
                        // Only the earliest session's fragment is flagged isOne.
                        if (i == 0) {
                            secKillFragment.isOne = true;
                        }
                        secKillFragment.currentData = SecKillActicity.this.data.getData().get(i);
                        secKillFragment.index = i;
                        // Each fragment except the last gets the following session as nextData.
                        // With three sessions, pages 0 and 1 get sessions 1 and 2, and page 2
                        // keeps nextData unset.
                        if (i != SecKillActicity.this.data.getData().size() - 1) {
                            secKillFragment.nextData = SecKillActicity.this.data.getData().get(i + 1);
                        }
                        fragments.add(secKillFragment);
                    }
                    PageAdapter adapter = new PageAdapter(fragments);
                    // The adapter is set before initMagicIndicator, so the indicator is bound to a
                    // pager that already has its pages.
                    sec_kill_viewPager.setAdapter(adapter);
                    initMagicIndicator();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initOper() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
    }

    @Override
    protected int getLay() {
        return R.layout.sec_kill_act_lay;
    }

    /**
     * Builds the tab strip from data, one title view per session, and supplies no indicator. Each
     * tab is colored and scaled on selection and jumps the pager when clicked.
     */
    private void initMagicIndicator() {
        seckill_lay.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports zero tabs while data or its list is missing, so getTitleView is never
                // asked for an index.
                return data != null && data.getData() != null ? data.getData().size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View lay = LayoutInflater.from(context).inflate(R.layout.sec_kill_title_item_lay, null);
                final TextView item_title = (TextView) lay.findViewById(R.id.item_title);
                final TextView item_state = (TextView) lay.findViewById(R.id.item_state);
                // Hour text plus ":00", so a time_text of "8" shows as 8:00.
                item_title.setText(data.getData().get(index).getTime_text() + ":00");
                // A distance of zero marks a session already running; any other value labels it as
                // starting soon.
                item_state.setText(data.getData().get(index).getDistance() == 0 ? "抢购中" : "即将开始");
                commonPagerTitleView.setContentView(lay);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {


                    @Override
                    public void onSelected(int i, int i1) {
                        // The selected tab's two texts turn red; onDeselected restores the grey
                        // tones.
                        item_title.setTextColor(Color.parseColor("#ed2e33"));
                        item_state.setTextColor(Color.parseColor("#ef3c41"));
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        item_title.setTextColor(Color.parseColor("#484754"));
                        item_state.setTextColor(Color.parseColor("#6a6a74"));
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {
                        // Scale falls linearly from 1.2 to 0.8 as the leave fraction v goes from 0
                        // to 1; at v = 0.5 it is 1.2 - 0.4 * 0.5 = 1.0.
                        item_title.setScaleX(1.2f + (0.8f - 1.2f) * v);
                        item_title.setScaleY(1.2f + (0.8f - 1.2f) * v);
                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {
                        // Mirrors onLeave, with 0.8 growing to 1.2; v = 0.25 gives 0.8 + 0.4 *
                        // 0.25 = 0.9.
                        item_title.setScaleX(0.8f + (1.2f - 0.8f) * v);
                        item_title.setScaleY(0.8f + (1.2f - 0.8f) * v);
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final, so each tab jumps to its own page.
                        sec_kill_viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        seckill_lay.setNavigator(commonNavigator);
        // Links the pager's scroll and page-selection callbacks to the indicator, which drives the
        // title listeners above.
        ViewPagerHelper.bind(seckill_lay, sec_kill_viewPager);

    }

    /**
     * Serves the prebuilt fragments in list order through the activity's support fragment manager.
     * getItem returns the stored instance rather than creating one.
     */
    class PageAdapter extends FragmentPagerAdapter {

        List<SecKillFragment> fragments;

        public PageAdapter(List<SecKillFragment> fragments) {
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
            // A null list counts as no pages.
            return fragments != null ? fragments.size() : 0;
        }
    }

    /**
     * Runs on the main thread. Starting a new instance and finishing this one reloads all sessions
     * from scratch instead of updating the pages in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SecRefresh(SecKillRefreshEvent event) {
        Intent intent = new Intent(this, SecKillActicity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (SecKillFragment fragment : fragments) {
            // Skips null entries and fragments without a timer. Nulling the field after cancel
            // keeps a later pass from cancelling it again.
            if (fragment != null && fragment.timer != null) {
                fragment.timer.cancel();
                fragment.timer = null;
            }
        }
        // Drops this activity's references to the fragments.
        fragments.clear();
    }
}
