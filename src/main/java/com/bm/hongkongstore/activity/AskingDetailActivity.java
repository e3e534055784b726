/*
 * Shows one purchase request, fetched by the id passed in the starting intent, followed by a grid
 * of related requests. initOper calls loadData. Its success callback stores the detail, then
 * showDetail fills the header, picture cards and contact lines, and only after that does
 * getRecommendAsking send the detail's tag. That reply builds AskingRecommendAdapter. Tapping a
 * recommended item opens a new copy of this activity for that item and finishes the current one.
 */
package com.bm.hongkongstore.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.AskingDetailBean;
import com.bm.hongkongstore.model.RecommendAskingBean;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.TimeUtil;
import com.bm.hongkongstore.view.MyGridView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AskingDetailActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.right_tv)
    TextView rightTv;
    @Bind(R.id.img_issuer_avatar)
    ImageView imgIssuerAvatar;
    @Bind(R.id.tv_issuer_name)
    TextView tvIssuerName;
    @Bind(R.id.tv_issuer_time)
    TextView tvIssuerTime;
    @Bind(R.id.tv_asking_name)
    TextView tvAskingName;
    @Bind(R.id.tv_asking_content)
    TextView tvAskingContent;
    @Bind(R.id.ll_pictures)
    LinearLayout llPictrues;
    @Bind(R.id.img_contact_avatar)
    ImageView imgContactAvatar;
    @Bind(R.id.tv_contact_name)
    TextView tvContactName;
    @Bind(R.id.tv_contact_account)
    TextView tvContactAccount;
    @Bind(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @Bind(R.id.gv_more_recommend)
    MyGridView gvMoreRecommend;

    private int purchase_id;
    /**
     * Set in the detail callback and read by both showDetail and getRecommendAsking, so the
     * recommendation request uses the tag of the request just loaded.
     */
    private AskingDetailBean.DataBean asking_detail;
    private List<RecommendAskingBean.DataBean> recommendList;
    private AskingRecommendAdapter askingRecommendAdapter;
    /**
     * Holds the picture addresses shown as cards. It starts as an empty list so that a single
     * address can be appended.
     */
    private List<String> picList = new ArrayList<>();

    @Override
    protected int getLay() {
        return R.layout.activity_asking_detail;
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.VISIBLE);
        rightTv.setVisibility(View.GONE);

        rightTv.setText("分享");
        titleTv.setText("求购详情");
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the intent carries no purchase_id extra.
        purchase_id = getIntent().getIntExtra("purchase_id", 0);
        if (purchase_id == 0) {
            return;
        }
    }

    @Override
    protected void initOper() {
        loadData();
    }

    private void loadData() {
        // The loading indicator is dismissed in both the error and the success callback.
        javashopLoadShow();
        DataUtils.askingDetail(purchase_id, new DataUtils.Get<AskingDetailBean>() {
            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
                // On error only the message is shown: the views stay empty and no recommendations
                // are requested.
                toastS(e.getMessage());
            }

            @Override
            public void Success(AskingDetailBean askingDetailBean) {
                javashopLoadDismiss();
                asking_detail = askingDetailBean.getData();
                // showDetail runs before getRecommendAsking, so asking_detail is already set when
                // the tag is read.
                showDetail();
                getRecommendAsking();
            }
        });
    }

    private void showDetail() {
        // A null tvAskingName means the views are not bound, so the method returns without
        // touching any of them.
        if (asking_detail == null || tvAskingName == null) {
            return;
        }
        // The issuer avatar and name come from the signed-in member held in Application. The name
        // falls back to getName when the nick name is null.
        Glide.with(this)
                .load(Application.userMember.getData().getFace())
                .bitmapTransform(new CropCircleTransformation(this))
                .placeholder(R.drawable.loading)
                .error(R.drawable.image_error)
                .into(imgIssuerAvatar);
        tvIssuerName.setText(Application.userMember.getData().getNick_name() != null ? Application.userMember.getData().getNick_name() : Application.userMember.getData().getName());
        // create_time is a long in seconds, so multiplying by 1000 does not overflow int, e.g.
        // 1500000000 becomes 1500000000000 ms.
        tvIssuerTime.setText(TimeUtil.getStringFromDate(asking_detail.getCreate_time() * 1000, "yyyy-MM-dd HH:mm") + " " + getResources().getString(R.string.string_fb));
        tvAskingName.setText(asking_detail.getTitle());
        tvAskingContent.setText(asking_detail.getContent());
        // The image field holds either one address or several joined by commas; for example
        // "a.jpg,b.jpg" splits into two entries and produces two cards.
        if (!TextUtils.isEmpty(asking_detail.getImage())) {
            if (asking_detail.getImage().contains(",")) {
                picList = Arrays.asList(asking_detail.getImage().split(","));
            } else {
                picList.add(asking_detail.getImage());
            }
        }
        // Each picture gets its own CardView with 5 dp elevation and corner radius. The card holds
        // a vertical, centred LinearLayout containing one ImageView of full width, and the cards
        // are added to llPictrues in list order.
        for (int i = 0; i < picList.size(); i++) {
            CardView cardView = new CardView(this);
            cardView.setCardElevation(AndroidUtils.dp2px(this, 5));
            // Compat padding reserves room for the shadow, so cards placed next to each other do
            // not clip it.
            cardView.setUseCompatPadding(true);
            cardView.setRadius(AndroidUtils.dp2px(this, 5));
            cardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // adjustViewBounds together with a WRAP_CONTENT height lets the image keep its aspect
            // ratio at full width.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            AndroidUtils.setImageForError(this, imageView, picList.get(i));

            linearLayout.addView(imageView);
            cardView.addView(linearLayout);
            llPictrues.addView(cardView);
        }
        tvContactName.setText(asking_detail.getContact_name());
        tvContactAccount.setText(asking_detail.getContact_weixin());
        tvContactPhone.setText(asking_detail.getContact_mobile());
    }

    private void getRecommendAsking() {
        // The tag is null when no detail has been loaded, and it is passed on unchanged.
        String tags = asking_detail != null ? asking_detail.getTag() : null;
        DataUtils.recommendAskingList(tags, new DataUtils.Get<RecommendAskingBean>() {
            @Override
            public void Errors(Throwable e) {
                toastS(e.getMessage());
            }

            @Override
            public void Success(RecommendAskingBean recommendAskingBean) {
                // Each reply replaces recommendList and builds a new adapter over it, so the item
                // listener indexes the same list the grid shows.
                recommendList = recommendAskingBean.getData();
                initAdapter();
            }
        });
    }

    private void initAdapter() {
        askingRecommendAdapter = new AskingRecommendAdapter(this, recommendList);
        gvMoreRecommend.setAdapter(askingRecommendAdapter);
        gvMoreRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Starts a new detail screen for the tapped item's purchase_id and finishes this
                // one, replacing it instead of stacking on top of it.
                Intent intent = new Intent(AskingDetailActivity.this, AskingDetailActivity.class);
                intent.putExtra("purchase_id", recommendList.get(position).getPurchase_id());
                startActivity(intent);
                finish();
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                popActivity();
                break;
            case R.id.right_tv:
                break;
        }
    }


    /**
     * Inflates item_asking_recommend through the given context and fills each cell from datas.
     * When datas is null, getCount reports 0, so no getItem or getView call should follow.
     */
    class AskingRecommendAdapter extends BaseAdapter {
        private Context context;
        private List<RecommendAskingBean.DataBean> datas;

        public AskingRecommendAdapter(Context context, List<RecommendAskingBean.DataBean> datas) {
            this.context = context;
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public Object getItem(int i) {
            // No range check is done here, so i must be below getCount.
            return datas.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position also serves as the item id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new cell is inflated, and its ViewHolder stored in the view's tag, only when the
            // grid supplies no old view. Otherwise the stored holder is reused.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_asking_recommend, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Makes the picture square on every call: each side is half the screen width minus 25
            // dp. For example, on a 1080 px screen where 25 dp is 75 px, each side is (1080 - 75)
            // / 2 = 502 px with integer division.
            RelativeLayout.LayoutParams originParams = (RelativeLayout.LayoutParams) holder.imgAskingPicture.getLayoutParams();
            originParams.width = (Application.SCREEN_WIDTH - AndroidUtils.dp2px(context, 25)) / 2;
            originParams.height = (Application.SCREEN_WIDTH - AndroidUtils.dp2px(context, 25)) / 2;
            holder.imgAskingPicture.setLayoutParams(originParams);

            // Only the first of several comma-separated addresses is loaded; for example
            // "a.jpg,b.jpg" loads a.jpg. An empty or null image leaves imageUrl null.
            String imageUrl = null;
            if (!TextUtils.isEmpty(datas.get(i).getImage())) {
                if (datas.get(i).getImage().contains(",")) {
                    imageUrl = datas.get(i).getImage().split(",")[0];
                } else {
                    imageUrl = datas.get(i).getImage();
                }
            }
            Glide.with(context)
                    .load(imageUrl)
                    .bitmapTransform(new RoundedCornersTransformation(context, AndroidUtils.dp2px(context, 5), 0, RoundedCornersTransformation.CornerType.TOP))
                    .placeholder(R.drawable.loading)
                    .error(R.drawable.image_error)
                    .into(holder.imgAskingPicture);

            holder.tvAskingCategory.setText(datas.get(i).getTag());
            holder.tvAskingName.setText(datas.get(i).getTitle());

            // The issuer avatar and name are set only when Application.userMember is not null.
            if (Application.userMember != null) {
                Glide.with(context)
                        .load(datas.get(i).getImage())
                        .error(R.drawable.face_default)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .into(holder.imgIssuerAvatar);
                holder.tvIssuerName.setText(datas.get(i).getContact_name());
            }
            return view;
        }

        /**
         * Holds one cell's views. ButterKnife binds them from the inflated item view in the
         * constructor, and the holder is kept in the view's tag for reuse.
         */
        class ViewHolder {
            @Bind(R.id.img_asking_picture)
            ImageView imgAskingPicture;
            @Bind(R.id.tv_asking_category)
            TextView tvAskingCategory;
            @Bind(R.id.tv_asking_name)
            TextView tvAskingName;
            @Bind(R.id.img_issuer_avatar)
            ImageView imgIssuerAvatar;
            @Bind(R.id.tv_issuer_name)
            TextView tvIssuerName;
            @Bind(R.id.rl_parent)
            RelativeLayout rlParent;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
