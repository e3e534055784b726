/*
 * Binds group-booking goods to item views. Each inflated row is reused through a ViewHolder stored
 * in the view's tag. Every bind fills the name, the group price, the struck-through original price
 * and the team size. It then asks Glide to load the thumbnail with rounded top corners. setData
 * replaces the list and triggers a redraw.
 */
package com.bm.hongkongstore.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.GroupBookingBean;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Horizontal strip adapter for today's group booking goods: image, name, group price, market price
 * and the team size.
 */
public class GroupBookingTodayAdapter extends BaseAdapter {

    private Activity context;
    private List<GroupBookingBean.DataBean> goodsList;

    public GroupBookingTodayAdapter(Activity context, List<GroupBookingBean.DataBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested for it.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated with no parent, so the root's layout attributes are not applied
            // as layout params here.
            convertView = context.getLayoutInflater().inflate(R.layout.item_group_booking_today, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GroupBookingBean.DataBean bean = goodsList.get(position);
        holder.tvName.setText(bean.getGoods_name());
        // Prices show two decimals after a ￥ sign, so a price of 12.5 reads "￥12.50".
        holder.tvPrice.setText("￥" + String.format("%.2f", bean.getPrice()));
        holder.tvMarketPrice.setText("￥" + String.format("%.2f", bean.getOriginal_price()));
        // The strike-through flag is set on every bind, so every row, recycled or new, shows the
        // original price crossed out.
        holder.tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The team size is followed by 人团, so 3 reads "3人团".
        holder.tvTeamNum.setText(bean.getTeam_num() + "人团");
        // The radius is 5 dp turned into pixels, applied to the top edge only. The placeholder
        // shows while loading, and the error image shows if the load fails.
        Glide.with(context).load(bean.getThumbnail())
                .bitmapTransform(new RoundedCornersTransformation(context, AndroidUtils.dp2px(context, 5), 0, RoundedCornersTransformation.CornerType.TOP))
                .placeholder(R.drawable.image_loading).error(R.drawable.image_error).into(holder.imageView);
        return convertView;
    }

    /**
     * Swaps in a new list by reference and redraws; a null list shows an empty strip.
     */
    public void setData(List<GroupBookingBean.DataBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views, found once at inflation, so later binds skip findViewById.
     */
    static class ViewHolder {
        ImageView imageView;
        TextView tvName;
        TextView tvPrice;
        TextView tvMarketPrice;
        TextView tvTeamNum;

        ViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.image_view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvMarketPrice = (TextView) view.findViewById(R.id.tv_market_price);
            tvTeamNum = (TextView) view.findViewById(R.id.tv_team_num);
        }
    }
}
