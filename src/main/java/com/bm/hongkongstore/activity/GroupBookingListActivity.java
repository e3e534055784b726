/*
 * Shows one group-buy product and a paged list of the open teams the user can join for it.
 * initData reads the product from the "data_list" extra, and initOper fills the header from it,
 * then builds the adapter and loads page 1. loadData asks for the current page. Pull-to-refresh
 * resets page to 1 and load-more advances it. Results go into teamList, which the activity and the
 * adapter share. Tapping a team copies its ids onto the product bean and opens the join screen
 * with it.
 */
package com.bm.hongkongstore.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.GBLocalBean;
import com.bm.hongkongstore.model.GBTeamListBean;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.ImageUtils;
import com.bm.hongkongstore.other_utils.SpannableStringUtil;
import com.bm.hongkongstore.other_utils.StatusBarUtils;
import com.bm.hongkongstore.view.MyGridView;
import com.bm.hongkongstore.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GroupBookingListActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_top_view)
    RelativeLayout rlTopView;
    @Bind(R.id.img_goods)
    ImageView imgGoods;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.tv_goods_market_price)
    TextView tvGoodsMarketPrice;
    @Bind(R.id.lv_group_list)
    MyListView lvGroupList;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.gv_goods)
    MyGridView gvGoods;

    /**
     * Set by initData and null if the extra is missing, in which case initOper stops early. It is
     * later changed in place to carry the chosen team.
     */
    private GBLocalBean localBean;
    private GroupBookingTeamListAdapter teamListAdapter;

    /**
     * The 1-based page of the most recent request. onRefresh, onLoadMore and the loadData
     * callbacks all read and change it.
     */
    private int page = 1;
    /**
     * This same list object is handed to the adapter, so changes made in loadData show after
     * notifyDataSetChanged.
     */
    private List<GBTeamListBean.DataBean> teamList = new ArrayList<>();

    @Override
    protected int getLay() {
        return R.layout.activity_group_booking_list;
    }

    @Override
    protected void initView() {
        // From Lollipop on, the layout is drawn under a transparent status bar, so the top bar is
        // moved down by the status bar height to stay visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //确定是布局内容展示到状态栏上
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //设置状态栏颜色透明
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            // The cast requires rlTopView to sit directly in a LinearLayout, or a
            // ClassCastException is thrown.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTopView.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            rlTopView.setLayoutParams(layoutParams);
        }

        // Draws the market price struck through with anti-aliasing.
        tvGoodsMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void initData() {
        // The caller must put a Serializable GBLocalBean under "data_list". If it does not, this
        // yields null.
        localBean = (GBLocalBean) getIntent().getSerializableExtra("data_list");
    }

    @Override
    protected void initOper() {
        if (localBean == null)
            return;
        ImageUtils.setImageforError(this, localBean.getGoods_pic(), imgGoods);
        tvGoodsName.setText(localBean.getGoods_name());
        // Shows the price with two decimals and a currency sign, and the 0..1 range resizes just
        // that sign. For example, "12.5" becomes "￥12.50". Double.valueOf throws if the price is
        // not numeric.
        SpannableStringUtil.setTextSize("￥" + String.format("%.2f", Double.valueOf(localBean.getPrice())), 0, 1, tvGoodsPrice);
        tvGoodsMarketPrice.setText(String.format("%.2f", Double.valueOf(localBean.getOriginal_price())));
        // setPaintFlags replaces the whole flag set, so after this only STRIKE_THRU_TEXT_FLAG is
        // set on the paint.
        tvGoodsMarketPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The adapter has to exist before loadData, because Success calls teamListAdapter.setData.
        initAdapter();
        loadData();
    }

    private void initAdapter() {
        teamListAdapter = new GroupBookingTeamListAdapter(this, teamList);
        lvGroupList.setAdapter(teamListAdapter);
        lvGroupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes teamList directly, because the adapter shows teamList in the
                // same order. The team and its collage and team ids are copied onto localBean,
                // which goes on under "data_join".
                localBean.setTeamList(teamList.get(position));
                localBean.setCollage_id(teamList.get(position).getCollage_id());
                localBean.setTeam_id(teamList.get(position).getTeam_id());
                Intent join = new Intent(GroupBookingListActivity.this, GroupBookingJoinActivity.class);
                join.putExtra("data_join", localBean);
                startActivity(join);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request, and a failed load undoes it, so a
                // later load-more asks for the same page again.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starting again from page 1 makes Success clear the list, so a refresh replaces
                // the rows and does not append to them.
                page = 1;
                loadData();
            }
        });
    }

    /**
     * Requests the teams for the product's collage_id at the current page. Both callbacks end the
     * refresh and load-more animations, because one request serves either gesture.
     */
    private void loadData() {
        // 拼团-拼团会员列表
        DataUtils.GBTeamList(localBean.getCollage_id(), 1, page, new DataUtils.Get<GBTeamListBean>() {
            @Override
            public void Errors(Throwable e) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // page is never lowered below 1. A failed refresh or first load keeps it at 1.
                if (page > 1) {
                    page--;
                }
                toastS(e.getMessage());
            }

            @Override
            public void Success(GBTeamListBean getBean) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Only a first-page result clears the list, so a refresh replaces the rows while
                // load-more appends to them.
                if (page == 1) {
                    teamList.clear();
                }
                // An empty later page only shows a notice. An empty or null first page leaves the
                // list cleared.
                if (page > 1 && (getBean.getData() == null || getBean.getData().size() == 0)) {
                    toastS("没有更多数据了");
                    return;
                }
                // A null data list on page 1 adds nothing, so the list stays cleared.
                if (getBean.getData() != null) {
                    teamList.addAll(getBean.getData());
                }
                // Passes the same list object back in, which mainly triggers a redraw.
                teamListAdapter.setData(teamList);
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        popActivity();
    }

    /**
     * Renders one row for each team in the shared list, showing up to three avatars and how many
     * members the team still needs.
     */
    class GroupBookingTeamListAdapter extends BaseAdapter {

        private Activity activity;
        private List<GBTeamListBean.DataBean> datas;

        public GroupBookingTeamListAdapter(Activity activity, List<GBTeamListBean.DataBean> datas) {
            this.activity = activity;
            this.datas = datas;
        }

        @Override
        public int getCount() {
            // A null list gives zero rows.
            return datas == null ? 0 : datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, because the data has no separate id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled rows keep their holder in the view tag, so the lookups run only when a row
            // is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_group_booking_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Visibility is reset on every call, because a recycled row still holds the avatars of
            // the team it showed before.
            holder.imgPerson1.setVisibility(View.VISIBLE);
            holder.imgPerson2.setVisibility(View.GONE);
            holder.imgPerson3.setVisibility(View.GONE);
            if (datas.get(position) != null) {
                // The first avatar is always the team's own member_face. The childList decides the
                // other two slots: one member fills imgPerson2, two members fill both slots, and
                // three or more show the first member plus the icon_gb_omit image. An empty
                // childList shows only the first avatar.
                ImageUtils.setImageforAvatar(activity, datas.get(position).getMember_face(), holder.imgPerson1, 45);
                if (datas.get(position).getChildList() != null) {
                    if (datas.get(position).getChildList().size() == 1) {
                        ImageUtils.setImageforAvatar(activity, datas.get(position).getChildList().get(0).getMember_face(), holder.imgPerson2, 45);
                        holder.imgPerson2.setVisibility(View.VISIBLE);
                    } else if (datas.get(position).getChildList().size() == 2) {
                        // In the two-member case the second avatar is given 35 rather than the 45
                        // used elsewhere.
                        ImageUtils.setImageforAvatar(activity, datas.get(position).getChildList().get(0).getMember_face(), holder.imgPerson2, 35);
                        ImageUtils.setImageforAvatar(activity, datas.get(position).getChildList().get(1).getMember_face(), holder.imgPerson3, 45);
                        holder.imgPerson2.setVisibility(View.VISIBLE);
                        holder.imgPerson3.setVisibility(View.VISIBLE);
                    } else if (datas.get(position).getChildList().size() > 2) {
                        ImageUtils.setImageforAvatar(activity, datas.get(position).getChildList().get(0).getMember_face(), holder.imgPerson2, 45);
                        holder.imgPerson3.setImageResource(R.drawable.icon_gb_omit);
                        holder.imgPerson2.setVisibility(View.VISIBLE);
                        holder.imgPerson3.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Shows the places still open as need_num minus team_num. For example, a need of 5 and
            // a team of 3 shows "2个".
            holder.tvCount.setText((datas.get(position).getNeed_num() - datas.get(position).getTeam_num()) + "个");
            return convertView;
        }

        /**
         * Holds one row's views, which ButterKnife fills from the row view through the matching
         * ViewBinder.
         */
        class ViewHolder {
            @Bind(R.id.tv_time)
            TextView tvTime;
            @Bind(R.id.tv_count)
            TextView tvCount;
            @Bind(R.id.img_person1)
            ImageView imgPerson1;
            @Bind(R.id.img_person2)
            ImageView imgPerson2;
            @Bind(R.id.img_person3)
            ImageView imgPerson3;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Swaps the list reference and asks the list view to redraw every row.
         */
        public void setData(List<GBTeamListBean.DataBean> data) {
            datas = data;
            notifyDataSetChanged();
        }
    }

}
