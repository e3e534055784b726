/*
 * Shows the user's favorited goods and stores under two tabs, with goods shown as a list or a
 * grid. The intent extra "type" picks the starting tab, and initAdapter starts the first page load
 * for it once the adapters exist. goodsData backs both goods adapters, so each change to it
 * notifies both; storeData backs the store adapter. page_goods and page_store are 1-based page
 * counters: they are reset to 1 on refresh, raised on load-more and lowered again when a load
 * fails. A FavoriteUpdataEvent, including the one this activity posts after a delete, re-checks
 * login, refreshes the cached member and reloads the current tab from page 1.
 */
package com.bm.hongkongstore.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.FavoriteGoodsGridViewAdapter;
import com.bm.hongkongstore.adapter.FavoriteGoodsListViewAdapter;
import com.bm.hongkongstore.adapter.LoveShopAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.FavoriteUpdataEvent;
import com.bm.hongkongstore.event.IndexEvent;
import com.bm.hongkongstore.event.LikeEvent;
import com.bm.hongkongstore.model.Favorite;
import com.bm.hongkongstore.model.LoveStoreModel;
import com.bm.hongkongstore.model.Member;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我的收藏页面
public class FavoriteActivity extends BaseActivity {
	@Bind(R.id.back_iv)
	ImageView	back_iv;

	@Bind(R.id.lv_goods_refresh)
	TwinklingRefreshLayout	refreshLayout_goods_lv; // 刷新布局的控制（商品）（listview）
	@Bind(R.id.favorite_goods_lv)
	ListView				favoriteGoodsLv;

	@Bind(R.id.gv_goods_refresh)
	TwinklingRefreshLayout	refreshLayout_goods_gv; // 刷新布局的控制（商品）（gridview）
	@Bind(R.id.favorite_goods_gv)
	GridView				favoriteGoodsGv;

	@Bind(R.id.lv_store_refresh)
	TwinklingRefreshLayout	refreshLayout_store_lv;
	@Bind(R.id.favorite_store_lv)
	ListView 				favoriteStoreLv; // 门店

	@Bind(R.id.noData_ll)
	LinearLayout	noData_ll;

	@Bind(R.id.tv_nodata_infomation)
	TextView		tvNodataInfomation;

	@Bind(R.id.tv_favorite_goods)
	TextView		tvFavoriteGoods;
	@Bind(R.id.tv_favorite_stores)
	TextView		tvFavoriteStores;
	@Bind(R.id.line_goods)
	View			lineGoods;
	@Bind(R.id.line_stores)
	View			lineStores;

	@Bind(R.id.tv_favorite_quantity)
	TextView		tvFavoriteQuantity;

	@Bind(R.id.img_favorite_layout_select)
	ImageView		imgFavoriteLayoutSelect;

	private FavoriteActivity activity;

	/**
	 * true while the goods list layout is shown, false while the grid is shown; only the
	 * layout-select button flips it.
	 */
	private boolean					isList					= true;														// 判断是否是列表（gv或者lv）
	// 商品
	private List<Favorite.DataBean>	goodsData				= new ArrayList<>();										//我收藏的商品
	/**
	 * Raised before each load-more request and lowered in Errors, so a failed request for page 3
	 * leaves it at 2.
	 */
	private int						page_goods				= 1;														//收藏商品的页数
	private FavoriteGoodsListViewAdapter goodsListViewAdapter;	 //收藏的商品（lv）
	private FavoriteGoodsGridViewAdapter   goodsGridViewAdapter; // 收藏的商品的适配

	// 网店
	private List<LoveStoreModel.DataBean>	storeData 			= new ArrayList<>(); 			// 我收藏的店铺
	private int page_store 			= 1; 								//收藏门店的页数
	private LoveShopAdapter	 storeAdapter; //收藏店铺的适配器

	/**
	 * 0 until verifyType or a tab click chooses a tab, 1 for goods, 2 for stores; getUserMember
	 * reloads only when it is 1 or 2.
	 */
	private int type = 0;

	private String		type_jump_in; // 点击的是商品还是门店
	private boolean		destroyed; // set in onDestroy; late callbacks return early
	@Override protected int getLay() {
		return R.layout.activity_myfavorite;
	}

	/**
	 * Kept so the anonymous dialog callbacks can pass the activity as a context, since this inside
	 * them is the callback.
	 */
	@Override protected void initView() {
		activity = this;
		back_iv.setVisibility(View.VISIBLE);
	}

