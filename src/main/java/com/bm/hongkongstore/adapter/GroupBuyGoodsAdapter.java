/*
 * Lists group-buy goods using the point-mall item layout, with PointMallGoodsAdapter's
 * ViewHolderList as the row holder. getView reuses a holder kept in the view's tag and passes it
 * to config with one result entry. A tap on the whole row and a tap on the buy button both go to
 * toBuy. toBuy puts the goods id into Application's shared store under "goodsid", then opens the
 * goods detail activity with a left-push animation, so the id is not carried as an intent extra.
 */
package com.bm.hongkongstore.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.activity.GoodsNewDetailActivity;
import com.bm.hongkongstore.application.Application;
import com.bm.hongkongstore.model.GroupBuyGoodsModel;
import com.bm.hongkongstore.view.SaleProgressView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class GroupBuyGoodsAdapter extends BaseAdapter {
    private List<GroupBuyGoodsModel.DataBean.ResultBean> data;
    private LayoutInflater inflater;
    private Activity activity;

    public GroupBuyGoodsAdapter(List<GroupBuyGoodsModel.DataBean.ResultBean> data, Activity activity) {
        this.data = data;
        this.activity = activity;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return data != null ? data.size() : 0;
    }

    @Override
    public GroupBuyGoodsModel.DataBean.ResultBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder type comes from PointMallGoodsAdapter, so the tag on any recycled view must
        // hold that type.
        PointMallGoodsAdapter.ViewHolderList list;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.point_mall_goodsitem, parent, false);
            list = new PointMallGoodsAdapter.ViewHolderList(convertView);
            convertView.setTag(list);
        } else {
            list = (PointMallGoodsAdapter.ViewHolderList) convertView.getTag();
        }
        config(data.get(position), list);
        // The row listener is set again on every call, so a recycled row opens the goods at its
        // current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBuy(data.get(position).getGoods_id());
            }
        });
        return convertView;
    }

    /**
     * Sets every view a recycled row might carry over, including its visibility and bold state, so
     * no value from an earlier row remains.
     */
    public void config(final GroupBuyGoodsModel.DataBean.ResultBean data, PointMallGoodsAdapter.ViewHolderList list) {
        list.exchange_point.getPaint().setFakeBoldText(false);
        list.money_header.setVisibility(View.VISIBLE);
        // The price is still formatted into this view even though it is hidden here.
        list.exchange_money.setVisibility(View.GONE);
        // Two decimals, e.g. 12.5 becomes "12.50". No locale is passed, so the device's default
        // locale picks the decimal separator.
        list.exchange_money.setText(String.format("%.2f", data.getPrice()));
        Glide.with(activity).load(data.getImg_url()).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(list.goodsImage);
        list.goodsname.setText(data.getGoods_name());
        list.orgina_money.setText(String.format("%.2f", data.getOriginal_price()));
        // The original price is written to both views.
        list.orgina_line.setText(String.format("%.2f", data.getOriginal_price()));
        list.toBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBuy(data.getGoods_id());
            }
        });
        // The button text comes from a string resource rather than from the goods data.
        list.toBuy.setText(activity.getResources().getString(R.string.string_gm));
        // The first argument is the total and the second the count bought; e.g. 100 goods with 30
        // bought gives (100, 30).
        list.progressbar.setTotalAndCurrentCount(data.getGoods_num(), data.getBuy_num());
    }

    /**
     * This adapter's own holder; getView above uses PointMallGoodsAdapter's holder instead.
     */
    static class ViewHolderList {
        @Bind(R.id.point_mall_goods_image)
        ImageView goodsImage;
        @Bind(R.id.point_mall_goods_name)
        TextView goodsname;
        @Bind(R.id.point_mall_goods_progressbar)
        SaleProgressView progressbar;
        @Bind(R.id.point_mall_goods_exchange_point)
        TextView exchange_point;
        @Bind(R.id.point_mall_goods_exchange_money)
        TextView exchange_money;
        @Bind(R.id.point_mall_goods_orgina_money)
        TextView orgina_money;
        @Bind(R.id.point_mall_goods_tobuy)
        TextView toBuy;
        @Bind(R.id.point_mall_goods_orgina_line)
        TextView orgina_line;
        @Bind(R.id.money_header)
        TextView money_header;

        public ViewHolderList(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }


    /**
     * 跳转到详情
     */
    private void toBuy(int goods_id) {
        // The id is passed through Application's store rather than through the intent, which is
        // why the intent below carries no extras.
        Application.put("goodsid", goods_id);
        Intent intent = new Intent(activity, GoodsNewDetailActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
