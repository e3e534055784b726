/*
 * Shows membership cards as rows of card image, card name, card number, holder and points. Each
 * row is inflated once and reused through a ViewHolder in the view tag. Each bind reads the typed
 * bean through getItem. The context is kept for the image loading call, and the inflater is made
 * once in the constructor.
 */
package com.bm.hongkongstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.VipCardBean;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.util.List;

/**
 * 会员卡列表：卡面图片、卡名、卡号、持卡人和积分
 */
public class VipCardAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<VipCardBean.DataBean> data;

    public VipCardAdapter(Context context, List<VipCardBean.DataBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives no rows.
        return data != null ? data.size() : 0;
    }

    @Override
    public VipCardBean.DataBean getItem(int position) {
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
            holder = new ViewHolder();
            // The row is inflated with no parent, so the root's layout attributes are not applied
            // as layout params here.
            convertView = inflater.inflate(R.layout.item_vip_card, null);
            holder.card_iv = (ImageView) convertView.findViewById(R.id.card_iv);
            holder.card_name_tv = (TextView) convertView.findViewById(R.id.card_name_tv);
            holder.card_no_tv = (TextView) convertView.findViewById(R.id.card_no_tv);
            holder.member_name_tv = (TextView) convertView.findViewById(R.id.member_name_tv);
            holder.point_tv = (TextView) convertView.findViewById(R.id.point_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VipCardBean.DataBean card = getItem(position);
        // The card image URL goes to AndroidUtils.setImageForError together with the adapter's
        // context.
        AndroidUtils.setImageForError(context, holder.card_iv, card.getImage());
        holder.card_name_tv.setText(card.getCard_name());
        // The card number gets a NO. prefix, so 1024 reads "NO.1024".
        holder.card_no_tv.setText("NO." + card.getCard_no());
        holder.member_name_tv.setText(card.getMember_name());
        // The points follow a 积分： label, so 300 reads "积分：300".
        holder.point_tv.setText("积分：" + card.getPoint());
        return convertView;
    }

    static class ViewHolder {
        ImageView card_iv;
        TextView card_name_tv;
        TextView card_no_tv;
        TextView member_name_tv;
        TextView point_tv;
    }
}
