/*
 * Lists points-mall goods for the category in catid, page by page, with pull-to-refresh and
 * load-more. initData makes the first request once. The refresh layout's callbacks change page and
 * then call loadData, which appends each successful result to data. It shows the nodata text when
 * there is nothing to display. The adapter and the list binding are created on the first non-empty
 * response.
 */
package com.bm.hongkongstore.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.PointMallGoodsAdapter;
import com.bm.hongkongstore.base.BaseFragment;
import com.bm.hongkongstore.model.PointMallGoodsModel;
import com.bm.hongkongstore.model.RestfulShell;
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

public class PointMallFragment extends BaseFragment {
    /**
     * Sent with every request as the category; it must be set before initData runs if the first
     * load is to use it.
     */
    public int catid=0;
    @Bind(R.id.nodata)
    TextView nodata;
    private int page = 1;
    private List<PointMallGoodsModel.ResultBean> data;
    @Bind(R.id.point_mall_fragment_listview)
    ListView listView;
    @Bind(R.id.point_goods_refresh)
    TwinklingRefreshLayout point_goods_refresh;
    PointMallGoodsAdapter adapter;
    private Subscription subscription;
    /**
     * Makes initData request data only on its first call.
     */
    private boolean isFirst = true;

    @Override
    protected void initData() {
        if (isFirst) {
            loadData();
        }
        isFirst = false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initOper() {
        SinaRefreshView view = new SinaRefreshView(getActivity());
        point_goods_refresh.setHeaderView(view);
        point_goods_refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The work runs 500 ms later. finishLoadmore is called right after the request
                // starts, not when it returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page grows before the request and shrinks again if it fails; after an
                        // empty result the next load-more asks for the page after that one.
                        page++;
                        loadData();
                        point_goods_refresh.finishLoadmore();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing data before the reload keeps page 1 from being appended after
                        // the old items, because onNext never clears.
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
        // Only the most recent request is cancelled, since each loadData overwrites subscription.
        subscription.unsubscribe();
    }

    private void loadData() {
        subscription = DataUtils.API_SERVICE.getPointMallGoods(page,catid).
                compose(ThreadFromUtils.<RestfulShell<PointMallGoodsModel>>defaultSchedulers()).
                subscribe(new Observer<RestfulShell<PointMallGoodsModel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(RestfulShell<PointMallGoodsModel> pointMallGoodsModelRestfulShell) {
                        // && binds tighter than ||, so the test reads (shell present and result
                        // non-empty) or (data non-empty). An empty later page therefore still
                        // hides nodata while old items stay. An empty page 1 after a refresh,
                        // which has emptied data, shows nodata.
                        if(pointMallGoodsModelRestfulShell != null && pointMallGoodsModelRestfulShell.getData().getResult().size() != 0 ||data!=null && data.size()!=0) {
                            nodata.setVisibility(View.GONE);
                            // The list and adapter are made once, on the first non-empty response,
                            // and reused for every later page.
                            if (data == null) {
                                data=new ArrayList<>();
                                adapter = new PointMallGoodsAdapter(data, activity);
                                listView.setAdapter(adapter);
                            }
                            data.addAll(pointMallGoodsModelRestfulShell.getData().getResult());
                            adapter.notifyDataSetChanged();
                        }else{
                            nodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        nodata.setVisibility(View.VISIBLE);
                        // Appending "" turns a null message into the text "null" instead of
                        // passing null.
                        AndroidUtils.show(e.getMessage()+"");
                        // The lower bound of 1 keeps a failed first page from dropping page to 0.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.point_mall_fragment, null);
        return view;
    }
}
