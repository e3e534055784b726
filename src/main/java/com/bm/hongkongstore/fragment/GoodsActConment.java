/*
 * Shows a product's reviews in five tabs (all, good, general, poor and with pictures), loading
 * them page by page through DataUtils and showing a total for each category. The text tabs fill
 * commentList into a ListView, shown together with the refresh layout. The picture tab fills
 * iamgeComentdata, one entry per gallery image, into a GridView shown with gridrefresh. changeTab,
 * pull-to-refresh and load-more all set the shared page and type fields and then call loadComment,
 * which appends the results and picks whether the list, the grid or the empty label is visible.
 * init must run after the views are bound, because initDatas reads tabLayoutList and the other
 * bound views.
 */
package com.bm.hongkongstore.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GoodsActivity;
import com.bm.hongkongstore.adapter.GoodsCommentAdapter;
import com.bm.hongkongstore.adapter.ImageCommentAdapter;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseFragment;
import com.bm.hongkongstore.model.CommentCount;
import com.bm.hongkongstore.model.HotComment;
import com.bm.hongkongstore.model.ImageCommentModel;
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
 * Desc：评论
 */

public class GoodsActConment extends BaseFragment {

    @Bind({R.id.all_ll, R.id.good_ll, R.id.general_ll, R.id.poor_ll, R.id.image_ll})
    List<LinearLayout> tabLayoutList;
    @Bind(R.id.allCount_tv)
    TextView allCount_tv;
    @Bind(R.id.imageCount_tv)
    TextView imageCount_tv;
    @Bind(R.id.goodCount_tv)
    TextView goodsCount_tv;
    @Bind(R.id.generalCount_tv)
    TextView generalCount_tv;
    @Bind(R.id.poorCount_tv)
    TextView poorCount_tv;
    @Bind(R.id.goods_comment_list)
    ListView listView;
    @Bind(R.id.images_coment_refresh)
    TwinklingRefreshLayout gridrefresh;
    @Bind(R.id.ImageCommentList)
    GridView imageGrid;
    @Bind(R.id.goods_coment_refresh)
    TwinklingRefreshLayout refresh;
    @Bind(R.id.noData_tv)
    TextView noData_tv;

    /**
     * Used to build the comment adapter and the refresh header; nulled in onDestroyView.
     */
    private GoodsActivity activity;
    /**
     * Grows page by page and is shared with goodsCommentAdapter, so every change must be followed
     * by notifyDataSetChanged.
     */
    private List<HotComment.DataBean> commentList = new ArrayList<>();
    private GoodsCommentAdapter goodsCommentAdapter = null;
    private ArrayList<ImageCommentModel> iamgeComentdata = new ArrayList<>();// 图片评论
    private ImageCommentAdapter imageCommentAdappter = null;
    /**
     * Page number of the current type, counting from 1. It is reset to 1 on a tab change or a
     * pull-to-refresh, raised by load-more, and lowered again when a later page fails.
     */
    private int page = 1;
    /**
     * Read once from Application in initDatas and sent with both the count request and the comment
     * requests.
     */
    private int goodsid;
    private int type = 0;//0:全部 1:好评 2:中评 3:差评 4:有晒图

