/*
 * Shows a two-pane category browser: the left list holds top-level categories fetched by
 * DataUtils.getSortsData, and the right list shows the children of whichever one is tapped. The
 * initView, initData and initOper hooks register the fragment on EventBus, start the fetch and
 * attach listeners. The fetched Sorts is kept in a field so later left-list taps read children
 * without reloading. On failure the noNet panel appears, and tapping it fetches again. A sticky
 * GoodListEvent carries a category id and name, which are stored under "goodlist_data" before
 * GoodsListActivity starts.
 */
package com.bm.hongkongstore.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GoodsListActivity;
import com.bm.hongkongstore.activity.HomeActivity;
import com.bm.hongkongstore.activity.SearchActivity;
import com.bm.hongkongstore.adapter.SortsLeftAdapter;
import com.bm.hongkongstore.adapter.SortsRightAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseFragment;
import com.bm.hongkongstore.event.GoodListEvent;
import com.bm.hongkongstore.model.Sorts;
import com.bm.hongkongstore.net_utils.DataUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SortsFragment extends BaseFragment {

    @Bind(R.id.sorts_frag_left)
    ListView left;
    @Bind(R.id.sorts_frag_reght)
    ListView right;
    @Bind(R.id.sorts_frag_sorch)
    RelativeLayout sorch;
    @Bind(R.id.radio_flag1)
    ImageView radio_flag;
    @Bind(R.id.noNet)
    LinearLayout noNet;

    private SortsLeftAdapter leftAdapter;
    private SortsRightAdapter rightAdapter;
    private HomeActivity activity;

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {
        initDatas();
    }

    @Override
    protected void initOper() {
        initViewOper();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.sorts_frag, null);
    }

    public void init() {
        // The cast means this fragment can only sit in a HomeActivity. Registering here lets
        // toGoodListEvnet receive a sticky GoodListEvent posted before the fragment existed.
        activity = (HomeActivity) getActivity();
        EventBus.getDefault().register(this);
    }

    public void initDatas() {
        loadData();
    }

    /**
     * Serves both the first load and the retry from noNet. Each success replaces both adapters
     * with new ones built from the latest Sorts.
     */
    private void loadData() {
        showJavaShopLoad();
        DataUtils.getSortsData(new DataUtils.Get<Sorts>() {

            @Override
            public void Errors(Throwable e) {
                // The null checks guard a callback that arrives after unbind has cleared the
                // views.
                if (noNet != null) noNet.setVisibility(View.VISIBLE);
                dismissJavaShopLoad();
            }

            @Override
            public void Success(Sorts sorts) {
                if (noNet != null) noNet.setVisibility(View.GONE);
                dismissJavaShopLoad();
                // Stored before the view check so that later item taps read the newest data.
                SortsFragment.this.sorts = sorts;
                if (left == null || right == null) return;
                leftAdapter = new SortsLeftAdapter(sorts, getContext());
                left.setAdapter(leftAdapter);
                // The right pane starts with the first category's children, so getData() must not
                // be empty. setSelection(0) marks that same first row on the left.
                rightAdapter = new SortsRightAdapter(sorts.getData().get(0).getChildren(), getContext());
                right.setAdapter(rightAdapter);
                leftAdapter.setSelection(0);
            }
        });
    }

    private Sorts sorts;

    public void initViewOper() {
        left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A category that is null or has null children shows noNet and returns, leaving
                // the right list unchanged.
                if (sorts.getData().get(position) == null || sorts.getData().get(position).getChildren() == null) {
                    noNet.setVisibility(View.VISIBLE);
                    return;
                }
                noNet.setVisibility(View.GONE);
                // Swaps in the tapped category's children, then resets the right list to its top
                // so it does not stay scrolled from the previous category.
                rightAdapter.setData(sorts.getData().get(position).getChildren());
                right.setSelection(0);
                leftAdapter.setSelection(position);
                // Scrolls the left list by its own top offset in pixels, animated over 700 ms.
                left.smoothScrollBy(left.getTop(), 700);
            }
        });

        noNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    public void destory() {

    }

    @OnClick(R.id.keyword_tv)
    void toSearch() {
        startActivity(SearchActivity.class);
    }


    public void showGoodsList(String cid, String name) {
        // Stored as a two-element array, cid first and name second, under "goodlist_data" before
        // the activity starts.
        Application.put("goodlist_data", new String[]{cid, name});
        startActivity(GoodsListActivity.class);
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void toGoodListEvnet(GoodListEvent event) {
        // Removing the sticky copy first stops the same event from being delivered again on a
        // later registration, which would reopen the goods list.
        EventBus.getDefault().removeStickyEvent(event);
        Log.e("goodscad", event.getName());
        // Appending "" turns the id into a string whatever its type.
        showGoodsList(event.getCid() + "", event.getName());
    }
}
