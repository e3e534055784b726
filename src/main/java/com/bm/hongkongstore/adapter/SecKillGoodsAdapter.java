/*
 * Fills a list of seckill goods rows from SecKillListModel.DataBean items and opens the goods
 * detail screen when a row or its buy button is tapped. getView recycles rows through a ViewHodel
 * stored as the view tag, then hands the item to config, which writes the image, the texts, the
 * button state and the sales progress. Either tap path goes through toBuy, which stores the goods
 * id in Application under "goodsid" before starting GoodsNewDetailActivity, so the detail screen
 * reads its id from that shared store rather than from the Intent.
 */
package com.bm.hongkongstore.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GoodsNewDetailActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.SecKillListModel;
import com.bm.hongkongstore.view.SaleProgressView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.NumberFormat;
import java.util.List;

public class SecKillGoodsAdapter extends BaseAdapter {
    /**
     * Held by reference, so changes the caller makes to this list appear only after
     * notifyDataSetChanged.
     */
    private List<SecKillListModel.DataBean> data;
    private LayoutInflater inflater;
    private Activity activity;

    public SecKillGoodsAdapter(List<SecKillListModel.DataBean> data, Activity activity) {
        this.data = data;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list is shown as empty instead of throwing.
        return data == null ? 0 : data.size();
    }

    @Override
    public SecKillListModel.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHodel holder;
        // A new row is inflated only when there is nothing to recycle; its holder is kept in the
        // tag so later calls skip the view lookups.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.sec_kill_item_lay, parent, false);
            holder = new ViewHodel(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHodel) convertView.getTag();
        }
        config(data.get(position), holder);
        // The listener is set again on every bind, so a recycled row always opens the goods at its
        // current position, not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toBuy(data.get(position).getGoods_id());
            }
        });
        return convertView;
    }

    /**
     * The parameter shadows the adapter's list field, so inside this method data is the single row
     * item.
     */
    private void config(final SecKillListModel.DataBean data, ViewHodel holder) {
        Glide.with(activity).load(data.getGoods_image()).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.sec_kill_item_iv);
        holder.sec_kill_item_name.setText(data.getGoods_name());
        holder.sec_kill_item_price.setText(data.getSeckill_price());
        // The original price is written, with two decimals, into both this view and
        // sec_kill_item_line; for example 199.5 is shown as "199.50" in each.
        holder.sec_kill_item_orgine_price.setText(String.format("%.2f", data.getOriginal_price()));
        holder.sec_kill_item_buy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toBuy(data.getGoods_id());
            }
        });
        holder.sec_kill_item_line.setText(String.format("%.2f", data.getOriginal_price()));

        // Both branches set the button text, background, count text and progress, so a recycled
        // row never keeps the other state's look.
        if (data.isSales_enable()) {
            holder.sec_kill_item_buy_btn.setText("去抢购");
            holder.sec_kill_item_buy_btn.setBackgroundResource(R.drawable.sec_kill_btn_bg);
            // The text is built from getPercentage(sold_quantity, sold_num); for sold_quantity 3
            // and sold_num 1 it reads 已售出33%, and the progress view gets the same pair.
            holder.sec_kill_item_buy_count.setText(String.format("已售出%d%%", getPercentage(data.getSold_quantity(), data.getSold_num())));
            holder.sec_kill_item_buy_progress.setTotalAndCurrentCount(data.getSold_quantity(), data.getSold_num());
        } else {
            holder.sec_kill_item_buy_btn.setText("未开抢");
            holder.sec_kill_item_buy_count.setText("尚未开售");
            holder.sec_kill_item_buy_btn.setBackgroundResource(R.drawable.sec_kill_btn_disable_bg);
            // Zero total and zero current shows an empty progress bar while sales are not open.
            holder.sec_kill_item_buy_progress.setTotalAndCurrentCount(0, 0);
        }

    }

    /**
     * Takes current as a share of all, scaled to 100 and formatted with no fraction digits, then
     * parses the text back to an int; for all 3 and current 1, 1f/3*100 is about 33.33, formatted
     * "33", returned 33.
     */
    private int getPercentage(int all, int current) {
        // no total yet: avoid formatting NaN/Infinity, which cannot be parsed back
        if (all == 0) {
            return 0;
        }
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(0);
        String str = nf.format((float) current / all * 100);
        Log.e("aaa", str);
        return Integer.valueOf(str);
    }

    /**
     * Its fields are filled by the generated SecKillGoodsAdapter$ViewHodel$$ViewBinder when the
     * constructor calls ButterKnife.bind.
     */
    class ViewHodel {
        @Bind(R.id.sec_kill_item_iv)
        ImageView sec_kill_item_iv;
        @Bind(R.id.sec_kill_item_name)
        TextView sec_kill_item_name;
        @Bind(R.id.sec_kill_item_price)
        TextView sec_kill_item_price;
        @Bind(R.id.sec_kill_item_orgine_price)
        TextView sec_kill_item_orgine_price;
        @Bind(R.id.sec_kill_item_line)
        TextView sec_kill_item_line;
        @Bind(R.id.sec_kill_item_buy_count)
        TextView sec_kill_item_buy_count;
        @Bind(R.id.sec_kill_item_buy_btn)
        Button sec_kill_item_buy_btn;
        @Bind(R.id.sec_kill_item_buy_progress)
        SaleProgressView sec_kill_item_buy_progress;

        public ViewHodel(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The id is passed through Application, not as an Intent extra, so GoodsNewDetailActivity has
     * to read "goodsid" from there.
     */
    private void toBuy(int goodsId) {
        Application.put("goodsid", goodsId);
        Intent intent = new Intent(activity, GoodsNewDetailActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
