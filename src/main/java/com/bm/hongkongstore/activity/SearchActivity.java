/*
 * Search screen that switches between goods search and store search, keeps a separate
 * recent-keyword list for each in shared preferences, and shows hot keywords fetched through
 * DataUtils. initView runs init, which requests hot keywords, loads both histories, then builds
 * adapters over those same lists and wires the keyboard search action. Each history is edited in
 * place and followed by notifyDataSetChanged, so its list view updates. A search, a history tap or
 * a hot-keyword tap puts the keyword into Application under "find_data" or "sreachShopKeyword",
 * then starts GoodsListActivity or SreachStoreActivity. onDestroy drops the lists, adapters and
 * self reference before unbinding the views.
 */
package com.bm.hongkongstore.activity;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.SearchHistoryAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.HotKeywordModel;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity {
    @Bind(R.id.LY)
    ImageView Record;
    private static String TAG = "SearchActivity";
    private List<String> historyList = new ArrayList<>(); // 搜索历史 -- 商品
    private List<String> shop_historyList = new ArrayList<>(); // 搜索历史 -- 商卖家
    /**
     * Set in initDatas and cleared in onDestroy. The hot keyword callback treats null as a sign
     * that the screen is gone.
     */
    private SearchActivity activity; // 当前界面类
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.tochooes)
    TextView chooes_tv; // 选择条
    @Bind(R.id.clear_btn)
    Button clearBtn; // 清空搜索历史
    @Bind(R.id.goods)
    RelativeLayout goodsLay; // 商品显示区
    @Bind(R.id.history_lv)
    ListView historyLv; // 搜索历史
    @Bind(R.id.hotkey)
    LinearLayout hotkey_ll; // 热搜关键字
    @Bind(R.id.shop)
    RelativeLayout shopLay;
    @Bind(R.id.shop_history_lv)
    ListView shopListView;
    @Bind(R.id.sreach_choose)
    RelativeLayout sreachChoose; // 选择器
    @Bind(R.id.keyword_tv)
    AutoCompleteTextView sreach_tv; // 搜索输入框
    private SearchHistoryAdapter adapter;
    /**
     * setChooes, setGoods and setShop write this field, but toGoodsList picks its target from the
     * chooes_tv label text, not from this value.
     */
    private int findFlag = 0; // 查找类型 0:商品，1:商卖家
    private SearchHistoryAdapter shopadapter;
    /**
     * These keys are used with SharedPreferencesUtil.putList and getList, so each history survives
     * between visits to the screen.
     */
    private final String GOODS_HISTORY = "GOODS_HISTORY"; // 搜索商品的历史记录
    private final String SHOP_HISTORY = "SHOP_HISTORY"; // 商卖家的历史记录

    @Override
    protected int getLay() {
        return R.layout.search_act_layout;
    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    /**
     * 商卖家的历史记录
     */
    @OnItemClick(R.id.shop_history_lv)
    void shopsearchHistory(AdapterView<?> parent, View view, int position,
                           long id) {
        // The row's adapter item is stored under the store keyword key before store results start.
        // finish removes this screen from the back stack.
        Application.put("sreachShopKeyword", parent.getAdapter().getItem(position));
        startActivity(SreachStoreActivity.class); // 进入商卖家搜索列表
        finish();
    }

    /**
     * 切换搜索类型选择器的显示状态
     */
    private void dissmisChooes() {
        // Tapping the chooser overlay calls this through dissmis, and picking a type calls it
        // through setGoods and setShop.
        if (sreachChoose.getVisibility() == View.VISIBLE) {
            sreachChoose.setVisibility(View.GONE);
        } else {
            sreachChoose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化热搜关键字
     */
    private void initHotKey() {

        DataUtils.getHotData(new DataUtils.Get<HotKeywordModel>() {
            @Override
            public void Success(HotKeywordModel s) {
                // After onDestroy, activity is null, so results that arrive late add no views to a
                // destroyed screen.
                if (activity == null) {
                    return;
                }
                // Each keyword inflates its own hotkey_item and is appended to hotkey_ll with
                // 10-pixel margins on every side.
                for (String str : s.getData()) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(10, 10, 10, 10); // 设置热搜关键字TextView之间的距离
                    LinearLayout ll = (LinearLayout) activity.getLayoutInflater()
                            .inflate(R.layout.hotkey_item, null);
                    final TextView tv = (TextView) ll
                            .findViewById(R.id.keyword);
                    tv.setText(str);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The text is read back from this view, so the click uses the keyword
                            // this chip shows rather than the loop variable.
                            String str = tv.getText().toString();
                            // 更新商品搜索的历史
                            for (int j = 0; j < historyList.size(); j++) {
                                if (historyList.get(j).equals(str)) {
                                    historyList.remove(j);
                                }
                            }
                            // A hot keyword is always recorded as goods history, whichever search
                            // type is selected.
                            historyList.add(0, str);
                            adapter.notifyDataSetChanged();
                            // 保存搜索的商品历史
                            SharedPreferencesUtil.putList(activity, GOODS_HISTORY, historyList);
                            // Unlike a history tap, this path does not finish the search screen
                            // after starting the goods list.
                            Application.put("find_data", str);
                            startActivity(GoodsListActivity.class);
                        }
                    });
                    // 添加热搜关键字到热搜区域
                    hotkey_ll.addView(ll, params);
                }
            }

            @Override
            public void Errors(Throwable errors) {

            }
        });
    }

    /**
     * 搜索类型
     */
    private void setChooes(boolean flag) {
        // true selects goods and false selects stores. Each branch shows one history panel and
        // hides the other.
        if (flag) {
            findFlag = 0;
            // 修改搜索类型为商品

            goodsLay.setVisibility(View.VISIBLE);
            shopLay.setVisibility(View.GONE);
        } else {
            findFlag = 1;
            // 修改搜索类型为 卖的店铺
            goodsLay.setVisibility(View.GONE);
            shopLay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 返回
     */
    @OnClick(R.id.back_iv)
    void back() {
        popActivity();
    }

    /**
     * 清空商品搜索历史
     */
    @OnClick(R.id.clear_btn)
    void clear() {
        // The list is cleared in place because the adapter holds this same list. The empty list is
        // then saved, so the next visit also loads an empty history.
        historyList.clear();
        adapter.notifyDataSetChanged();
        SharedPreferencesUtil.putList(activity, GOODS_HISTORY, historyList);
        toastL("清空商品搜素搜历史成功！");
    }

    /**
     * 搜索类型取消
     */
    @OnClick(R.id.sreach_choose)
    void dissmis() {
        dissmisChooes();
    }

    /**
     * The order matters: initViewOper builds the adapters over the lists that initDatas loads.
     * Building them earlier would leave the adapters on the initial lists, which initDatas
     * replaces.
     */
    protected void init() {
        initHotKey();
        initDatas();
        initViewOper();
    }

    public void initDatas() {
        activity = this;
        historyList = SharedPreferencesUtil.getList(activity, GOODS_HISTORY); // 商品搜索记录
        shop_historyList = SharedPreferencesUtil.getList(activity, SHOP_HISTORY); // 商卖家搜索记录
        // A null result from getList is replaced with an empty list, so the adapters and the later
        // add and remove calls always have a list.
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        if (shop_historyList == null) {
            shop_historyList = new ArrayList<>();
        }
    }

    public void initViewOper() {
        // 新建适配器
        adapter = new SearchHistoryAdapter(this, historyList);
        shopadapter = new SearchHistoryAdapter(this, shop_historyList);

        // 更新列表
        historyLv.setAdapter(adapter);
        shopListView.setAdapter(shopadapter);

        // 软键盘回车搜索-start
        sreach_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. It hides the keyboard, searches, and
                // returns true to consume the event; other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) sreach_tv.
                            getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    toGoodsList();
                    return true;
                }
                return false;
            }
        });
        // 软键盘回车搜索-end
    }

    @Override
    protected void onDestroy() {
        // hotkey_ll is emptied before ButterKnife.unbind, because unbind sets that field to null.
        historyList = null;
        shop_historyList = null;
        adapter = null;
        shopadapter = null;
        hotkey_ll.removeAllViews();
        activity = null;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        Log.e(TAG, "onDestroy");
        System.gc();
        super.onDestroy();
    }

    /**
     * 商品的历史记录
     */
    @OnItemClick(R.id.history_lv)
    void searchHistory(AdapterView<?> parent, View view, int position,
                       long id) {
        // The row's adapter item becomes the goods keyword, and finish closes this screen once the
        // goods list starts.
        Application.put("find_data", parent.getAdapter().getItem(position));
        startActivity(GoodsListActivity.class); // 进入商品搜索列表
        finish();
    }

    /**
     * 显示商品搜索
     */
    @OnClick(R.id.sreach_choose_goods)
    void setGoods() {
        // setChooes already sets findFlag to 0. The label and hint then change, and the toggle
        // hides the chooser that was open when this row was tapped.
        setChooes(true);

        chooes_tv.setText(getString(R.string.string_sp));
        sreach_tv.setHint(getString(R.string.string_sssp));

        findFlag = 0;
        dissmisChooes();
    }

    /**
     * 显示商卖家搜索
     */
    @OnClick(R.id.sreach_choose_shop)
    void setShop() {
        // This mirrors setGoods: it shows the store history panel, sets the store label and hint,
        // and toggles the chooser closed.
        setChooes(false);

        findFlag = 1;
        chooes_tv.setText(getString(R.string.string_dp));
        sreach_tv.setHint(getString(R.string.string_ssdp));
        dissmisChooes();
    }

    /**
     * 清空搜索商卖家历史
     */
    @OnClick(R.id.shop_clear_btn)
    void shopclear() {
        // This is the store counterpart of clear: it empties the list in place, refreshes the
        // adapter, saves the empty list under SHOP_HISTORY and shows a toast.
        shop_historyList.clear();
        shopadapter.notifyDataSetChanged();
        SharedPreferencesUtil.putList(activity, SHOP_HISTORY, shop_historyList);
        toastL(getString(R.string.string_qkdpsscg_g));
    }

    /**
     * 商品类型选择
     */
    @OnClick(R.id.tochooes)
    void toChooes() {
        // This has the same effect as dissmisChooes, but it tests for GONE first, so an INVISIBLE
        // chooser becomes GONE.
        if (sreachChoose.getVisibility() == View.GONE) {
            sreachChoose.setVisibility(View.VISIBLE);
        } else {
            sreachChoose.setVisibility(View.GONE);
        }
    }

    /**
     * 点击搜索按钮查找出要搜索的关键字的商品
     */
    @OnClick(R.id.search_btn)
    void toGoodsList() {

        // Blank or whitespace-only input shows a toast and records nothing.
        if (sreach_tv.getText().toString().trim().equals("")) {
            toastL("你还没有输入哟！");
        } else {
            // 1:商品
            if (chooes_tv.getText().toString().trim().equals("商品")) {
                Application.put("find_data", sreach_tv
                        .getText().toString().trim());
                startActivity(GoodsListActivity.class); // 进入产品搜索列表
            } else {
                Application.put("sreachShopKeyword", sreach_tv.getText().toString().trim());
                startActivity(SreachStoreActivity.class); // 进入商卖家搜索列表
            }
            // The saved keyword is the trimmed text, so "  tea " is stored as "tea". The input box
            // is cleared after the target screen is started.
            String str = sreach_tv.getText().toString().trim();
            sreach_tv.setText("");
            // The same label test picks which history gets the keyword at its top. Each list is
            // saved under its own key.
            if (chooes_tv.getText().toString().trim().equals("商品")) {
                // 更新商品搜索的历史
                for (int j = 0; j < historyList.size(); j++) {
                    if (str.equals(historyList.get(j))) {
                        historyList.remove(j);
                    }
                }
                historyList.add(0, str);
                adapter.notifyDataSetChanged();
                // 保存搜索的商品历史
                SharedPreferencesUtil.putList(activity, GOODS_HISTORY, historyList);
            } else {
                // 更新商卖家搜索的历史
                for (int j = 0; j < shop_historyList.size(); j++) {
                    if (str.equals(shop_historyList.get(j))) {
                        shop_historyList.remove(j);
                    }
                }
                shop_historyList.add(0, str);
                shopadapter.notifyDataSetChanged();
                // 保存搜索的商卖家历史
                SharedPreferencesUtil.putList(activity, SHOP_HISTORY, shop_historyList);
            }
        }
    }
}
