/*
 * Shows one flash-sale session's goods under a countdown header, with pull-to-refresh and
 * load-more. currentData must be set before initOper, because configHeader and every loadData read
 * it. nextData sets the header's end countdown, and isOne decides whether items are marked
 * purchasable. loadData fetches the session's list for the current page and merges it into data.
 * The header countdown posts a SecKillRefreshEvent when it ends, and destory cancels the timer and
 * the last request.
 */
package com.bm.hongkongstore.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.SecKillGoodsAdapter;
import com.bm.hongkongstore.base.BaseFragment;
import com.bm.hongkongstore.event.SecKillRefreshEvent;
import com.bm.hongkongstore.model.SecKillListModel;
import com.bm.hongkongstore.model.SecKillParentModel;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.ThreadFromUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.Timer;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.Subscription;

public class SecKillFragment extends BaseFragment {

    @Bind(R.id.seckill_refresh)
    TwinklingRefreshLayout seckill_refresh;
    @Bind(R.id.seckill_listview)
    ListView seckill_listview;
    @Bind(R.id.nodata)
    TextView nodata;

    /**
     * Inflated in initView and added as the list header once, in the first initOper.
     */
    LinearLayout sec_kill_header;

    SecKillGoodsAdapter adapter;

    Subscription netSub;
    /**
     * 是否是当前展示的timer
     */
    public boolean isOne = false;

    /**
     * Set by configHeader; destory cancels it and clears it.
     */
    public Timer timer;
    public SecKillParentModel.DataBean currentData;
    public SecKillParentModel.DataBean nextData;

    /**
     * Only the value 1 is checked, in onResume, to load this fragment's list or redraw it.
     */
    public int index = 0;
    /**
     * Shared by load-more, refresh and the error rollback in loadData; it starts at 1.
     */
    int page = 1;
    /**
     * 数据
     */
    private List<SecKillListModel.DataBean> data;

