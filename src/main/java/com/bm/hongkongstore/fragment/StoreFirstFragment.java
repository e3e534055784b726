/*
 * Fills a shop's first page: a header with name, logo and follower count plus a follow toggle, a
 * horizontal coupon list, and hot, new and recommended goods sections. init, run from initView,
 * registers with EventBus, takes the host ShopActivity and its store id, and starts three
 * independent DataUtils requests whose callbacks fill the views. Follow state exists only as which
 * of lovetrue and lovefalse is visible, and the count only as lovesum's text, so the click handler
 * and the StoreLoveEvent subscriber both read and rewrite those views. A sticky LoginEvent reloads
 * the header and coupons.
 */
package com.bm.hongkongstore.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GoodsNewDetailActivity;
import com.bm.hongkongstore.activity.LoginActivity;
import com.bm.hongkongstore.activity.ShopActivity;
import com.bm.hongkongstore.adapter.StoreBuonsAdapter;
import com.bm.hongkongstore.adapter.StoreHotAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseFragment;
import com.bm.hongkongstore.event.LikeEvent;
import com.bm.hongkongstore.event.LoginEvent;
import com.bm.hongkongstore.event.StoreLoveEvent;
import com.bm.hongkongstore.model.StoreBonus;
import com.bm.hongkongstore.model.StoreDetil;
import com.bm.hongkongstore.model.StoreIndexGoods;
import com.bm.hongkongstore.model.StoreTagGoods;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.view.LinearGridView;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreFirstFragment extends BaseFragment {


    @Bind(R.id.hot_list)
    LinearListView hot;
    @Bind(R.id.love)
    RelativeLayout love;
    @Bind(R.id.lovesum)
    TextView lovesum;
    @Bind(R.id.love_flag_true)
    LinearLayout lovetrue;
    @Bind(R.id.love_flag_flase)
    LinearLayout lovefalse;
    @Bind(R.id.store_name)
    TextView store_name;
    @Bind(R.id.store_icon)
    ImageView store_icon;
    @Bind(R.id.store_bg)
    ImageView store_bg;
    @Bind(R.id.hotTitle)
    LinearLayout hotTitle;
    @Bind(R.id.newTitle)
    LinearLayout newTitle;
    @Bind(R.id.tuiTItle)
    LinearLayout TuiTitle;
    @Bind(R.id.new_list)
    LinearGridView newlist;

    @Bind(R.id.recoment_list)
    LinearListView recoment;
    @Bind(R.id.bonus_list)
    RecyclerView bonusList;
    /**
     * Host activity, cast in init. The coupon and follow requests read its storeid directly rather
     * than the copied field below.
     */
    ShopActivity activity;
    /**
     * Copy of activity.storeid made in init; used for the goods and shop-info requests.
     */
    private int storeid;
    private StoreBuonsAdapter adapter;
    /**
     * The same list instance is handed to the coupon adapter, so it is refilled in place rather
     * than replaced while the adapter is alive.
     */
    private List<StoreBonus.DataBean> bounsdata = new ArrayList<>();
    @Bind(R.id.reclyLin)
    LinearLayout reclyLin;
    @Bind(R.id.sss)
    NestedScrollView sv;
    private int scr = -1;


    /**
     * All loading starts here through init, so the requests go out as soon as the views are set
     * up.
     */
    @Override
    protected void initView() {
        this.init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.store_frag_first, null);
    }

    /**
     * Each call builds a new adapter over the shared list and sends a new request. The login
     * reload therefore swaps the adapter on the same RecyclerView.
     */
    private void initBonusList() {
        bonusList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new StoreBuonsAdapter(bounsdata, getActivity(), new StoreBuonsAdapter.BuonsLisener() {
            @Override
            public void buyBonus(StoreBonus.DataBean data, View view) {

                // The outcome of buying a coupon is only reported as a toast; the coupon list is
                // not reloaded afterwards.
                DataUtils.buyStoreBonus(activity.storeid, data.getType_id(), new DataUtils.Get<ToCart>() {
                    @Override
                    public void Success(ToCart toCart) {
                        toastL(toCart.getMessage());
                    }

                    @Override
                    public void Errors(Throwable throwable) {
                        toastL(throwable.getMessage());
                    }
                });

            }
        });
        bonusList.setAdapter(adapter);
        DataUtils.getStoreBonus(activity.storeid, new DataUtils.Get<StoreBonus>() {
            @Override
            public void Success(StoreBonus storeBonus) {
                // The response can arrive after onDestroyView has unbound the views, so bail out
                // before touching them.
                if (bonusList == null)
                    return;
                // Clear and addAll keep the list object the adapter holds, and
                // notifyDataSetChanged redraws it from the new contents.
                bounsdata.clear();
                bounsdata.addAll(storeBonus.getData());
                adapter.notifyDataSetChanged();
                // The list and its container reclyLin are hidden or shown together, following the
                // latest response. An empty response hides both.
                if (storeBonus.getData().size() == 0) {
                    bonusList.setVisibility(View.GONE);
                    reclyLin.setVisibility(View.GONE);
                } else {
                    bonusList.setVisibility(View.VISIBLE);
                    reclyLin.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void Errors(Throwable throwable) {
                // The toast comes before the null check, so only the view changes are skipped once
                // the views are unbound.
                toastL(throwable.getMessage());
                if (bonusList == null)
                    return;
                bonusList.setVisibility(View.GONE);
                reclyLin.setVisibility(View.GONE);

            }
        });
    }

    /**
     * The section titles are only ever made visible here, so a section with no goods keeps
     * whatever visibility the layout gives its title.
     */
    private void initIndexGoods() {
        DataUtils.getStoreIndexGoodsData(storeid, new DataUtils.Get<StoreIndexGoods>() {
            @Override
            public void Success(final StoreIndexGoods storeIndexGoods) {
                if (hotTitle == null)
                    return;
                if (storeIndexGoods.getData().getHot().size() != 0) {
                    hotTitle.setVisibility(View.VISIBLE);
                }
                if (storeIndexGoods.getData().getNewX().size() != 0) {
                    newTitle.setVisibility(View.VISIBLE);
                }
                if (storeIndexGoods.getData().getRecommend().size() > 0) {
                    TuiTitle.setVisibility(View.VISIBLE);
                }
                hot.setAdapter(new StoreHotAdapter(storeIndexGoods.getData().getHot(), getActivity(), 1));
                hot.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(LinearListView parent, View view, int position, long id) {
                        // The tapped goods id is passed to the detail screen through the
                        // Application key "goodsid" rather than through the intent.
                        Application.put("goodsid", storeIndexGoods.getData().getHot().get(position).getGoods_id());
                        startActivity(GoodsNewDetailActivity.class);
                    }
                });
                // New goods are not set as an adapter. Each item view is built with getView
                // against a fresh RelativeLayout parent and appended with addChild, so running
                // this again on the same views would add the items a second time.
                StoreHotAdapter newadapter = new StoreHotAdapter(storeIndexGoods.getData().getNewX(), getActivity(), 0);
                for (int i = 0; i < newadapter.getCount(); i++) {
                    View view = newadapter.getView(i, new RelativeLayout(getContext()));
                    newlist.addChild(view);
                }

                recoment.setAdapter(new StoreHotAdapter(storeIndexGoods.getData().getRecommend(), getActivity(), 1));
                recoment.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(LinearListView parent, View view, int position, long id) {
                        Application.put("goodsid", storeIndexGoods.getData().getRecommend().get(position).getGoods_id());
                        startActivity(GoodsNewDetailActivity.class);
                    }
                });


            }

            // On failure the sections stay as the layout left them, and no message is shown.
            @Override
            public void Errors(Throwable throwable) {

            }
        });
    }

    /**
     * Also rerun by updataStore after login, which redraws the header and replaces the click
     * listener.
     */
    private void initShopDetil() {
        DataUtils.getStoreInfo(storeid, new DataUtils.Get<StoreDetil>() {
            @Override
            public void Success(StoreDetil storeDetil) {
                if (store_name == null)
                    return;
                store_name.setText(storeDetil.getData().getStore_name());
                // The store logo fills both the icon and the background image.
                AndroidUtils.setImageForError(getContext(), store_icon, storeDetil.getData().getStore_logo());
                AndroidUtils.setImageForError(getContext(), store_bg, storeDetil.getData().getStore_logo());
                lovesum.setText(storeDetil.getData().getStore_collect() + "");
                // lovetrue visible means "not followed" and lovefalse visible means "followed".
                // For example, favorited 1 shows lovefalse, and a later click then finds lovetrue
                // GONE and unfollows.
                if (storeDetil.getData().getFavorited() != 1) {
                    lovetrue.setVisibility(View.VISIBLE);
                    lovefalse.setVisibility(View.GONE);
                } else {
                    lovetrue.setVisibility(View.GONE);
                    lovefalse.setVisibility(View.VISIBLE);
                }
                love.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no logged-in member, no request is sent. The user is sent to the
                        // login screen, and the sticky LoginEvent reloads this header afterwards.
                        if (Application.userMember == null) {
                            toastL(getString(R.string.string_qdlhcz));
                            startActivity(LoginActivity.class);
                            return;
                        }
                        // The current state comes from view visibility, not from a stored flag, so
                        // it matches whatever the screen last showed.
                        if (lovetrue.getVisibility() == View.GONE) {
                            DataUtils.unCollectStore(activity.storeid, new DataUtils.Get<ToCart>() {
                                @Override
                                public void Success(ToCart toCart) {
                                    // Both outcomes post the same sticky LikeEvent(1), so
                                    // listeners learn only that a change happened, not in which
                                    // direction.
                                    EventBus.getDefault().postSticky(new LikeEvent(1));
                                    // The count is parsed back from the displayed text. For
                                    // example, "12" becomes "11" here, or "13" in the follow
                                    // branch.
                                    int sum = Integer.valueOf(lovesum.getText().toString().trim());
                                    lovesum.setText("" + (sum - 1));
                                    toastL("已取消关注");
                                    lovetrue.setVisibility(View.VISIBLE);
                                    lovefalse.setVisibility(View.GONE);
                                }

                                @Override
                                public void Errors(Throwable throwable) {
                                    toastL(throwable.getMessage());
                                }
                            });


                        } else {
                            DataUtils.collectStore(activity.storeid, new DataUtils.Get<ToCart>() {
                                @Override
                                public void Success(ToCart toCart) {
                                    int sum = Integer.valueOf(lovesum.getText().toString().trim());
                                    lovesum.setText("" + (sum + 1));
                                    EventBus.getDefault().postSticky(new LikeEvent(1));
                                    toastL("关注成功");
                                    lovetrue.setVisibility(View.GONE);
                                    lovefalse.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void Errors(Throwable throwable) {
                                    toastL(throwable.getMessage());
                                }
                            });

                        }
                    }
                });
            }

            @Override
            public void Errors(Throwable throwable) {

            }
        });
    }

    public void initViewOper() {

    }

    /**
     * activity must be assigned before initDatas, because initBonusList and the follow handler
     * read activity.storeid.
     */
    public void init() {
        EventBus.getDefault().register(this);
        activity = (ShopActivity) getActivity();
        this.storeid = activity.storeid;
        initDatas();
        initViewOper();
    }

    /**
     * The three requests are independent, so their callbacks can arrive in any order.
     */
    public void initDatas() {

        initIndexGoods();
        initShopDetil();
        initBonusList();
    }

    @Override
    public void destory() {

    }

    /**
     * unbindDrawables runs before ButterKnife.unbind because it needs the view fields still set.
     * After unbind, pending callbacks see null fields and return early.
     */
    @Override
    public void onDestroyView() {
        unbindDrawables(bonusList);
        unbindDrawables(hot);
        unbindDrawables(newlist);
        unbindDrawables(recoment);
        adapter = null;
        // A late bonus Success returns on its bonusList check before touching this list.
        bounsdata = null;
        System.gc();
        // The check limits unregister to a fragment that init actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
        destory();
        super.onDestroyView();
    }

    /**
     * Being sticky, this also receives a StoreLoveEvent posted before registration, at the moment
     * init registers. true shows the followed state and adds one, so "12" becomes "13". false
     * shows the unfollowed state and subtracts one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updataLove(StoreLoveEvent event) {

        int sum = Integer.valueOf(lovesum.getText().toString().trim());
        if (event.isFlag()) {
            lovetrue.setVisibility(View.GONE);
            lovefalse.setVisibility(View.VISIBLE);
            lovesum.setText("" + (sum + 1));
        } else {
            lovetrue.setVisibility(View.VISIBLE);
            lovefalse.setVisibility(View.GONE);
            lovesum.setText("" + (sum - 1));
        }


    }

    /**
     * A new login can change the favorited state and coupon availability, so only the header and
     * coupons are reloaded. The goods sections are not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updataStore(LoginEvent event) {
        initShopDetil();
        initBonusList();
    }


}
