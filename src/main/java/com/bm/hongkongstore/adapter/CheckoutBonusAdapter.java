/*
 * Lists the coupons of a Bonus in a checkout ListView, one row per entry of bonusList.getData().
 * getView reuses a recycled row with the ViewHolder stored in its tag, then fills the amount, the
 * minimum order, the validity range and the store name given to the constructor. It shows either
 * the active or the disabled background, depending on whether the current time falls within the
 * coupon's dates.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.Bonus;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.util.Date;

public class CheckoutBonusAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    public Bonus bonusList;
    /**
     * One store name, shown unchanged on every row.
     */
    private String name;

    public CheckoutBonusAdapter(Context context, Bonus bonusList, String name) {
        this.context = context;
        this.bonusList = bonusList;
        inflater = LayoutInflater.from(context);
        this.name = name;
    }

    @Override
    public int getCount() {
        // A null Bonus or a null data list gives an empty list instead of an exception.
        return bonusList != null && bonusList.getData()!= null ? bonusList.getData().size() : 0;
    }

    @Override
    public Bonus.DataBean getItem(int position) {
        return bonusList.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // Inflates and tags a new row only when no recycled view is offered. Otherwise it reuses
        // the holder stored in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_checkout_bonus, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Bonus.DataBean data = getItem(position);
        holder.store_name.setText(name);
        // %.0f rounds to a whole number, so 9.5 shows "10" and 12.4 shows "12". The minimum amount
        // below is rounded the same way.
        holder.money_tv.setText(String.format("%.0f", data.getType_money()));
        holder.mimAmount_tv.setText(String.format("满%.0f元可用", data.getMin_goods_amount()));

        String startTime = AndroidUtils.toString(data.getUse_start_date(), "yyyy.MM.dd");
        String endTime =  AndroidUtils.toString(data.getUse_end_date(),"yyyy.MM.dd");
        holder.date_tv.setText(startTime + " - " + endTime);

        Date now = new Date();
        // Dates are compared with the current time in seconds, so both fields are epoch seconds.
        // Both ends count as valid. For example, start 1000, end 2000 and now 2500 shows the
        // disabled background, while now 2000 still shows the active one.
        if(data.getUse_start_date() > now.getTime() / 1000 || data.getUse_end_date() < now.getTime() / 1000){
            holder.bonus_bg_disable.setVisibility(View.VISIBLE);
            holder.bonus_bg.setVisibility(View.GONE);
        }else{
            holder.bonus_bg_disable.setVisibility(View.GONE);
            holder.bonus_bg.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.idddd)
        RelativeLayout bonus_bg_disable;
        @Bind(R.id.bonus_bg)
        RelativeLayout bonus_bg;
        @Bind(R.id.store_name)
        TextView store_name;
        @Bind(R.id.money_tv)
        TextView money_tv;
        @Bind(R.id.mimAmount_tv)
        TextView mimAmount_tv;
        @Bind(R.id.date_tv)
        TextView date_tv;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
