/*
 * Displays bonus entries from Bouns.DataBean: amount, minimum spend, shop name and the usable date
 * range. The public `type` chooses how rows look: only in mode 1 can an entry show without the
 * disabled overlay, and modes 2 and 3 add the used or datagone mark. Rows are recycled through a
 * ButterKnife-bound ViewHolder stored in the view's tag.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.Bouns;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.util.Date;
import java.util.List;

public class BounsAdapter extends BaseAdapter {

    private List<Bouns.DataBean> data;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Set by the owner before the list is drawn; 1 is the default, 2 and 3 pick a mark, and any
     * other value shows no mark and the overlay on every row.
     */
    public int type = 1;

    public BounsAdapter(List<Bouns.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Bouns.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_checkout_bonus, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Bouns.DataBean m = getItem(position);
        // Rounded to whole units with %.0f, e.g. 19.6 becomes "20" and 50.0 becomes "50".
        holder.money_tv.setText(String.format("%.0f", m.getType_money()));
        // Minimum-spend label, e.g. 100.0 gives 满100元可用.
        holder.mimAmount_tv.setText(String.format("满%.0f元可用", m.getMin_goods_amount()));
        holder.store_name.setText(m.getShop_name());

        holder.date_tv.setText(AndroidUtils.toString(m.getUse_start_date(), "yyyy.MM.dd") + " - "
                + AndroidUtils.toString(m.getUse_end_date(), "yyyy.MM.dd"));
        // Current time in seconds (getTime()/1000) is compared with the start and end dates, both
        // ends inclusive; e.g. start 1000, end 2000 and now 2000 still count as usable.
        Date date = new Date();
        if (m.getUse_start_date() <= date.getTime() / 1000 && m.getUse_end_date() >= date.getTime() / 1000
                && type == 1) {
            holder.bonus_bg_disable.setVisibility(View.GONE);
            holder.bonus_bg.setVisibility(View.VISIBLE);
        } else {
            // Outside the date range, or in any mode but 1, the disabled overlay view is shown and
            // the normal background stays visible too.
            holder.bonus_bg_disable.setVisibility(View.VISIBLE);
            holder.bonus_bg.setVisibility(View.VISIBLE);
        }

        // Both marks are set on every call so a recycled row never keeps the previous mode's mark.
        switch (type) {
            case 2:
                holder.used.setVisibility(View.VISIBLE);
                holder.datagone.setVisibility(View.GONE);
                break;
            case 3:
                holder.used.setVisibility(View.GONE);
                holder.datagone.setVisibility(View.VISIBLE);
                break;
            default:
                holder.used.setVisibility(View.GONE);
                holder.datagone.setVisibility(View.GONE);
                break;
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.money_tv)
        TextView money_tv;
        @Bind(R.id.date_tv)
        TextView date_tv;
        @Bind(R.id.mimAmount_tv)
        TextView mimAmount_tv;
        @Bind(R.id.bonus_bg)
        RelativeLayout bonus_bg;
        @Bind(R.id.idddd)
        RelativeLayout bonus_bg_disable;
        @Bind(R.id.store_name)
        TextView store_name;
        @Bind(R.id.used)
        ImageView used;
        @Bind(R.id.datagone)
        ImageView datagone;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
