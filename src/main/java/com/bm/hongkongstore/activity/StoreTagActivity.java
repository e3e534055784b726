/*
 * Shows a paged list of one store's goods for a single tag ("new", "hot" or "recommend"), taking
 * the store id and tag from Application. init wires the views, reads those two values, builds the
 * adapter over the data list and requests the first page. Pull-to-refresh sets page to 1 and
 * clears the list, load-more raises page by one, and both then call loadData, whose success
 * callback appends the returned items and notifies the adapter. Tapping an item stores its goods
 * id in Application and opens the goods detail screen.
 */
package com.bm.hongkongstore.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.StoreHotAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.StoreTagGoods;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.view.MyDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreTagActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView back;
    @Bind(R.id.title_tv)
    TextView title;
    @Bind(R.id.taglist)
    ListView listView;
    @Bind(R.id.noData)
    TextView nodata;
    @Bind(R.id.store_refresh)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Refresh and load-more change this list in place and then notify the adapter it was given to;
     * onDestroy sets it to null, which the success callback checks.
     */
    private List<StoreTagGoods.DataBean> data = new ArrayList<>();
    /**
     * One-based number of the page requested next: load-more raises it, refresh resets it to 1,
     * and a failed request on a later page moves it back.
     */
    private int page = 1;
    private StoreHotAdapter adapter;
    /**
     * Stays -1 until init reads the store id from Application.
     */
    private int storeid = -1;
    private String tag = "";

    public void initDatas() {

    }

    public void initViewOper() {

    }

    @Override
    protected void initView() {
        init();
    }

    /**
     * 请求数据
     */
    private void loadData() {

        // A loading dialog is shown for every request, and each of the two callbacks dismisses it.
        final MyDialog myDialog = AndroidUtils.createLoadingDialog(this);
        myDialog.show();

        DataUtils.getStoreTagGoods(storeid, page, tag, new DataUtils.Get<StoreTagGoods>() {
            @Override
            public void Errors(Throwable e) {
                myDialog.dismiss();
                // Rolls back a failed load-more: if page 3 fails, page returns to 2, so the next
                // load-more asks for page 3 again. A failure on page 1 leaves page at 1.
                if (page > 1) {
                    page = page - 1;
                }
                toastS("加载失败");
            }

            @Override
            public void Success(StoreTagGoods o) {
                myDialog.dismiss();
                // After onDestroy has set data to null, a response that arrives late is dropped
                // here.
                if (data == null) {
                    return;
                }

                // Results are appended, never replaced, so refresh must clear the list before it
                // reloads page 1.
                data.addAll(o.getData());

                adapter.notifyDataSetChanged();

                // The empty label depends on the whole list, not on the last page. For example, a
                // first page with zero items shows it, but an empty third page after 20 items does
                // not.
                if (data.size() == 0) {
                    nodata.setVisibility(View.VISIBLE);
                } else {
                    nodata.setVisibility(View.GONE);
                }
            }
        });
    }

    protected void init() {
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
        // The casts expect an Integer under "storeid" and a String under "tag", which
        // StoredetailActivity stores before it opens this screen.
        storeid = (int) Application.get("storeid", true);
        tag = (String) Application.get("tag", true);
        // Any tag other than these three leaves the title text as the layout sets it.
        if (tag.equals("new")) {
            title.setText("新品");
        }
        if (tag.equals("hot")) {
            title.setText("热门商品");
        }
        if (tag.equals("recommend")) {
            title.setText("推荐商品");
        }
        adapter = new StoreHotAdapter(data, getBaseContext(), 1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as an index into data to find the goods id
                // handed to the detail screen.
                Application.put("goodsid", data.get(position).getGoods_id());
                startActivity(GoodsNewDetailActivity.class);
            }
        });
        // The first page is requested before the refresh listeners are attached, so it runs with
        // page 1 and an empty list.
        loadData();
        refreshLayout.setHeaderView(new SinaRefreshView(StoreTagActivity.this));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout layout) {
                //延迟
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = page + 1;
                        loadData();
                        refreshLayout.finishLoadmore();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout layout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Order matters: page is reset and the list emptied and redrawn before the
                        // reload, so page 1 is not appended after the old items.
                        page = 1;
                        data.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        refreshLayout.finishRefreshing();
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Views, list and adapter are released before the ButterKnife fields are cleared and the
        // base class is destroyed.
        unbindDrawables(listView);
        data = null;
        adapter = null;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void initOper() {

    }

    @Override
    protected int getLay() {
        return R.layout.store_tag_lay;
    }
}
