/*
 * Shows a start-up ad before the home screen. init requests ad data, and on success fills datas
 * plus one inflated page view per entry in imageViews. It then shows either the paged multi-ad
 * layout (more than one entry) or the single-ad layout. In the single-ad layout, once the image
 * has loaded or failed, a one-second Timer counts 3, 2, 1, 0 into textView and then calls skip to
 * open HomeActivity. Tapping an ad stores selectAd under "Ad_Flag" in Application before opening
 * HomeActivity, skip buttons open it without storing, and a failed request goes straight to skip.
 */
package com.bm.hongkongstore.activity;

import am.widget.tagtabstrip.TagTabStrip;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.AdModel;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class AdActivity extends BaseActivity {


    @Bind(R.id.skip_button)
    Button skip_button;
    @Bind(R.id.skip_button2)
    Button skip_button2;
    @Bind(R.id.AdViewPager)
    ViewPager viewPager;
    @Bind(R.id.ad_imageview)
    ImageView imageView;
    @Bind(R.id.SingleAD)
    LinearLayout SingleAd;
    @Bind(R.id.DoubleAd)
    LinearLayout DoubleAd;
    @Bind(R.id.AdViewPagerInc)
    TagTabStrip tagTabStrip;
    @Bind(R.id.toGo)
    TextView toGo;
    @Bind(R.id.galleryIndex_tv)
    TextView textView;
    /**
     * Page views for the pager, index-aligned with datas; null until the ad request succeeds and
     * set to null again in onDestroy.
     */
    private ArrayList<View> imageViews;
    private ArrayList<AdModel> datas;
    /**
     * Created by startTimer; cancelled on the skip button, on tapping the ad and in onDestroy, so
     * the countdown cannot open HomeActivity a second time.
     */
    private Timer timer;
    /**
     * Set in init and used by skip to reach runOnUiThread when called from the Timer thread.
     */
    private AdActivity adActivity;
    /**
     * 倒计时总时间，单位为秒
     */
    private final int TIME_SECOND = 3;
    /**
     * Ad passed on as "Ad_Flag" when the user taps through; it starts as the first ad and in the
     * multi-ad layout follows the selected page.
     */
    private AdModel selectAd;

    @Override
    protected int getLay() {
        return R.layout.ad_act_lay;
    }

    public void initViewOper() {

    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {

    }

    private void initAds() {


        // Defaults to page 0 so tapping toGo before any swipe still passes an ad.
        selectAd = datas.get(0);
        SingleAd.setVisibility(View.GONE);
        DoubleAd.setVisibility(View.VISIBLE);
        toGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtils.show("正在跳转！");
                // Stored before startActivity, so the value is already in Application when the
                // next activity is launched.
                Application.put("Ad_Flag", selectAd);
                startActivity(new Intent(getBaseContext(), HomeActivity.class));
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        skip_button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), HomeActivity.class));
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        PagerAdapter adapter = new PagerAdapter() {


            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                ((ViewPager) container).removeView(imageViews.get(position));
            }

            @Override
            public int getCount() {
                // Before the request succeeds imageViews is null and the pager shows zero pages
                // instead of failing.
                return imageViews != null ? imageViews.size() : 0;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page loads the image of datas.get(position), so position must be valid for
                // both lists; a failed load shows image_error.
                ImageView adImage = (ImageView) imageViews.get(position).findViewById(R.id.image);
                Glide.with(getBaseContext()).
                        load(datas.get(position).getData().getAtturl()).fitCenter()
                        .error(R.drawable.image_error).into(adImage);

                ((ViewPager) container).addView(imageViews.get(position));
                // The page view itself is the key object, which is why isViewFromObject can
                // compare by identity.
                return imageViews.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        viewPager.setAdapter(adapter);
        tagTabStrip.bindViewPager(viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps selectAd on the visible page, so toGo passes the ad the user is looking
                // at.
                selectAd = datas.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initSingleAd() {
        // Only the first ad is used here; SingleAd is shown and DoubleAd hidden.
        selectAd = datas.get(0);
        SingleAd.setVisibility(View.VISIBLE);
        DoubleAd.setVisibility(View.GONE);
        skip_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first stops the countdown from calling skip after this click has
                // already opened HomeActivity.
                if (null != timer) timer.cancel();
                startActivity(new Intent(getBaseContext(), HomeActivity.class));
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtils.show("正在跳转！");
                if (null != timer) timer.cancel();
                Application.put("Ad_Flag", selectAd);
                startActivity(new Intent(getBaseContext(), HomeActivity.class));
                finish();

                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // Both callbacks start the countdown, so the three seconds begin only after the image has
        // loaded or failed; returning false lets Glide still set the image or the error drawable.
        Glide.with(this).load(datas.get(0).getData().getAtturl()).fitCenter().error(R.drawable.image_error).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                startTimer();
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                startTimer();
                return false;
            }
        }).into(imageView);
    }

    private void skip() {
        // skip is called from the Timer thread and from the request's error callback, so the
        // navigation is posted to the UI thread.
        adActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivity(HomeActivity.class);
                finish();

                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the task so it cannot call skip on an activity that is being destroyed.
        if (null != timer) timer.cancel();
        unbindDrawables(viewPager);
        datas = null;
        imageViews = null;

        // Nulls the bound view fields; nothing may touch them after this line.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

        System.gc();
        super.onDestroy();
    }

    @Override
    protected void initOper() {
    }

    private void startTimer() {
        //创建Handler处理倒计时事件
        final Handler timerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                textView.setText(msg.what + "");
            }
        };
        timer = new Timer();
        /**
         * 计时器
         * TimerTask
         * new TimerTask {}  实例化 TimerTask
         * int secondsLeft = TIME_SECOND 剩余时间变量
         *
         */
        TimerTask timerTask = new TimerTask() {
            // Each TimerTask has its own counter, starting from the full countdown.
            int secondsLeft = TIME_SECOND;

            public void run() {
                Message msg = new Message();
                msg.what = secondsLeft--;//这句有两个操作，第一是给msg.what赋值，第二是将secondsLeft减1
                timerHandler.sendMessage(msg);
                // Trace: successive runs post 3, 2, 1, 0 and leave secondsLeft at 2, 1, 0, -1, so
                // only after posting 0 does it drop below zero; the task then cancels itself and
                // skips, about three seconds after the first run.
                if (secondsLeft < 0) {
                    cancel();
                    skip();
                }
            }
        };
        // First run after 1 ms, then every 1000 ms.
        timer.schedule(timerTask, 1, 1000);
    }


    protected void init() {
        adActivity = this;
        // Full-screen is set before the data request so the ad is shown without the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layouts are set up only when the request returns, in Success or Errors.
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        DataUtils.getAdData(1, new DataUtils.Get<AdModel>() {
            @Override
            public void Success(AdModel models) {
                imageViews = new ArrayList<View>();
                datas = new ArrayList<>();
                // The single returned model is wrapped in a one-element array, so datas gets one
                // entry and imageViews one matching ad_item page.
                AdModel[] ads = {models};
                for (AdModel model : ads)
                    datas.add(model);

                for (int i = 0; i < datas.size(); i++)
                    imageViews.add(View.inflate(getBaseContext(), R.layout.ad_item, null));

                // One entry gives size 1, which picks the single-ad layout with the countdown; the
                // paged layout needs more than one entry.
                if (datas.size() > 1)
                    initAds();
                else
                    initSingleAd();
            }

            @Override
            public void Errors(Throwable throwable) {
                // With no ad data there is nothing to show, so the home screen opens at once.
                skip();
            }
        });

    }



}
