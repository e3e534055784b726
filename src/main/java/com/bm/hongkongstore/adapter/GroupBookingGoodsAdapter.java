/*
 * Fills a list of group-booking goods. Each row shows a square image with its top corners rounded
 * by 5dp, the goods name, the price and the struck-through original price (both prefixed with ￥),
 * and the team count. Rows are reused through a ViewHolder kept in the view's tag. setData swaps
 * in a new list and refreshes the list view.
 */
package com.bm.hongkongstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.GroupBookingBean;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GroupBookingGoodsAdapter extends BaseAdapter {

    private Activity context;
    private List<GroupBookingBean.DataBean> goodsList;
    /**
     * Image size in pixels, computed once in the constructor; height equals width, so the image is
     * square.
     */
    int width;
    int height;

    public GroupBookingGoodsAdapter(Activity context, List<GroupBookingBean.DataBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
        // Half of the screen width left after 30dp of spacing; e.g. a 1080px screen at density 3
        // gives (1080 - 90) / 2 = 495px.
        width = (context.getWindowManager().getDefaultDisplay().getWidth() - dip2px(context, 30)) / 2;
        height = width;
    }

    /**
     * Converts dp to pixels, rounding to nearest; e.g. 30dp at density 1.5 gives 45 + 0.5 = 45.5,
     * which truncates to 45.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of throwing.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with no parent, so the layout_ attributes on the row's root are not
            // applied.
            convertView = context.getLayoutInflater().inflate(R.layout.item_group_booking_brand, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //设置image的宽高
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
        // The size is set on every call because a recycled row must still get the computed square
        // size. The image's layout params must be RelativeLayout params for the cast above to
        // succeed.
        linearParams.width = width;
        linearParams.height = height;
        holder.imageView.setLayoutParams(linearParams);

        //设置内容
        holder.tvName.setText(goodsList.get(position).getGoods_name());
        holder.tvPrice.setText("￥" + goodsList.get(position).getPrice());
        holder.tvMarketPrice.setText("￥" + goodsList.get(position).getOriginal_price());
        //设置删除线
        holder.tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Shows the team count between the two fixed text pieces, e.g. 12 gives "已拼  12  份".
        holder.tvBuyCount.setText("已拼  " + goodsList.get(position).getTeam_num() + "  份");

        //设置图片
        Glide.with(context).load(goodsList.get(position).getThumbnail())
                .bitmapTransform(new RoundedCornersTransformation(context, AndroidUtils.dp2px(context, 5), 0, RoundedCornersTransformation.CornerType.TOP))
                .placeholder(R.drawable.image_loading).error(R.drawable.image_error).into(holder.imageView);
        return convertView;
    }

    /**
     * Replaces the list reference (null shows an empty list) and redraws the rows.
     */
    public void setData(List<GroupBookingBean.DataBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    /**
     * The fields are filled by ButterKnife through the generated ViewBinder, so their names and
     * ids must match it.
     */
    static class ViewHolder {
        @Bind(R.id.image_view)
        ImageView imageView;
        @Bind(R.id.tv_buy_count)
        TextView tvBuyCount;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_market_price)
        TextView tvMarketPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
