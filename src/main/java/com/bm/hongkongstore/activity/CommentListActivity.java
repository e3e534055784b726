/*
 * Shows a paged list of products still waiting for a comment, supports pull to refresh and load
 * more, and drops products once a comment for them is posted. Server pages are flattened from
 * orders into goodsList, which the adapter renders directly. Every change to the list is therefore
 * followed by notifyDataSetChanged and a toggle of the empty-state view. loadData and the refresh
 * callbacks share the page counter. onDestroy nulls goodsList, and the callbacks check for that to
 * skip work after teardown.
 */
package com.bm.hongkongstore.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.adapter.MyCommentOrderAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.PostCommentEvent;
import com.bm.hongkongstore.model.WaitComment;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.view.MyDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentListActivity extends BaseActivity{
	
	@Bind(R.id.CommentListView)
	ListView commentListView;
	@Bind(R.id.nodata_conmment)
	LinearLayout nodata_Comment;//无待评论商品
	@Bind(R.id.Comment_resush)
	TwinklingRefreshLayout resush;
	private MyCommentOrderAdapter adapter;
	@Bind(R.id.title_tv)
	TextView title_tv;
	@Bind(R.id.back_iv)
	ImageView back_iv;

	private List<WaitComment.DataBean.ProductListBean> goodsList = new ArrayList<>();//商品列表

	private int orderId = 0;
	private int page = 1;

	@Override
	protected void initData() {
	}

	@Override
	protected void initOper() {
	}

	@Override
	protected int getLay() {
		return R.layout.comment_lay;
	}



	@Override
	protected void initView(){
		init();
	}

	private void loadData(){
		final MyDialog loadingDialog = AndroidUtils.createLoadingDialog(this);
		loadingDialog.show();
		// Requests the current page for orderId. On failure, a page above 1 is rolled back so the
		// next load-more asks for the same page again. For example, if page 3 fails, page returns
		// to 2 and the next scroll requests 3 again.
		DataUtils.getCommentListData(page, orderId, new DataUtils.Get<WaitComment>() {
			@Override
			public void Errors(Throwable e) {
				loadingDialog.dismiss();
				if (page > 1) {
					page--;
				}
				toastL(e.getMessage());
			}

			@Override
			public void Success(WaitComment data) {
				// goodsList is null only after onDestroy, so a response that arrives late is
				// ignored.
				if (goodsList == null) return;
				loadingDialog.dismiss();
				// Each order bean contributes all of its products, appended after the items from
				// earlier pages.
				for (WaitComment.DataBean bean:data.getData()){
					goodsList.addAll(bean.getProductList());
				}
				adapter.notifyDataSetChanged();
				if (goodsList.size()>0){
					nodata_Comment.setVisibility(View.GONE);
				}else{
					nodata_Comment.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@OnClick(R.id.back_iv)
	void back(){
		popActivity();
	}


	public void comment(WaitComment.DataBean.ProductListBean goods){
		Application.put("comment",goods);
		startActivity(CommentActivity.class);
	}


	protected void init() {
		initDatas();
		initViewOper();
	}

	public void initDatas() {
		back_iv.setVisibility(View.VISIBLE);
		title_tv.setText(getString(R.string.string_pjzx));
		// The adapter must exist before loadData runs, because the success callback calls
		// notifyDataSetChanged on it.
		adapter = new MyCommentOrderAdapter(this,goodsList);
		commentListView.setAdapter(adapter);
		loadData();
		EventBus.getDefault().register(this);
		SinaRefreshView headerView = new SinaRefreshView(this);
		resush.setHeaderView(headerView);
		resush.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (goodsList == null) return;
						// A refresh starts over from the first page and empties the list before
						// reloading. The refresh indicator closes as soon as the request is
						// issued, not when it returns.
						page = 1;
						goodsList.clear();
						adapter.notifyDataSetChanged();
						loadData();
						resush.finishRefreshing();
					}
				}, 500);
			}
			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (goodsList == null) return;
						// Advances to the next page; if the request fails, the error callback
						// steps page back.
						page++;
						loadData();
						resush.finishLoadmore();
					}
				}, 500);
			}
		});
	}
	


	@Override
	protected void onDestroy() {
		unbindDrawables(commentListView);
		adapter = null;
		goodsList = null;
		ButterKnife.unbind(this);
		EventBus.getDefault().unregister(this);
		System.gc();
		super.onDestroy();
	}

	public void initViewOper() {

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPostComment(PostCommentEvent event){
		// Removes every product whose goods id matches the commented one. The i-- keeps the index
		// on the element that shifted into the removed slot, so ids [5,5,7] with event id 5 end as
		// [7].
		for (int i = 0;i<goodsList.size();i++){
			WaitComment.DataBean.ProductListBean productList = goodsList.get(i);
			if (productList.getGoods_id() == event.getGoods().getGoods_id()){
				goodsList.remove(productList);
				i--;
			}
		}
		adapter.notifyDataSetChanged();
		if (goodsList.size() == 0){
			nodata_Comment.setVisibility(View.VISIBLE);
		}else{
			nodata_Comment.setVisibility(View.GONE);
		}
	}
}
