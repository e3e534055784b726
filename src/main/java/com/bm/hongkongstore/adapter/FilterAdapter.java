/*
 * Lists goods filters, one row per GoodsFilter showing its name and the value currently chosen for
 * it. getView reuses each row's holder via the view tag and styles the value text by whether a
 * selection exists. A change to a filter's selected value appears only when its row is drawn
 * again.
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
import com.bm.hongkongstore.model.GoodsFilter;

import java.util.List;

public class FilterAdapter extends BaseAdapter {

    private Activity context;
    private List<GoodsFilter> filterList;

    public FilterAdapter(Activity context, List<GoodsFilter> filterList) {
        this.context = context;
        this.filterList = filterList;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty; getItem does no such check.
        if (filterList == null) {
            return 0;
        }
        return filterList.size();
    }

    @Override
    public GoodsFilter getItem(int position) {
        return filterList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = context.getLayoutInflater().inflate(R.layout.item_goods_filter, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        GoodsFilter filter = getItem(position);
        holder.specName_tv.setText(filter.getName());
        // A null selected value shows "全部" in the light colour. Otherwise the row shows the chosen
        // value's name in red, and the colour is set in both branches so a recycled row never
        // keeps the wrong one.
        if (filter.getSelectedValue() == null) {
            holder.specValue_tv.setTextColor(context.getResources().getColor(R.color.light));
            holder.specValue_tv.setText("全部");
        } else {
            holder.specValue_tv.setTextColor(context.getResources().getColor(R.color.red));
            holder.specValue_tv.setText(filter.getSelectedValue().getName());
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.specName_tv)
        TextView specName_tv;
        @Bind(R.id.specValue_tv)
        TextView specValue_tv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
