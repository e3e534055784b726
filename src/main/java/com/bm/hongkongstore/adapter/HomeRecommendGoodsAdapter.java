/*
 * Feeds a RecyclerView with recommended home-page goods, each showing a square image, name, shop
 * name and price. The constructor works out the image side once from the display width.
 * onCreateViewHolder inflates a row into a ButterKnife-bound GoodsHolder, and onBindViewHolder
 * fills it and loads the thumbnail with Glide. Tapping a row stores the goods id in Application
 * and starts GoodsNewDetailActivity with a slide animation, while setData swaps in a new list and
 * redraws everything.
 */
package com.bm.hongkongstore.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GoodsNewDetailActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.HomeCategoryGoodsBean;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeRecommendGoodsAdapter extends RecyclerView.Adapter<HomeRecommendGoodsAdapter.GoodsHolder> {

    private Activity context;
    private List<HomeCategoryGoodsBean.DataBean.ResultBean> goodsList;
    /**
     * Image size in pixels, fixed at construction, so a later change in display width is not
     * picked up.
     */
    int width, height;

    public HomeRecommendGoodsAdapter(Activity context, List<HomeCategoryGoodsBean.DataBean.ResultBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
        // Half of the display width less 25dp: on a 1080px display where 25dp is 75px, width is
        // (1080-75)/2 = 502, and height equals width, giving a square image.
        width = (context.getWindowManager().getDefaultDisplay().getWidth() - AndroidUtils.dp2px(context, 25)) / 2;
        height = width;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the XML layout params of the row root are not applied.
        View convertView = context.getLayoutInflater().inflate(R.layout.item_home_recommend_goods, null);
        GoodsHolder viewHolder = new GoodsHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, final int position) {
        // The cast requires image_view's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        holder.imageView.setLayoutParams(params);
        holder.nameText.setText(goodsList.get(position).getGoods_name());
        holder.priceText.setText("￥" + goodsList.get(position).getPrice());
        // The purchase-count text is filled, then the view is hidden, so it does not show.
        holder.buyNumberText.setText("已购买" + goodsList.get(position).getBuy_count());
        holder.buyNumberText.setVisibility(View.GONE);
        holder.shopNameText.setText(goodsList.get(position).getSeller_name());
        Glide.with(context).load(goodsList.get(position).getThumbnail()).bitmapTransform(new RoundedCornersTransformation(context, AndroidUtils.dp2px(context, 5), 0, RoundedCornersTransformation.CornerType.TOP)).placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error).into(holder.imageView);
        // Set on every bind and captures the position as bound. The goods id is passed through
        // Application.put under goodsid rather than as an intent extra, unlike the health-store
        // goods grid.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Application.put("goodsid", goodsList.get(position).getGoods_id());
                context.startActivity(new Intent(context, GoodsNewDetailActivity.class));
                context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    /**
     * Replaces the reference (null shows nothing) and rebinds every row with no diffing.
     */
    public void setData(List<HomeCategoryGoodsBean.DataBean.ResultBean> list) {
        this.goodsList = list;
        notifyDataSetChanged();
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image_view)
        ImageView imageView;                    //图片
        @Bind(R.id.name_text)
        TextView nameText;
        @Bind(R.id.shop_name_text)
        TextView shopNameText;
        @Bind(R.id.price_text)
        TextView priceText;
        @Bind(R.id.buy_number_text)
        TextView buyNumberText;

        public GoodsHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
