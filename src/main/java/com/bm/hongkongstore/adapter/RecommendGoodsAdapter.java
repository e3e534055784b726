/*
 * Shows recommended goods as rows with a square image, a name, a price, a buy count and a store
 * name. The constructor works out the image size once from the screen width. getView applies that
 * size to each row's image, then loads the thumbnail with Glide, rounding the top corners and
 * showing placeholder and error drawables. Rows are recycled through a ViewHolder kept in the
 * view's tag.
 */
package com.bm.hongkongstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.RecommendGoodsBean;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 描述：商业推荐商品列表
 */

public class RecommendGoodsAdapter extends BaseAdapter {
    private Activity context;
    private List<RecommendGoodsBean.DataBean> goodsList;
    int width;
    int height;


    public RecommendGoodsAdapter(Activity context, List<RecommendGoodsBean.DataBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
        // Two images share the screen width after 30dp is taken off, and height matches width to
        // keep them square: a 1080px screen at density 3 gives (1080 - 90) / 2 = 495px each way.
        width = (context.getWindowManager().getDefaultDisplay().getWidth() - dip2px(context, 30)) / 2;
        height = width;
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 5dp at density 1.5 gives 7.5 +
     * 0.5 = 8.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public Object getItem(int i) {
        return goodsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = context.getLayoutInflater().inflate(R.layout.item_recommend_goods, null, false);
            holder = new ViewHolder(view);
            holder.priceText= (TextView) view.findViewById(R.id.price_text);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The layout params are read as LinearLayout params, so the image must sit directly inside
        // a LinearLayout in item_recommend_goods.
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
        params.width=width;
        params.height=height;
        holder.imageView.setLayoutParams(params);
        holder.nameText.setText(goodsList.get(i).getName());
        holder.priceText.setText("￥" + goodsList.get(i).getPrice() );
        holder.buyNumberText.setText("已购买" + goodsList.get(i).getBuy_count());
        // A seller id of 1 always shows a fixed store name. Otherwise the seller name is shown
        // only when it is non-empty, and an empty name leaves whatever text the row already held.
        if (goodsList.get(i).getSeller_id() == 1) {
            holder.shopNameText.setText("示例商城");

        } else if (!TextUtils.isEmpty(goodsList.get(i).getSeller_name())) {
            holder.shopNameText.setText(goodsList.get(i).getSeller_name());

        }
        // The 5dp corner radius is converted with AndroidUtils.dp2px, and only the top corners are
        // rounded.
        Glide.with(context).load(goodsList.get(i).getThumbnail())
                .bitmapTransform(new RoundedCornersTransformation(context, AndroidUtils.dp2px(context, 5), 0, RoundedCornersTransformation.CornerType.TOP))
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_error)
                .into(holder.imageView);
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.image_view)
        ImageView imageView;
        @Bind(R.id.name_text)
        TextView nameText;
        @Bind(R.id.shop_name_text)
        TextView shopNameText;
        @Bind(R.id.price_text)
        TextView priceText;
        @Bind(R.id.buy_number_text)
        TextView buyNumberText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
