/*
 * Shows a paged list of shops that match a keyword, fed by DataUtils.searchShop. The keyword comes
 * from the application value stored under sreachShopKeyword when the screen opens, or from the
 * text field when the user taps search or presses the keyboard's search action. Each request
 * appends its page to the shared data list that the adapter displays. A new search or a
 * pull-to-refresh therefore clears the list and resets page to 1 first, while load-more increments
 * page. After each successful load, the no-data label is shown only if the list is empty.
 */
package com.bm.hongkongstore.activity;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.ShopHotGoodsAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.SearchShop;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.view.MyDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：商铺搜索
 */
public class SreachStoreActivity extends BaseActivity {
    @Bind(R.id.store_keyword_tv)
    AutoCompleteTextView input;
    @Bind(R.id.store_search_btn)
    Button search;
    @Bind(R.id.back_iv)
    ImageView back;
    @Bind(R.id.store_list)
    ListView list;
    @Bind(R.id.noData)
    TextView noData;
    @Bind(R.id.store_refresh)
    TwinklingRefreshLayout refresh;
    /**
     * Created in initDatas over the data list; loadData relies on notifyDataSetChanged after
     * changing that list to get results onto the screen.
     */
    private ShopHotGoodsAdapter adapter = null;
    /**
     * Accumulates every page loaded since the last reset. It is set to null in onDestroy, which is
     * why the callbacks check it for null before using it.
     */
    private List<SearchShop.DataBean> data = new ArrayList<>();
    /**
     * Empty until a stored keyword or a search fills it; it is sent unchanged to searchShop.
     */
    private String keyword = "";
    /**
     * One-based page number for the next request; load-more increments it, and a failed request
     * above page 1 steps it back.
     */
    private int page = 1;
    @Override
    protected int getLay() {
        return R.layout.sreach_shop_lay;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // All setup runs from here; initData and initOper stay empty.
        init();
    }

    @Override
    protected void initOper() {

    }

    /**
     * Shows a loading dialog and requests the current keyword and page. On success the results are
     * appended to data rather than replacing it, so a caller that wants a fresh list must clear
     * data first, as refresh and sreach do.
     */
    private void loadData(){
        final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
        loadingDialog.show();
        DataUtils.searchShop(keyword, page, new DataUtils.Get<SearchShop>() {
            @Override
            public void Errors(Throwable e) {
                loadingDialog.dismiss();
                // Undoing the load-more increment lets the next load-more retry the same page. For
                // example, if page 3 fails, page drops back to 2 and the next load-more asks for 3
                // again; page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void Success(SearchShop searchShop) {
                // data is null only after onDestroy, so a response that arrives after the screen
                // is gone is dropped here.
                if (data == null) return;
                data.addAll(searchShop.getData());
                adapter.notifyDataSetChanged();
                loadingDialog.dismiss();
                // Checked after the append, so an empty later page still keeps the label hidden
                // when earlier pages returned rows.
                if (data.size() == 0){
                    noData.setVisibility(View.VISIBLE);
                }else{
                    noData.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * FIXME:初始化
     */
    protected void init(){
        // initDatas must run first, because it creates the adapter, sets up refresh and starts the
        // first load.
        initDatas();
        initViewOper();
    }

    /**
     * FIXME:初始化数据
     */
    public void initDatas() {
        // The first call only tests whether a value is stored. When nothing is stored, the first
        // load searches with the empty keyword.
        if (Application.get("sreachShopKeyword",false) != null){
            keyword =  (String)Application.get("sreachShopKeyword",true);

        }
        adapter = new ShopHotGoodsAdapter(data,getBaseContext(),this);
        list.setAdapter(adapter);
        // 下拉刷新样式
        SinaRefreshView headerView = new SinaRefreshView(this);
        refresh.setHeaderView(headerView);
        // 设置下拉刷新和上拉加载监听
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The work runs 500 ms later. finishLoadmore is called as soon as loadData has
                // sent the request, so the footer closes before the response arrives while the
                // loading dialog covers the wait.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (data == null) return;
                        // Page advances before the request, and a failed load rolls it back.
                        page ++;
                        loadData();
                        refresh.finishLoadmore();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (data == null) return;
                        // Refresh restarts at page 1 with an emptied list and notifies the adapter
                        // before the request, so the old rows disappear first.
                        page = 1;
                        data.clear();
                        adapter.notifyDataSetChanged();
                        loadData();
                        refresh.finishRefreshing();
                    }
                }, 500);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popActivity();
            }
        });
        // First load, using either the stored keyword or the empty one.
        loadData();
    }

    /**
     * FIXME:初始化控件操作
     */
    public void initViewOper() {
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the text view's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager)
                            input.getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            SreachStoreActivity.this
                                    .getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    sreach();
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected void onDestroy() {
        // data is set to null here so that late network callbacks and the delayed refresh tasks
        // return early instead of touching the list.
        unbindDrawables(list);
        data = null;
        adapter = null;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    @OnClick(R.id.store_search_btn)
    void sreach(){
        // Input that is blank after trimming only shows a toast and leaves the current list,
        // keyword and page unchanged.
        if (input.getText().toString().trim().equals("") || input.getText().toString().trim() == null){
            toastL("请输入搜索关键词！");
        }else{
            // The list is cleared and page reset before loading, because loadData appends to what
            // is already there.
            data.clear();
            keyword = input.getText().toString().trim();
            page = 1;
            loadData();
        }

    }
}
