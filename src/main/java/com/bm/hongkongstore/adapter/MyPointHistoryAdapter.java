/*
 * Shows a history of point changes, each row with a reason, a formatted time and a signed amount.
 * The type given at construction picks the amount: 1 shows getPoint and any other value shows
 * getMp. Within a row, an entry type of 1 gets a plus sign and any other type gets a minus. Rows
 * reuse convertView through a ViewHolder kept as its tag.
 */
package com.bm.hongkongstore.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.model.Point;
import com.bm.hongkongstore.other_utils.AndroidUtils;

import java.util.List;

/**
 * 功能：我的积分 和 我的美米 积分历史列表Adapter
 */
public class MyPointHistoryAdapter extends BaseAdapter {
    private List<Point.DataBean> historyList;
    private Activity context;
    private int type;

    public MyPointHistoryAdapter(Activity context, List<Point.DataBean> historyList, int type) {
        this.context = context;
        this.historyList = historyList;
        this.type = type;
    }


    public int getCount() {
        // A null list counts as zero rows.
        return historyList != null ? historyList.size() : 0;
    }


    public Point.DataBean getItem(int position) {
        return historyList.get(position);
    }

    @Override

    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.item_my_point_history, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Point.DataBean dataBean = getItem(position);
        holder.detail_tv.setText(dataBean.getReason());
        holder.time_tv.setText(AndroidUtils.toString(dataBean.getTime(), "yyyy-MM-dd HH:mm:ss"));
        // type is fixed for the adapter, so every row of one list shows the same kind of amount.
        if (type == 1) {//我的积分
            if (dataBean.getType() == 1) {
                holder.point_tv.setText("+" + dataBean.getPoint());
            } else {
                holder.point_tv.setText("-" + dataBean.getPoint());
            }
        } else {//我的美米
            if (dataBean.getType() == 1) {
                holder.point_tv.setText("+" + dataBean.getMp());
            } else {
                holder.point_tv.setText("-" + dataBean.getMp());
            }
        }
        // A zero amount loses its sign: "+0" and "-0" both become "0". A type 0 entry of 5 still
        // shows "-5".
        if (holder.point_tv.getText().toString().trim().equals("-0") || holder.point_tv.getText().toString().trim().equals("+0")) {
            holder.point_tv.setText("0");
        }
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the three row views bound by ButterKnife and is stored as the row view's tag.
     */
    static class ViewHolder {
        @Bind(R.id.detail_tv)
        TextView detail_tv;
        @Bind(R.id.time_tv)
        TextView time_tv;
        @Bind(R.id.point_tv)
        TextView point_tv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