    @Override
    protected void initView() {
        init();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.goods_act_comment, null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {

    }

    private void initCommentCount() {
        // Zero counts are skipped, so those labels keep whatever text the layout gave them; for
        // example all=12 and poor=0 set allCount_tv to "12" and leave poorCount_tv unchanged.
        DataUtils.getCommentCount(goodsid, new DataUtils.Get<CommentCount>() {
            @Override
            public void Success(CommentCount result) {
                // allCount_tv is null once the view has been unbound, so a reply that arrives
                // after teardown stops here.
                if (allCount_tv == null) return;
                if (result.getData().getAll() != 0) {
                    allCount_tv.setText("" + result.getData().getAll());
                }
                if (result.getData().getGeneral() != 0)
                    generalCount_tv.setText("" + result.getData().getGeneral());
                if (result.getData().getGood() != 0)
                    goodsCount_tv.setText("" + result.getData().getGood());
                if (result.getData().getImage() != 0)
                    imageCount_tv.setText("" + result.getData().getImage());
                if (result.getData().getPoor() != 0)
                    poorCount_tv.setText("" + result.getData().getPoor());
            }

            @Override
            public void Errors(Throwable e) {

            }
        });
    }

    private void loadComment(boolean isHas) {
        // The loading dialog is dismissed in both callbacks, so each request shows it until a
        // reply or an error arrives.
        MyDialog dialog = AndroidUtils.createLoadingDialog(getActivity());
        dialog.show();
        DataUtils.getComment(goodsid, type, page, new DataUtils.Get<HotComment>() {
            @Override
            public void Success(HotComment result) {
                dialog.dismiss();
                if (commentList == null) return;
                // Each comment adds one list entry and one grid entry per gallery image; a page of
                // two comments, one holding three images, adds two rows and three grid cells.
                if (result.getData().size() != 0) {
                    for (HotComment.DataBean dataBean : result.getData()) {
                        if (dataBean.getGallery().size() != 0) {
                            for (HotComment.DataBean.GalleryBean gallery : dataBean.getGallery()) {
                                iamgeComentdata.add(new ImageCommentModel(gallery.getOriginal(), dataBean.getGrade(),
                                        dataBean.getContent(), dataBean.getDateline(), dataBean.getMember_face(), dataBean.getMember_name()));
                            }
                        }
                    }
                    commentList.addAll(result.getData());
                    goodsCommentAdapter.notifyDataSetChanged();
                    imageCommentAdappter.notifyDataSetChanged();
                }
                // Visibility is only recomputed when data arrived or this is the first page, so an
                // empty later page leaves the current view as it is.
                if (result.getData().size() != 0 || page == 1) {
                    // The picture tab decides by its grid data and the other tabs by their list
                    // data, showing the matching view or the empty label when there is nothing to
                    // show.
                    if (type == 4) {
                        if (iamgeComentdata.size() != 0) {
                            noData_tv.setVisibility(View.GONE);
                            imageGrid.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            listView.setVisibility(View.GONE);
                            imageGrid.setVisibility(View.GONE);
                            noData_tv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (commentList.size() == 0) {
                            noData_tv.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            imageGrid.setVisibility(View.GONE);
                        } else {
                            noData_tv.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            imageGrid.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void Errors(Throwable e) {
                dialog.dismiss();
                // Undoing the load-more increment keeps page on the last loaded page: if page 3
                // fails, page returns to 2 and the next load-more asks for page 3 again, while
                // page 1 stays 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /** empties both comment lists and refreshes both adapters right away */
    private void clearComments() {
        commentList.clear();
        iamgeComentdata.clear();
        goodsCommentAdapter.notifyDataSetChanged();
        imageCommentAdappter.notifyDataSetChanged();
    }

    @OnClick({R.id.all_ll, R.id.good_ll, R.id.general_ll, R.id.poor_ll, R.id.image_ll})
    void changeTab(View view) {
        // All tabs are deselected first, so exactly one tab ends up selected.
        for (LinearLayout layout : tabLayoutList) {
            layout.setSelected(false);
        }
        view.setSelected(true);
        // page is reset before loadComment, so the new type starts from its first page.
        page = 1;
        switch (view.getId()) {
            // 全部
            case R.id.all_ll:
                type = 0;
                refresh.setVisibility(View.VISIBLE);
                gridrefresh.setVisibility(View.GONE);
                // Old results are cleared before loading, because loadComment only appends.
                clearComments();
                loadComment(true);
                break;
            // 好评
            case R.id.good_ll:
                type = 1;
                refresh.setVisibility(View.VISIBLE);
                gridrefresh.setVisibility(View.GONE);
                clearComments();
                loadComment(true);
                break;

            // 中评
            case R.id.general_ll:
                type = 2;
                refresh.setVisibility(View.VISIBLE);
                gridrefresh.setVisibility(View.GONE);
                clearComments();
                loadComment(true);
                break;
            // 差评
            case R.id.poor_ll:
                refresh.setVisibility(View.VISIBLE);
                gridrefresh.setVisibility(View.GONE);
                type = 3;
                clearComments();
                loadComment(true);
                break;

            // 晒图
            case R.id.image_ll:
                // The picture tab swaps the visible refresh layout to gridrefresh and calls
                // loadComment with false; otherwise it follows the same steps as the text tabs.
                type = 4;
                refresh.setVisibility(View.GONE);
                gridrefresh.setVisibility(View.VISIBLE);
                commentList.clear();
                iamgeComentdata.clear();
                goodsCommentAdapter.notifyDataSetChanged();
                loadComment(false);
                break;
        }
    }

    public void init() {
        // The cast requires the hosting activity to be a GoodsActivity.
        activity = (GoodsActivity) getActivity();
        initDatas();
        initViewOper();

    }

    public void initDatas() {
        // The value stored under "goodsid" must be an Integer, since it is unboxed to an int here.
        goodsid = (Integer) Application.get("goodsid", false);
        // Index 0 is the all tab, which matches the starting type of 0.
        tabLayoutList.get(0).setSelected(true);
        goodsCommentAdapter = new GoodsCommentAdapter(activity, commentList);
        // 图片评论
        imageCommentAdappter = new ImageCommentAdapter(iamgeComentdata, getActivity());
        listView.setAdapter(goodsCommentAdapter);
        imageGrid.setAdapter(imageCommentAdappter);

        SinaRefreshView header = new SinaRefreshView(activity);
        refresh.setHeaderView(header);
        refresh.setEnableRefresh(true);
        // Both callbacks wait 500 ms on the main thread before acting, then end the indicator
        // right after calling loadComment rather than from its callbacks.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (commentList == null) return;
                        // Moves to the next page of the current type; loadComment appends, so the
                        // earlier pages stay listed.
                        page += 1;
                        loadComment(true);
                        refresh.finishLoadmore();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (commentList == null) return;
                        // Refresh restarts from page 1 and clears the lists first, because
                        // loadComment would otherwise append page 1 again after what is already
                        // shown.
                        page = 1;
                        clearComments();
                        loadComment(true);
                        refresh.finishRefreshing();
                    }
                }, 500);

            }
        });

        SinaRefreshView gridHeader = new SinaRefreshView(getActivity());
        gridrefresh.setHeaderView(gridHeader);
        // On this grid, pull-to-refresh resets to page 1 and load-more moves to the next page,
        // the same as the list above.
        gridrefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (commentList == null) return;
                        page = 1;
                        clearComments();
                        loadComment(false);
                        gridrefresh.finishRefreshing();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (commentList == null) return;
                        page += 1;
                        loadComment(false);
                        gridrefresh.finishLoadmore();
                    }
                }, 500);
            }
        });
        // The counts and the first page of the all tab load together once setup is done; page and
        // type are still 1 and 0 at this point.
        initCommentCount();
        loadComment(true);

    }

    public void initViewOper() {

    }

    @Override
    public void destory() {

    }

    @Override
    public void onDestroyView() {
        tabLayoutList = null;
        unbindDrawables(listView);
        refresh = null;
        gridrefresh = null;
        unbindDrawables(imageGrid);
        activity = null;
        imageCommentAdappter = null;
        // The lists become null here; callbacks that arrive after teardown check for this and
        // return early.
        iamgeComentdata = null;
        commentList = null;
        goodsCommentAdapter = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // ButterKnife.unbind clears the bound fields, which the null check on allCount_tv in
        // initCommentCount relies on.
        ButterKnife.unbind(this);
        System.gc();
        destory();
        super.onDestroyView();
    }
}
