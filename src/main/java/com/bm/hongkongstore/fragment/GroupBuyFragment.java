/*
 * Lists group-buy goods for category catid page by page, with pull-to-refresh and load-more.
 * initData makes the first load once, guarded by isFirst. loadData subscribes to the API and keeps
 * the Subscription. Its onNext appends results to data, creating that list and the adapter on the
 * first reply that has anything to show. Refresh and load-more wait 500 ms, adjust page, then call
 * loadData.
 */
package com.bm.hongkongstore.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.GroupBuyGoodsAdapter;
import com.bm.hongkongstore.base.BaseFragment;
import com.bm.hongkongstore.model.GroupBuyGoodsModel;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.ThreadFromUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;

public class GroupBuyFragment extends BaseFragment {


    @Bind(R.id.nodata)
    TextView nodata;
    @Bind(R.id.point_mall_fragment_listview)
    ListView listView;
    GroupBuyGoodsAdapter adapter;
    @Bind(R.id.point_goods_refresh)
    TwinklingRefreshLayout point_goods_refresh;
    /**
     * Public and read on every load; it must be set before initData to choose the category.
     */
    public int catid = 0;
    private int page = 1;
    /**
     * Null until the first reply with results; created together with the adapter.
     */
    private List<GroupBuyGoodsModel.DataBean.ResultBean> data;
    /**
     * 是否初次加载数据
     */
    private boolean isFirst = true;

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.point_mall_fragment, null);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Later initData calls skip loading, so returning to the fragment does not append the
        // first page again.
        if (isFirst) {
            loadData();
            isFirst = false;
        }
    }

    @Override
    protected void initOper() {

        SinaRefreshView sinaRefreshView = new SinaRefreshView(getActivity());
        point_goods_refresh.setHeaderView(sinaRefreshView);
        point_goods_refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // finishLoadmore runs as soon as the request is sent, not when its reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadData();
                        point_goods_refresh.finishLoadmore();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clears the shared list in place and notifies first, so the old rows are
                        // gone before page 1 is requested.
                        page = 1;
                        if (data != null) {
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }
                        loadData();
                        point_goods_refresh.finishRefreshing();
                    }
                }, 500);
                super.onRefresh(refreshLayout);
            }
        });
    }

    @Override
    public void destory() {
        // Stops only the most recent request, since each loadData call overwrites subscription.
        subscription.unsubscribe();
    }

    private Subscription subscription;

    private void loadData() {
        subscription = DataUtils.API_SERVICE.getGroupBuyGoods(page, catid)
                .compose(ThreadFromUtils.<GroupBuyGoodsModel>defaultSchedulers())
                .subscribe(new Observer<GroupBuyGoodsModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the no-data text on any failure, even when rows are already
                        // listed. A failed later page also rolls page back by one.
                        nodata.setVisibility(View.VISIBLE);
                        AndroidUtils.show(e.getMessage() + "");
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(GroupBuyGoodsModel model) {
                        // No-data is shown only when the reply is empty and nothing is loaded. For
                        // example, an empty page 3 after 20 loaded rows takes the else branch and
                        // appends nothing.
                        if ((model == null || model.getData().getResult().size() == 0) && (data == null || data.size() == 0)) {
                            nodata.setVisibility(View.VISIBLE);
                        } else {
                            nodata.setVisibility(View.GONE);
                            // The adapter wraps this same list, so addAll followed by
                            // notifyDataSetChanged is enough to refresh the rows.
                            if (data == null) {
                                data = new ArrayList<>();
                                adapter = new GroupBuyGoodsAdapter(data, activity);
                                listView.setAdapter(adapter);
                            }
                            data.addAll(model.getData().getResult());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
