/*
 * Shows a paged list of group-booking orders for one team status. loadData fetches the current
 * page, replaces or extends the shared order list, stores the server's current time and hands the
 * list to the inner adapter; refresh, load-more, becoming visible while empty and a matching
 * cancel event each reset or advance the page first. For status 1 the adapter draws each row with
 * a countdown, member avatars and a cancel or invite action, and a successful cancel posts an
 * event that reloads that list; status 2 rows show order number and team size instead. onDestroy
 * stops all timers and the event subscription.
 */
package com.bm.hongkongstore.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.util.SparseArray;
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

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GroupBookingJoinActivity;
import com.bm.hongkongstore.base.BaseFragment;
import com.bm.hongkongstore.event.GBOrderCancelEvent;
import com.bm.hongkongstore.image_utils.ImageUtil;
import com.bm.hongkongstore.model.GBLocalBean;
import com.bm.hongkongstore.model.GBOrderListBean;
import com.bm.hongkongstore.model.GroupBookingBean;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.ThreadFromUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.ImageUtils;
import com.bm.hongkongstore.other_utils.SpannableStringUtil;
import com.bm.hongkongstore.other_utils.TimeUtil;
import com.bm.hongkongstore.other_utils.UmengShare;
import com.bm.hongkongstore.view.MyGridView;
import com.bm.hongkongstore.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

@SuppressLint("ValidFragment")
public class GroupBookingOrdersFragment extends BaseFragment {


    @Bind(R.id.lv_orders)
    MyListView lvOrders;
    @Bind(R.id.gv_goods)
    MyGridView gvGoods;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Chooses both the server query and the row layout: 1 draws the countdown rows, 2 the
     * completed rows, and any other value, including the 0 left by the no-arg constructor, leaves
     * the status-specific views untouched.
     */
    private int team_status;
    /**
     * 1-based page index; load-more increments it before loading and a failed load steps it back,
     * so the next attempt asks for the same page again.
     */
    private int page = 1;
    private GroupBookingOrdersAdapter ordersAdapter;
    /**
     * The same list object is handed to the adapter, so clearing or appending here changes what
     * the adapter shows once setData triggers notifyDataSetChanged.
     */
    private List<GBOrderListBean.DataBean.OrderListBean> orderList = new ArrayList<>();
    private List<GroupBookingBean> goodsList = new ArrayList<>();
    /**
     * Server time from the last successful response, in the same units as each order's end time;
     * reFreshGBTime subtracts it from an end time to size that row's countdown.
     */
    private long nowTime;

    public GroupBookingOrdersFragment(int team_status) {
        this.team_status = team_status;
    }

    public GroupBookingOrdersFragment() {
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_group_booking_orders,null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Registration pairs with the unregister in onDestroy, whose isRegistered check keeps
        // teardown from failing if this never ran.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initOper() {
        // Order matters: the refresh listener and the adapter must exist before loadData, because
        // its success callback calls ordersAdapter.setData.
        initRefresh();
        initAdapter();
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads page 1 only when the tab becomes visible with nothing loaded, so a tab that
        // already holds orders keeps them without a new request.
        if (isVisibleToUser) {
            if (orderList.size() == 0) {
                page = 1;
                loadData();
            }
        }
    }