	@Override protected void initData() {
		// The subscription is ended in onDestroy. Because getUserMember is a sticky subscriber,
		// registering here delivers any FavoriteUpdataEvent already posted as sticky at once.
		EventBus.getDefault().register(this);
		type_jump_in = getIntent().getStringExtra("type"); // 标识
		//标识去判断做对应的初始化的操作
		verifyType();
	}

	//标识去判断做对应的初始化的操作
	private void verifyType() {
		// Any other value, including a missing extra (null), leaves type at 0 and changes no tab
		// header; calling equals on the literal keeps a null extra from throwing.
		if ("store".equals(type_jump_in)) {
			// 我收藏的门店
			type = 2;
			tvFavoriteGoods.setTextColor(getResources().getColor(R.color.color_3));
			tvFavoriteStores.setTextColor(getResources().getColor(R.color.white));
			lineGoods.setVisibility(View.INVISIBLE);
			lineStores.setVisibility(View.VISIBLE);
			if (Application.userMember != null && Application.userMember.getData() != null) {
				// The count is set only when the cached member and its data exist, so the label
				// keeps its layout text before login data arrive.
				tvFavoriteQuantity.setText(getString(R.string.string_scdp)+"（" + Application.userMember.getData().getCollectNum() + ")");
			}

			imgFavoriteLayoutSelect.setVisibility(View.GONE);
			refreshLayout_store_lv.setVisibility(View.VISIBLE);
		} else if ("goods".equals(type_jump_in)) {
			// 我收藏的商品
			type = 1;
			tvFavoriteGoods.setTextColor(getResources().getColor(R.color.white));
			tvFavoriteStores.setTextColor(getResources().getColor(R.color.color_3));
			lineGoods.setVisibility(View.VISIBLE);
			lineStores.setVisibility(View.INVISIBLE);
			if (Application.userMember != null && Application.userMember.getData() != null) {
				tvFavoriteQuantity.setText(getString(R.string.string_scsp)+"（" + Application.userMember.getData().getFavoriteCount() + "）");
			}
			imgFavoriteLayoutSelect.setVisibility(View.VISIBLE);
			refreshLayout_store_lv.setVisibility(View.GONE);
		}
	}

	@Override protected void initOper() {
		initAdapter(); //初始化适配器
		initRefresh();  // 刷新
	}

