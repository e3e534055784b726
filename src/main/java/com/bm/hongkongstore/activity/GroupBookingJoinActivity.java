/*
 * Shows one group-booking team: the product, the members, the number of people still missing and a
 * live countdown. It also offers share, join or cancel depending on the team's state. initData
 * reads the GBLocalBean extra and sets team_status, collage_id and team_id, so it must run before
 * initOper, which draws from the same bean and then requests team details with those ids.
 * showDetail redraws from the server reply and stores it in teamDetailBean, which share later
 * needs. team_status decides throughout what happens: 1 means share plus possible cancel, 2 shows
 * the success grid, and any other value offers joining.
 */
package com.bm.hongkongstore.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.GBOrderCancelEvent;
import com.bm.hongkongstore.image_utils.ImageUtil;
import com.bm.hongkongstore.model.GBLocalBean;
import com.bm.hongkongstore.model.GBTeamDetailBean;
import com.bm.hongkongstore.model.GroupBookingBean;
import com.bm.hongkongstore.model.ToCart;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.net_utils.ThreadFromUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.ImageUtils;
import com.bm.hongkongstore.other_utils.SpannableStringUtil;
import com.bm.hongkongstore.other_utils.StatusBarUtils;
import com.bm.hongkongstore.other_utils.UmengShare;
import com.bm.hongkongstore.view.MyGridView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class GroupBookingJoinActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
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
    @Bind(R.id.ll_persons_remaining)
    LinearLayout llPersonsRemaining;
    @Bind(R.id.tv_persons_remaining)
    TextView tvPersonsRemaining;
    @Bind(R.id.tv_time_remaining)
    TextView tvTimeRemaining;
    @Bind(R.id.gv_gb_person)
    MyGridView gvGBPerson;
    @Bind(R.id.tv_join)
    TextView tvJoin;
    @Bind(R.id.gv_goods)
    MyGridView gvGoods;
    @Bind(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @Bind(R.id.ll_join)
    LinearLayout llJoin;
    @Bind(R.id.gv_success)
    MyGridView gvSuccess;
    @Bind(R.id.ll_success)
    LinearLayout llSuccess;

    /**
     * Holds the intent data. When it is null, team_status and the ids stay 0 and no network
     * request is made.
     */
    private GBLocalBean localBean;
    private int team_status;
    private int collage_id;
    private int team_id;
    /**
     * Created in showDetail and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Pads countdown parts to two digits, for example 5 becomes "05" and 12 stays "12".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("00");
    private List<GroupBookingBean> goodsList = new ArrayList<>();
    /**
     * Stays null until a successful detail reply arrives, and share returns early while it is
     * null.
     */
    GBTeamDetailBean.DataBean teamDetailBean;

    @Override
    protected int getLay() {
        return R.layout.activity_group_booking_join;
    }

    @Override
    protected void initView() {
        //透明状体栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the content draw under the transparent status bar. The top bar is then pushed
            // down by the bar's height so that it isn't covered.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            // The cast requires rlTopView's parent to be a LinearLayout; any other parent makes it
            // throw ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTopView.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            rlTopView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void initData() {
        // Reads the "data_join" extra. If the extra is absent, team_status stays 0 and the screen
        // falls into the join branch below.
        localBean = (GBLocalBean) getIntent().getSerializableExtra("data_join");
        if (localBean != null) {
            team_status = localBean.getTeam_status();
            collage_id = localBean.getCollage_id();
            team_id = localBean.getTeam_id();
        }
        // The success grid starts hidden, and only status 2 shows it.
        llSuccess.setVisibility(View.GONE);
        if (team_status == 1) {
            tvTitle.setText(getResources().getString(R.string.string_ctcg));
            tvJoin.setText(getResources().getString(R.string.string_fxghyct));
            llJoin.setVisibility(View.VISIBLE);
        } else if (team_status == 2) {
            tvTitle.setText(getResources().getString(R.string.string_ctxq));
            llJoin.setVisibility(View.GONE);
            llSuccess.setVisibility(View.VISIBLE);
        } else {
            // Without a teamList the title keeps whatever the layout sets.
            if (localBean != null && localBean.getTeamList() != null)
                tvTitle.setText(getResources().getString(R.string.string_zhe_shi) + localBean.getTeamList().getMember_name() + getResources().getString(R.string.string_dt));
            tvJoin.setText(getResources().getString(R.string.string_wyct));
            llJoin.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initOper() {
        if (localBean != null) {
            ImageUtils.setImageforError(this, localBean.getGoods_pic(), imgGoods);
            tvGoodsName.setText(localBean.getGoods_name());
            // The range 0 to 1 covers only the leading ￥ character. For example, a price of 12.5
            // gives "￥12.50", and only the "￥" is resized.
            SpannableStringUtil.setTextSize("￥" + String.format("%.2f", localBean.getPrice()), 0, 1, tvGoodsPrice);
            tvGoodsMarketPrice.setText(String.format("%.2f", localBean.getOriginal_price()));
            tvGoodsMarketPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        initAdapter();

        // Skipped without a bean, because collage_id and team_id would still be 0.
        if (localBean != null)
            loadData();
    }

    private void loadData() {
        DataUtils.GBTeamDetail(collage_id, team_id, new DataUtils.Get<GBTeamDetailBean>() {
            @Override
            public void Errors(Throwable e) {
                // On failure the screen keeps the intent data and shows the error text as a toast.
                toastS(e.getMessage());
            }

            @Override
            public void Success(GBTeamDetailBean message) {
                showDetail(message.getData());
            }
        });
    }

    private void showDetail(GBTeamDetailBean.DataBean detailBean) {
        // A reply without data leaves the intent-based display as it is.
        if (detailBean == null)
            return;
        this.teamDetailBean = detailBean;
        // Server ids replace the intent ids, so cancelling and sharing use the values from the
        // reply.
        team_id = detailBean.getTeam_id();
        collage_id = detailBean.getCollage_id();
        // The cancel option appears only for status 1, and then when p_id is non-zero, or when
        // p_id is 0 and the team has exactly one member. For example, p_id 0 with two members
        // hides it.
        if (team_status == 1 && (detailBean.getP_id() != 0|| (detailBean.getP_id() == 0 && detailBean.getChildList() != null && detailBean.getChildList().size() == 1))) {
            tvCancelOrder.setVisibility(View.VISIBLE);
            tvCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AndroidUtils.createDialog(getResources().getString(R.string.string_sfyqxdd) + "？", GroupBookingJoinActivity.this, new AndroidUtils.DialogInterface() {
                        @Override
                        public void yes() {
                            // Runs only after the user confirms the dialog, and sends the ids
                            // stored in showDetail.
                            DataUtils.GBNoPayOrderCancel(team_id, collage_id, new DataUtils.Get<ToCart>() {
                                @Override
                                public void Errors(Throwable e) {
                                    toastS(e.getMessage());
                                }

                                @Override
                                public void Success(ToCart message) {
                                    toastS(message.getMessage());
                                    // Announces the cancellation on the default EventBus so that
                                    // subscribers elsewhere can react before this screen closes.
                                    EventBus.getDefault().post(new GBOrderCancelEvent(1));
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void no() {

                        }
                    });
                }
            });
        } else {
            tvCancelOrder.setVisibility(View.GONE);
        }

        // These server values overwrite what initOper drew from the intent.
        ImageUtils.setImageforError(this, detailBean.getGoods_image(), imgGoods);
        tvGoodsName.setText(detailBean.getGoods_name());
        SpannableStringUtil.setTextSize("￥" + String.format("%.2f", detailBean.getPrice()), 0, 1, tvGoodsPrice);
        tvGoodsMarketPrice.setText(String.format("%.2f", detailBean.getOriginal_price()));
        tvGoodsMarketPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //团长
        if (detailBean.getChildList() != null && detailBean.getChildList().size() != 0 && team_status != 1 && team_status != 2)
            tvTitle.setText(getResources().getString(R.string.string_zhe_shi) + detailBean.getChildList().get(0).getMember_name() + getResources().getString(R.string.string_dt));
        //还缺多少
        tvPersonsRemaining.setText(detailBean.getNeed_num() + getResources().getString(R.string.string_r));
        //时间
        long gbTime = detailBean.getEnd_time() - detailBean.getNow_time();
        if (gbTime > 0) {
            // Ticks once a second over the remaining time.
            countDownTimer = new CountDownTimer(gbTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each unit subtracts the larger units already counted. For example, 90061000
                    // ms gives day 1, hour 25−24=1, min 1501−1440−60=1, s 90061−86400−3600−60=1,
                    // and shows 1, then 01:01:01.
                    long day = millisUntilFinished / (24 * 3600 * 1000);
                    long hour = millisUntilFinished / (3600 * 1000) - day * 24;
                    long min = millisUntilFinished / (60 * 1000) - day * 24 * 60 - hour * 60;
                    long s = millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
                    tvTimeRemaining.setText(day + getResources().getString(R.string.string_t) + " " + decimalFormat.format(hour) + ":" + decimalFormat.format(min) + ":" + decimalFormat.format(s) + "  " + getResources().getString(R.string.string_hjs));
                }

                @Override
                public void onFinish() {
                    tvTimeRemaining.setText("00:00:00  " + getResources().getString(R.string.string_hjs));
                }
            }.start();
        } else {
            // An end time at or before now shows zeros and starts no timer.
            tvTimeRemaining.setText("00:00:00  " + getResources().getString(R.string.string_hjs));
        }

        //成员头像
        gvGBPerson.setAdapter(new GBUnfinishPersonAdapter(this, detailBean.getChildList()));
        gvSuccess.setAdapter(new GroupBookingPeopleAdapter(this, detailBean.getChildList()));
    }

    //未成团的人
    class GBUnfinishPersonAdapter extends BaseAdapter {
        private Activity activity;
        private List<GBTeamDetailBean.DataBean.ChildListBean> datas;

        public GBUnfinishPersonAdapter(Activity activity, List<GBTeamDetailBean.DataBean.ChildListBean> datas) {
            this.activity = activity;
            this.datas = datas;
        }

        @Override
        public int getCount() {
            // A null list gives an empty grid. getItem and getView are called only for positions
            // below this count.
            return datas != null ? datas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates and binds a row only once. Recycled rows reuse the holder stored in the
            // tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_gb_people_unfinish, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The badge must be set both ways, because a recycled row may still show it from
            // position 0.
            if (position == 0)
                viewHolder.imgTeamCommander.setVisibility(View.VISIBLE);
            else
                viewHolder.imgTeamCommander.setVisibility(View.GONE);
            ImageUtils.setImageforAvatar(activity, datas.get(position).getMember_face(), viewHolder.imgPeople, 45);
            viewHolder.tvName.setText(datas.get(position).getMember_name());
            return convertView;
        }

        /**
         * The holder's fields are filled by the matching ViewHolder$$ViewBinder through
         * ButterKnife.bind.
         */
        class ViewHolder {
            @Bind(R.id.img_people)
            ImageView imgPeople;
            @Bind(R.id.img_team_commander)
            ImageView imgTeamCommander;
            @Bind(R.id.tv_name)
            TextView tvName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    //拼团成功界面头像
    class GroupBookingPeopleAdapter extends BaseAdapter {
        private List<GBTeamDetailBean.DataBean.ChildListBean> datas;
        private Activity activity;

        public GroupBookingPeopleAdapter(Activity activity, List<GBTeamDetailBean.DataBean.ChildListBean> datas) {
            this.datas = datas;
            this.activity = activity;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_people, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Resets the badge on every bind, since rows are recycled.
            if (position == 0)
                viewHolder.imgTeamCommander.setVisibility(View.VISIBLE);
            else
                viewHolder.imgTeamCommander.setVisibility(View.GONE);
            ImageUtils.setImageforAvatar(activity, datas.get(position).getMember_face(), viewHolder.imgPeople, 45);
            viewHolder.tvName.setText(datas.get(position).getMember_name());
            return convertView;
        }

        /**
         * Bound through its own ViewHolder$$ViewBinder when constructed.
         */
        class ViewHolder {
            @Bind(R.id.img_people)
            ImageView imgPeople;
            @Bind(R.id.img_team_commander)
            ImageView imgTeamCommander;
            @Bind(R.id.tv_name)
            TextView tvName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that onTick no longer writes to this destroyed screen's views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void initAdapter() {
    }

    @OnClick({R.id.img_back, R.id.tv_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                popActivity();
                break;
            case R.id.tv_join:
                // Status 1 shares the team. Status 2 does nothing. Any other status starts
                // joining, which first requires a logged-in user.
                if (team_status == 1)
                    share();
                else if (team_status != 2) {
                    // Without a logged-in member, the user is sent to LoginActivity and no order
                    // screen opens.
                    if (Application.userMember == null) {
                        toastL(getResources().getString(R.string.string_qdlhcz));
                        startActivity(LoginActivity.class);
                        return;
                    }
                    // Forwards the same GBLocalBean that started this screen as "data_order".
                    Intent intent = new Intent(this, GroupBookingConfirmOrderActivity.class);
                    intent.putExtra("data_order", localBean);
                    startActivity(intent);
                }
                break;
        }
    }

    private void share() {
        // team details are not loaded yet (or failed to load)
        if (teamDetailBean == null)
            return;
        // The shared link carries the server-returned team_id.
        final String url = "http://wap.shop.example/join_collage.html?team_id=" + teamDetailBean.getTeam_id();
        // Loads the goods image as a Bitmap on the schedulers from ThreadFromUtils. The share
        // sheet opens only when onNext delivers that bitmap.
        ImageUtil.urlToBitmap(teamDetailBean.getGoods_image())
                .compose(ThreadFromUtils.<Bitmap>defaultSchedulers())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Builds the share from the link, the R.string.string_bhygpt title, the
                        // goods name and the loaded bitmap.
                        UmengShare.init(GroupBookingJoinActivity.this)
                                .setUrl(url)
                                .setTitle(getResources().getString(R.string.string_bhygpt))
                                .setText(teamDetailBean.getGoods_name())
                                .setImage((Bitmap) o)
                                .go();
                    }
                });
    }
}