    /**
     * 订单数据接口
     */
    private void loadData() {
        showJavaShopLoad();
        // Both callbacks stop the refresh and load-more animations and dismiss the progress
        // indicator, and check refreshLayout for null because the response can arrive after the
        // views are unbound.
        DataUtils.GBOrderList(page, team_status, new DataUtils.Get<GBOrderListBean>() {
            @Override
            public void Errors(Throwable e) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                dismissJavaShopLoad();
                // Undoes the increment from onLoadMore so the next load-more asks for the failed
                // page again; page 1 is never lowered. Example: loading page 3 fails, page drops
                // to 2, and the next pull asks for 3 again.
                if (page > 1) {
                    page--;
                }
                toastS(e.getMessage());
            }
            @Override
            public void Success(GBOrderListBean bean) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                dismissJavaShopLoad();
                // A first-page result replaces the list instead of extending it, which is how
                // refreshes and cancel reloads drop stale rows.
                if (page == 1) {
                    orderList.clear();
                }
                // An empty or missing later page means the end was reached: the list is left as is
                // and the adapter is not notified. Example: page 4 returns no orders, so rows from
                // pages 1 to 3 stay and only the toast appears.
                if (page > 1 && (bean.getData() == null || bean.getData().getOrderList() == null || bean.getData().getOrderList().size() == 0)) {
                    toastS("没有更多数据了");
                } else {
                    if (bean.getData() != null) {
                        if (bean.getData().getOrderList() != null) {
                            orderList.addAll(bean.getData().getOrderList());
                        }
                        // nowTime is refreshed on every successful page, so rows drawn afterwards
                        // count down against the latest server time.
                        nowTime = bean.getData().getNowTime();
                    }
                    // On page 1 the cleared list is pushed even when the response holds no orders,
                    // so the view empties.
                    ordersAdapter.setData(orderList);
                }
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
    }

    private void initAdapter() {
        ordersAdapter = new GroupBookingOrdersAdapter(getActivity(), orderList);
        lvOrders.setAdapter(ordersAdapter);
        lvOrders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Orders in the re-group, refund-requested, refunded and cancelled states do not
                // open the join screen, so taps on them do nothing; any other row opens it with a
                // bean built from that row.
                if (!"请重新拼团".equals(orderList.get(position).getOrder_status_text())
                        && !"申请退款中".equals(orderList.get(position).getOrder_status_text())
                        && !"退款完成".equals(orderList.get(position).getOrder_status_text())
                        && !"已取消".equals(orderList.get(position).getOrder_status_text())) {
                    GBLocalBean bean = new GBLocalBean();
                    bean.setCollage_id(orderList.get(position).getCollage_id());
                    // The parent team id wins when it is non-zero; otherwise the row's own team id
                    // is used. Example: p_id 0 and team_id 42 sends 42, while p_id 17 sends 17.
                    bean.setTeam_id(orderList.get(position).getP_id() != 0 ? orderList.get(position).getP_id(): orderList.get(position).getTeam_id());

                    bean.setTeam_status(team_status);
                    Intent intent = new Intent(getActivity(), GroupBookingJoinActivity.class);
                    intent.putExtra("data_join", bean);
                    startActivity(intent);
                }
            }
        });


    }

    /**
     * Reloads from page 1 only when the event's index equals this fragment's status, so the cancel
     * in the adapter, which posts index 1, refreshes only the status-1 list. Delivery on the main
     * thread matters because loadData touches views.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void orderCancelEvent(GBOrderCancelEvent event) {
        if (event.getIndex() == team_status) {
            page = 1;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each countdown is cancelled here because a running CountDownTimer keeps ticking and
        // writing to its TextView after the fragment is destroyed.
        if (ordersAdapter != null) {
            ordersAdapter.cancelAllTimers();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void destory() {

    }

    /**
     * Renders order rows from the shared list, reusing rows through a ViewHolder kept in the view
     * tag. Countdown timers are stored per countdown label so that a recycled row stops its
     * previous timer before starting a new one.
     */
    class GroupBookingOrdersAdapter extends BaseAdapter {

        private Activity activity;
        private List<GBOrderListBean.DataBean.OrderListBean> datas;

        /**
         * Keyed by the countdown TextView's hashCode; a recycled row keeps its TextView, so its
         * key stays the same and reFreshGBTime replaces the old timer instead of running two on
         * one label. Entries are only cancelled, never removed.
         */
        private SparseArray<CountDownTimer> countDownCounters;
        /**
         * Pads hours, minutes and seconds to two digits, so 5 becomes "05".
         */
        private DecimalFormat decimalFormat;

        public GroupBookingOrdersAdapter(Activity activity, List<GBOrderListBean.DataBean.OrderListBean> datas) {
            this.activity = activity;
            this.datas = datas;
            this.countDownCounters = new SparseArray<>();
            this.decimalFormat = new DecimalFormat("00");
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the list can be drawn before any data is set.
            return datas == null ? 0 : datas.size();
        }

        @Override
        public Object getItem(int i) {
            return datas.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // New rows are inflated once and tagged with their holder; recycled rows get the
            // holder back from the tag. Because rows are recycled, each branch below sets
            // visibility and listeners for the views it uses so that a row does not keep the state
            // of the order it showed before.
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.item_group_booking_orders,null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            ImageUtils.setImageforError(activity, datas.get(position).getGoods_image(), viewHolder.imgGoods);
            viewHolder.tvGoodsName.setText(datas.get(position).getGoods_name());
            viewHolder.tvGoodsPrice.setText("￥" + datas.get(position).getOriginal_price());
            viewHolder.tvOrderPrice.setText("实付：￥" + datas.get(position).getPrice());
            // The quantity label is fixed to one for every row.
            viewHolder.tvGoodsCount.setText("X1");
            // Status 1 rows show the creation time, a live countdown to the order's end time and a
            // bottom bar whose text and button depend on the order status text.
            if (team_status == 1) {
                // add_time is a long in seconds, so multiplying by 1000 gives the milliseconds
                // without overflowing an int.
                viewHolder.tvOrderCreateTime.setText(TimeUtil.getStringFromDate(datas.get(position).getAdd_time() * 1000, "yyyy-MM-dd HH:mm"));
                viewHolder.imgGroupSuccess.setVisibility(View.GONE);
                viewHolder.llPeopleCount.setVisibility(View.GONE);
                viewHolder.tvRemainingTime.setVisibility(View.VISIBLE);

                reFreshGBTime(datas.get(position).getEnd_time(), viewHolder.tvRemainingTime);
                viewHolder.tvCancel.setVisibility(View.GONE);
                viewHolder.llBottom.setVisibility(View.VISIBLE);

                // Only the first avatar is visible by default, and the team size then reveals
                // more: sizes 1 to 3 show that many faces, more than 3 shows two faces and an omit
                // icon in the third slot, and an empty list hides the avatar row. Example: five
                // members give faces 1 and 2 plus the omit icon.
                viewHolder.imgPerson1.setVisibility(View.VISIBLE);
                viewHolder.imgPerson2.setVisibility(View.GONE);
                viewHolder.imgPerson3.setVisibility(View.GONE);
                if (datas.get(position).getTeamList() != null) {
                    viewHolder.rlPerson1.setVisibility(View.VISIBLE);
                    if (datas.get(position).getTeamList().size() == 1) {
                        ImageUtils.setImageforAvatar(activity, datas.get(position).getTeamList().get(0).getMember_face(), viewHolder.imgPerson1, 35);
                    }
                    else if (datas.get(position).getTeamList().size() == 2) {
                        ImageUtils.setImageforAvatar(activity, datas.get(position).getTeamList().get(0).getMember_face(), viewHolder.imgPerson1, 35);
                        ImageUtils.setImageforAvatar(activity, datas.get(position).getTeamList().get(1).getMember_face(), viewHolder.imgPerson2, 35);
                        viewHolder.imgPerson2.setVisibility(View.VISIBLE);
                        }
                    else if (datas.get(position).getTeamList().size() == 3) {
                        ImageUtils.setImageforAvatar(activity, datas.get(position).getTeamList().get(0).getMember_face(), viewHolder.imgPerson1, 35);
                        ImageUtils.setImageforAvatar(activity, datas.get(position).getTeamList().get(1).getMember_face(), viewHolder.imgPerson2, 35);
                        ImageUtils.setImageforAvatar(activity, datas.get(position).getTeamList().get(2).getMember_face(), viewHolder.imgPerson3, 35);
                        viewHolder.imgPerson2.setVisibility(View.VISIBLE);
                        viewHolder.imgPerson3.setVisibility(View.VISIBLE);
                    }
                    else if (datas.get(position).getTeamList().size() > 3) {
                        // 省略号
                        ImageUtils.setImageforAvatar(activity, datas.get(position).getTeamList().get(0).getMember_face(), viewHolder.imgPerson1, 35);
                        ImageUtils.setImageforAvatar(activity, datas.get(position).getTeamList().get(1).getMember_face(), viewHolder.imgPerson2, 35);
                        viewHolder.imgPerson3.setImageResource(R.drawable.icon_gb_omit);
                        viewHolder.imgPerson2.setVisibility(View.VISIBLE);
                        viewHolder.imgPerson3.setVisibility(View.VISIBLE);
                    }
                    else {
                        viewHolder.rlPerson1.setVisibility(View.GONE);
                        viewHolder.imgPerson1.setImageResource(R.drawable.icon_group_booking_avatar_default);
                    }
                }
                else {
                    // A missing team list hides the avatar row just as an empty one does.
                    viewHolder.rlPerson1.setVisibility(View.GONE);
                }
                // The re-group state shows a prompt to cancel and regroup and turns the action
                // button into a grey cancel-order button that asks for confirmation before sending
                // any request.
                if ("请重新拼团".equals(datas.get(position).getOrder_status_text())) {
                    viewHolder.tvGroupRemainingPeople.setText("请取消后重新拼团");
                    viewHolder.tvInviteFriendsJoin.setVisibility(View.VISIBLE);
                    viewHolder.tvInviteFriendsJoin.setBackground(activity.getResources().getDrawable(R.drawable.bg_gray_shape));
                    viewHolder.tvInviteFriendsJoin.setText("取消订单");
                    viewHolder.tvInviteFriendsJoin.setTextColor(activity.getResources().getColor(R.color.gray));
                    viewHolder.tvInviteFriendsJoin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AndroidUtils.createDialog("是否要取消订单？", activity, new AndroidUtils.DialogInterface() {
                                @Override
                                public void yes() {
                                    // Confirming cancels on the server with the row's team and
                                    // collage ids; on success the event with index 1 makes the
                                    // status-1 fragment reload from page 1 through
                                    // orderCancelEvent. Errors only show a toast.
                                    DataUtils.GBNoPayOrderCancel(datas.get(position).getTeam_id(),datas.get(position).getCollage_id(), new DataUtils.Get<ToCart>() {
                                        @Override
                                        public void Errors(Throwable e) {
                                            toastS(e.getMessage());
                                        }

                                        @Override
                                        public void Success(ToCart bean) {
                                            toastS(bean.getMessage());
                                            EventBus.getDefault().post(new GBOrderCancelEvent(1));
                                        }
                                    });
                                }

                                @Override
                                public void no() {

                                }
                            });
                        }
                    });
                } else if ("申请退款中".equals(datas.get(position).getOrder_status_text())
                        || "退款完成".equals(datas.get(position).getOrder_status_text())) {
                    // Refund states show the status text in place of the remaining-people line and
                    // hide the action button.
                    viewHolder.tvGroupRemainingPeople.setText(datas.get(position).getOrder_status_text());
                    viewHolder.tvInviteFriendsJoin.setVisibility(View.GONE);
                } else {
                    if ("待成团".equals(datas.get(position).getOrder_status_text())) {
                        // The spaces set the count apart, and the span from index 6 to length
                        // minus 1 colours just that part red: for need_num 2 the text has 12
                        // characters and indices 6 to 11 cover "  2  ", so the final character
                        // keeps the default colour.
                        String remainingMsg = "拼团中，还差  " + datas.get(position).getNeed_num() + "  人";
                        SpannableStringUtil.setTextColor(remainingMsg,6,remainingMsg.length() - 1, activity.getResources().getColor(R.color.red), viewHolder.tvGroupRemainingPeople);

                        viewHolder.tvInviteFriendsJoin.setVisibility(View.VISIBLE);
                        viewHolder.tvInviteFriendsJoin.setBackground(activity.getResources().getDrawable(R.drawable.bg_semicircle_button_height_40));
                        viewHolder.tvInviteFriendsJoin.setText("邀请好友成团");
                        viewHolder.tvInviteFriendsJoin.setTextColor(activity.getResources().getColor(R.color.white));
                        viewHolder.tvInviteFriendsJoin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The share link carries the row's team id; the goods image is
                                // first turned into a bitmap, and the share starts only in onNext,
                                // once that bitmap has arrived.
                                final String url = "http://wap.shop.example/join_collage.html?team_id=" + datas.get(position).getTeam_id();
                                ImageUtil.urlToBitmap(datas.get(position).getGoods_image())
                                        .compose(ThreadFromUtils.<Bitmap>defaultSchedulers())
                                        .subscribe(new Subscriber<Bitmap>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Bitmap bitmap) {
                                        UmengShare.init(activity)
                                                .setUrl(url)
                                                .setTitle("示例商城拼团")
                                                .setText(datas.get(position).getGoods_name())
                                                .setImage(bitmap)
                                                .go();
                                    }
                                });

                            }
                        });
                    } else if ("已取消".equals(datas.get(position).getOrder_status_text())) {
                        viewHolder.tvGroupRemainingPeople.setText(datas.get(position).getOrder_status_text());
                        viewHolder.tvInviteFriendsJoin.setVisibility(View.GONE);

                    } else {
                        // Any other status text hides the action button.
                        viewHolder.tvInviteFriendsJoin.setVisibility(View.GONE);
                    }
                }
            } else if (team_status == 2) {
                // Status 2 rows show the order number instead of the creation time, show the
                // success badge and team size (team_num 3 gives "3人拼") and hide the countdown,
                // cancel label and bottom bar; no timer is started for them.
                viewHolder.tvOrderCreateTime.setText("订单号：" + datas.get(position).getOrder_sn());
                viewHolder.tvGroupRemainingPeople.setText(datas.get(position).getOrder_status_text());
                viewHolder.imgGroupSuccess.setVisibility(View.VISIBLE);
                viewHolder.llPeopleCount.setVisibility(View.VISIBLE);
                viewHolder.tvPersonCount.setText(datas.get(position).getTeam_num() + "人拼");
                viewHolder.tvRemainingTime.setVisibility(View.GONE);
                viewHolder.tvCancel.setVisibility(View.GONE);
                viewHolder.llBottom.setVisibility(View.GONE);
                viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }



            return view;
        }

        /**
         * Starts a per-label countdown for endTime minus nowTime, cancelling any timer already
         * attached to the same label first. Example: an end of 1,000,600 and a now of 1,000,000
         * give 600, so the timer runs 600,000 ms and ticks each second. Zero or negative remaining
         * time shows the ended text without a timer.
         */
        private void reFreshGBTime(long endTime, final TextView tvRemainingTime) {
            CountDownTimer countDownTimer = countDownCounters.get(tvRemainingTime.hashCode());
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Both values are treated as seconds, since the difference is multiplied by 1000 to
            // get the milliseconds CountDownTimer expects.
            final long time = endTime - nowTime;
            if (time > 0) {
                countDownTimer = new CountDownTimer(time * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining milliseconds into days, hours, minutes and seconds
                        // by subtracting the larger units; 90,061,000 ms gives 1 day, 1 h, 1 min
                        // and 1 s, shown as "1天 01:01:01  后结束". Days are not padded, and
                        // 1000*60*60*24 = 86,400,000 stays within int range.
                        long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                        long hour = (millisUntilFinished / (1000 * 60 * 60)) - (day * 24);
                        long min = ((millisUntilFinished / (1000 * 60)) - (day * 24 * 60)) - (hour * 60);
                        long s = (millisUntilFinished / 1000) - (day * 24 * 60 * 60) - (hour * 60 * 60) - (min * 60);
                        String sday = String.valueOf(day);
                        String sHour = decimalFormat.format(hour);
                        String sMinute = decimalFormat.format(min);
                        String sSecond = decimalFormat.format(s);

                        tvRemainingTime.setText(sday + "天 " + sHour + ":" + sMinute + ":" + sSecond + "  后结束");
                    }

                    @Override
                    public void onFinish() {
                        tvRemainingTime.setText("00:00:00  结束");

                    }
                }.start();

                // Stored after start so that cancelAllTimers and the next bind of this label can
                // reach the running timer.
                countDownCounters.put(tvRemainingTime.hashCode(), countDownTimer);
            } else {
                tvRemainingTime.setText("00:00:00  结束");
            }
        }

        /**
         * Called from onDestroy; it cancels each stored timer but leaves the entries in the map,
         * so calling it again is harmless.
         */
        public void cancelAllTimers() {
            if (countDownCounters == null) {
                return;
            }
            int size = countDownCounters.size();
            for (int i = 0; i < size; i++) {
                CountDownTimer cd = countDownCounters.get(countDownCounters.keyAt(i));
                if (cd != null) {
                    cd.cancel();
                }
            }
        }

        /**
         * The fragment passes the same list the adapter already holds, so the reference barely
         * changes; it is notifyDataSetChanged that makes the list view redraw after the fragment
         * edits the list.
         */
        public void setData(List<GBOrderListBean.DataBean.OrderListBean> datas) {
            this.datas = datas;
            notifyDataSetChanged();

        }

        class ViewHolder {
            @Bind(R.id.tv_order_create_time)
            TextView tvOrderCreateTime;
            @Bind(R.id.tv_group_remaining_people)
            TextView tvGroupRemainingPeople;
            @Bind(R.id.img_goods)
            ImageView imgGoods;
            @Bind(R.id.tv_goods_name)
            TextView tvGoodsName;
            @Bind(R.id.tv_goods_price)
            TextView tvGoodsPrice;
            @Bind(R.id.tv_goods_count)
            TextView tvGoodsCount;
            @Bind(R.id.tv_person_count)
            TextView tvPersonCount;
            @Bind(R.id.ll_people_count)
            LinearLayout llPeopleCount;
            @Bind(R.id.img_group_success)
            ImageView imgGroupSuccess;
            @Bind(R.id.tv_remaining_time)
            TextView tvRemainingTime;
            @Bind(R.id.tv_cancel)
            TextView tvCancel;
            @Bind(R.id.tv_order_price)
            TextView tvOrderPrice;
            @Bind(R.id.img_person1)
            ImageView imgPerson1;
            @Bind(R.id.img_person2)
            ImageView imgPerson2;
            @Bind(R.id.img_person3)
            ImageView imgPerson3;
            @Bind(R.id.tv_invite_friends_join)
            TextView tvInviteFriendsJoin;
            @Bind(R.id.ll_bottom)
            LinearLayout llBottom;
            @Bind(R.id.rl_person1)
            RelativeLayout rlPerson1;

            /**
             * Binding runs once per inflated row; the holder then lives in that row's tag and is
             * reused on every recycle.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