	/**
	 * Both goods adapters wrap the same goodsData list, so every clear, append or remove must be
	 * followed by notifying both. The first page is requested at the end, after all adapters
	 * exist, because each load's success handler notifies them. It relies on type_jump_in already
	 * having been read in initData; otherwise neither branch loads.
	 */
	private void initAdapter() {
		// 收藏的商品（lv）
		goodsListViewAdapter = new FavoriteGoodsListViewAdapter(this, goodsData, new FavoriteGoodsListViewAdapter.FarGoodsListener() {
			// The list adapter reports the row's position; removeGoods runs only after the user
			// confirms the dialog.
			@Override public void delete(final int position) {
				AndroidUtils.createDialog(getString(R.string.string_qdycscm_w), activity, new AndroidUtils.DialogInterface() {
					@Override public void yes() {
						//确定是否删除
						removeGoods(position);
					}

					@Override public void no() {

					}
				});
			}
		});
		favoriteGoodsLv.setAdapter(goodsListViewAdapter); // 收藏的商品（lv）
		goodsGridViewAdapter = new FavoriteGoodsGridViewAdapter(this, goodsData);
		favoriteGoodsGv.setAdapter(goodsGridViewAdapter); // 收藏的商品（gv）
		//商品item点击事件
		favoriteGoodsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(FavoriteActivity.this, GoodsDetailActivity.class);
				// The goods id is handed over through Application.put, not as an intent extra.
				Application.put("goodsid", goodsData.get(position).getGoods_id());
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		// 长按确定删除
		favoriteGoodsGv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				AndroidUtils.createDialog(getString(R.string.string_qdycscm_w), activity, new AndroidUtils.DialogInterface() {
					@Override public void yes() {
						//确定是否删除
						removeGoods(position);
					}

					@Override public void no() {

					}
				});
				// Returning true consumes the long press, so no item click follows it.
				return true;
			}
		});
		//收藏门店的适配器
		storeAdapter = new LoveShopAdapter(storeData, activity, noData_ll);
		favoriteStoreLv.setAdapter(storeAdapter);
		// 根据标识加载对应的收藏列表
		if ("store".equals(type_jump_in)) {
			//加载我的收藏的门店
			loadStoreData();
		}else if ("goods".equals(type_jump_in)){
			//加载我的收藏的商品
			loadGoodsData();
		}
	}

	/**
	 * Each of the three refresh layouts gets a header and handlers. Every action waits 500 ms on a
	 * main-thread Handler and then checks destroyed, since the screen may have closed in the
	 * meantime. finishLoadmore and finishRefreshing run right after the request is started, so the
	 * pull spinner stops before the data arrive and javashopLoadShow covers the wait.
	 */
	private void initRefresh() {
		// 商品（Listview）
		final SinaRefreshView headerView_goods_lv = new SinaRefreshView(this);
		refreshLayout_goods_lv.setHeaderView(headerView_goods_lv);
		refreshLayout_goods_lv.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				new Handler().postDelayed(new Runnable() {
					@Override public void run() {
						if (destroyed) return;
						// The page is raised first so loadGoodsData requests the next page; Errors
						// lowers it again.
						page_goods++;
						loadGoodsData();
						refreshLayout_goods_lv.finishLoadmore();
					}
				}, 500);
			}

			@Override public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				new Handler().postDelayed(new Runnable() {
					@Override public void run() {
						if (destroyed) return;
						page_goods = 1;
						// The rows are cleared and both adapters notified before fetching, so page
						// 1 is not appended to old rows and the views never show items missing
						// from the list.
						goodsData.clear();
						goodsListViewAdapter.notifyDataSetChanged();
						goodsGridViewAdapter.notifyDataSetChanged();
						loadGoodsData();
						refreshLayout_goods_lv.finishRefreshing();
					}
				}, 500);
			}
		});
		//商品（gridview）
		final SinaRefreshView headerView_goods = new SinaRefreshView(this);
		refreshLayout_goods_gv.setHeaderView(headerView_goods);
		refreshLayout_goods_gv.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				new Handler().postDelayed(new Runnable() {
					@Override public void run() {
						if (destroyed) return;
						page_goods = 1;
						goodsData.clear();
						goodsListViewAdapter.notifyDataSetChanged();
						goodsGridViewAdapter.notifyDataSetChanged();
						loadGoodsData();
						refreshLayout_goods_gv.finishRefreshing();
					}
				}, 500);
			}

			@Override public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				new Handler().postDelayed(new Runnable() {
					@Override public void run() {
						if (destroyed) return;
						page_goods++;
						loadGoodsData();
						refreshLayout_goods_gv.finishLoadmore();
					}
				}, 500);
			}
		});
		// 店铺
		final SinaRefreshView headerView_store_lv = new SinaRefreshView(this);
		refreshLayout_store_lv.setHeaderView(headerView_store_lv);
 		refreshLayout_store_lv.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				new Handler().postDelayed(new Runnable() {
					@Override public void run() {
						if (destroyed) return;
						page_store = 1;
						storeData.clear();
						storeAdapter.notifyDataSetChanged();
						loadStoreData();
						refreshLayout_store_lv.finishRefreshing();
					}
				}, 500);
			}

			@Override public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				new Handler().postDelayed(new Runnable() {
					@Override public void run() {
						if (destroyed) return;
						page_store++;
						loadStoreData();
						refreshLayout_store_lv.finishLoadmore();
					}
				}, 500);
			}
		});
	}

	// 加载我收藏的商品接口
	private void loadGoodsData() {
		// Appends page page_goods to goodsData. On error the page is lowered only when above 1, so
		// it never drops below 1. For example, a load-more from 2 to 3 that fails brings it back
		// to 2.
		javashopLoadShow();
		DataUtils.getFavoriteGoodsList(page_goods, new DataUtils.Get<Favorite>() {
			@Override public void Errors(Throwable e) {
				javashopLoadDismiss();
				if (page_goods > 1) {
					page_goods--;
				}
				toastL(e.getMessage());
			}

			@Override public void Success(Favorite model) {
				// This check comes before goodsData is used because onDestroy sets goodsData to
				// null.
				if (destroyed) return;
				javashopLoadDismiss();
				goodsData.addAll(model.getData());
				goodsListViewAdapter.notifyDataSetChanged();
				goodsGridViewAdapter.notifyDataSetChanged();
				// The empty state depends on the whole list, not the page just loaded, so an empty
				// third page after two full ones keeps the rows visible.
				if (goodsData.size() > 0) {
					noData_ll.setVisibility(View.GONE);
				} else {
					tvNodataInfomation.setText(getString(R.string.string_nhmyscgrhsp_hbqgg));
					noData_ll.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	// 加载收藏门店接口
	private void loadStoreData() {
		javashopLoadShow();
		DataUtils.getFavoriteStoreData( page_store, new DataUtils.Get<LoveStoreModel>() {
			@Override public void Errors(Throwable e) {
				javashopLoadDismiss();
				if (page_store > 1) {
					page_store--;
				}
				toastL(e.getMessage());
			}

			@Override public void Success(LoveStoreModel model) {
				if (destroyed) return;
				javashopLoadDismiss();
				// Results are appended, so a refresh must clear storeData first, as the refresh
				// handler and getUserMember do.
				storeData.addAll(model.getData());
				storeAdapter.notifyDataSetChanged();


				if (storeData.size() == 0) {
					tvNodataInfomation.setText(getString(R.string.string_nhmyscgrhdp_hbqgg));
					noData_ll.setVisibility(View.VISIBLE);
				} else {
					noData_ll.setVisibility(View.GONE);
				}
			}
		});
	}
	// 确定删除我收藏的商品
	private void removeGoods(final int position) {
		javashopLoadShow();
		// The bean is captured before the request and removed by identity on success. If the list
		// was cleared or reloaded in the meantime, remove finds nothing or the same item, and
		// never the row now sitting at position.
		final Favorite.DataBean dataBean = goodsData.get(position);
		DataUtils.deleteFavoriteGoods(dataBean.getFavorite_id(), new DataUtils.Get<ToCart>() {
			@Override public void Errors(Throwable e) {
				javashopLoadDismiss();
				toastL(e.getMessage());
			}

			@Override public void Success(ToCart model) {
				if (destroyed) return;
				javashopLoadDismiss();
				goodsData.remove(dataBean);
				goodsListViewAdapter.notifyDataSetChanged();
				goodsGridViewAdapter.notifyDataSetChanged();
				//商品取消收藏
				EventBus.getDefault().postSticky(new LikeEvent(1));
				//收藏取消通知
				EventBus.getDefault().post(new FavoriteUpdataEvent());
				if (goodsData.size() > 0) {
					noData_ll.setVisibility(View.GONE);
				} else {
					noData_ll.setVisibility(View.VISIBLE);
				}
			}
		});
	}


	/**
	 * Chains two requests: isLogin with the stored member_token, then getUserMember once isLogin
	 * succeeds. sticky = true means an event posted before registration is still delivered when
	 * initData registers.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void getUserMember(FavoriteUpdataEvent event) { //根据信息判断是否登录
		DataUtils.isLogin(SharedPreferencesUtil.getString(this, "member_token"), new DataUtils.Get<Integer>() {

			@Override public void Errors(Throwable e) {
				Log.e("是否登录", e + "");
				{
					// Only timeouts and messages containing these substrings mark the network as
					// closed. Other errors, and errors without a message, are only logged.
					if (e instanceof SocketTimeoutException || (e.getMessage() != null && (e.getMessage().contains("Failed") || e.getMessage().contains("502") || e.getMessage().contains("404")))) {
						Application.is_NetOpen = false;
					}
				}
			}

			@Override public void Success(Integer model) { //获取会员信息
				DataUtils.getUserMember( new DataUtils.Get<Member>() {
					@Override public void Errors(Throwable e) {
						Log.e("获取已登录用户信息失败", e + "");
					}

					@Override public void Success(Member model) {
						// The cached member is updated before the destroyed check, so the new data
						// are stored even if this screen has already closed.
						Application.userMember = model;
						if (destroyed) return;
						// Only the tab in view is reloaded; the other tab keeps its rows until its
						// own refresh, because tab switching reloads only an empty list.
						if (type == 1) {
							if (Application.userMember != null && Application.userMember.getData() != null) {
								tvFavoriteQuantity.setText(getString(R.string.string_scsp)+"（" + Application.userMember.getData().getFavoriteCount() + "）");
							}
							// 重置分页
							page_goods = 1;
							goodsData.clear();
							loadGoodsData();
						} else if (type == 2) {
							if (Application.userMember != null && Application.userMember.getData() != null) {
								tvFavoriteQuantity.setText(getString(R.string.string_scdp)+"（" + Application.userMember.getData().getCollectNum() + "）");
							}
							// 重置分页
							page_store = 1;
							storeData.clear();
							loadStoreData();
						}
						Log.e("获取已登录用户信息", new Gson().toJson(model));
					}
				});
			}
		});
	}

	/**
	 * Dispatches on the clicked view's id; the five ids match the views the binder attaches
	 * listeners to.
	 */
	@OnClick({ R.id.back_iv, R.id.img_favorite_layout_select, R.id.ll_favarite_goods, R.id.ll_favorite_stores, R.id.index_btn }) public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back_iv: popActivity();break;
			case R.id.img_favorite_layout_select:
				// Both layouts show the same goodsData, so switching between list and grid needs
				// no reload; the icon is set to the layout the next tap will switch to.
				if (isList) {
					imgFavoriteLayoutSelect.setImageResource(R.drawable.icon_favorite_listview);
					refreshLayout_goods_lv.setVisibility(View.GONE);
					refreshLayout_goods_gv.setVisibility(View.VISIBLE);
				} else {
					imgFavoriteLayoutSelect.setImageResource(R.drawable.icon_favorite_gridview);
					refreshLayout_goods_lv.setVisibility(View.VISIBLE);
					refreshLayout_goods_gv.setVisibility(View.GONE);
				}
				isList = !isList;
				break;
			case R.id.ll_favarite_goods:
				refreshFavoriteGoodsUI();
				break;
			case R.id.ll_favorite_stores:
				refreshFavoriteStoreUI();
				break;
			case R.id.index_btn:
				popActivity();
				// Posted as sticky after popActivity so a screen that subscribes afterwards still
				// receives it.
				EventBus.getDefault().postSticky(new IndexEvent(0));
				break;
		}
	}

	// 刷新我收藏商品的ui
	private void refreshFavoriteGoodsUI() {
		// Switching back to a tab keeps its rows and page counter; a load starts only when
		// goodsData is empty, for example on the first visit after starting in the store tab.
		type = 1;
		tvFavoriteGoods.setTextColor(getResources().getColor(R.color.white));
		tvFavoriteStores.setTextColor(getResources().getColor(R.color.color_3));
		lineGoods.setVisibility(View.VISIBLE);
		lineStores.setVisibility(View.INVISIBLE);
		if (Application.userMember != null && Application.userMember.getData() != null) {
			tvFavoriteQuantity.setText(getString(R.string.string_scsp)+"（" + Application.userMember.getData().getFavoriteCount() + "）");
		}
		imgFavoriteLayoutSelect.setVisibility(View.VISIBLE);
		refreshLayout_store_lv.setVisibility(View.GONE);
		// 没有数据时才加载
		if (goodsData == null || goodsData.size() == 0) {
			page_goods = 1;
			goodsData.clear();
			loadGoodsData(); // 加载我收藏的商品接口
		}
	}

	// 刷新我收藏店铺的UI
	private void refreshFavoriteStoreUI() {
		// Mirrors refreshFavoriteGoodsUI for stores, and also hides the layout-select button
		// because stores have no grid layout.
		type = 2;
		tvFavoriteGoods.setTextColor(getResources().getColor(R.color.color_3));
		tvFavoriteStores.setTextColor(getResources().getColor(R.color.white));
		lineGoods.setVisibility(View.INVISIBLE);
		lineStores.setVisibility(View.VISIBLE);
		if (Application.userMember != null && Application.userMember.getData() != null) {
			tvFavoriteQuantity.setText(getString(R.string.string_scdp)+"（" + Application.userMember.getData().getCollectNum() + "）");
		}
		imgFavoriteLayoutSelect.setVisibility(View.GONE);
		refreshLayout_store_lv.setVisibility(View.VISIBLE);
		// 没有数据时才加载
		if (storeData == null || storeData.size() == 0) {
			page_store = 1;
			storeData.clear();
			loadStoreData(); // 加载我收藏的店铺的接口
		}
	}

	/**
	 * destroyed is set first so any delayed Runnable or success callback that runs later returns
	 * before touching the fields nulled below. The EventBus unregister ends the subscription
	 * started in initData.
	 */
	@Override protected void onDestroy() {
		destroyed = true;
		unbindDrawables(favoriteGoodsLv);
		// goodsData is nulled after unbinding. Callbacks that arrive after destroy check the
		// destroyed flag first and return.
		goodsData = null;
		activity = null;
		ButterKnife.unbind(this);
		EventBus.getDefault().unregister(this);
		System.gc();
		super.onDestroy();
	}
}