    /**
     * Guards initOper so the header is added and the first load made only once, even if initOper
     * runs again.
     */
    private boolean isFirst = true;

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        sec_kill_header = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.sec_kill_list_header, null);
    }

    @Override
    protected void initOper() {

        SinaRefreshView view = new SinaRefreshView(getActivity());
        seckill_refresh.setHeaderView(view);
        seckill_refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page advances before the request and onError steps it back, so the
                        // next load-more retries the same page. finishLoadmore runs right after
                        // the request starts.
                        page++;
                        loadData();
                        refreshLayout.finishLoadmore();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The list is emptied before page 1 is reloaded, so it shows empty until
                        // the response arrives.
                        page = 1;
                        if (data != null) {
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }
                        loadData();
                        refreshLayout.finishRefreshing();
                    }
                }, 500);
                super.onRefresh(refreshLayout);
            }
        });

        // The header is added here, before any response can set the adapter.
        if (isFirst) {
            seckill_listview.addHeaderView(sec_kill_header);
            configHeader(sec_kill_header);
            loadData();
        }
        isFirst = false;
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.sec_kill_fragment, null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // While data is still null (no non-empty response yet), the list loads 1 s later. When
        // data exists but nodata is showing, the message is hidden and the list is redrawn.
        if (index == 1) {
            if (data == null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 1000);
            } else {
                if (adapter != null && nodata.getVisibility() == View.VISIBLE) {
                    nodata.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void destory() {

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (netSub != null)
            netSub.unsubscribe();
    }

    private void loadData() {
        showJavaShopLoad();
        // The session is given by currentData's time_text parsed with Integer.valueOf. A
        // non-numeric value throws NumberFormatException before any request goes out.
        netSub = DataUtils.API_SERVICE.getSecKillList(20, Integer.valueOf(this.currentData.getTime_text()), page).
                compose(ThreadFromUtils.<SecKillListModel>defaultSchedulers()).
                subscribe(new Observer<SecKillListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AndroidUtils.show("获取数据失败！");
                        dismissJavaShopLoad();
                        // Example: load-more raised page to 3 and the request failed, so page
                        // drops back to 2. Page 1 is left as is.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(SecKillListModel secKillListModel) {
                        dismissJavaShopLoad();
                        // Once data exists, every response takes this branch, even an empty one,
                        // so nodata stays hidden. The first response must be non-empty to create
                        // the list and the adapter.
                        if (data != null || (secKillListModel != null && secKillListModel.getData() != null && secKillListModel.getData().size() != 0)) {
                            nodata.setVisibility(View.GONE);
                            if (data == null) {
                                data = new ArrayList<>();
                                adapter = new SecKillGoodsAdapter(data, activity);
                                seckill_listview.setAdapter(adapter);
                            }
                            // Falls back to an empty list so a null response or null data passes
                            // safely through the loop and addAll.
                            List<SecKillListModel.DataBean> items = secKillListModel != null && secKillListModel.getData() != null ? secKillListModel.getData() : new ArrayList<SecKillListModel.DataBean>();
                            for (SecKillListModel.DataBean dataBean : items) {
                                // Items are purchasable only in the displayed session whose
                                // distance is 0, the same case configHeader labels as in progress.
                                dataBean.setSales_enable(isOne && currentData.getDistance() == 0);
                            }

                            // Page 1 replaces the list; later pages append to it.
                            if (page == 1) {
                                data.clear();
                            }
                            data.addAll(items);


                            adapter.notifyDataSetChanged();
                        } else {
                            nodata.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 配置Header
     */
    private void configHeader(LinearLayout header) {
        TextView sec_kill_header_title = (TextView) header.findViewById(R.id.sec_kill_header_title);
        TextView sec_kill_header_time_header = (TextView) header.findViewById(R.id.sec_kill_header_time_header);
        final TextView sec_kill_header_time_hour = (TextView) header.findViewById(R.id.sec_kill_header_time_hour);
        final TextView sec_kill_header_time_minte = (TextView) header.findViewById(R.id.sec_kill_header_time_minte);
        final TextView sec_kill_header_time_second = (TextView) header.findViewById(R.id.sec_kill_header_time_second);

        LinearLayout sec_kill_header_time_lay = (LinearLayout) header.findViewById(R.id.sec_kill_header_time_lay);
        // The countdown row is shown by default and hidden only in the in-progress case with no
        // next session.
        sec_kill_header_time_lay.setVisibility(View.VISIBLE);
        //判断是否是当前可以抢购的时间
        if (currentData.getDistance() == 0) {
            sec_kill_header_title.setText("抢购中 先下单先得哦");
            sec_kill_header_time_header.setText("距结束");
            if (nextData != null) {
                // Timer.build gets the distance multiplied by 1000, so a distance of 90 is passed
                // as 90000. When the countdown finishes, over posts a SecKillRefreshEvent.
                timer = Timer.build(nextData.getDistance() * 1000, false).register(new Timer.TimerIInter() {
                    @Override
                    public void event(int day, int hour, int minte, int second) {
                        // Single-digit values get a leading zero: hour 7 shows as "07", and 12
                        // stays "12".
                        sec_kill_header_time_hour.setText(String.valueOf(hour).length() == 1 ? "0" + hour : hour + "");
                        sec_kill_header_time_minte.setText(String.valueOf(minte).length() == 1 ? "0" + minte : minte + "");
                        sec_kill_header_time_second.setText(String.valueOf(second).length() == 1 ? "0" + second : second + "");
                    }

                    @Override
                    public void over() {
                        //告诉上级，调用列表重新刷新
                        EventBus.getDefault().post(new SecKillRefreshEvent());
                    }
                }).executor();
            } else {
                //没有下一场时显示当天24点结束，并隐藏倒计时

                sec_kill_header_time_header.setText("当天24点结束");
                sec_kill_header_time_lay.setVisibility(View.GONE);
            }
        } else {//如果不是距离0，说明没有开始抢购
            sec_kill_header_title.setText("即将开始 先下单先得哦");
            sec_kill_header_time_header.setText("距开始");
            // Before the start, the countdown runs on currentData's own distance, and reaching the
            // end posts the same refresh event as the in-progress case.
            timer = Timer.build(currentData.getDistance() * 1000, false).register(new Timer.TimerIInter() {
                @Override
                public void event(int day, int hour, int minte, int second) {
                    sec_kill_header_time_hour.setText(String.valueOf(hour).length() == 1 ? "0" + hour : hour + "");
                    sec_kill_header_time_minte.setText(String.valueOf(minte).length() == 1 ? "0" + minte : minte + "");
                    sec_kill_header_time_second.setText(String.valueOf(second).length() == 1 ? "0" + second : second + "");
                }

                @Override
                public void over() {
                    EventBus.getDefault().post(new SecKillRefreshEvent());
                }
            }).executor();
        }


    }
}
