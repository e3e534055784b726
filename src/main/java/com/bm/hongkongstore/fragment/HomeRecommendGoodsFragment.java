/*
 * Shows one category's goods in a two-column grid and loads them from the server page by page.
 * initView registers for EventBus events, initOper builds the adapter and requests page 1, and
 * destory unregisters. Every load ends in loadCategoryGoodsData's callback, which fills goodsData
 * and hands it to the adapter. A HomeRecommendEvent, becoming visible while empty, and loadMore
 * all start that same request and share the page field.
 */
package com.bm.hongkongstore.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.HomeRecommendGoodsAdapter;
import com.bm.hongkongstore.base.BaseFragment;
import com.bm.hongkongstore.event.HomeRecommendEvent;
import com.bm.hongkongstore.model.HomeCategoryGoodsBean;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 显示分类商品列表的Fragment
 *
 */
public class HomeRecommendGoodsFragment extends BaseFragment {
    private View view;
    @Bind(R.id.recyclerViewChild)
    RecyclerView recyclerViewChild;
    /**
     * 当前fragment对应的分类在整个数据中的位置
     */
    public int position = -1;

    /**
     * 当前分类的服务器id
     */
    public int category_id = 0;

    /**
     * 当前查询的页数
     */
    private int page = 1;

    private HomeRecommendGoodsAdapter goodsAdapter;
    public List<HomeCategoryGoodsBean.DataBean.ResultBean> goodsData;

    @Override
    public View initLayout(LayoutInflater inflater) {
        // A view kept from an earlier call is detached from its parent before a new one is
        // inflated, so the old view no longer stays attached anywhere.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        view = inflater.inflate(R.layout.fragment_home_recommend_goods, null);
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void destory() {
        // The isRegistered check keeps a second call, or a call before initView, from
        // unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initOper() {
        initadapter();
        //初始化完成后就直接请求第一页
        loadCategoryGoodsData(category_id, page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(HomeRecommendEvent event) {
        page = 1;
        if (goodsAdapter.getItemCount() > 0) {
            recyclerViewChild.scrollToPosition(0);
        }
        if (goodsData == null) {
            goodsData = new ArrayList<>();
        }
        goodsData.clear();
        if (goodsAdapter == null) {
            goodsAdapter = new HomeRecommendGoodsAdapter(getActivity(), goodsData);
        }
        goodsAdapter.setData(goodsData);
        //第一个分类延迟2秒，仍无数据时才加载
        if (position == 0) {
            recyclerViewChild.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (goodsData.size() == 0) {
                        loadCategoryGoodsData(category_id, page);
                    }
                }
            }, 2000);
        } else {
            loadCategoryGoodsData(category_id, page);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Page 1 is loaded only when the fragment becomes visible with no goods, so returning
            // to a filled tab makes no new request.
            if (goodsData == null || goodsData.size() == 0) {
                page = 1;
                loadCategoryGoodsData(category_id, page);
            }
        }
    }

    private void initadapter() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerViewChild.setLayoutManager(manager);
        recyclerViewChild.addItemDecoration(new SpaceItemDecoration(AndroidUtils.dp2px(getActivity(),5),2));
        // goodsData may still be null here; results reach the adapter later through setData.
        goodsAdapter = new HomeRecommendGoodsAdapter(getActivity(), goodsData);
        recyclerViewChild.setAdapter(goodsAdapter);
    }

    /**
     * page is incremented before the request is made and is rolled back if that request fails, so
     * the next loadMore asks for the same page again. The category_id argument is used instead of the field.
     */
    public void loadMore(int category_id) {
        loadData(category_id, ++page);
    }

    private void loadCategoryGoodsData(final int category_id, final int page) {
        DataUtils.getHomeCategoryGoods(category_id, page, new DataUtils.Get<HomeCategoryGoodsBean>() {
            @Override
            public void Success(HomeCategoryGoodsBean homeCategoryGoodsBean) {
                if (goodsData == null) {
                    goodsData = new ArrayList<>();
                    goodsData.addAll(homeCategoryGoodsBean.getData().getResult());
                } else {
                    // Page 1 replaces the list and later pages are appended, so a refresh's first
                    // page drops the stale items.
                    if (page == 1) {
                        goodsData.clear();
                    }
                    goodsData.addAll(homeCategoryGoodsBean.getData().getResult());
                }
                goodsAdapter.setData(goodsData);
            }

            // On error the list keeps whatever it had before, and a failed later page is stepped
            // back so that the next loadMore requests it again.
            @Override
            public void Errors(Throwable e) {
                // The field steps back only if it still equals the failed page. If loadMore moved
                // it from 2 to 3 and page 3 fails, it returns to 2. If a refresh has reset it to 1
                // in the meantime, it stays at 1.
                if (page > 1 && HomeRecommendGoodsFragment.this.page == page) {
                    HomeRecommendGoodsFragment.this.page--;
                }
            }
        });
    }

    public void loadData(int category_id, int page) {
        loadCategoryGoodsData(category_id, page);
    }
}
